/*
 * Connects GatewayDetailFragment's annotated view fields to the views of its inflated layout, and
 * clears them again on unbind. The constructor looks up each id in source. unbind then sets every
 * bound field to null and may run only once per binding.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GatewayDetailFragment_ViewBinding implements Unbinder {
  private GatewayDetailFragment target;

  @UiThread
  public GatewayDetailFragment_ViewBinding(GatewayDetailFragment target, View source) {
    this.target = target;

    // Each required lookup fails at once if its id is absent from the layout or the view has
    // another type. The quoted field name is used in that error message.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    // deviceStatusSection is a plain View, so it needs no type check.
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.deviceCountTextView = Utils.findRequiredViewAsType(source, R.id.device_count_text_view, "field 'deviceCountTextView'", TextView.class);
    target.deviceStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatusTextView'", TextView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.slaveDevicesList = Utils.findRequiredViewAsType(source, R.id.slave_devices_list, "field 'slaveDevicesList'", RecyclerView.class);
    target.listTitleTextView = Utils.findRequiredViewAsType(source, R.id.sensors_header, "field 'listTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayDetailFragment target = this.target;
    // A second unbind call finds target already null and throws, because the field is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.deviceStatusSection = null;
    target.deviceCountTextView = null;
    target.deviceStatusTextView = null;
    target.deviceIcon = null;
    target.slaveDevicesList = null;
    target.listTitleTextView = null;
  }
}
