/*
 * Combines two controls for a set-point command: an enum control for the mode variable stacked
 * above a temperature slider for the local-temperature variable. The constructor picks both
 * variables out of the collection by name and links them. Each mode choice then recolors the
 * slider according to getTemperatureMode, which maps mode codes to heat, cool or no mode.
 */
package com.garleno.cloud.fragment.command.condition;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.consts.ThermostatTemperatureMode;
import com.garleno.cloud.db.entity.CommandTemplate;
import com.garleno.cloud.db.entity.CommandTemplateVariable;
import com.garleno.cloud.db.relation.CommandTemplateVariableAndValues;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.widget.Controls;

import java.util.Collection;

public class SetPointVariableControl extends Controls {

    private static final int OCCUPIED_HEATING_SETPOINT = 3;
    private static final int UNOCCUPIED_HEATING_SETPOINT = 4;
    private static final int LOCAL_TEMPERATURE_CALIBRATION = 8;
    private static final int CURRENT_TEMPERATURE_SETPOINT = 7;

    private final CommandTemplateVariableAndValues modeVar;
    private final EnumVariableControl modeControl;
    private final TemperatureVariableControl temperatureControl;

    public SetPointVariableControl(Context context, CommandTemplate template,
            Collection<CommandTemplateVariableAndValues> variables) {
        super(context);
        // Both the MODE and the LOCAL_TEMPERATURE variable must be present; get() on an empty
        // result throws NoSuchElementException.
        CommandTemplateVariableAndValues mode = Stream.of(variables)
                .filter(m -> m.getName().equals(CommandTemplateUtil.MODE)).findFirst().get();
        CommandTemplateVariable temperature = Stream.of(variables)
                .filter(m -> m.getName().equals(CommandTemplateUtil.LOCAL_TEMPERATURE)).findFirst().get();

        this.modeVar = mode;
        // The context must be a FragmentActivity, since the enum control shows its dialog through
        // one.
        this.modeControl = new EnumVariableControl((FragmentActivity) context, template,
                modeVar);
        this.temperatureControl = new TemperatureVariableControl(context, template, temperature);
        setListeners();
    }

    @Override
    public View createView() {
        LinearLayout setPointControlPart = new LinearLayout(getContext());
        setPointControlPart.setOrientation(LinearLayout.VERTICAL);
        // Both rows share one params object with full width and the fixed parameter-row height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Math.round(getContext().getResources()
                        .getDimension(R.dimen.device_detail_parameter_item_height)));

        setPointControlPart.addView(modeControl.createView(), params);
        setPointControlPart.addView(temperatureControl.createView(), params);
        // Coloring happens after temperatureControl.createView because the seek bar it tints only
        // exists from then on.
        temperatureControl.colorTemperatureSeekBar(getTemperatureMode(modeVar));
        return setPointControlPart;
    }

    private void setListeners() {
        // The callback fires only from a dialog choice, which needs the view, so the seek bar
        // already exists when it recolors.
        modeControl.setValueChangedCallback(() -> {
            temperatureControl.colorTemperatureSeekBar(getTemperatureMode(modeVar));
        });
    }

    private ThermostatTemperatureMode getTemperatureMode(
            CommandTemplateVariable modeCommandTemplateVar) {
        // Examples: the HEAT code, "3" or "4" gives HEAT; "7" or "8" gives null; a blank value or
        // any other code gives COOL.
        if (!CommandTemplateUtil.MODE.equals(modeCommandTemplateVar.getName())) {
            return ThermostatTemperatureMode.COOL;
        }

        if (StringUtilCoreKt.isBlank(modeCommandTemplateVar.getValue())) {
            return ThermostatTemperatureMode.COOL;
        }

        int value = Integer.valueOf(modeCommandTemplateVar.getValue());
        if (value == ThermostatTemperatureMode.HEAT.getCode()
                || value == OCCUPIED_HEATING_SETPOINT
                || value == UNOCCUPIED_HEATING_SETPOINT) {
            return ThermostatTemperatureMode.HEAT;
        }
        if (value == CURRENT_TEMPERATURE_SETPOINT
                || value == LOCAL_TEMPERATURE_CALIBRATION) {
            // null makes colorTemperatureSeekBar fall through to its plain cool-colored branch.
            return null;
        }
        return ThermostatTemperatureMode.COOL;
    }
}
