/*
 * Edits an integer variable with a slider bounded by the variable's min and max. The constructor
 * reads the bounds and then a valid starting value, writing any fallback back to the variable.
 * createView maps that range onto a SeekBar that starts at zero. Dragging only updates the label;
 * releasing the thumb stores the new value and calls notifyValueChanged.
 */
package com.garleno.cloud.fragment.command.condition;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.CommandTemplate;
import com.garleno.cloud.db.entity.CommandTemplateVariable;
import com.garleno.cloud.util.MeasureUtil;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;
import com.garleno.cloud.widget.Controls;

public class IntegerVariableControl extends Controls {

    private int minValue;
    private int maxValue;
    private int value;

    private TextView valueTextView;
    private SeekBar valueSeekBar;

    private CommandTemplate template;
    private CommandTemplateVariable variable;

    public IntegerVariableControl(Context activity, CommandTemplate template,
            CommandTemplateVariable variable) {
        super(activity);
        this.template = template;
        this.variable = variable;
        // The bounds must be read before initValue, which checks against them and averages them.
        initMinValue();
        initMaxValue();
        initValue();
    }

    private void initMinValue() {
        minValue = variable.getMinValue();
    }

    private void initMaxValue() {
        maxValue = variable.getMaxValue();
    }

    /**
     * Missing, non-integer or out-of-range values fall back to the midpoint, using integer
     * division: min 10, max 31 gives 20. The fallback is also stored in the variable so that it
     * matches what the slider shows.
     */
    private void initValue() {
        if (variable.getValue() == null || !ConvertUtil.isInteger(variable.getValue())) {
            value = (maxValue + minValue) / 2;
            variable.setValue(String.valueOf(value));
        } else {
            value = Integer.parseInt(variable.getValue());
            if ((value > maxValue) || (value < minValue)) {
                value = (maxValue + minValue) / 2;
                variable.setValue(String.valueOf(value));
            }
        }
    }

    /**
     * Appends the unit symbol or nothing; e.g. 20 with "%" gives "20%", and with no symbol gives
     * "20".
     */
    private String formatValue(int value) {
        String units = variable.getUnitSymbol() == null ? "" : variable.getUnitSymbol();
        return String.format("%d%s", value, units);
    }

    @Override
    public View createView() {
        View view = getInflater().inflate(R.layout.common_seekbar_parameter_item_wide, null);
        initViews(view);
        initListeners();
        return view;
    }

    private void initViews(View view) {
        TextView nameTextView = view.findViewById(R.id.device_param_name);
        nameTextView.setVisibility(View.VISIBLE);
        String varName = LocalizationUtil.getCommandTemplateVariableName(getContext(), template, variable);
        nameTextView.setText(varName);

        valueTextView = view.findViewById(R.id.device_param_value);
        valueTextView.setText(formatValue(value));

        valueSeekBar = view.findViewById(R.id.device_param_seekbar);
        // SeekBar progress starts at 0, so the range is shifted by minValue: min 10, max 31 and
        // value 20 give max 21 and progress 10.
        valueSeekBar.setMax(maxValue - minValue);
        valueSeekBar.setProgress(value - minValue);
        UiUtil.setSeekBarColor(getContext(), valueSeekBar);

        View labelContainer = view.findViewById(R.id.device_param_label_container);
        // The formatted maximum is passed as the sample text for the label's minimum width.
        MeasureUtil.setSliderLabelMinWidth(getContext(), labelContainer,
                varName, formatValue(maxValue));
    }

    private void initListeners() {
        valueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Adds minValue back to undo the offset; the variable is written only when the
                // touch ends, not on each progress step.
                int seekBarValue = seekBar.getProgress() + minValue;
                variable.setValue(String.valueOf(seekBarValue));
                notifyValueChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires on every step and only refreshes the label; the variable keeps its old
                // value until tracking stops.
                valueTextView.setText(formatValue(progress + minValue));
            }
        });
    }
}
