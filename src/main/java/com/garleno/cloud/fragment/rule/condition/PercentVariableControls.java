/*
 * Builds one labelled percent slider bound to a rule template variable, plus a static formatter
 * that PercentIntervalVariableControls also calls. The variable's value is parsed once at
 * construction. createView shows it as text and as the thumb position, and names the slider from
 * the template and variable. The listener writes the thumb value back to the variable only when a
 * drag ends.
 */
package com.garleno.cloud.fragment.rule.condition;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.RuleTemplate;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.util.MeasureUtil;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;
import com.garleno.cloud.widget.Controls;

public class PercentVariableControls extends Controls {

    private static final String TAG = "PercentVariableControls";
    private static final String PERCENTAGE = "%";

    private RuleTemplate ruleTemplate;
    private RuleTemplateVariable var;
    /**
     * Stays 0 when the variable's value cannot be parsed as an integer.
     */
    private int value = 0;
    private TextView valueTextView;
    private SeekBar seekBar;

    public PercentVariableControls(Context context, RuleTemplate ruleTemplate, RuleTemplateVariable var) {
        super(context);
        try {
            this.value = Integer.valueOf(var.getValue());
        } catch (Exception e) {
            SLog.e(TAG, "value was not initialized: value=" + var.getValue(), e);
        }
        this.ruleTemplate = ruleTemplate;
        this.var = var;
    }

    /**
     * Appends "%" to a non-empty value, so "42" becomes "42%"; a null or empty value yields the
     * supplied unknown text instead.
     */
    public static String getFormattedValue(String value, String unknownValueString) {
        return !TextUtils.isEmpty(value)
                ? value.concat(PERCENTAGE)
                : unknownValueString;
    }

    @Override
    public View createView() {
        View result = getInflater()
                .inflate(R.layout.common_seekbar_parameter_item_wide, null);
        TextView nameTextView = ((TextView) result.findViewById(R.id.device_param_name));
        nameTextView.setVisibility(View.VISIBLE);
        // The shown name is resolved from the variable together with the template's internal name.
        nameTextView.setText(LocalizationUtil.getRuleTemplateVariableName(getContext(), var, ruleTemplate.getInternalName()));
        this.valueTextView = (TextView) result.findViewById(R.id.device_param_value);
        this.valueTextView.setText(getFormattedValue(value));
        this.valueTextView.setVisibility(View.VISIBLE);
        seekBar = ((SeekBar) result.findViewById(R.id.device_param_seekbar));
        seekBar.setProgress(value);
        UiUtil.setSeekBarColor(getContext(), seekBar);
        View mockLabel = result.findViewById(R.id.device_param_label_container);

        // The label width is computed from var.getHumanReadableName, not from the localized name
        // set on nameTextView above.
        MeasureUtil.setSliderLabelMinWidth(getContext(), mockLabel, var.getHumanReadableName(), getFormattedValue(100));

        setListeners();

        return result;
    }

    private void setListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only the text follows the thumb during a drag; the variable is untouched until
                // release.
                valueTextView.setText(getFormattedValue(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Commits the thumb position as a string and notifies listeners once per release.
                value = seekBar.getProgress();
                var.setValue(Integer.toString(value));
                notifyValueChanged();
            }
        });
    }

    private String getFormattedValue(int value) {
        return getFormattedValue(String.valueOf(value), getContext().getString(R.string.common_unknown_value));
    }
}
