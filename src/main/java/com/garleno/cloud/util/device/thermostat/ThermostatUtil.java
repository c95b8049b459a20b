/*
 * Keeps thermostat setpoints inside fixed heat and cool ranges for each temperature unit and maps
 * them onto a zero-based seek bar. Progress is the setpoint minus the mode's minimum, and the
 * bar's maximum is the range width. It also reads the thermostat's integer sequence parameters to
 * decide which system modes and fan options apply. Raw mode codes are checked against their enums,
 * and each update type gets an interaction timeout.
 */
package com.garleno.cloud.util.device.thermostat;

import android.content.res.Resources;
import android.text.TextUtils;

import com.garleno.cloud.consts.LouverPosition;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.consts.ThermostatFanMode;
import com.garleno.cloud.consts.ThermostatSystemMode;
import com.garleno.cloud.consts.ThermostatTemperatureMode;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.Temperature;

import java.util.List;

/**
 * Class that contains logic for limiting thermostat functionality.
 */
public class ThermostatUtil {
    public static final int MIN_HEAT_SETPOINT_FAHRENHEIT = 45;
    public static final int MAX_HEAT_SETPOINT_FAHRENHEIT = 86;
    public static final int MIN_COOL_SETPOINT_FAHRENHEIT = 63;
    public static final int MAX_COOL_SETPOINT_FAHRENHEIT = 88;
    public static final int LOUVER_MAX_POSITION = 5;

    public static final int MIN_HEAT_SETPOINT_CELCIUS = 7;
    public static final int MAX_HEAT_SETPOINT_CELCIUS = 30;
    public static final int MIN_COOL_SETPOINT_CELCIUS = 17;
    public static final int MAX_COOL_SETPOINT_CELCIUS = 31;

    /**
     * Only F selects Fahrenheit limits; every other unit falls to Celsius, and the same holds for
     * the three getters below.
     */
    public static final int getMinHeatSetpoint(TemperatureUnit unit) {
        switch (unit) {
            case F:
                return MIN_HEAT_SETPOINT_FAHRENHEIT;
            default:
                return MIN_HEAT_SETPOINT_CELCIUS;
        }
    }

    public static final int getMaxHeatSetpoint(TemperatureUnit unit) {
        switch (unit) {
            case F:
                return MAX_HEAT_SETPOINT_FAHRENHEIT;
            default:
                return MAX_HEAT_SETPOINT_CELCIUS;
        }
    }

    public static final int getMinCoolSetpoint(TemperatureUnit unit) {
        switch (unit) {
            case F:
                return MIN_COOL_SETPOINT_FAHRENHEIT;
            default:
                return MIN_COOL_SETPOINT_CELCIUS;
        }
    }

    public static final int getMaxCoolSetpoint(TemperatureUnit unit) {
        switch (unit) {
            case F:
                return MAX_COOL_SETPOINT_FAHRENHEIT;
            default:
                return MAX_COOL_SETPOINT_CELCIUS;
        }
    }

    /**
     * COOL uses the cooling limits; every other mode, HEAT included, uses the heating limits.
     */
    public static final int getMinSetpointValue(ThermostatTemperatureMode tempMode, TemperatureUnit unit) {
        switch (tempMode) {
            case COOL:
                return getMinCoolSetpoint(unit);
            default:
                return getMinHeatSetpoint(unit);
        }
    }

    /**
     * Returns the width of the range, not the upper setpoint, matching the zero-based progress
     * from getProgressForSeekBar. Heat in Celsius gives 30 − 7 = 23, and cool in Fahrenheit gives
     * 88 − 63 = 25.
     */
    public static final int getMaxSetpointValue(ThermostatTemperatureMode tempMode, TemperatureUnit unit) {
        switch (tempMode) {
            case COOL:
                return getMaxCoolSetpoint(unit) - getMinCoolSetpoint(unit);
            default:
                return getMaxHeatSetpoint(unit) - getMinHeatSetpoint(unit);
        }
    }

    /**
     * Subtracts the same minimum that getMinSetpointValue picks, so it inverts getSeekParProgress:
     * a 21 °C heat setpoint becomes progress 14, and 14 + 7 turns back into 21. Out-of-range
     * values give negative or over-range progress, with no clamping.
     */
    public static int getProgressForSeekBar(ThermostatTemperatureMode temperatureMode, int tempValue, TemperatureUnit unit) {
        int minValue;
        switch (temperatureMode) {
            case COOL:
                minValue = getMinCoolSetpoint(unit);
                break;
            case HEAT:
                minValue = getMinHeatSetpoint(unit);
                break;
            default:
                minValue = getMinHeatSetpoint(unit);
                break;
        }

        return tempValue - minValue;
    }

