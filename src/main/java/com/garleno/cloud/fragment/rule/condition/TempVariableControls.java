/*
 * Shows one temperature slider for a single rule template variable, using the same offset mapping
 * as the interval controls: bar progress plus the unit's minimum gives the displayed degrees. The
 * static createTemperature helper parses the variable's stored text, with an optional relative
 * flag, and is shared with the interval controls. Dragging updates only the label; releasing
 * rebuilds the Temperature, writes it to the variable and calls notifyValueChanged.
 */
package com.garleno.cloud.fragment.rule.condition;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.db.entity.RuleTemplate;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.util.MeasureUtil;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;
import com.garleno.cloud.util.humanreadable.Temperature;
import com.garleno.cloud.widget.Controls;

public class TempVariableControls extends Controls {

    private RuleTemplate ruleTemplate;
    private RuleTemplateVariable var;
    private Temperature temperature;
    private TemperatureUnit tempUnit;
    private int minValue;
    private int maxValue;

    private TextView temperatureTextView;
    private SeekBar temperatureSeekBar;

    /**
     * relative is passed to the Temperature parse and is not kept; later edits always build a
     * Temperature from the display-unit integer.
     */
    public TempVariableControls(Context context, RuleTemplate ruleTemplate, RuleTemplateVariable var, boolean relative) {
        super(context);
        temperature = createTemperature(context, var, relative);
        this.ruleTemplate = ruleTemplate;
        this.var = var;
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
        // As in the interval controls, any unit other than C uses the Fahrenheit bounds.
        minValue = tempUnit == TemperatureUnit.C ? Temperature.TEMPERATURE_CELSIUS_MIN_VALUE : Temperature.TEMPERATURE_FAHRENHEIT_MIN_VALUE;
        maxValue = tempUnit == TemperatureUnit.C ? Temperature.TEMPERATURE_CELSIUS_MAX_VALUE : Temperature.TEMPERATURE_FAHRENHEIT_MAX_VALUE;
    }

    /**
     * Non-relative entry point used by TempIntervalVariableControls for both of its variables.
     */
    public static Temperature createTemperature(Context context, RuleTemplateVariable var) {
        return createTemperature(context, var, false);
    }

    private static Temperature createTemperature(Context context, RuleTemplateVariable var, boolean relative) {
        Temperature temperature;
        // Any exception thrown while reading or parsing the stored value is logged and replaced by
        // a default-constructed Temperature, so the control still opens with some value.
        try {
            temperature = new Temperature(context.getResources(), var.getValue(), relative);
        } catch (Exception e) {
            SLog.e("TempConvert", "Error while trying to init temp", e);
            temperature = new Temperature(context.getResources());
        }
        return temperature;
    }

    @Override
    public View createView() {
        View parameters = getInflater().inflate(R.layout.common_seekbar_parameter_item_wide, null);

        final TextView itemName = (TextView) parameters.findViewById(R.id.device_param_name);
        itemName.setVisibility(View.VISIBLE);
        // Name text is resolved from the variable together with the template's internal name.
        itemName.setText(LocalizationUtil.getRuleTemplateVariableName(getContext(), var, ruleTemplate.getInternalName()));
        temperatureTextView = ((TextView) parameters.findViewById(R.id.device_param_value));
        temperatureTextView.setText(temperature.getHumanReadableTempValue());
        temperatureSeekBar = ((SeekBar) parameters.findViewById(R.id.device_param_seekbar));
        temperatureSeekBar.setMax(maxValue - minValue);
        // A stored value below minValue gives negative progress and one above maxValue exceeds the
        // bar max; SeekBar clamps both to its range.
        temperatureSeekBar.setProgress(temperature.getIntTempValueForControl() - minValue);
        UiUtil.setSeekBarColor(getContext(), temperatureSeekBar);

        final View intervalLabelContainer1 = parameters.findViewById(R.id.device_param_label_container);
        // The widest expected value, maxValue with its unit symbol, is passed with the variable's
        // name to size the label container.
        MeasureUtil.setSliderLabelMinWidth(getContext(), intervalLabelContainer1, var.getHumanReadableName(), format(maxValue));

        initListeners();
        return parameters;
    }

    private void initListeners() {
        this.temperatureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress converts back to degrees in the display unit, e.g. progress 30 with
                // minimum -10 gives 20.
                int temperatureValue = seekBar.getProgress() + minValue;

                temperature = new Temperature(getContext().getResources(), temperatureValue, tempUnit);
                var.setValue(temperature.getFormattedTempValueInCelsius());
                notifyValueChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Label only; var and temperature stay unchanged until the thumb is released.
                temperatureTextView.setText(format(progress + minValue));
            }
        });
    }

    private String format(int tempValue){
        return String.format("%s%s", tempValue, tempUnit.getUnitSymbol());
    }
}
