/*
 * Connects GlassBreakageDetailFragment's annotated view fields to the views of its inflated
 * layout, and clears them again on unbind. The history row is bound only as a container; its inner
 * title and value views are found by the fragment itself.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GlassBreakageDetailFragment_ViewBinding implements Unbinder {
  private GlassBreakageDetailFragment target;

  @UiThread
  public GlassBreakageDetailFragment_ViewBinding(GlassBreakageDetailFragment target, View source) {
    this.target = target;

    // The two container views are bound as plain View without a type check. The rest must exist
    // with the stated widget type, or binding fails with the quoted field name.
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.historySection = Utils.findRequiredView(source, R.id.history_item, "field 'historySection'");
    target.deviceImageIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceImageIcon'", ImageView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassBreakageDetailFragment target = this.target;
    // unbind works only once; it clears target first, so a repeat call throws.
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
