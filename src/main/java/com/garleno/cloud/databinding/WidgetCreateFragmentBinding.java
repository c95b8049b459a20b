/*
 * Holds typed references to every view of the widget_create_fragment layout. That layout has a
 * FrameLayout root with text views, three list views with their headers and dividers, a scroll
 * view, a name input, a recycler of widget types and two included layouts. Either inflate method
 * builds the layout and passes its root to bind. bind looks up each child by ID and calls the
 * private constructor only after every lookup succeeds. A missing child makes bind throw instead
 * of returning a partly filled holder, so each public field of an existing instance refers to a
 * found view.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Instances come only from bind, and all fields are final, so the references stay fixed for the
 * life of the holder.
 */
public final class WidgetCreateFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addDeviceTypeTextview;

  @NonNull
  public final TextView deviceTypeHeader;

  @NonNull
  public final TextView editDeviceTypeTextview;

  @NonNull
  public final View parametersDivider;

  @NonNull
  public final TextView parametersHeaderView;

  @NonNull
  public final ListView parametersListview;

  /**
   * Not a view but the binding of an included layout, built in bind from the view with ID
   * progress_view; reach that layout's children through it.
   */
  @NonNull
  public final CommonProgressViewBinding progressView;

  @NonNull
  public final TextView removeWidgetButton;

  @NonNull
  public final TextView roomHeaderListview;

  @NonNull
  public final View roomsDivider;

  @NonNull
  public final TextView roomsHeaderView;

  @NonNull
  public final ListView roomsListview;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Also a nested binding rather than a view, built in bind from the view found under
   * sensor_header_listview.
   */
  @NonNull
  public final CommonCheckableItemWithImageBinding sensorHeaderListview;

  @NonNull
  public final View sensorsDivider;

  @NonNull
  public final TextView sensorsHeaderView;

  @NonNull
  public final ListView sensorsListview;

  @NonNull
  public final MaterialEditText widgetNameEdittext;

  @NonNull
  public final RecyclerView widgetTypesList;

  private WidgetCreateFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addDeviceTypeTextview, @NonNull TextView deviceTypeHeader,
      @NonNull TextView editDeviceTypeTextview, @NonNull View parametersDivider,
      @NonNull TextView parametersHeaderView, @NonNull ListView parametersListview,
      @NonNull CommonProgressViewBinding progressView, @NonNull TextView removeWidgetButton,
      @NonNull TextView roomHeaderListview, @NonNull View roomsDivider,
      @NonNull TextView roomsHeaderView, @NonNull ListView roomsListview,
      @NonNull NestedScrollView scroll,
      @NonNull CommonCheckableItemWithImageBinding sensorHeaderListview,
      @NonNull View sensorsDivider, @NonNull TextView sensorsHeaderView,
      @NonNull ListView sensorsListview, @NonNull MaterialEditText widgetNameEdittext,
      @NonNull RecyclerView widgetTypesList) {
    this.rootView = rootView;
    this.addDeviceTypeTextview = addDeviceTypeTextview;
    this.deviceTypeHeader = deviceTypeHeader;
    this.editDeviceTypeTextview = editDeviceTypeTextview;
    this.parametersDivider = parametersDivider;
    this.parametersHeaderView = parametersHeaderView;
    this.parametersListview = parametersListview;
    this.progressView = progressView;
    this.removeWidgetButton = removeWidgetButton;
    this.roomHeaderListview = roomHeaderListview;
    this.roomsDivider = roomsDivider;
    this.roomsHeaderView = roomsHeaderView;
    this.roomsListview = roomsListview;
    this.scroll = scroll;
    this.sensorHeaderListview = sensorHeaderListview;
    this.sensorsDivider = sensorsDivider;
    this.sensorsHeaderView = sensorsHeaderView;
    this.sensorsListview = sensorsListview;
    this.widgetNameEdittext = widgetNameEdittext;
    this.widgetTypesList = widgetTypesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the layout root get no container to apply
    // to, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout's own root, which bind
    // needs; when given, parent is still used to build matching layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.widget_create_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, since it is cast to FrameLayout at the end and any other root
   * type throws ClassCastException; child lookups search only below rootView, never rootView
   * itself.
   */
  @NonNull
  public static WidgetCreateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The block's only normal exit is the return at its end; each failed lookup breaks out with id
    // still holding the ID just searched, so only the first missing view is reported. For example,
    // if device_type_header is absent, id is R.id.device_type_header at the break, and the message
    // names that entry whatever else is missing.
    missingId: {
      id = R.id.add_device_type_textview;
      // The view type is inferred from the variable, so a view of another class under this ID
      // fails with ClassCastException at the assignment instead of yielding null.
      TextView addDeviceTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTypeTextview == null) {
        break missingId;
      }

      id = R.id.device_type_header;
      TextView deviceTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeHeader == null) {
        break missingId;
      }

      id = R.id.edit_device_type_textview;
      TextView editDeviceTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceTypeTextview == null) {
        break missingId;
      }

      id = R.id.parameters_divider;
      View parametersDivider = ViewBindings.findChildViewById(rootView, id);
      if (parametersDivider == null) {
        break missingId;
      }

      id = R.id.parameters_header_view;
      TextView parametersHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (parametersHeaderView == null) {
        break missingId;
      }

      id = R.id.parameters_listview;
      ListView parametersListview = ViewBindings.findChildViewById(rootView, id);
      if (parametersListview == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Taken as a plain View because it is handed to the included layout's binding; the null
      // check has to come first, since that bind call receives it directly.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      id = R.id.remove_widget_button;
      TextView removeWidgetButton = ViewBindings.findChildViewById(rootView, id);
      if (removeWidgetButton == null) {
        break missingId;
      }

      id = R.id.room_header_listview;
      TextView roomHeaderListview = ViewBindings.findChildViewById(rootView, id);
      if (roomHeaderListview == null) {
        break missingId;
      }

      id = R.id.rooms_divider;
      View roomsDivider = ViewBindings.findChildViewById(rootView, id);
      if (roomsDivider == null) {
        break missingId;
      }

      id = R.id.rooms_header_view;
      TextView roomsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (roomsHeaderView == null) {
        break missingId;
      }

      id = R.id.rooms_listview;
      ListView roomsListview = ViewBindings.findChildViewById(rootView, id);
      if (roomsListview == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sensor_header_listview;
      // Same pattern as progress_view: checked for null, then wrapped in its own binding before
      // the next lookup runs.
      View sensorHeaderListview = ViewBindings.findChildViewById(rootView, id);
      if (sensorHeaderListview == null) {
        break missingId;
      }
      CommonCheckableItemWithImageBinding binding_sensorHeaderListview = CommonCheckableItemWithImageBinding.bind(sensorHeaderListview);

      id = R.id.sensors_divider;
      View sensorsDivider = ViewBindings.findChildViewById(rootView, id);
      if (sensorsDivider == null) {
        break missingId;
      }

      id = R.id.sensors_header_view;
      TextView sensorsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sensorsHeaderView == null) {
        break missingId;
      }

      id = R.id.sensors_listview;
      ListView sensorsListview = ViewBindings.findChildViewById(rootView, id);
      if (sensorsListview == null) {
        break missingId;
      }

      id = R.id.widget_name_edittext;
      MaterialEditText widgetNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (widgetNameEdittext == null) {
        break missingId;
      }

      id = R.id.widget_types_list;
      RecyclerView widgetTypesList = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypesList == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new WidgetCreateFragmentBinding((FrameLayout) rootView, addDeviceTypeTextview,
          deviceTypeHeader, editDeviceTypeTextview, parametersDivider, parametersHeaderView,
          parametersListview, binding_progressView, removeWidgetButton, roomHeaderListview,
          roomsDivider, roomsHeaderView, roomsListview, scroll, binding_sensorHeaderListview,
          sensorsDivider, sensorsHeaderView, sensorsListview, widgetNameEdittext, widgetTypesList);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding here, so no instance with an unfilled field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
