/*
 * Binds the thermostat detail fragment's view fields and wires two sections to click callbacks on
 * the fragment. The history and system-mode views are stored both in the fragment and in private
 * fields here. Taps reach onHistorySectionClick and onSystemModeSectionClick through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeated clicks. On unbind the fragment's fields
 * are cleared first, and then both listeners are detached through the private copies. A second
 * unbind throws because the target reference is already null.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class EurotronicThermostatDetailFragment_ViewBinding implements Unbinder {
  private EurotronicThermostatDetailFragment target;

  /**
   * Kept here rather than read back from the fragment, because unbind nulls target.historySection
   * before it removes this view's listener; the same holds for systemModeSectionView.
   */
  private View historySectionView;

  private View systemModeSectionView;

  public EurotronicThermostatDetailFragment_ViewBinding(
      final EurotronicThermostatDetailFragment target, View source) {
    this.target = target;

    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    // Reused for both click-bound lookups. Each found view is assigned to the fragment field, then
    // to this binding's own field, and then gets its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.thermostat_history_item, "field 'historySection' and method 'onHistorySectionClick'");
    target.historySection = view;
    historySectionView = view;
    // The listener captures the final constructor parameter, not this.target. It therefore keeps
    // calling the fragment after unbind nulls the field, unless the listener itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistorySectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.thermostat_system_mode_item, "field 'systemModeSection' and method 'onSystemModeSectionClick'");
    target.systemModeSection = view;
    systemModeSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemModeSectionClick();
      }
    });
    // The remaining sections are bound without listeners; clicks on them, if any, must be set up
    // by the fragment itself.
    target.temperatureStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'temperatureStatusSection'");
    target.temperatureStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'temperatureStatusTextView'", TextView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.fanModeSection = Utils.findRequiredView(source, R.id.thermostat_fan_mode_item, "field 'fanModeSection'");
    target.heatSetpointSection = Utils.findRequiredView(source, R.id.thermostat_heat_setpoint_item, "field 'heatSetpointSection'");
    target.coolSetpointSection = Utils.findRequiredView(source, R.id.thermostat_cool_setpoint_item, "field 'coolSetpointSection'");
  }

  @Override
  public void unbind() {
    EurotronicThermostatDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes any later unbind fail at the check above instead of touching
    // cleared views.
    this.target = null;

    target.deviceName = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.historySection = null;
    target.systemModeSection = null;
    target.temperatureStatusSection = null;
    target.temperatureStatusTextView = null;
    target.deviceIcon = null;
    target.fanModeSection = null;
    target.heatSetpointSection = null;
    target.coolSetpointSection = null;

    // The listeners are removed through the private copies because the fragment's fields were
    // already nulled above. Without this, the views would keep listeners that hold a reference to
    // the fragment.
    historySectionView.setOnClickListener(null);
    historySectionView = null;
    systemModeSectionView.setOnClickListener(null);
    systemModeSectionView = null;
  }
}
