/*
 * Looks up the smart plug detail screen's views in the inflated layout, stores them in the
 * fragment's fields, and clears those fields again on unbind. The parent binding runs first in the
 * constructor and last in unbind. Its chart-related fields are therefore bound before these and
 * released after them. Every lookup is required, so a layout that lacks one of these ids fails at
 * bind time with an exception naming the field.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class SmartPlugDetailFragment_ViewBinding extends ConsumptionChartFragment_ViewBinding {
  private SmartPlugDetailFragment target;

  /**
   * Call this once per inflated view. The quoted field name only goes into the failure message,
   * used when an id is missing or the view has the wrong class.
   */
  public SmartPlugDetailFragment_ViewBinding(SmartPlugDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.deviceStatusImageContainer = Utils.findRequiredView(source, R.id.device_status_image, "field 'deviceStatusImageContainer'");
    target.deviceStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatusTextView'", TextView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.historySection = Utils.findRequiredView(source, R.id.smart_plug_history_item, "field 'historySection'");
    target.scheduleSection = Utils.findRequiredView(source, R.id.smart_plug_schedule_item, "field 'scheduleSection'");
  }

  @Override
  public void unbind() {
    SmartPlugDetailFragment target = this.target;
    // A second unbind fails this check, because the first call already set the target reference to
    // null.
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

    super.unbind();
  }
}
