/*
 * Connects the fragment's annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each view by id, and the string argument names the field for the
 * lookup's error message. unbind nulls every field and the stored target so the fragment no longer
 * holds the views.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ValveControllerDetailFragment_ViewBinding implements Unbinder {
  private ValveControllerDetailFragment target;

  /**
   * Each lookup fails if its id is missing from the source view, and the typed lookups also fail
   * on a view of the wrong class.
   */
  public ValveControllerDetailFragment_ViewBinding(ValveControllerDetailFragment target,
      View source) {
    this.target = target;

    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
    target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
    target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
    target.deviceStatusImageContainer = Utils.findRequiredView(source, R.id.device_status_image, "field 'deviceStatusImageContainer'");
    target.deviceStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatusTextView'", TextView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.historySection = Utils.findRequiredView(source, R.id.history_item, "field 'historySection'");
    target.leakSection = Utils.findRequiredView(source, R.id.leak_additional_value_item, "field 'leakSection'");
  }

  @Override
  public void unbind() {
    ValveControllerDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.deviceName = null;
    target.onlineDeviceImage = null;
    target.batteryStatusImage = null;
    target.deviceStatusSection = null;
    target.deviceStatusImageContainer = null;
    target.deviceStatusTextView = null;
    target.deviceIcon = null;
    target.historySection = null;
    target.leakSection = null;
  }
}
