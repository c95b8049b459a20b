/*
 * Binds a RelativeLayout screen made of an included boolean widget section and an included
 * progress view. It also holds two headers, a divider, a ListView of rooms and a RecyclerView of
 * sensors. bind resolves seven children in a fixed order, turning the two included sections into
 * their own bindings through their bind methods. It constructs this holder only when every lookup
 * succeeds. Any missing view aborts with a NullPointerException naming that view's resource entry,
 * so callers can rely on every public field being non-null.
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

public final class CommonBooleanWidgetDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view found under boolean_widget_view, giving typed access to
   * that section's own children.
   */
  @NonNull
  public final BooleanWidgetDetailsFragmentBinding booleanWidgetView;

  @NonNull
  public final TextView devicesHeader;

  /**
   * Held as a plain View because bind only checks that it exists; no widget subclass is assumed.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final CommonProgressViewBinding progressView;

  @NonNull
  public final TextView roomsHeader;

  @NonNull
  public final ListView roomsListview;

  @NonNull
  public final RecyclerView sensorsList;

  private CommonBooleanWidgetDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BooleanWidgetDetailsFragmentBinding booleanWidgetView,
      @NonNull TextView devicesHeader, @NonNull View dividerView,
      @NonNull CommonProgressViewBinding progressView, @NonNull TextView roomsHeader,
      @NonNull ListView roomsListview, @NonNull RecyclerView sensorsList) {
    this.rootView = rootView;
    this.booleanWidgetView = booleanWidgetView;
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
  public static CommonBooleanWidgetDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBooleanWidgetDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment, when requested, is done in the
    // branch below, so the same bind call serves both cases.
    View root = inflater.inflate(R.layout.common_boolean_widget_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBooleanWidgetDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup makes the shared error path report exactly the view that
      // failed. For example, a missing devices_header leaves id at devices_header, and the five
      // lookups after it are skipped.
      id = R.id.boolean_widget_view;
      View booleanWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (booleanWidgetView == null) {
        break missingId;
      }
      // If the included section's own bind throws, its exception propagates and none of the later
      // lookups here run.
      BooleanWidgetDetailsFragmentBinding binding_booleanWidgetView = BooleanWidgetDetailsFragmentBinding.bind(booleanWidgetView);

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
      // The progress section is bound only after the divider is found, so a missing divider is
      // reported even if the progress view is also broken.
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      id = R.id.rooms_header;
      TextView roomsHeader = ViewBindings.findChildViewById(rootView, id);
      if (roomsHeader == null) {
        break missingId;
      }

      id = R.id.rooms_listview;
      // The lookup result is assigned straight to a typed local. A view with this id but of
      // another class therefore fails with ClassCastException, not the missing-view error.
      ListView roomsListview = ViewBindings.findChildViewById(rootView, id);
      if (roomsListview == null) {
        break missingId;
      }

      id = R.id.sensors_list;
      RecyclerView sensorsList = ViewBindings.findChildViewById(rootView, id);
      if (sensorsList == null) {
        break missingId;
      }

      return new CommonBooleanWidgetDetailFragmentBinding((RelativeLayout) rootView,
          binding_booleanWidgetView, devicesHeader, dividerView, binding_progressView, roomsHeader,
          roomsListview, sensorsList);
    }
    // This is reached only through a break, because every success path returns inside the block.
    // getResourceName turns the numeric id into its package-qualified entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
