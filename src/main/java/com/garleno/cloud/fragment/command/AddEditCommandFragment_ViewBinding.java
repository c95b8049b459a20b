/*
 * Binds the view fields of AddEditCommandFragment to views in the source layout and wires four
 * click handlers, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * id and stores it in the fragment field. For the rooms header, sensors header, command container
 * and delete button, it also keeps the view locally and attaches a DebouncingOnClickListener that
 * forwards to a fragment method. unbind clears every bound field and detaches the four listeners,
 * and calling it a second time throws.
 */
package com.garleno.cloud.fragment.command;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CheckableRelativeLayout;

public class AddEditCommandFragment_ViewBinding implements Unbinder {
  private AddEditCommandFragment target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View viewRoomsHeader;

  private View viewSensorsHeader;

  private View viewDeleteCommandButton;

  private View viewCommandContainer;

  public AddEditCommandFragment_ViewBinding(final AddEditCommandFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // when the id is absent from source or the view is not of the given class.
    target.commandNameEditText = Utils.findRequiredViewAsType(source, R.id.command_name, "field 'commandNameEditText'", EditText.class);
    target.selectedDeviceTypeHeader = Utils.findRequiredViewAsType(source, R.id.device_type_header, "field 'selectedDeviceTypeHeader'", TextView.class);
    target.selectedDeviceTypeHeaderAdd = Utils.findRequiredViewAsType(source, R.id.add_device_type_textview, "field 'selectedDeviceTypeHeaderAdd'", TextView.class);
    target.selectedDeviceTypeHeaderEdit = Utils.findRequiredViewAsType(source, R.id.edit_device_type_textview, "field 'selectedDeviceTypeHeaderEdit'", TextView.class);
    target.roomsListView = Utils.findRequiredViewAsType(source, R.id.rooms_listview, "field 'roomsListView'", ListView.class);
    target.sensorsListView = Utils.findRequiredViewAsType(source, R.id.sensors_listview, "field 'sensorsListView'", ListView.class);
    // A view that also carries a click handler is fetched once as a plain View, then cast for the
    // field and kept for the listener, so both use the same instance.
    view = Utils.findRequiredView(source, R.id.room_header_listview, "field 'roomsHeaderView' and method 'onRoomsHeaderViewClickListener'");
    target.roomsHeaderView = Utils.castView(view, R.id.room_header_listview, "field 'roomsHeaderView'", CheckableRelativeLayout.class);
    viewRoomsHeader = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onRoomsHeaderViewClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomsHeaderViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sensor_header_listview, "field 'sensorsHeaderView' and method 'onSensorsHeaderViewClickListener'");
    target.sensorsHeaderView = Utils.castView(view, R.id.sensor_header_listview, "field 'sensorsHeaderView'", CheckableRelativeLayout.class);
    viewSensorsHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSensorsHeaderViewClickListener(p0);
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    target.deviceTypeList = Utils.findRequiredViewAsType(source, R.id.device_type_list, "field 'deviceTypeList'", RecyclerView.class);
    // commandContainer is bound as a plain View, so no cast step is needed.
    view = Utils.findRequiredView(source, R.id.command_container, "field 'commandContainer' and method 'onPerformActionTextViewClickListener'");
    target.commandContainer = view;
    viewCommandContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPerformActionTextViewClickListener(p0);
      }
    });
    target.performActionTextView = Utils.findRequiredViewAsType(source, R.id.perform_action_textview, "field 'performActionTextView'", TextView.class);
    // The three dividers are plain Views found without a type check.
    target.roomHeaderDivider = Utils.findRequiredView(source, R.id.rooms_divider, "field 'roomHeaderDivider'");
    target.sensorDivider = Utils.findRequiredView(source, R.id.sensors_divider, "field 'sensorDivider'");
    target.performActionTextViewDivider = Utils.findRequiredView(source, R.id.perform_action_textview_divider, "field 'performActionTextViewDivider'");
    view = Utils.findRequiredView(source, R.id.delete_command_button, "field 'deleteCommandButton' and method 'onDeleteCommandButtonClickListener'");
    target.deleteCommandButton = Utils.castView(view, R.id.delete_command_button, "field 'deleteCommandButton'", TextView.class);
    viewDeleteCommandButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCommandButtonClickListener(p0);
      }
    });
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.root_scrollview, "field 'rootScrollView'", ScrollView.class);
    target.roomsSectionHeaderView = Utils.findRequiredViewAsType(source, R.id.rooms_section_header_view, "field 'roomsSectionHeaderView'", TextView.class);
    target.commandsSectionHeaderView = Utils.findRequiredViewAsType(source, R.id.commands_section_header_view, "field 'commandsSectionHeaderView'", TextView.class);
    target.sensorsSectionHeaderView = Utils.findRequiredViewAsType(source, R.id.sensors_section_header_view, "field 'sensorsSectionHeaderView'", TextView.class);
    target.variablesContainer = Utils.findRequiredViewAsType(source, R.id.variables_container_with_dividers, "field 'variablesContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddEditCommandFragment target = this.target;
    // The target field doubles as the binding state: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer references the fragment.
    this.target = null;

    // Every field assigned in the constructor has a matching null assignment here, so a binding
    // added there must also be cleared here.
    target.commandNameEditText = null;
    target.selectedDeviceTypeHeader = null;
    target.selectedDeviceTypeHeaderAdd = null;
    target.selectedDeviceTypeHeaderEdit = null;
    target.roomsListView = null;
    target.sensorsListView = null;
    target.roomsHeaderView = null;
    target.sensorsHeaderView = null;
    target.progressView = null;
    target.deviceTypeList = null;
    target.commandContainer = null;
    target.performActionTextView = null;
    target.roomHeaderDivider = null;
    target.sensorDivider = null;
    target.performActionTextViewDivider = null;
    target.deleteCommandButton = null;
    target.rootScrollView = null;
    target.roomsSectionHeaderView = null;
    target.commandsSectionHeaderView = null;
    target.sensorsSectionHeaderView = null;
    target.variablesContainer = null;

    // Removing the listeners detaches the anonymous classes, which hold the fragment through the
    // captured target, from the views.
    viewRoomsHeader.setOnClickListener(null);
    viewRoomsHeader = null;
    viewSensorsHeader.setOnClickListener(null);
    viewSensorsHeader = null;
    viewCommandContainer.setOnClickListener(null);
    viewCommandContainer = null;
    viewDeleteCommandButton.setOnClickListener(null);
    viewDeleteCommandButton = null;
  }
}
