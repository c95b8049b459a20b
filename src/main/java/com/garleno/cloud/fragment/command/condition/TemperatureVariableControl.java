/*
 * Edits a temperature variable with a slider shown in the preferred temperature unit. The
 * constructor parses the stored value into a Temperature, reads the unit from shared preferences
 * once, and converts the variable's bounds, or fallback bounds, into control integers. createView
 * maps that range onto a zero-based SeekBar. Releasing the thumb rebuilds the Temperature from the
 * slider and stores its Celsius-formatted string. colorTemperatureSeekBar, called by
 * SetPointVariableControl, tints the slider by thermostat mode.
 */
package com.garleno.cloud.fragment.command.condition;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.consts.ThermostatTemperatureMode;
import com.garleno.cloud.db.entity.CommandTemplate;
import com.garleno.cloud.db.entity.CommandTemplateVariable;
import com.garleno.cloud.util.MeasureUtil;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;
import com.garleno.cloud.util.humanreadable.Temperature;
import com.garleno.cloud.widget.Controls;

public class TemperatureVariableControl extends Controls {

    private Temperature temperature;
    /**
     * Read only in the constructor, so a later preference change does not affect an existing
     * control.
     */
    private TemperatureUnit tempUnit;

    private int minValue;
    private int maxValue;
    private TextView temperatureTextView;
    private SeekBar temperatureSeekBar;

    private CommandTemplate template;
    private CommandTemplateVariable var;

    public TemperatureVariableControl(Context context, CommandTemplate template,
            CommandTemplateVariable var) {
        super(context);
        this.temperature = createTemperature(context, var);
        this.template = template;
        this.var = var;
        this.tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
        // The fallback bounds 0x07 and 0x1E apply when the variable has none. Both bounds go
        // through Temperature so that they are on the same scale as getIntTempValueForControl of
        // the current value.
        int minIntValue = var.getMinValue() != null ? var.getMinValue() : 0x07;
        Temperature minTempValue = new Temperature(context.getResources(),
                minIntValue);
        int maxIntValue = var.getMaxValue() != null ? var.getMaxValue() : 0x1E;
        Temperature maxTempValue = new Temperature(context.getResources(),
                maxIntValue);
        this.minValue = minTempValue.getIntTempValueForControl();
        this.maxValue = maxTempValue.getIntTempValueForControl();
    }

    public static Temperature createTemperature(Context context, CommandTemplateVariable var) {
        Temperature temperature;
        try {
            // Any exception while parsing the stored value is logged and replaced by a default
            // Temperature, so the constructor itself does not fail on bad input.
            temperature = new Temperature(context.getResources(), var.getValue());
        } catch (Exception e) {
            SLog.e("TempConvert", "Error while trying to init temp", e);
            temperature = new Temperature(context.getResources());
        }
        return temperature;
    }

    @Override
    public View createView() {
        View view = getInflater().inflate(R.layout.common_seekbar_parameter_item_wide, null);
        TextView temperatureNameTextView = view.findViewById(R.id.device_param_name);
        temperatureNameTextView.setVisibility(View.VISIBLE);
        String varName = LocalizationUtil.getCommandTemplateVariableName(getContext(), template, var);
        temperatureNameTextView.setText(varName);
        temperatureTextView = view.findViewById(R.id.device_param_value);
        temperatureTextView.setText(temperature.getHumanReadableTempValue());
        temperatureSeekBar = view.findViewById(R.id.device_param_seekbar);
        temperatureSeekBar.setMax(maxValue - minValue);
        // Progress is offset by minValue; e.g. control bounds 7 and 30 with a current 21 give max
        // 23 and progress 14.
        temperatureSeekBar.setProgress(temperature.getIntTempValueForControl() - minValue);
        UiUtil.setSeekBarColor(getContext(), temperatureSeekBar);
        initListeners();
        View labelContainer = view.findViewById(R.id.device_param_label_container);
        MeasureUtil.setSliderLabelMinWidth(getContext(), labelContainer, varName,
                String.valueOf(maxValue));
        return view;
    }

    private void initListeners() {
        temperatureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int seekBarValue = seekBar.getProgress() + minValue;
                // Built with tempUnit so that the slider number is read in the displayed unit
                // before being stored via getFormattedTempValueInCelsius.
                temperature = new Temperature(getContext().getResources(), seekBarValue,
                        tempUnit);
                var.setValue(temperature.getFormattedTempValueInCelsius());
                notifyValueChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The live label is the raw slider number plus the unit symbol; the Temperature
                // object is only rebuilt when tracking stops.
                temperatureTextView.setText(String.format("%s%s", progress + minValue,
                        tempUnit.getUnitSymbol()));
            }
        });
    }

    /**
     * Must be called after createView, since temperatureSeekBar is assigned there.
     */
    public void colorTemperatureSeekBar(ThermostatTemperatureMode mode) {
        if (mode == ThermostatTemperatureMode.HEAT) {
            int color = ContextCompat.getColor(getContext(), R.color.temp_heat);
            UiUtil.setSeekBarColor(getContext(), temperatureSeekBar, color);
        } else if (mode == ThermostatTemperatureMode.COOL) {
            int color = ContextCompat.getColor(getContext(), R.color.temp_cool);
            // COOL uses the reverted tint helper; null and other modes use the regular one with
            // the cool color.
            UiUtil.setSeekBarColorRevert(getContext(), temperatureSeekBar, color);
        } else {
            int color = ContextCompat.getColor(getContext(), R.color.temp_cool);
            UiUtil.setSeekBarColor(getContext(), temperatureSeekBar, color);
        }
    }
}
