/*
 * Binds a RelativeLayout screen built around an included color widget section and an included
 * progress view. It also holds device and room headers, a divider, a ListView of rooms and a
 * RecyclerView of sensors. bind finds the seven children in a fixed order and wraps the two
 * included sections with their own bind methods. It creates this holder only when every child is
 * present, so all public fields are non-null. The first absent child ends binding with a
 * NullPointerException that names its resource entry.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonColorWidgetDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view found under color_widget_view, through which that section's
   * own children are reached.
   */
  @NonNull
  public final ColorWidgetDetailFragmentBinding colorWidgetView;

  @NonNull
  public final TextView devicesHeader;

  @NonNull
  public final View dividerView;

  /**
   * Nested binding for the included progress view, created by CommonProgressViewBinding.bind from
   * the view found under progress_view.
   */
  @NonNull
  public final CommonProgressViewBinding progressView;

  @NonNull
  public final TextView roomsHeader;

  @NonNull
  public final ListView roomsListview;

  @NonNull
  public final RecyclerView sensorsList;

  private CommonColorWidgetDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorWidgetDetailFragmentBinding colorWidgetView,
      @NonNull TextView devicesHeader, @NonNull View dividerView,
      @NonNull CommonProgressViewBinding progressView, @NonNull TextView roomsHeader,
      @NonNull ListView roomsListview, @NonNull RecyclerView sensorsList) {
    this.rootView = rootView;
    this.colorWidgetView = colorWidgetView;
    this.devicesHeader = devicesHeader;
    this.dividerView = dividerView;
    this.progressView = progressView;
    this.roomsHeader = roomsHeader;
    this.roomsListview = roomsListview;
    this.sensorsList = sensorsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonColorWidgetDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonColorWidgetDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params at this point. Adding the root to it, when requested,
    // is a separate step, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.common_color_widget_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonColorWidgetDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The color section is resolved first. If it is missing, the error names color_widget_view,
      // and none of the six later children are searched.
      id = R.id.color_widget_view;
      View colorWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (colorWidgetView == null) {
        break missingId;
      }
      // An exception from the nested bind propagates unchanged, so a broken color section stops
      // binding before devices_header is looked up.
      ColorWidgetDetailFragmentBinding binding_colorWidgetView = ColorWidgetDetailFragmentBinding.bind(colorWidgetView);

      id = R.id.devices_header;
      TextView devicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (devicesHeader == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The progress section is wrapped only after the headers and divider before it were found.
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      id = R.id.rooms_header;
      TextView roomsHeader = ViewBindings.findChildViewById(rootView, id);
      if (roomsHeader == null) {
        break missingId;
      }

      id = R.id.rooms_listview;
      // Assigning to a typed local means a child with this id that is not a ListView fails with
      // ClassCastException rather than the missing-view error.
      ListView roomsListview = ViewBindings.findChildViewById(rootView, id);
      if (roomsListview == null) {
        break missingId;
      }

      id = R.id.sensors_list;
      RecyclerView sensorsList = ViewBindings.findChildViewById(rootView, id);
      if (sensorsList == null) {
        break missingId;
      }

      // By this line all seven lookups and both nested binds have succeeded. The remaining failure
      // is the RelativeLayout cast of the root.
      return new CommonColorWidgetDetailFragmentBinding((RelativeLayout) rootView,
          binding_colorWidgetView, devicesHeader, dividerView, binding_progressView, roomsHeader,
          roomsListview, sensorsList);
    }
    // Reached only through a break. id still holds the child that was not found, for example
    // rooms_header if the first four succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
