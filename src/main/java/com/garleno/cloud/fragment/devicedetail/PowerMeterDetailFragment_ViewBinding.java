/*
 * Binds PowerMeterDetailFragment's view fields to views found by id in the source layout, on top
 * of the fields bound by ConsumptionChartFragment_ViewBinding, and clears them again on unbind.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class PowerMeterDetailFragment_ViewBinding extends ConsumptionChartFragment_ViewBinding {
  private PowerMeterDetailFragment target;

  public PowerMeterDetailFragment_ViewBinding(PowerMeterDetailFragment target, View source) {
    // The parent bindings run first, so inherited fields are set before this fragment's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and uses
    // the quoted field name in its message.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.deviceStatusImageContainer = Utils.findRequiredView(source, R.id.device_status_image, "field 'deviceStatusImageContainer'");
    target.deviceStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatusTextView'", TextView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.historySection = Utils.findRequiredView(source, R.id.history_item, "field 'historySection'");
    target.scheduleSection = Utils.findRequiredView(source, R.id.power_meter_schedule_item, "field 'scheduleSection'");
  }

  @Override
  public void unbind() {
    PowerMeterDetailFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.deviceStatusSection = null;
    target.deviceStatusImageContainer = null;
    target.deviceStatusTextView = null;
    target.deviceIcon = null;
    target.historySection = null;
    target.scheduleSection = null;

    // Parent fields are cleared after this class's own fields.
    super.unbind();
  }
}
