/*
 * Edits a period rule variable stored as whole seconds, using a 24-hour time picker read as hours
 * and minutes. Values below one minute are raised to 60 both when the view is built and on every
 * picker change. Each accepted value is written back as a string and announced.
 */
package com.garleno.cloud.fragment.rule.condition;

import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.widget.Controls;

public class PeriodVariableControls extends Controls {

    private static final String TAG = "PeriodVariableControls";

    private RuleTemplateVariable var;
    /**
     * Kept when the variable's value cannot be parsed.
     */
    private int value = 60; // period in seconds, at least one minute

    public PeriodVariableControls(Context context, RuleTemplateVariable var) {
        super(context);
        try {
            this.value = Integer.valueOf(var.getValue());
        } catch (Exception e) {
            SLog.e(TAG, "value was not initialized: value=" + var.getValue(), e);
        }
        this.var = var;
    }

    @Override
    public View createView() {
        View result = getInflater()
                .inflate(R.layout.common_period_control_part, null);

        TimePicker timePicker = (TimePicker) result.findViewById(R.id.period_timepicker);
        timePicker.setIs24HourView(true);
        // Example: a stored 30 becomes 60 and is written back before the picker is set.
        if (value < 60) {
            value = 60;
            var.setValue(Integer.toString(value));
            notifyValueChanged();
        }
        // Example: 5400 seconds shows as 1 hour 30 minutes; 90 shows as 0 hours 1 minute, dropping
        // the 30 leftover seconds.
        timePicker.setCurrentHour(value / 3600);
        timePicker.setCurrentMinute((value % 3600) / 60);
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            SLog.d(TAG, "onTimeChanged: hh=" + hourOfDay + ", mm=" + minute);
            // Example: 00:00 maps to 60 rather than 0, and 02:15 maps to 8100.
            value = Math.max(60, hourOfDay * 3600 + minute * 60);
            var.setValue(Integer.toString(value));
            notifyValueChanged();
        });
        return result;
    }

}
