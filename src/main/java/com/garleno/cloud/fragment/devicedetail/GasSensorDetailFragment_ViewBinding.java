/*
 * Binds the gas sensor fragment's seven @BindView fields to views found by ID under a given root
 * and clears them on unbind. Lookups go through ButterKnife's Utils, which raises an error if a
 * view is missing or, for typed lookups, not of the expected class. After the first unbind drops
 * the target, any second call throws IllegalStateException.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class GasSensorDetailFragment_ViewBinding implements Unbinder {
    private GasSensorDetailFragment target;

    /**
     * Writes straight into the fragment's protected fields; each quoted string names its field in
     * the error raised for a missing view.
     */
    public GasSensorDetailFragment_ViewBinding(GasSensorDetailFragment target, View source) {
        this.target = target;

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
        // The field is cleared before the views, so the null check stops a repeated unbind.
        GasSensorDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these stops the fragment from keeping its destroyed views reachable.
        target.deviceStatusSection = null;
        target.historySection = null;
        target.deviceImageIcon = null;
        target.onlineDeviceImage = null;
        target.batteryStatusImage = null;
        target.deviceName = null;
        target.deviceStatus = null;
    }
}
