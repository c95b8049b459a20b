/*
 * Keeps each reading as a nullable Integer and mirrors it into its TextView through one setter per
 * value, so a field and its text always match when set through the setters. The layout is inflated
 * into this frame and bound before any setter touches the views.
 */
package com.garleno.cloud.com.dsr.cloud.widget.bloodpressure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;

/**
 * Card with the three values of one blood pressure reading. A null value shows as a dash.
 */
public class BloodPressureCard extends FrameLayout {

    private static final String NO_VALUE = "-";

    @BindView(R.id.systolic_pressure)
    TextView systolicPressureTV;
    @BindView(R.id.diastolic_pressure)
    TextView diastolicPressureTV;
    @BindView(R.id.pulse)
    TextView pulseTV;

    private Integer systolicPressure;
    private Integer diastolicPressure;
    private Integer pulse;

    public BloodPressureCard(Context context) {
        this(context, null);
    }

    public BloodPressureCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.blood_pressure_card_view, this, true);
        // Binding must follow inflation, since the bound views live in the inflated layout; the
        // setters below would fail on unbound views.
        ButterKnife.bind(this);
        // Starting all three values at null shows the dash in each view until real values arrive.
        setSystolicPressure(null);
        setDiastolicPressure(null);
        setPulse(null);
    }

    public Integer getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(Integer systolicPressure) {
        this.systolicPressure = systolicPressure;
        systolicPressureTV.setText(format(systolicPressure));
    }

    public Integer getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(Integer diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
        diastolicPressureTV.setText(format(diastolicPressure));
    }

    public Integer getPulse() {
        return pulse;
    }

    public void setPulse(Integer pulse) {
        this.pulse = pulse;
        pulseTV.setText(format(pulse));
    }

    /**
     * For example, 120 becomes "120" and null becomes the dash; no unit or padding is added.
     */
    private static String format(Integer value) {
        return value != null ? String.valueOf(value) : NO_VALUE;
    }
}
