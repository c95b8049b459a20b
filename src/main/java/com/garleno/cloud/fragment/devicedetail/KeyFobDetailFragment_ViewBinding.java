package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

/**
 * Binds KeyFobDetailFragment's annotated views from the source view in the constructor and nulls
 * them in unbind, which may run only once.
 */
public class KeyFobDetailFragment_ViewBinding implements Unbinder {
  private KeyFobDetailFragment target;

  @UiThread
  public KeyFobDetailFragment_ViewBinding(KeyFobDetailFragment target, View source) {
    this.target = target;

    // Bound as plain Views, so no type check is made; a missing id throws.
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.historySection = Utils.findRequiredView(source, R.id.history_item, "field 'historySection'");
    // findRequiredViewAsType also throws if the view is not of the given class.
    target.deviceImageIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceImageIcon'", ImageView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
  }

  @Override
  public void unbind() {
    KeyFobDetailFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceStatusSection = null;
    target.historySection = null;
    target.deviceImageIcon = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.deviceName = null;
  }
}
