/*
 * Binds ShutterDetailFragment's view fields by id and routes clicks on the status image and the
 * history item to the fragment's handler methods. unbind nulls every bound field and detaches both
 * listeners. It implements Unbinder directly, so no parent binding is involved, and the tilt and
 * lift containers are bound without listeners.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ShutterDetailFragment_ViewBinding implements Unbinder {
    private ShutterDetailFragment target;

    /**
     * Kept so unbind can still remove the click listeners after the fragment's fields are nulled.
     */
    private View deviceStatusImageView;
    private View historyItemView;

    public ShutterDetailFragment_ViewBinding(final ShutterDetailFragment target, View source) {
        this.target = target;

        target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
        target.onlineDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_online_status_image, "field 'onlineDeviceImage'", ImageView.class);
        target.batteryStatusImage = Utils.findRequiredViewAsType(source, R.id.device_battery_level_image, "field 'batteryStatusImage'", ImageView.class);
        target.deviceStatusSection = Utils.findRequiredView(source, R.id.device_status_section, "field 'deviceStatusSection'");
        // The description names both the field and the click handler, so a missing view reports
        // both in the error.
        View viewSource = Utils.findRequiredView(source, R.id.device_status_image, "field 'deviceStatusImageContainer' and method 'onDeviceStatusImageContainerClickListener'");
        target.deviceStatusImageContainer = viewSource;
        deviceStatusImageView = viewSource;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being handled, then calls doClick.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDeviceStatusImageContainerClickListener(clickedView);
            }
        });
        target.deviceStatusTextView = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'deviceStatusTextView'", TextView.class);
        target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
        // viewSource is reused for the second clickable view.
        viewSource = Utils.findRequiredView(source, R.id.history_item, "field 'historySection' and method 'onHistorySectionClickListener'");
        target.historySection = viewSource;
        historyItemView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onHistorySectionClickListener(clickedView);
            }
        });
        target.tiltContainer = Utils.findRequiredView(source, R.id.shutter_tilt_item, "field 'tiltContainer'");
        target.liftContainer = Utils.findRequiredView(source, R.id.shutter_lift_item, "field 'liftContainer'");
    }

    @Override
    public void unbind() {
        ShutterDetailFragment target = this.target;
        // A second unbind throws, because target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deviceName = null;
        target.onlineDeviceImage = null;
        target.batteryStatusImage = null;
        target.deviceStatusSection = null;
        target.deviceStatusImageContainer = null;
        target.deviceStatusTextView = null;
        target.deviceIcon = null;
        target.historySection = null;
        target.tiltContainer = null;
        target.liftContainer = null;

        // Removing the listeners stops the views from holding references back to the fragment
        // after unbind.
        deviceStatusImageView.setOnClickListener(null);
        deviceStatusImageView = null;
        historyItemView.setOnClickListener(null);
        historyItemView = null;
    }
}
