/*
 * Connects LeakSensorDetailFragment's annotated view fields to the views in the given layout, and
 * releases them again. The constructor looks up each id in source and assigns the fragment's
 * protected fields; a required view that is absent or of the wrong type makes the lookup fail with
 * the field name in its message. unbind nulls the same fields and the stored target, so calling it
 * a second time throws.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LeakSensorDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private LeakSensorDetailFragment target;

  public LeakSensorDetailFragment_ViewBinding(LeakSensorDetailFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when this id is not found in
    // source.
    target.temperatureSection = Utils.findRequiredView(source, R.id.temperature_additional_value_item, "field 'temperatureSection'");
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.historySection = Utils.findRequiredView(source, R.id.history_item, "field 'historySection'");
    // The typed lookups also check that the view can be cast to ImageView or TextView.
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceImageIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceImageIcon'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    LeakSensorDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.temperatureSection = null;
    target.deviceStatusSection = null;
    target.historySection = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.deviceImageIcon = null;
    target.deviceName = null;
    target.deviceStatus = null;
  }
}
