/*
 * Binds the views of an AC controller testing fragment's layout to that fragment, and detaches
 * them again. The constructor looks up each view by id and stores it in a field of the target. It
 * gives five sections and buttons click listeners that call the target's handler methods. unbind
 * reverses all of this and may be called only once.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ACControllerTestingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second unbind is detected.
   */
  private ACControllerTestingFragment target;

  /**
   * These six view references are kept only so unbind can remove their click listeners. The three
   * buttons below are stored only here, not on the target.
   */
  private View systemModeView;

  private View fanModeView;

  private View louverView;

  private View confirmButtonView;

  private View backButtonView;

  private View cancelButtonView;

  public ACControllerTestingFragment_ViewBinding(final ACControllerTestingFragment target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is not found. Its message includes the
    // quoted description, so a layout change that removes an id fails here, naming the field.
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.temperatureStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'temperatureStatusSection'");
    target.temperatureStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'temperatureStatusTextView'", TextView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.historySection = Utils.findRequiredView(source, R.id.ac_controller_history_item, "field 'historySection'");
    target.heatSetpointSection = Utils.findRequiredView(source, R.id.ac_controller_heat_setpoint_item, "field 'heatSetpointSection'");
    target.coolSetpointSection = Utils.findRequiredView(source, R.id.ac_controller_cool_setpoint_item, "field 'coolSetpointSection'");
    // One lookup serves both the target field and the click binding, so the section is stored in
    // two places.
    view = Utils.findRequiredView(source, R.id.ac_controller_system_mode_item, "field 'systemModeSection' and method 'onSystemModeSectionClick'");
    target.systemModeSection = view;
    systemModeView = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap calls the
    // handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemModeSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_controller_fan_mode_item, "field 'fanModeSection' and method 'onFanModeSectionClick'");
    target.fanModeSection = view;
    fanModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFanModeSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_controller_louver_item, "field 'louverSection' and method 'onLouverSectionClick'");
    target.louverSection = view;
    louverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLouverSectionClick();
      }
    });
    // This button has only a method binding, so the target gets no field for it. The reference is
    // held in confirmButtonView alone.
    view = Utils.findRequiredView(source, R.id.button_yes, "method 'onConfirmButtonClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_no, "method 'onBackButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelButtonClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the work is done. A second
    // call finds null and throws IllegalStateException.
    ACControllerTestingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields keeps the fragment from holding views after they are unbound.
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.temperatureStatusSection = null;
    target.temperatureStatusTextView = null;
    target.deviceIcon = null;
    target.historySection = null;
    target.heatSetpointSection = null;
    target.coolSetpointSection = null;
    target.systemModeSection = null;
    target.fanModeSection = null;
    target.louverSection = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back to the target.
    systemModeView.setOnClickListener(null);
    systemModeView = null;
    fanModeView.setOnClickListener(null);
    fanModeView = null;
    louverView.setOnClickListener(null);
    louverView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
