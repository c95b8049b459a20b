/*
 * Finds the unknown-device views in the inflated layout, assigns them to the fragment's fields,
 * and nulls them on unbind. It has no parent binding and attaches no listeners, so these fields
 * are all it manages. The fragment sets the history row's click listener itself.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UnknownDetailFragment_ViewBinding implements Unbinder {
  private UnknownDetailFragment target;

  /**
   * Each lookup is required. A missing id, or a view of the wrong class, throws with the quoted
   * field name in the message.
   */
  public UnknownDetailFragment_ViewBinding(UnknownDetailFragment target, View source) {
    this.target = target;

    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.historySection = Utils.findRequiredView(source, R.id.history_item, "field 'historySection'");
    target.deviceImageIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceImageIcon'", ImageView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatus'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
  }

  @Override
  public void unbind() {
    UnknownDetailFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceStatusSection = null;
    target.historySection = null;
    target.deviceImageIcon = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.deviceStatus = null;
    target.deviceName = null;
  }
}