    public static final int getSeekParProgress(int progressValue, ThermostatTemperatureMode tempMode, TemperatureUnit unit) {
        return progressValue + getMinSetpointValue(tempMode, unit);
    }

    /**
     * Converts progress back to a setpoint before formatting, so the label shows the temperature
     * rather than the offset.
     */
    public static String getTemperatureLabelByProgress(Resources resources, ThermostatTemperatureMode temperatureMode, TemperatureUnit unit, int progressValue) {
        return new Temperature(resources, getSeekParProgress(progressValue, temperatureMode, unit), unit).getHumanReadableTempValue();
    }

    public static boolean isSetpointEnableBySystemMode(DeviceAndParameter device, ThermostatSystemMode systemMode) {
        List<ThermostatSystemMode> availableModes = getAvailableSystemModesBySequence(device);
        return availableModes.contains(systemMode);
    }

    /**
     * The modes come from the integer in the controlSequenceOfOperation parameter, or from -1 when
     * that value is missing or not an integer.
     */
    public static List<ThermostatSystemMode> getAvailableSystemModesBySequence(DeviceAndParameter device) {
        int sequenceMode = getSequenceMode(device, "controlSequenceOfOperation");
        return ThermostatSystemMode.Companion.getAvailableModesBySequence(device, sequenceMode);
    }

    /**
     * This and the next three validators only test that a code belongs to the matching mode or
     * position set; they look at no device state.
     */
    public static boolean isValidConditionsForUpdatingTemperature(final int newTemperatureMode) {
        return ThermostatTemperatureMode.isContainCode(newTemperatureMode);
    }

    public static boolean isValidConditionsForUpdatingSystemMode(final int newSystemModeCode) {
        return ThermostatSystemMode.Companion.isContainCode(newSystemModeCode);
    }

    public static boolean isValidConditionsForUpdatingFan(final int newFanModeCode) {
        return ThermostatFanMode.Companion.isContainCode(newFanModeCode);
    }

    public static boolean isValidConditionsForUpdatingLouver(final int newLouverCode) {
        return LouverPosition.Companion.isContainCode(newLouverCode);
    }

    /**
     * A fanModeSequence that is absent, empty, non-integer or literally -1 reads as disabled,
     * since -1 is the not-found marker.
     */
    public static boolean isFanSequenceModeEnable(DeviceAndParameter device) {
        return getFanSequenceMode(device) != -1;
    }

    public static int getFanSequenceMode(DeviceAndParameter device) {
        return getSequenceMode(device, "fanModeSequence");
    }

    /**
     * Returns -1 whenever the device is null, the named parameter is absent, or its last value is
     * empty or not an integer; otherwise it returns the parsed value.
     */
    private static int getSequenceMode(DeviceAndParameter device, String parameterName) {
        int sequenceMode = -1;
        if (device != null) {
            ParameterValue sequence = ParametersUtilKt.findParameterByName(device.getParameters(), parameterName);
            if (sequence != null) {
                String seqValue = sequence.getLastValue();
                if (!TextUtils.isEmpty(seqValue) && ConvertUtil.isInteger(seqValue)) {
                    sequenceMode = Integer.valueOf(seqValue);
                }
            }
        }
        return sequenceMode;
    }

    private static boolean isTemperatureEnableByValue(Temperature value) {
        return value != null && value.isTempKnown();
    }

    /**
     * The && short-circuits, so the system-mode lookup runs only when the temperature is non-null
     * and known.
     */
    public static boolean isSetpointEnable(DeviceAndParameter device, Temperature value, ThermostatSystemMode systemMode) {
        return isTemperatureEnableByValue(value) && isSetpointEnableBySystemMode(device, systemMode);
    }

    public enum ThermostatUpdateType {
        HEAT_TEMPERATURE, COOL_TEMPERATURE, SYSTEM_MODE, FAN_MODE, LOUVER_POSITION
    }

    /**
     * Applied to heat and cool temperature updates only; the other update types get 0 ms.
     */
    private static final int USER_INTERACTION_TIMEOUT_IN_MILLISECONDS = 2000;
    
    public static int getUserInteractionTimeoutInMilliseconds(ThermostatUpdateType thermostatUpdateType) {
    	switch(thermostatUpdateType) {
    	case COOL_TEMPERATURE:
    	case HEAT_TEMPERATURE:
    		return USER_INTERACTION_TIMEOUT_IN_MILLISECONDS;
    	default: return 0;
    	}
    }
}
