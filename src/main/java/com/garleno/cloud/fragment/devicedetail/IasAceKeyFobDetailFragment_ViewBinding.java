/*
 * Fills IasAceKeyFobDetailFragment's seven annotated view fields from the inflated layout and sets
 * them back to null on unbind. It attaches no listeners, because the fragment sets its own history
 * click handler in setListeners, so unbind only clears fields.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class IasAceKeyFobDetailFragment_ViewBinding implements Unbinder {
  private IasAceKeyFobDetailFragment target;

  public IasAceKeyFobDetailFragment_ViewBinding(IasAceKeyFobDetailFragment target, View source) {
    this.target = target;

    // Each lookup is by id and must find a view; the quoted field name is used in the error raised
    // when the id is missing from the layout.
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.historySection = Utils.findRequiredView(source, R.id.history_item, "field 'historySection'");
    target.deviceImageIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceImageIcon'", ImageView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    IasAceKeyFobDetailFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceStatusSection = null;
    target.historySection = null;
    target.deviceImageIcon = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.deviceName = null;
    target.deviceStatus = null;
  }
}
