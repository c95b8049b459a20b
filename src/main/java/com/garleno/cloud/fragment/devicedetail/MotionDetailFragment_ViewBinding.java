/*
 * Copies ten views out of an inflated layout into fields of a MotionDetailFragment, and clears
 * them again on unbind. The constructor looks each view up by resource id through the Butterknife
 * helpers. When an id is missing, or a typed lookup finds something other than an ImageView or
 * TextView, the helper fails with the given field description. unbind may run at most once per
 * binding, because it drops the target reference before clearing the fields.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class MotionDetailFragment_ViewBinding implements Unbinder {
  private MotionDetailFragment target;

  /**
   * source is the root view searched for every id, and target receives the references.
   */
  public MotionDetailFragment_ViewBinding(MotionDetailFragment target, View source) {
    this.target = target;

    target.temperatureSection = Utils.findRequiredView(source, R.id.temperature_additional_value_item, "field 'temperatureSection'");
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.historySection = Utils.findRequiredView(source, R.id.history_item, "field 'historySection'");
    target.deviceImageIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceImageIcon'", ImageView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatus'", TextView.class);
    target.humiditySection = Utils.findRequiredView(source, R.id.humidity_additional_value_item, "field 'humiditySection'");
    target.illuminanceSection = Utils.findRequiredView(source, R.id.illuminance_additional_value_item, "field 'illuminanceSection'");
  }

  @Override
  public void unbind() {
    MotionDetailFragment target = this.target;
    // A second unbind finds target already null and throws, instead of clearing fields on a
    // fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperatureSection = null;
    target.deviceStatusSection = null;
    target.historySection = null;
    target.deviceImageIcon = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.deviceName = null;
    target.deviceStatus = null;
    target.humiditySection = null;
    target.illuminanceSection = null;
  }
}
