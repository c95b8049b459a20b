/*
 * Connects an AddEditWidgetFragment's view fields to views found by resource id under a root view,
 * and hooks click handling on three of them to handler methods on the fragment. The constructor
 * does every lookup and listener registration in one pass. unbind reverses this by nulling the
 * fragment's fields and detaching the listeners. The target reference doubles as the bound/unbound
 * flag, so unbind may succeed only once.
 */
package com.garleno.cloud.fragment.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CheckableRelativeLayout;

public class AddEditWidgetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, and a null here makes a second unbind throw.
   */
  private AddEditWidgetFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view later.
   */
  private View roomHeaderClickView;

  private View sensorsHeaderClickView;

  private View removeWidgetClickView;

  /**
   * source is the root view searched for every id; each required lookup throws if its id is
   * missing, with the quoted text naming the field in the message, so the layout must contain all
   * of these views.
   */
  public AddEditWidgetFragment_ViewBinding(final AddEditWidgetFragment target, View source) {
    this.target = target;

    // Scratch variable reused for the three views that get both a field and a click listener.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'",
        NestedScrollView.class);
    target.widgetNameEditText = Utils.findRequiredViewAsType(source, R.id.widget_name_edittext, "field 'widgetNameEditText'",
        EditText.class);
    target.roomsListView = Utils.findRequiredViewAsType(source, R.id.rooms_listview, "field 'roomsListView'",
        ListView.class);
    target.sensorsListView = Utils.findRequiredViewAsType(source, R.id.sensors_listview, "field 'sensorsListView'",
        ListView.class);
    target.parametersListView = Utils.findRequiredViewAsType(source, R.id.parameters_listview, "field 'parametersListView'",
        ListView.class);
    // The view is fetched once and then cast, so the same object receives the field assignment and
    // the listener; the description mentions both because a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.room_header_listview, "field 'roomHeaderView' and method 'onRoomHeaderViewClickListener'");
    target.roomHeaderView = Utils.castView(view, R.id.room_header_listview, "field 'roomHeaderView'",
        TextView.class);
    roomHeaderClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so the fragment's handler is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRoomHeaderViewClickListener();
      }
    });
    // Dividers are bound as plain View, so any view type in the layout is accepted here.
    target.roomHeaderDivider = Utils.findRequiredView(source, R.id.rooms_divider, "field 'roomHeaderDivider'");
    view = Utils.findRequiredView(source, R.id.sensor_header_listview, "field 'sensorsHeaderView' and method 'onSensorsHeaderViewClickListener'");
    target.sensorsHeaderView = Utils.castView(view, R.id.sensor_header_listview, "field 'sensorsHeaderView'",
        CheckableRelativeLayout.class);
    sensorsHeaderClickView = view;
    // Unlike the room and remove handlers, the sensors handler is passed the clicked view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSensorsHeaderViewClickListener(clickedView);
      }
    });
    target.sensorDivider = Utils.findRequiredView(source, R.id.sensors_divider, "field 'sensorDivider'");
    target.parametersDivider = Utils.findRequiredView(source, R.id.parameters_divider, "field 'parametersDivider'");
    target.roomsHeader = Utils.findRequiredViewAsType(source, R.id.rooms_header_view, "field 'roomsHeader'",
        TextView.class);
    target.sensorsHeader = Utils.findRequiredViewAsType(source, R.id.sensors_header_view, "field 'sensorsHeader'",
        TextView.class);
    target.parametersHeader = Utils.findRequiredViewAsType(source, R.id.parameters_header_view, "field 'parametersHeader'",
        TextView.class);
    target.selectedDeviceTypeHeader = Utils.findRequiredViewAsType(source, R.id.device_type_header, "field 'selectedDeviceTypeHeader'",
        TextView.class);
    target.selectedDeviceTypeHeaderAdd = Utils.findRequiredViewAsType(source, R.id.add_device_type_textview, "field 'selectedDeviceTypeHeaderAdd'",
        TextView.class);
    target.selectedDeviceTypeHeaderEdit = Utils.findRequiredViewAsType(source, R.id.edit_device_type_textview, "field 'selectedDeviceTypeHeaderEdit'",
        TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'",
        FrameLayout.class);
    target.widgetTypesList = Utils.findRequiredViewAsType(source, R.id.widget_types_list, "field 'widgetTypesList'",
        RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.remove_widget_button, "field 'removeWidgetButton' and method 'onRemoveWidgetButtonClickListener'");
    target.removeWidgetButton = Utils.castView(view, R.id.remove_widget_button, "field 'removeWidgetButton'",
        TextView.class);
    removeWidgetClickView = view;
    // Third and last listener; unbind must detach exactly these three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRemoveWidgetButtonClickListener();
      }
    });
  }

  /**
   * Clears every field the constructor set and removes all three listeners; calling it a second
   * time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    AddEditWidgetFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeated call hits the null check above instead of
    // running again.
    this.target = null;

    target.scrollView = null;
    target.widgetNameEditText = null;
    target.roomsListView = null;
    target.sensorsListView = null;
    target.parametersListView = null;
    target.roomHeaderView = null;
    target.roomHeaderDivider = null;
    target.sensorsHeaderView = null;
    target.sensorDivider = null;
    target.parametersDivider = null;
    target.roomsHeader = null;
    target.sensorsHeader = null;
    target.parametersHeader = null;
    target.selectedDeviceTypeHeader = null;
    target.selectedDeviceTypeHeaderAdd = null;
    target.selectedDeviceTypeHeaderEdit = null;
    target.progressView = null;
    target.widgetTypesList = null;
    target.removeWidgetButton = null;

    // The anonymous listeners hold the fragment, so removing them stops these views from keeping
    // it reachable after unbind.
    roomHeaderClickView.setOnClickListener(null);
    roomHeaderClickView = null;
    sensorsHeaderClickView.setOnClickListener(null);
    sensorsHeaderClickView = null;
    removeWidgetClickView.setOnClickListener(null);
    removeWidgetClickView = null;
  }
}
