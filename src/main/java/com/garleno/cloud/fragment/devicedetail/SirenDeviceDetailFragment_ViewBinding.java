/*
 * Connects the fragment's annotated view fields to views in the inflated layout, and clears them
 * again. The constructor fills six fields from the source view by id, with a type check for the
 * image and text views; the on/off buttons and the history value label are not among them, because
 * the fragment finds those itself. unbind nulls the same six fields and may run only once, since a
 * second call throws IllegalStateException.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class SirenDeviceDetailFragment_ViewBinding implements Unbinder {
  private SirenDeviceDetailFragment target;

  public SirenDeviceDetailFragment_ViewBinding(SirenDeviceDetailFragment target, View source) {
    this.target = target;

    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.deviceImageIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceImageIcon'", ImageView.class);
    target.historySection = Utils.findRequiredView(source, R.id.history_item, "field 'historySection'");
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
  }

  @Override
  public void unbind() {
    SirenDeviceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceStatusSection = null;
    target.deviceImageIcon = null;
    target.historySection = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.deviceName = null;
  }
}
