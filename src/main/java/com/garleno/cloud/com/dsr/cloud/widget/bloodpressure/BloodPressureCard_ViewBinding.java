/*
 * Binds the card's three text views to its own fields by id, and unbind clears them once.
 */
package com.garleno.cloud.com.dsr.cloud.widget.bloodpressure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public final class BloodPressureCard_ViewBinding implements Unbinder {
    private BloodPressureCard target;

    /**
     * The card is itself the view that holds its children, so it serves as both target and lookup
     * root.
     */
    public BloodPressureCard_ViewBinding(BloodPressureCard target) {
        this(target, target);
    }

    public BloodPressureCard_ViewBinding(BloodPressureCard target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or is not a TextView.
        target.systolicPressureTV = Utils.findRequiredViewAsType(source, R.id.systolic_pressure, "field 'systolicPressureTV'", TextView.class);
        target.diastolicPressureTV = Utils.findRequiredViewAsType(source, R.id.diastolic_pressure, "field 'diastolicPressureTV'", TextView.class);
        target.pulseTV = Utils.findRequiredViewAsType(source, R.id.pulse, "field 'pulseTV'", TextView.class);
    }

    @Override
    public void unbind() {
        BloodPressureCard target = this.target;
        if (target == null) {
            // Guards against a second unbind after target was cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.systolicPressureTV = null;
        target.diastolicPressureTV = null;
        target.pulseTV = null;
    }
}
