/*
 * Connects a BloodPressureMonitorHistoryAdapter.ParameterHolder to the six views of one inflated
 * history row, and later releases them. The constructor looks up each view by its id inside source
 * and stores it in the matching holder field. A lookup raises an error naming the field when the
 * view is missing, or when a typed view is of another class. unbind clears the same six fields and
 * drops the holder, so a second call finds no target and throws.
 */
package com.garleno.cloud.com.dsr.cloud.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.BloodPressureCard;
import com.garleno.cloud.com.dsr.cloud.widget.bloodpressure.IrregularHeartbeatWarningView;

public final class BloodPressureMonitorHistoryAdapter$ParameterHolder_ViewBinding implements Unbinder {
    private BloodPressureMonitorHistoryAdapter.ParameterHolder target;

    public BloodPressureMonitorHistoryAdapter$ParameterHolder_ViewBinding(BloodPressureMonitorHistoryAdapter.ParameterHolder target,
            View source) {
        this.target = target;

        // cardBackground is looked up without a type check, so any View with that id is accepted.
        target.cardBackground = Utils.findRequiredView(source, R.id.card_background, "field 'cardBackground'");
        target.timestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'timestamp'", TextView.class);
        target.heartStatusLabel = Utils.findRequiredViewAsType(source, R.id.heart_status_label, "field 'heartStatusLabel'", TextView.class);
        target.heartStatusIcon = Utils.findRequiredViewAsType(source, R.id.heart_status_icon, "field 'heartStatusIcon'", ImageView.class);
        target.bloodPressure = Utils.findRequiredViewAsType(source, R.id.blood_pressure, "field 'bloodPressure'", BloodPressureCard.class);
        target.irregularHeartbeat = Utils.findRequiredViewAsType(source, R.id.irregular_heartbeat_warning, "field 'irregularHeartbeat'", IrregularHeartbeatWarningView.class);
    }

    @Override
    public void unbind() {
        BloodPressureMonitorHistoryAdapter.ParameterHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cardBackground = null;
        target.timestamp = null;
        target.heartStatusLabel = null;
        target.heartStatusIcon = null;
        target.bloodPressure = null;
        target.irregularHeartbeat = null;
    }
}
