/*
 * Builds two temperature sliders, "from" and "to", that edit a pair of rule template variables
 * forming an interval. Both bars share one offset range: progress 0 is the unit's minimum and the
 * bar max is maxValue - minValue, with the unit read from preferences once at construction. While
 * a thumb is dragged only its label text changes; on release the value is clamped so From stays
 * below To, written back to its variable and announced through notifyValueChanged. createView must
 * run before any listener fires, because it creates the widgets and fields the listeners use.
 */
package com.garleno.cloud.fragment.rule.condition;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.util.MeasureUtil;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.humanreadable.Temperature;
import com.garleno.cloud.widget.Controls;

public class TempIntervalVariableControls extends Controls {

    private RuleTemplateVariable varFrom;
    private RuleTemplateVariable varTo;
    private Temperature temperatureFrom;
    private Temperature temperatureTo;
    private TemperatureUnit tempUnit;
    private int minValue;
    private int maxValue;

    private TextView temperatureFromTextView;
    private SeekBar temperatureFromSeekBar;

    private TextView temperatureToTextView;
    private SeekBar temperatureToSeekBar;

    public TempIntervalVariableControls(Context context, RuleTemplateVariable varFrom, RuleTemplateVariable varTo) {
        super(context);
        // Read once here; a later preference change does not affect this instance, whose bounds
        // and formatting keep the unit chosen now.
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
        // The shared helper falls back to a default Temperature when a variable's stored value
        // cannot be parsed, so both fields are non-null after construction.
        temperatureFrom = TempVariableControls.createTemperature(context, varFrom);
        temperatureTo = TempVariableControls.createTemperature(context, varTo);
        this.varFrom = varFrom;
        this.varTo = varTo;

        // Any unit other than C takes the Fahrenheit bounds; min and max come from the same unit,
        // so maxValue - minValue is the bar's span.
        minValue = tempUnit == TemperatureUnit.C ? Temperature.TEMPERATURE_CELSIUS_MIN_VALUE : Temperature.TEMPERATURE_FAHRENHEIT_MIN_VALUE;
        maxValue = tempUnit == TemperatureUnit.C ? Temperature.TEMPERATURE_CELSIUS_MAX_VALUE : Temperature.TEMPERATURE_FAHRENHEIT_MAX_VALUE;
    }

    @Override
    public View createView() {
        final View parameters = getInflater().inflate(R.layout.common_percent_interval_control_part, null);

        final View intervalFrom = parameters.findViewById(R.id.item_from);
        final TextView nameFrom = (TextView) intervalFrom.findViewById(R.id.device_param_name);
        nameFrom.setText(R.string.update_rule_condition_from);

        this.temperatureFromTextView = (TextView) intervalFrom.findViewById(R.id.device_param_value);
        temperatureFromTextView.setText(temperatureFrom.getHumanReadableTempValue());

        this.temperatureFromSeekBar = (SeekBar) intervalFrom.findViewById(R.id.device_param_seekbar);
        // Progress is an offset from minValue; if the bounds were -10 and 40, the bar would run
        // 0..50 and progress 25 would mean 15 degrees.
        temperatureFromSeekBar.setMax(maxValue - minValue);
        // Reused for the To row below; it sizes the label container together with a sample
        // formatted value.
        String intervalLabelText = getContext().getString(R.string.update_rule_condition_from);
        temperatureFromSeekBar.setProgress(temperatureFrom.getIntTempValueForControl() - minValue);
        UiUtil.setSeekBarColor(getContext(), temperatureFromSeekBar);

        final View intervalLabelContainer1 = intervalFrom.findViewById(R.id.device_param_label_container);
        MeasureUtil.setSliderLabelMinWidth(getContext(), intervalLabelContainer1, intervalLabelText, formatTemperature(122));
        initFromClickListeners();

        final View intervalTo = parameters.findViewById(R.id.item_to);
        final TextView nameTo = (TextView) intervalTo.findViewById(R.id.device_param_name);
        nameTo.setText(R.string.update_rule_condition_to);

        this.temperatureToTextView = (TextView) intervalTo.findViewById(R.id.device_param_value);
        temperatureToTextView.setText(temperatureTo.getHumanReadableTempValue());

        this.temperatureToSeekBar = (SeekBar) intervalTo.findViewById(R.id.device_param_seekbar);
        temperatureToSeekBar.setMax(maxValue - minValue);
        intervalLabelText = getContext().getString(R.string.update_rule_condition_to);
        temperatureToSeekBar.setProgress(temperatureTo.getIntTempValueForControl() - minValue);
        UiUtil.setSeekBarColor(getContext(), temperatureToSeekBar);

        final View intervalLabelContainer2 = intervalTo.findViewById(R.id.device_param_label_container);
        MeasureUtil.setSliderLabelMinWidth(getContext(), intervalLabelContainer2, intervalLabelText, formatTemperature(122));

        initToClickListeners();
        return parameters;
    }

    private void initToClickListeners() {
        this.temperatureToSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int temperatureValue = seekBar.getProgress() + minValue;

                // From and To must not meet: releasing To at or below From pushes To to one above
                // From's control value, so with From at 20 a release at 18 leaves 21 on the label,
                // the bar and the variable.
                if (temperatureFrom.getValue() >= temperatureValue) {
                    int newValue = temperatureFrom.getIntTempValueForControl() + 1;

                    temperatureToTextView.setText(formatTemperature(newValue));
                    // setProgress also triggers onProgressChanged, which rewrites the label with
                    // the same formatted text set just above.
                    temperatureToSeekBar.setProgress(newValue - minValue);
                    temperatureValue = newValue;
                }

                // Rebuilt from the display-unit integer and stored through
                // getFormattedTempValueInCelsius, so the variable is written in that form whatever
                // unit the bar shows.
                temperatureTo = new Temperature(getContext().getResources(), temperatureValue, tempUnit);
                varTo.setValue(temperatureTo.getFormattedTempValueInCelsius());
                notifyValueChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label follows the drag; temperatureTo and varTo change just on release,
                // so a dragged but unreleased value is never stored.
                temperatureToTextView.setText(formatTemperature(progress + minValue));
            }
        });
    }

    private void initFromClickListeners() {
        this.temperatureFromSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int temperatureValue = seekBar.getProgress() + minValue;

                // Mirror of the To rule: releasing From at or above To pulls From to one below
                // To's control value, e.g. To at 25 and a release at 27 gives 24.
                if (temperatureTo.getValue() <= temperatureValue) {
                    int newValue = temperatureTo.getIntTempValueForControl() - 1;

                    temperatureFromTextView.setText(formatTemperature(newValue));
                    temperatureFromSeekBar.setProgress(newValue - minValue);
                    temperatureValue = newValue;
                }

                temperatureFrom = new Temperature(getContext().getResources(), temperatureValue, tempUnit);
                varFrom.setValue(temperatureFrom.getFormattedTempValueInCelsius());
                notifyValueChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                temperatureFromTextView.setText(formatTemperature(progress + minValue));
            }
        });
    }

    /**
     * Plain integer followed by the unit symbol with no separator, e.g. 21 and then the symbol.
     */
    private String formatTemperature(int tempValue){
        return String.format("%s%s", tempValue, tempUnit.getUnitSymbol());
    }
}
