/*
 * Binds the fragment's view fields by looking each id up in the source view and storing it in the
 * fragment. ButterKnife's findRequired helpers throw when an id is missing or has the wrong type.
 * The description string names the field in that error. unbind nulls every field again and can run
 * once per binding.
 */
package com.garleno.cloud.com.dsr.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.BloodPressureCard;
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.IrregularHeartbeatWarningView;

/**
 * ViewBinding for {@link BloodPressureMonitorDetailFragment}. Binds all annotated views using ButterKnife.
 * */
public final class BloodPressureMonitorDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are set; null after unbind.
     */
    private BloodPressureMonitorDetailFragment target;

    public BloodPressureMonitorDetailFragment_ViewBinding(BloodPressureMonitorDetailFragment target, View source) {
        this.target = target;

        // Status section and history button are kept as plain View, so no type check is made for
        // them.
        target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
        // The AsType lookups also check the view's class against the one given.
        target.deviceImageIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceImageIcon'", ImageView.class);
        target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
        target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
        // The lastMeasurementDate field is bound to the device_name id.
        target.lastMeasurementDate = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'lastMeasurementDate'", TextView.class);
        target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatus'", TextView.class);
        target.lastMeasurement = Utils.findRequiredViewAsType(source, R.id.blood_pressure_last_measurement, "field 'lastMeasurement'", BloodPressureCard.class);
        target.irregularHeartbeatWarning = Utils.findRequiredViewAsType(source, R.id.irregular_heartbeat_warning, "field 'irregularHeartbeatWarning'", IrregularHeartbeatWarningView.class);
        target.historyButton = Utils.findRequiredView(source, R.id.history_button, "field 'historyButton'");
    }

    @Override
    public void unbind() {
        BloodPressureMonitorDetailFragment screenView = this.target;
        // A second unbind finds target already null and throws.
        if (screenView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so the binding cannot be reused even if a later step
            // fails.
            this.target = null;
            // Drops each view reference so the fragment no longer holds the destroyed view
            // hierarchy.
            screenView.deviceStatusSection = null;
            screenView.deviceImageIcon = null;
            screenView.onlineDeviceImage = null;
            screenView.batteryStatusImage = null;
            screenView.lastMeasurementDate = null;
            screenView.deviceStatus = null;
            screenView.lastMeasurement = null;
            screenView.irregularHeartbeatWarning = null;
            screenView.historyButton = null;
        }
    }
}
