/*
 * Builds two labelled percent sliders, from and to, that edit a pair of rule template variables.
 * Both values are parsed from the variables at construction and shown by createView. While a thumb
 * is dragged only its value text follows. When a drag ends, the new value is clamped against the
 * other slider, written back to its variable as a string and announced through notifyValueChanged.
 * The two listeners share valueFrom and valueTo, so each compares against the other side's last
 * committed value.
 */
package com.garleno.cloud.fragment.rule.condition;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.util.MeasureUtil;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.Controls;

/**
 * Two percent sliders for an interval. When a drag ends, the value is adjusted so that from stays
 * strictly below to where the 0 to 100 range allows it.
 */
public class PercentIntervalVariableControls extends Controls {

    private static final String TAG = "PercentIntervalVariableControls";

    private RuleTemplateVariable varFrom;
    private RuleTemplateVariable varTo;

    /**
     * Both start at 0 and keep it when the variable's value cannot be parsed as an integer.
     */
    private int valueFrom = 0;
    private int valueTo = 0;

    private TextView fromTextView;
    private TextView toTextView;
    private SeekBar fromSeekBar;
    private SeekBar toSeekBar;


    /**
     * Parsing happens before the variables are stored; a null or non-numeric value is logged and
     * leaves the field at 0.
     */
    public PercentIntervalVariableControls(Context context, RuleTemplateVariable varFrom, RuleTemplateVariable varTo) {
        super(context);
        SLog.d(TAG, "PercentIntervalVariableControls");
        try {
            this.valueFrom = Integer.valueOf(varFrom.getValue());
        } catch (Exception e) {
            SLog.e(TAG, "valueFrom was not initialized: value=" + varFrom.getValue(), e);
        }

        try {
            this.valueTo = Integer.valueOf(varTo.getValue());
        } catch (Exception e) {
            SLog.e(TAG, "valueTo was not initialized: value=" + varTo.getValue(), e);
        }

        this.varFrom = varFrom;
        this.varTo = varTo;
    }

    @Override
    public View createView() {
        // Inflated with no parent, so the caller decides where the returned view is attached.
        View result = getInflater()
                .inflate(R.layout.common_percent_interval_control_part, null);

        View fromContainer = result.findViewById(R.id.item_from);
        TextView fromNameTextView = ((TextView) fromContainer.findViewById(R.id.device_param_name));
        fromNameTextView.setText(R.string.update_rule_condition_from);
        this.fromTextView = (TextView) fromContainer.findViewById(R.id.device_param_value);
        this.fromTextView.setText(getFormattedValue(valueFrom));

        fromSeekBar = ((SeekBar) fromContainer.findViewById(R.id.device_param_seekbar));
        fromSeekBar.setProgress(valueFrom);
        UiUtil.setSeekBarColor(getContext(), fromSeekBar);
        View mockLabelFrom = fromContainer.findViewById(R.id.device_param_label_container);
        // Each label container is sized from its label text together with the formatted value 100.
        MeasureUtil.setSliderLabelMinWidth(getContext(), mockLabelFrom, getContext().getString(R.string.update_rule_condition_from),
                getFormattedValue(100));
        initFromClickListeners();


        View toContainer = result.findViewById(R.id.item_to);
        TextView toNameTextView = ((TextView) toContainer.findViewById(R.id.device_param_name));
        toNameTextView.setText(R.string.update_rule_condition_to);
        this.toTextView = (TextView) toContainer.findViewById(R.id.device_param_value);
        this.toTextView.setText(getFormattedValue(valueTo));

        toSeekBar = ((SeekBar) toContainer.findViewById(R.id.device_param_seekbar));
        toSeekBar.setProgress(valueTo);
        UiUtil.setSeekBarColor(getContext(), toSeekBar);

        View mockLabel = toContainer.findViewById(R.id.device_param_label_container);
        MeasureUtil.setSliderLabelMinWidth(getContext(), mockLabel, getContext().getString(R.string.update_rule_condition_to),
                getFormattedValue(100));

        initToClickListeners();

        return result;
    }


    private void initToClickListeners() {
        toSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                toTextView.setText(getFormattedValue(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: from is 30 and the to thumb is released at 20; 30 >= 20, so to becomes
                // 31 and both the text and the thumb move to 31 before 31 is stored.
                valueTo = seekBar.getProgress();
                if (PercentIntervalVariableControls.this.valueFrom >= PercentIntervalVariableControls.this.valueTo) {
                    PercentIntervalVariableControls.this.valueTo = PercentIntervalVariableControls.this.valueFrom + 1;
                    toTextView.setText(getFormattedValue(valueTo));
                    toSeekBar.setProgress(valueTo);
                }
                // The variable is written and listeners are notified on every release, even when
                // the value is unchanged.
                varTo.setValue(Integer.toString(valueTo));
                notifyValueChanged();
            }
        });
    }

    private void initFromClickListeners() {
        fromSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                fromTextView.setText(getFormattedValue(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: to is 40 and the from thumb is released at 55; from becomes 39. With to
                // at 0, Math.max holds from at 0 instead of -1.
                valueFrom = seekBar.getProgress();
                if (PercentIntervalVariableControls.this.valueFrom >= PercentIntervalVariableControls.this.valueTo) {
                    PercentIntervalVariableControls.this.valueFrom = Math.max(0, PercentIntervalVariableControls.this.valueTo - 1);
                    fromTextView.setText(getFormattedValue(valueFrom));
                    fromSeekBar.setProgress(valueFrom);
                }
                // The variable is written and listeners are notified on every release, clamped or
                // not.
                varFrom.setValue(Integer.toString(valueFrom));
                notifyValueChanged();
            }
        });
    }

    /**
     * Always passes a non-empty number, so the result is that number followed by "%".
     */
    private String getFormattedValue(int value) {
        SLog.d("PercentBug", "getFormattedValue");
        return PercentVariableControls.getFormattedValue(String.valueOf(value), getContext().getString(R.string.common_unknown_value));
    }
}
