/*
 * Connects each view field of a DoorLockDeviceDetailFragment to the matching child of the given
 * source view, and sets those fields back to null on unbind. Every lookup is required, so a layout
 * missing any of these ids fails during construction.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DoorLockDeviceDetailFragment_ViewBinding implements Unbinder {
  private DoorLockDeviceDetailFragment target;

  public DoorLockDeviceDetailFragment_ViewBinding(DoorLockDeviceDetailFragment target,
      View source) {
    this.target = target;

    // Each quoted field name is used only in the error message when a view is missing or has the
    // wrong type.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.deviceStatusImageContainer = Utils.findRequiredView(source, R.id.device_status_image, "field 'deviceStatusImageContainer'");
    target.deviceStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatusTextView'", TextView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.historySection = Utils.findRequiredView(source, R.id.history_item, "field 'historySection'");
    target.temperatureSection = Utils.findRequiredView(source, R.id.temperature_additional_value_item, "field 'temperatureSection'");
  }

  @Override
  public void unbind() {
    DoorLockDeviceDetailFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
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
    target.temperatureSection = null;
  }
}
