/*
 * Edits one integer rule variable through a 0..100 slider mapped along a cubic curve, so low
 * values get finer steps than high ones: value = round(scale * p^3) with scale = maxValue / 100^3.
 * Subclasses call setUnitSymbol and setMaxValue in their constructors after this one has set a
 * default scale. Dragging only relabels; releasing converts progress to a value, writes it as
 * decimal text into the variable and calls notifyValueChanged. createView must run before the
 * listener can fire, since it creates the bar and label the listener uses.
 */
package com.garleno.cloud.fragment.rule.condition.nonlinear;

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

public abstract class NonlinearVariableControls extends Controls {

    private static final String TAG = "NonlinearVariableControls";

    private static final int MAX_PROGRESS_VALUE = 100;
    /**
     * Default curve top, applied until a subclass calls setMaxValue.
     */
    private static final int MAX_VARIABLE_VALUE = 10000;

    private final RuleTemplate ruleTemplate;
    private final RuleTemplateVariable var;

    /**
     * Unit appended to formatted values; empty by default.
     */
    private String unitSymbol = "";
    /**
     * Stays 0 when the stored text is missing or not an integer.
     */
    private int value = 0;

    private TextView valueTextView;
    private SeekBar seekBar;
    /**
     * scale turns cubed progress into a value and invScale is its reciprocal for the reverse
     * mapping; both are set only by setMaxValue.
     */
    private float scale;
    private float invScale;

    NonlinearVariableControls(Context context, RuleTemplate ruleTemplate, RuleTemplateVariable var) {
        super(context);

        try {
            // Integer.valueOf throws NumberFormatException both for null and for non-integer text;
            // either case is logged and leaves value at 0.
            this.value = Integer.valueOf(var.getValue());
        } catch (Exception e) {
            SLog.e(TAG, "value was not initialized: value=" + var.getValue(), e);
        }

        this.ruleTemplate = ruleTemplate;
        this.var = var;
        // With 10000 the scale is 10000 / 1,000,000 = 0.01, so progress 50 maps to 0.01 * 125,000
        // = 1250.
        setMaxValue(MAX_VARIABLE_VALUE);
    }

    @Override
    public View createView() {
        final View parameters = getInflater().inflate(R.layout.common_seekbar_parameter_item_wide, null);

        final TextView itemName = (TextView) parameters.findViewById(R.id.device_param_name);
        itemName.setVisibility(View.VISIBLE);
        itemName.setText(LocalizationUtil.getRuleTemplateVariableName(getContext(), var, ruleTemplate.getInternalName()));

        valueTextView = ((TextView) parameters.findViewById(R.id.device_param_value));
        valueTextView.setText(getFormattedValue(value));
        valueTextView.setVisibility(View.VISIBLE);

        seekBar = ((SeekBar) parameters.findViewById(R.id.device_param_seekbar));
        seekBar.setMax(MAX_PROGRESS_VALUE);
        // Reverse mapping: 1250 gives cbrt(100 * 1250) = 50. Values above the max give progress
        // past 100, which SeekBar clamps to its max.
        seekBar.setProgress(calculateProgressPosition(value));
        UiUtil.setSeekBarColor(getContext(), seekBar);

        final View intervalLabelContainer1 = parameters.findViewById(R.id.device_param_label_container);
        // Label width is sized from the variable's name and the formatted top value of the curve.
        MeasureUtil.setSliderLabelMinWidth(getContext(), intervalLabelContainer1, var.getHumanReadableName(), getFormattedValue(calculateProgressValue(MAX_PROGRESS_VALUE)));

        setListeners();
        return parameters;
    }

    private void setListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stored value comes from the rounded progress, so it may differ from the loaded
                // value: with max 10000, a loaded 1000 sits at progress 46 and a release there
                // stores round(0.01 * 97336) = 973.
                value = calculateProgressValue(seekBar.getProgress());
                var.setValue(Integer.toString(value));
                notifyValueChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueTextView.setText(getFormattedValue(calculateProgressValue(progress)));
            }
        });
    }

    /**
     * Falls back to defaultValue only for null or empty text; the int overload passes
     * String.valueOf, which is never empty, so its fallback text is never returned.
     */
    private String getFormattedValue(String value, String defaultValue) {
        if (!TextUtils.isEmpty(value)) {
            return value + unitSymbol;
        } else {
            return defaultValue;
        }
    }

    private String getFormattedValue(int value) {
        return getFormattedValue(String.valueOf(value), getContext().getString(R.string.common_unknown_value));
    }

    private int calculateProgressValue(int progress) {
        // Caps the result at the curve's top value, round(scale * 1,000,000), which equals
        // maxValue up to float rounding.
        return Math.min(progressToValue(progress), progressToValue(MAX_PROGRESS_VALUE));
    }

    private int calculateProgressPosition(int value) {
        return valueToProgress(value);
    }

    private int progressToValue(int progress) {
        // progress is at most 100 here, so the cube peaks at 1,000,000 and fits in an int.
        return Math.round(scale * (progress * progress * progress));
    }

    private int valueToProgress(int value) {
        // cbrt undoes the cube after dividing out scale; rounding snaps to the nearest whole step.
        return (int) Math.round(Math.cbrt(invScale * value));
    }

    void setUnitSymbol(String unitSymbol) {
        this.unitSymbol = unitSymbol;
    }

    void setMaxValue(int maxValue) {
        // 100^3 = 1,000,000, so maxValue 15000 gives scale 0.015 and invScale about 66.7; progress
        // 100 then maps back to 15000.
        scale = (float) (maxValue / (Math.pow(MAX_PROGRESS_VALUE, 3d)));
        invScale = 1f / scale;
    }
}
