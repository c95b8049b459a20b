/*
 * Binds the thermostat detail views into the fragment. It wires four of them to the fragment's
 * click handlers: history, system mode, fan mode and schedule. Unlike the other bindings here, it
 * has no parent binding, so it handles every field itself. The clickable views are also kept in
 * this object's own fields. That way unbind can still remove their listeners after the fragment's
 * references are nulled.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ThermostatDetailFragment_ViewBinding implements Unbinder {
  private ThermostatDetailFragment target;

  /**
   * Kept so that unbind can detach this view's listener after the fragment's field has been
   * cleared.
   */
  private View historySectionView;

  private View systemModeSectionView;

  private View fanModeSectionView;

  private View scheduleSectionView;

  public ThermostatDetailFragment_ViewBinding(final ThermostatDetailFragment target, View source) {
    this.target = target;

    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    // Reused for each clickable view: look it up, store it in both the fragment and this binding,
    // then attach a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.thermostat_history_item, "field 'historySection' and method 'onHistorySectionClickListener'");
    target.historySection = view;
    historySectionView = view;
    // The library's debouncing listener ignores clicks that arrive before it re-enables itself, so
    // a quick burst of taps runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistorySectionClickListener(p0);
      }
    });
    target.temperatureStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'temperatureStatusSection'");
    target.temperatureStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'temperatureStatusTextView'", TextView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.thermostat_system_mode_item, "field 'systemModeSection' and method 'onSystemModeSectionClickListener'");
    target.systemModeSection = view;
    systemModeSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemModeSectionClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thermostat_fan_mode_item, "field 'fanModeSection' and method 'onFanModeSectionClickListener'");
    target.fanModeSection = view;
    fanModeSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFanModeSectionClickListener(p0);
      }
    });
    // Both setpoint sections are bound without any click handler.
    target.heatSetpointSection = Utils.findRequiredView(source, R.id.thermostat_heat_setpoint_item, "field 'heatSetpointSection'");
    target.coolSetpointSection = Utils.findRequiredView(source, R.id.thermostat_cool_setpoint_item, "field 'coolSetpointSection'");
    view = Utils.findRequiredView(source, R.id.thermostat_schedule_item, "field 'scheduleSection' and method 'onScheduleClick'");
    target.scheduleSection = view;
    scheduleSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three handlers, onScheduleClick takes no view argument.
        target.onScheduleClick();
      }
    });
  }

  @Override
  public void unbind() {
    ThermostatDetailFragment target = this.target;
    // A second unbind throws here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.historySection = null;
    target.temperatureStatusSection = null;
    target.temperatureStatusTextView = null;
    target.deviceIcon = null;
    target.systemModeSection = null;
    target.fanModeSection = null;
    target.heatSetpointSection = null;
    target.coolSetpointSection = null;
    target.scheduleSection = null;

    // Removing the listeners means the views no longer hold callbacks into the fragment.
    historySectionView.setOnClickListener(null);
    historySectionView = null;
    systemModeSectionView.setOnClickListener(null);
    systemModeSectionView = null;
    fanModeSectionView.setOnClickListener(null);
    fanModeSectionView = null;
    scheduleSectionView.setOnClickListener(null);
    scheduleSectionView = null;
  }
}
