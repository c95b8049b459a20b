/*
 * Binds twelve view fields of IRACControllerDetailFragment from the inflated layout and connects
 * the history, system mode, fan mode and louver sections to click methods on the fragment. It
 * keeps its own references to those four clickable views, so unbind can still remove their
 * listeners after it has set the fragment's fields to null. The heat and cool setpoint sections
 * are bound without a listener. This class implements Unbinder directly rather than extending
 * another binding class.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class IRACControllerDetailFragment_ViewBinding implements Unbinder {
  private IRACControllerDetailFragment target;

  /**
   * Kept only so unbind can clear this view's listener.
   */
  private View historySectionView;

  private View systemModeSectionView;

  private View fanModeSectionView;

  private View louverSectionView;

  public IRACControllerDetailFragment_ViewBinding(final IRACControllerDetailFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is stored both in the fragment field and in the
    // matching private reference.
    View view;
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_controller_history_item, "field 'historySection' and method 'onHistorySectionClickListener'");
    target.historySection = view;
    historySectionView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself, so a
    // fast double tap triggers the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked section view to the fragment's handler.
        target.onHistorySectionClickListener(p0);
      }
    });
    target.temperatureStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'temperatureStatusSection'");
    target.temperatureStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'temperatureStatusTextView'", TextView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_controller_system_mode_item, "field 'systemModeSection' and method 'onSystemModeSectionClickListener'");
    target.systemModeSection = view;
    systemModeSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemModeSectionClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_controller_fan_mode_item, "field 'fanModeSection' and method 'onFanModeSectionClickListener'");
    target.fanModeSection = view;
    fanModeSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFanModeSectionClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_controller_louver_item, "field 'louverSection' and method 'onLouverSectionClickListener'");
    target.louverSection = view;
    louverSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLouverSectionClickListener(p0);
      }
    });
    // The setpoint sections get no click listener here.
    target.heatSetpointSection = Utils.findRequiredView(source, R.id.ac_controller_heat_setpoint_item, "field 'heatSetpointSection'");
    target.coolSetpointSection = Utils.findRequiredView(source, R.id.ac_controller_cool_setpoint_item, "field 'coolSetpointSection'");
  }

  @Override
  public void unbind() {
    IRACControllerDetailFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryStatusImage = null;
    target.deviceName = null;
    target.onlineDeviceImage = null;
    target.historySection = null;
    target.temperatureStatusSection = null;
    target.temperatureStatusTextView = null;
    target.deviceIcon = null;
    target.systemModeSection = null;
    target.fanModeSection = null;
    target.louverSection = null;
    target.heatSetpointSection = null;
    target.coolSetpointSection = null;

    // Listeners are removed through the private references, since the fragment's fields were
    // already set to null above.
    historySectionView.setOnClickListener(null);
    historySectionView = null;
    systemModeSectionView.setOnClickListener(null);
    systemModeSectionView = null;
    fanModeSectionView.setOnClickListener(null);
    fanModeSectionView = null;
    louverSectionView.setOnClickListener(null);
    louverSectionView = null;
  }
}
