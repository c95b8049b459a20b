/*
 * Binds the door/window detail fragment's view fields to views found by ID under a given root, and
 * clears them again on unbind. The constructor fills eight fields, and ButterKnife's Utils raises
 * an error if an ID is missing or, for the typed lookups, if the view is not the expected class.
 * After the first unbind the target reference is gone, so a second unbind throws instead of
 * running again.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class DoorWindowDetailFragment_ViewBinding implements Unbinder {
    private DoorWindowDetailFragment target;

    /**
     * Each lookup writes straight into the fragment's fields, so they hold views only after this
     * constructor returns. The quoted text names the field in the error that a missing view
     * raises.
     */
    public DoorWindowDetailFragment_ViewBinding(DoorWindowDetailFragment target, View source) {
        this.target = target;

        target.temperatureSection = Utils.findRequiredView(source, R.id.temperature_additional_value_item, "field 'temperatureSection'");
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
        // The target is read into a local and the field nulled before any clearing, so a repeated
        // call fails at the null check.
        DoorWindowDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound view lets the fragment live on past its view hierarchy without
        // keeping those views reachable.
        target.temperatureSection = null;
        target.deviceStatusSection = null;
        target.historySection = null;
        target.deviceImageIcon = null;
        target.onlineDeviceImage = null;
        target.batteryStatusImage = null;
        target.deviceName = null;
        target.deviceStatus = null;
    }
}
