/*
 * Turns raw device parameter values into localized display text, and maps device, widget and
 * parameter type enums to localized names. The two public entry points read the stored temperature
 * unit and call one private dispatcher. The dispatcher rejects incomplete parameters, rewrites a
 * few consumption counters, and then picks a boolean, byte, int, float or double formatter by data
 * type. The numeric formatters multiply the raw string by the parameter's multiplier (null or zero
 * counts as 1) and round with BigDecimal before formatting for the default locale. Temperature
 * unit conversions, brightness mapping between 0–255 and percent, lenient parsers and bitmask
 * helpers sit alongside. The only state written is the multiplier and unit that the dispatcher
 * stores back into the parameter it was given.
 */
package com.garleno.cloud.util.humanreadable;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.garleno.cloud.consts.CommonDeviceType;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.DoorLockState;
import com.garleno.cloud.consts.IasAceKeyFobArmMode;
import com.garleno.cloud.consts.LouverPosition;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.consts.ThermostatFanMode;
import com.garleno.cloud.consts.ThermostatSystemMode;
import com.garleno.cloud.consts.WidgetAttributeName;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.core.R;
import com.garleno.cloud.db.entity.IDevice;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.model.BitmaskMember;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.DataType;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.device.ShutterDeviceUtilKt;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Holds only constants and static methods, so each result depends on the arguments, the app
 * resources and, for the two entry points, the stored temperature preference.
 */
public class ConvertUtil {
    private static final String TAG = "ConvertUtil";
    /**
     * Points to the same string as the literal R.string.common_unknown_value used in several
     * branches, so every unknown result reads the same.
     */
    private static final int UNKNOWN_VALUE_RES_ID = R.string.common_unknown_value;
    /**
     * Raw brightness units per percent, 255/100 = 2.55, so 0–100 percent spans the device's 0–255
     * range.
     */
    private static final float BRIGHTNESS_IN_ONE_PERCENT = 255f / 100;

    /**
     * Widget variant: forWidget is true, so boolean and byte formatting picks the shorter widget
     * strings where a parameter has them.
     */
    public static String getWidgetHumanReadableParameterValue(Context context, IDevice device, IParameterValue deviceParameter) {
        TemperatureUnit tempUnits = SharedPreferencesWrapper.getTemperatureUnits();
        return getHumanReadableParameterValue(context, device, deviceParameter, tempUnits, true);
    }

    /**
     * Detail-screen variant: forWidget is false, so the full device-detail wording is used.
     */
    public static String getHumanReadableParameterValue(Context context, IDevice device, IParameterValue deviceParameter) {
        TemperatureUnit tempUnits = SharedPreferencesWrapper.getTemperatureUnits();
        return getHumanReadableParameterValue(context, device, deviceParameter, tempUnits, false);
    }

    /**
     * Returns the unknown-value text for a null parameter, an empty last value or a missing data
     * type. Otherwise it dispatches on data type and passes tempUnits only to the int and float
     * paths, the ones that can hold C or F readings.
     */
    private static String getHumanReadableParameterValue(Context context, IDevice device, IParameterValue deviceParameter, TemperatureUnit tempUnits, boolean forWidget) {
        Resources res = context.getResources();
        if (deviceParameter == null || TextUtils.isEmpty(deviceParameter.getLastValue()) ||
                deviceParameter.getDataType() == null) {
            return res.getString(R.string.common_unknown_value);
        }

        DataType dataType = deviceParameter.getDataType();
        // Only FLOAT and DOUBLE parameters are checked for the consumption rewrite. Int counters
        // with the same names keep their own multiplier.
        if (dataType == DataType.FLOAT || dataType == DataType.DOUBLE) {
            // consumption counters are reported in kWh and shown in Wh
            List<String> parametersToModify = Arrays.asList("previous5MinConsumptionDelivered",
                    "previousHourConsumptionDelivered",
                    "current5MinConsumptionDelivered",
                    "currentHourConsumptionDelivered");

            // Writes into the caller's parameter object, so the 1000 multiplier and the watt-hour
            // unit stay on it after this call. For example, a last value of "0.0123" in the float
            // path becomes 12.30 and formats as "12.3" plus the unit.
            if (parametersToModify.contains(deviceParameter.getName())) {
                deviceParameter.setMultiplierValue(1000.0D);
                deviceParameter.setUnitSymbol(context.getString(R.string.unit_watt_hour));
            }
        }

        // STRING values come back verbatim, with no unit or multiplier. FLOAT and DOUBLE differ
        // only in that FLOAT also checks for temperature units.
        if (deviceParameter.getDataType() == DataType.STRING) {
            return deviceParameter.getLastValue();
        } else if (dataType == DataType.BOOLEAN) {
            return getBooleanHRParameterValue(res, deviceParameter, forWidget);
        } else if (dataType == DataType.BYTE) {
            return getByteHRParameterValue(res, device, deviceParameter, forWidget);
        } else if (dataType == DataType.INT) {
            return getIntHRParameterValue(res, deviceParameter, tempUnits);
        } else if (dataType == DataType.FLOAT) {
            return getFloatHRParameterValue(res, deviceParameter, tempUnits);
        } else if (dataType == DataType.DOUBLE) {
            return getDoubleHRParameterValue(deviceParameter);
        } else {
            // Reached for any data type with no formatter here.
            return res.getString(UNKNOWN_VALUE_RES_ID);
        }
    }

    /**
     * Public boolean formatter that always asks for the widget wording.
     */
    public static String getBooleanHumanReadable(Context context, IParameterValue deviceParameter) {
        return getBooleanHRParameterValue(context.getResources(), deviceParameter, true);
    }

    public static String getUnknownValue(Context context) {
        return context.getString(UNKNOWN_VALUE_RES_ID);
    }

    /**
     * Branches by parameter type or name, and each branch picks a true/false string pair. The
     * first branch that matches wins, so the order of the checks decides the wording when a name
     * and a type could both match.
     */
    private static String getBooleanHRParameterValue(Resources res, IParameterValue deviceParameter, boolean forWidget) {
        Boolean val = convertToBoolean(deviceParameter);

        // A null value covers last values that convertToBoolean cannot read, such as "2" or "yes",
        // so these show as unknown rather than false.
        if (val == null || TextUtils.isEmpty(deviceParameter.getName()) ||
                deviceParameter.getType() == null) {
            return res.getString(R.string.common_unknown_value);
        }

        // VALVE_STATUS is checked before every name, so a valve parameter shows open/closed
        // whatever its name is.
        if (deviceParameter.getType().equals(ParameterType.VALVE_STATUS)) {
            return val ? res.getString(R.string.device_detail_param_val_open) : res.getString(R.string.device_detail_param_val_close);
        } else if (deviceParameter.getName().equals("waterLeak")) {
            if (forWidget) {
                return val ? res.getString(R.string.widget_detail_leak_true) : res.getString(R.string.widget_detail_leak_false);
            }
            return val ? res.getString(R.string.device_detail_leak_true) : res.getString(R.string.device_detail_leak_false);
        } else if (deviceParameter.getName().equals("waterFrozen")) {
            return val ? res.getString(R.string.device_detail_leaksensor_frozen) : res.getString(R.string.device_detail_leaksensor_no_frozen);
        } else if (deviceParameter.getName().equals("motionStatus")) {
            if (forWidget) {
                return val ? res.getString(R.string.widget_detail_motion_true) : res.getString(R.string.widget_detail_motion_false);
            }
            return val ? res.getString(R.string.device_detail_motion_true) : res.getString(R.string.device_detail_motion_false);
        } else if (deviceParameter.getName().equals("holiday") || deviceParameter.getName().equals("override")) {
            return val ? res.getString(R.string.common_yes) : res.getString(R.string.common_no);
        } else if (deviceParameter.getName().equals("doorStatus")) {
            if (forWidget) {
                return val ? res.getString(R.string.widget_detail_door_open) : res.getString(R.string.widget_detail_door_close);
            }
            return val ? res.getString(R.string.device_detail_param_val_open) : res.getString(R.string.device_detail_param_val_close);
        } else if (deviceParameter.getName().equals("doorbellStatus")) {
            if (forWidget) {
                return val ? res.getString(R.string.widget_detail_doorbell_true) : res.getString(R.string.widget_detail_doorbell_false);
            }
            return val ? res.getString(R.string.device_detail_doorbell_ringing) : res.getString(R.string.device_detail_doorbell_not_ringing);
        } else if (deviceParameter.getName().equals("permitJoining") || deviceParameter.getName().equals("outletStatus") ||
                deviceParameter.getName().equals("fanstate") || deviceParameter.getName().equals("schedule") ||
                deviceParameter.getName().equals("forceunocc") || deviceParameter.getName().equals("state")) {
            // A parameter named "state" is caught here and shows on/off, even when its type is
            // STATE_ON_OFF, because the STATE_ON_OFF check further down is only reached by other
            // names.
            return convertStateToHumanReadable(res, val);
        } else if (deviceParameter.getName().equals("fan")) {
            // "fan" false means automatic, not off.
            return val ? res.getString(R.string.device_detail_param_val_on) : res.getString(R.string.device_detail_param_val_auto);
        } else if (deviceParameter.getName().equals("tempunits")) {
            // True means Celsius and false means Fahrenheit for the "tempunits" flag.
            return val ? res.getString(R.string.common_celsius) : res.getString(R.string.common_fahrenheit);
        } else if (deviceParameter.getName().equals("away")) {
            return val ? res.getString(R.string.device_detail_param_val_away) : res.getString(R.string.device_detail_param_val_home);
        } else if (deviceParameter.getName().equals("air_filter") || deviceParameter.getName().equals("service_filter")) {
            return val ? res.getString(R.string.device_detail_param_val_active) : res.getString(R.string.device_detail_param_val_inactive);
        } else if (deviceParameter.getType().equals(ParameterType.VIBRATION_STATUS)) {
            if (forWidget) {
                return val ? res.getString(R.string.widget_detail_movement_true) : res.getString(R.string.widget_detail_movement_false);
            }
            return val ? res.getString(R.string.device_detail_movement_true) : res.getString(R.string.device_detail_movement_false);
        } else if (deviceParameter.getType().equals(ParameterType.LED_BULB_STATE)) {
            return val ? res.getString(R.string.device_detail_led_bulb_light) : res.getString(R.string.device_detail_no_led_bulb_light);
        } else if (deviceParameter.getType().equals(ParameterType.STATE_ON_OFF)) {
            return val ? res.getString(R.string.device_detail_valve_controller_open_state) : res.getString(R.string.device_detail_valve_controller_close_state);
        } else if (deviceParameter.getType().equals(ParameterType.FIRE_ALARM_STATUS) || deviceParameter.getType().equals(ParameterType.GLASS_BREAK_ALARM_STATUS) ||
                deviceParameter.getType().equals(ParameterType.PANIC_ALARM_STATUS) || deviceParameter.getType().equals(ParameterType.CO_ALARM_STATUS)) {
            if (forWidget) {
                return val ? res.getString(R.string.widget_detail_fire_smoke_alarm) : res.getString(R.string.widget_detail_fire_smoke_safe);
            }
            return val ? res.getString(R.string.device_detail_fire_smoke_alarm) : res.getString(R.string.device_detail_fire_smoke_safe);
        } else if (deviceParameter.getName().equals("fakeShutterOpenState")) {
            return val ? res.getString(R.string.device_detail_param_val_open) : res.getString(R.string.device_detail_param_val_close);
        } else if (deviceParameter.getName().equals("tamperStatus") || deviceParameter.getType().equals(ParameterType.FACE_DETECTION_STATUS) ||
                deviceParameter.getType().equals(ParameterType.PROXIMITY_STATUS) || deviceParameter.getName().equals("alarmStatus2")) {
            // Tamper, face detection, proximity and "alarmStatus2" show a plain yes/no.
            return val ? res.getString(R.string.common_yes) : res.getString(R.string.common_no);
        } else {
            // Any parameter not matched above falls back to a localized true/false.
            return getLocalizedBoolean(res, val);
        }
    }

    /**
     * Maps true to on and false to off. The Boolean is unboxed, so callers pass the non-null value
     * already checked above.
     */
    private static String convertStateToHumanReadable(Resources res, Boolean val) {
        return val ? res.getString(R.string.device_detail_param_val_on)
                : res.getString(R.string.device_detail_param_val_off);
    }

    private static String getLocalizedBoolean(Resources res, Boolean val) {
        return val ? res.getString(R.string.common_true) : res.getString(R.string.common_false);
    }

    /**
     * Returns null for a null parameter or an unreadable value. Door-lock and lift-position
     * parameters are read as integers and judged by helpers from other classes. Every other
     * parameter goes through convertStringToBoolean.
     */
    public static Boolean convertToBoolean(IParameterValue deviceParameter) {
        if (deviceParameter == null) {
            return null;
        }

        // Door-lock state is an integer code, and the lock enum decides whether that code counts
        // as locked.
        if (ParameterType.DOOR_LOCK_STATE.equals(deviceParameter.getType())) {
            if (deviceParameter.getLastValue() == null) {
                return null;
            }

            // Anything that is not an integer, such as "1.0", is logged by parseInt and read as
            // code 0 rather than failing.
            int value = parseInt(deviceParameter.getLastValue(), 0);
            DoorLockState doorLockState = DoorLockState.Companion.getByCode(value);
            return doorLockState.isLocked();
        } else if (deviceParameter.getName() != null && deviceParameter.getName().equals("curPosLiftPercentage")) {
            // Lift percentage turns into an open/closed boolean through the shutter helper. A
            // value that is not an integer is treated as 0 before that test.
            int shutterValue = parseInt(deviceParameter.getLastValue(), 0);
            return ShutterDeviceUtilKt.isShutterOpen(shutterValue, 0);
        } else {
            return convertStringToBoolean(deviceParameter.getLastValue());
        }
    }

    /**
     * Unboxes to defaultValue when the value cannot be read, so callers get a usable flag without
     * a null check.
     */
    public static Boolean convertToBoolean(IParameterValue deviceParameter, boolean defaultValue) {
        Boolean result = convertToBoolean(deviceParameter);
        return result != null ? result : defaultValue;
    }

    /**
     * Accepts only the textual and numeric spellings of true and false, case-insensitively. For
     * example, "TRUE" and "1.0" give true, "0" gives false, and "2", "" or null give null.
     */
    public static Boolean convertStringToBoolean(String str) {
        if (str != null) {
            // Lowercasing with Locale.US keeps "TRUE" and "FALSE" matching on devices whose
            // default locale has different case rules.
            if (str.toLowerCase(Locale.US).equals("false") || str.toLowerCase(Locale.US).equals("0") || str.toLowerCase(Locale.US).equals("0.0")) {
                return false;
            } else if (str.toLowerCase(Locale.US).equals("true") || str.toLowerCase(Locale.US).equals("1") || str.toLowerCase(Locale.US).equals("1.0")) {
                return true;
            }
        }
        return null;
    }

    /**
     * Handles BYTE parameters. Battery and position values get a numeric suffix, several names map
     * an integer code to a localized label, and anything else shows the raw text.
     */
    private static String getByteHRParameterValue(Resources res, IDevice device, final IParameterValue deviceParameter, Boolean forWidget) {
        int val;
        try {
            // Integer.parseInt rejects decimal text such as "12.0", which then takes the catch
            // path.
            val = Integer.parseInt(deviceParameter.getLastValue());
        } catch (NumberFormatException exp) {
            Log.e(TAG, "NumberFormatException " + deviceParameter.getLastValue());
            // On a parse failure the raw text is shown, followed by the unit after a space when
            // one is set.
            return TextUtils.isEmpty(deviceParameter.getUnitSymbol()) ?
                    deviceParameter.getLastValue() :
                    String.format("%s %s", deviceParameter.getLastValue(), deviceParameter.getUnitSymbol());
        }

        // Battery level is printed with its unit directly after the number, for example 87 with
        // unit "%" gives "87%".
        if (deviceParameter.getName().equals("batteryLevel")) {
            return convertBatteryLevel(deviceParameter, val);
        } else if (deviceParameter.getName().equals("curPosTiltPercentage") ||
                deviceParameter.getName().equals("curPosLiftPercentage")) {

            // Tilt and lift percentages reuse the original text and only append a percent sign.
            return String.format("%s%%", deviceParameter.getLastValue());
        } else {
            int[] resIds = null;

            // "mode" and "state" only check for a missing device. With a device present neither
            // sets a table, so the raw value is returned at the end.
            if (deviceParameter.getName().equals("mode")) {
                if (device == null) {
                    return res.getString(R.string.common_unknown_value);
                }
            } else if (deviceParameter.getName().equals("state")) {
                if (device == null) {
                    return res.getString(R.string.common_unknown_value);
                }
            } else if (deviceParameter.getName().equals("availablemodes")) {
                // Index table: the code picks the entry by position, so 0 means all modes, 1 heat
                // only, 2 cool only and 3 heat-and-cool. Any other code shows unknown.
                resIds = new int[]{R.string.device_detail_param_val_all_modes,
                        R.string.device_detail_param_val_heat_only,
                        R.string.device_detail_param_val_cool_only,
                        R.string.device_detail_param_val_heat_cool_only};
            } else if (deviceParameter.getName().equals("systemMode")) {
                // If the enum has no entry for the code, no table is set and the raw number is
                // shown.
                ThermostatSystemMode mode = ThermostatSystemMode.Companion.getByCode(val);
                if (mode != null) {
                    Log.d(TAG, "mode " + mode);
                    // Only emergency heating has a shorter widget label. Every other mode uses its
                    // enum's resource in both views.
                    if (forWidget && mode.equals(ThermostatSystemMode.EMERGENCY_HEATING)) {
                        return res.getString(R.string.device_detail_param_val_emergency_heating_short);
                    }
                    return res.getString(mode.getResourceId());
                }
            } else if (deviceParameter.getName().equals("fanMode")) {
                ThermostatFanMode fanMode = ThermostatFanMode.Companion.getByCode(val);
                Log.d(TAG, "Fan mode " + fanMode);
                if (fanMode != null) {
                    return res.getString(fanMode.getResourceId());
                }
            } else if (deviceParameter.getName().equals("louver")) {
                LouverPosition louverPos = LouverPosition.Companion.getByCode(val);
                Log.d(TAG, "louver " + louverPos);
                if (louverPos != null) {
                    return res.getString(louverPos.getResourceId());
                }
            } else if (deviceParameter.getName().equals("lockState")) {
                // Index table for lock codes: 0 is "not fully locked" in details but "unlocked" on
                // widgets, 1 is locked and 2 is unlocked. For example, code 2 shows unlocked in
                // both views.
                resIds = new int[]{forWidget ? R.string.device_detail_door_lock_state_unlocked : R.string.device_detail_door_lock_state_not_fully_locked,
                        R.string.device_detail_door_lock_state_locked,
                        R.string.device_detail_door_lock_state_unlocked};
            } else if (deviceParameter.getName().equals("ace.arm")) {
                // Arm-mode codes that the enum does not know fall through to the raw value.
                IasAceKeyFobArmMode mode = IasAceKeyFobArmMode.Companion.getByCode(val);
                if (mode != null) {
                    return res.getString(mode.getResourceId());
                }
            }

            // Bounds check on the table lookup: codes below 0 or past the table end give unknown
            // instead of an index error.
            if (resIds != null) {
                return (val >= 0 && val < resIds.length) ? res.getString(resIds[val]) : res.getString(R.string.common_unknown_value);
            }
            // Reached by names with no table, and by systemMode, fanMode, louver and ace.arm when
            // their enum lookup gives null.
            return deviceParameter.getLastValue();
        }
    }

    /**
     * No separator between number and unit, so the unit text is printed exactly as stored.
     */
    private static String convertBatteryLevel(final IParameterValue deviceParameter, int val) {
        return String.format("%d%s", val, deviceParameter.getUnitSymbol());
    }

    /**
     * Handles FLOAT parameters: energy and illuminance types round to whole numbers, C/F units go
     * to the temperature formatter, and the rest keep two decimals. Each numeric result is
     * formatted for the default locale.
     */
    private static String getFloatHRParameterValue(Resources res, final IParameterValue deviceParameter, TemperatureUnit tempUnits) {
        BigDecimal val;
        BigDecimal multi;
        try {
            val = new BigDecimal(deviceParameter.getLastValue());
            // A null or zero multiplier becomes 1, so a missing scale leaves the reading unchanged
            // instead of zeroing it.
            float mult = deviceParameter.getMultiplierValue() != null ? deviceParameter.getMultiplierValue().floatValue() : 0.0f;
            if (mult == 0.0f) {
                mult = 1.0f;
            }
            // new BigDecimal(float) holds the exact binary value, so it is rounded to two places.
            // For example, 0.1f becomes 0.10, and a multiplier finer than 0.005 rounds to 0.00.
            multi = new BigDecimal(mult).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException exp) {
            Log.e(TAG, "Number format error for parameter: name=" + deviceParameter.getName() + ", value=" + deviceParameter.getLastValue() + ", multiplier=" + deviceParameter.getMultiplierValue() + ", device id=" + deviceParameter.getDeviceId(), exp);
            // Text that is not a number is shown as it is, without a unit.
            return deviceParameter.getLastValue();
        }
        // Demand, summation and illuminance are shown as whole numbers.
        if (ParameterType.INSTANTANEOUS_DEMAND.equals(deviceParameter.getType()) ||
                ParameterType.CURRENT_SUMMATION_DELIVERED.equals(deviceParameter.getType()) ||
                ParameterType.ILLUMINANCE.equals(deviceParameter.getType())) {
            val = val.multiply(multi).setScale(0, RoundingMode.HALF_UP);
            // NumberFormat adds locale grouping. For example, 1234.56 × 1 rounds to 1235 and shows
            // as "1,235" in an English locale, then the unit follows after a space when one is
            // set.
            String result = NumberFormat.getNumberInstance(Locale.getDefault()).format(val);
            if (deviceParameter.getUnitSymbol() != null) {
                result = String.format("%s %s", result, deviceParameter.getUnitSymbol());
            }
            return result;
        } else if (deviceParameter.getUnitSymbol() != null && (deviceParameter.getUnitSymbol().equals("C") ||
                deviceParameter.getUnitSymbol().equals("F"))) {
            // A stored unit of exactly "C" or "F" marks a temperature, and the value is then
            // formatted against the user's preferred unit instead of being multiplied here.
            return getTemperatureParameterValue(res, deviceParameter, tempUnits);
        } else {
            // Two-decimal scale, but the default number format drops trailing zeros, so 12.50
            // shows as "12.5" and 3.00 as "3".
            val = val.multiply(multi).setScale(2, RoundingMode.HALF_UP);
            String result = NumberFormat.getNumberInstance(Locale.getDefault()).format(val);
            if (deviceParameter.getUnitSymbol() != null) {
                result = String.format("%s %s", result, deviceParameter.getUnitSymbol());
            }
            return result;
        }
    }

    /**
     * Same rules as the float path, using a double multiplier, and there is no temperature branch.
     * A DOUBLE reading with unit C or F is scaled and printed as a plain number.
     */
    private static String getDoubleHRParameterValue(final IParameterValue deviceParameter) {
        BigDecimal val;
        BigDecimal multi;
        try {
            val = new BigDecimal(deviceParameter.getLastValue());
            double mult = deviceParameter.getMultiplierValue() != null ? deviceParameter.getMultiplierValue().doubleValue() : 0.0;
            if (mult == 0.0) {
                mult = 1.0;
            }
            multi = new BigDecimal(mult).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException exp) {
            Log.e(TAG, "Number format error for parameter: name=" + deviceParameter.getName() + ", value=" + deviceParameter.getLastValue() + ", multiplier=" + deviceParameter.getMultiplierValue() + ", device id=" + deviceParameter.getDeviceId(), exp);
            return deviceParameter.getLastValue();
        }
        // Demand, summation and illuminance round to whole units here as well.
        if (ParameterType.INSTANTANEOUS_DEMAND.equals(deviceParameter.getType()) ||
                ParameterType.CURRENT_SUMMATION_DELIVERED.equals(deviceParameter.getType()) ||
                ParameterType.ILLUMINANCE.equals(deviceParameter.getType())) {
            val = val.multiply(multi).setScale(0, RoundingMode.HALF_UP);
            String result = NumberFormat.getNumberInstance(Locale.getDefault()).format(val);
            if (deviceParameter.getUnitSymbol() != null) {
                result = String.format("%s %s", result, deviceParameter.getUnitSymbol());
            }
            return result;
        } else {
            // Every other double gets two decimals. The consumption counters rewritten by the
            // dispatcher land here, since they are not of the whole-number types.
            val = val.multiply(multi).setScale(2, RoundingMode.HALF_UP);
            String result = NumberFormat.getNumberInstance(Locale.getDefault()).format(val);
            if (deviceParameter.getUnitSymbol() != null) {
                result = String.format("%s %s", result, deviceParameter.getUnitSymbol());
            }
            return result;
        }
    }

    /**
     * Handles INT parameters. Several branches use the raw integer and ignore the multiplier,
     * while others scale it. The branches are tried in order and the first one that matches sets
     * the text.
     */
    private static String getIntHRParameterValue(Resources res, final IParameterValue deviceParameter, TemperatureUnit tempUnits) {
        BigDecimal val;
        BigDecimal multi;
        try {
            val = new BigDecimal(deviceParameter.getLastValue());
            float mult = deviceParameter.getMultiplierValue() != null ? deviceParameter.getMultiplierValue().floatValue() : 0.0f;
            if (mult == 0.0f) {
                mult = 1.0f;
            }
            multi = new BigDecimal(mult).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException exp) {
            Log.e(TAG, "Number format error for parameter: name=" + deviceParameter.getName() + ", value=" + deviceParameter.getLastValue() + ", multiplier=" + deviceParameter.getMultiplierValue() + ", device id=" + deviceParameter.getDeviceId(), exp);
            return deviceParameter.getLastValue();
        }
        // Starts from the raw text, so any branch that leaves result unchanged returns the
        // original value.
        String result = deviceParameter.getLastValue();
        // Unlike the float path, illuminance is not listed here, so an INT illuminance reading
        // takes the two-decimal path at the end.
        if (ParameterType.INSTANTANEOUS_DEMAND.equals(deviceParameter.getType()) ||
                ParameterType.CURRENT_SUMMATION_DELIVERED.equals(deviceParameter.getType())) {
            val = val.multiply(multi).setScale(0, RoundingMode.HALF_UP);
            result = NumberFormat.getNumberInstance(Locale.getDefault()).format(val);
            if (deviceParameter.getUnitSymbol() != null) {
                result = String.format("%s %s", result, deviceParameter.getUnitSymbol());
            }
        } else if (deviceParameter.getName().equals("schedulepart")) {
            // Schedule-part codes are read from the raw value: 0–3 are the four day periods and
            // 0xFF means inactive. Every other code shows undefined.
            switch (val.intValue()) {
                case 0x00:
                    result = res.getString(R.string.common_morning);
                    break;
                case 0x01:
                    result = res.getString(R.string.common_day);
                    break;
                case 0x02:
                    result = res.getString(R.string.common_evening);
                    break;
                case 0x03:
                    result = res.getString(R.string.common_night);
                    break;
                case 0xFF:
                    result = res.getString(R.string.device_detail_param_val_inactive);
                    break;
                default:
                    result = res.getString(R.string.common_undefined_value);
                    break;
            }
        } else if (deviceParameter.getUnitSymbol() != null && (deviceParameter.getUnitSymbol().equals("C") || deviceParameter.getUnitSymbol().equals("F"))) {
            // Integer temperatures go to the same formatter as float ones when the unit is exactly
            // C or F.
            return getTemperatureParameterValue(res, deviceParameter, tempUnits);
        } else if (ParameterType.LED_BULB_LEVEL.equals(deviceParameter.getType())) {
            // LED level is a raw 0–255 value turned into percent. For example, 128 / 2.55 ≈ 50.2
            // shows as "50%".
            return convertBrightnessLevel(val.intValue());
        } else if (deviceParameter.getName().equals("deviceStatus")) {
            // Zero means online and any other code means offline.
            result = res.getString(val.intValue() == 0 ? R.string.device_detail_param_online : R.string.device_detail_param_offline);
        } else if (ParameterType.HUMIDITY.equals(deviceParameter.getType())) {
            // Humidity is scaled and rounded to a whole number, then the unit follows with no
            // space. For example, "4523" with multiplier 0.01 gives 45.23, which shows as "45"
            // before the unit.
            double humidity = val.multiply(multi).doubleValue();
            humidity = Math.round(humidity);
            result = String.format("%s%s", NumberFormat.getNumberInstance(Locale.getDefault()).format(humidity), deviceParameter.getUnitSymbol());
        } else if ("flags".equals(deviceParameter.getName())) {
            // The scaled value is cut to an int and printed as lowercase hex, so 255 with
            // multiplier 1 shows as "0xff".
            result = String.format("0x%s", Integer.toHexString(val.multiply(multi).intValue()));
        } else {
            // Default path: scale to two places, format for the locale and append the unit after a
            // space when one is set.
            val = val.multiply(multi).setScale(2, RoundingMode.HALF_UP);
            result = NumberFormat.getNumberInstance(Locale.getDefault()).format(val);
            if (deviceParameter.getUnitSymbol() != null) {
                result = String.format("%s %s", result, deviceParameter.getUnitSymbol());
            }
        }

        return result;
    }

    /**
     * Adds a percent sign to an already computed percentage, so 50 gives "50%".
     */
    public static String convertBrightnessLevelByPercents(int level) {
        return String.format("%d%%", level);
    }

    /**
     * Converts a raw 0–255 level to percent and then formats it. For example, 255 gives "100%".
     */
    public static String convertBrightnessLevel(int level) {
        return convertBrightnessLevelByPercents(getBrightnessLevelInPercents(level));
    }

    /**
     * Percent to raw level: 100 × 2.55 rounds to 255, and 0 stays 0.
     */
    public static int getBrightnessLevel(int progress) {
        return Math.round(progress * BRIGHTNESS_IN_ONE_PERCENT);
    }

    /**
     * Raw level to percent, the inverse of getBrightnessLevel. For example, 255 gives 100 and 128
     * gives 50.
     */
    public static int getBrightnessLevelInPercents(int level) {
        return Math.round(level / BRIGHTNESS_IN_ONE_PERCENT);
    }

    /**
     * Returns the last value times the multiplier as a Float with two decimals, or null when the
     * value is missing or not numeric. A zero multiplier counts as 1.
     */
    public static Float getRawLastValueWithMultiplier(final IParameterValue deviceParameter) {
        if (deviceParameter.getLastValue() == null) {
            return null;
        }

        BigDecimal val;
        BigDecimal multi;
        try {
            val = new BigDecimal(deviceParameter.getLastValue());
            float mult = deviceParameter.getMultiplierValue().floatValue();
            if (mult == 0) {
                mult = 1;
            }
            multi = new BigDecimal(mult).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException exp) {
            Log.e(TAG, "Number format error for parameter: name=" + deviceParameter.getName() + ", value=" + deviceParameter.getLastValue() + ", multiplier=" + deviceParameter.getMultiplierValue() + ", device id=" + deviceParameter.getDeviceId(), exp);
            return null;
        }
        Log.d("BATTERYLEVEL", "val = val.multiply(multi);");
        // Rounds the product to two places before the float conversion. For example, "2.345" ×
        // 1.00 gives 2.35.
        val = val.multiply(multi).setScale(2, RoundingMode.HALF_UP);
        return val.floatValue();
    }

    /**
     * Builds a Temperature from the parameter and the preferred unit, and lets it produce the
     * text. Local-temperature parameters and all others produce their text the same way.
     */
    private static String getTemperatureParameterValue(Resources res, final IParameterValue deviceParameter, TemperatureUnit tempUnits) {
        String paramName = deviceParameter.getName();
        Temperature temperature = new Temperature(res, deviceParameter, tempUnits);
        if (WidgetAttributeName.LOCAL_TEMPERATURE.getName().equals(paramName)) {
            return new Temperature(res, deviceParameter, tempUnits).getHumanReadableTempValue();
        } else {
            return temperature.getHumanReadableTempValue();
        }
    }

    /**
     * HALF_UP rounds halves away from zero, so 21.5 gives 22 and -21.5 gives -22. Other values go
     * to the nearest integer.
     */
    public static int roundUpTemperature(float val) {
        BigDecimal temperature = new BigDecimal(val);
        temperature = temperature.setScale(0, RoundingMode.HALF_UP);
        return temperature.intValue();
    }

    /**
     * Delegates to Temperature, which returns an int.
     */
    public static int convertCelsiusToFahrenheit(float val) {
        return Temperature.convertCelciusToFahrenheit(val, false);
    }

    /**
     * Returns the input object unchanged when both units match. Otherwise it converts through
     * Celsius. For example, 212 F gives 100 C.
     */
    public static BigDecimal convertTemperature(BigDecimal sourceTemp, TemperatureUnit fromUnit, TemperatureUnit toUnit) {
        if (fromUnit.equals(toUnit)) {
            return sourceTemp;
        }

        BigDecimal celciusTemperature = getTemperatureInCelsiusFrom(sourceTemp, fromUnit);
        return convertCelsiusTemperatureTo(celciusTemperature, toUnit);
    }

    /**
     * C passes through, F is converted, and any unit constant other than these two gives zero.
     */
    public static BigDecimal getTemperatureInCelsiusFrom(BigDecimal sourceTemp, TemperatureUnit fromUnit) {
        switch (fromUnit) {
            case C:
                return sourceTemp;
            case F:
                return convertFahrenheitToCelsius(sourceTemp);
        }
        return BigDecimal.ZERO;
    }

    public static BigDecimal convertFahrenheitToCelsius(BigDecimal sourceTemp) {
        // (F − 32) / 1.8 with 16 significant digits, which keeps non-terminating quotients from
        // throwing. For example, 100 F gives 37.77777777777778.
        return sourceTemp.subtract(BigDecimal.valueOf(32)).divide(BigDecimal.valueOf(1.8), MathContext.DECIMAL64);
    }

    /**
     * Mirror of getTemperatureInCelsiusFrom: C passes through, F is converted, and other unit
     * constants give zero.
     */
    public static BigDecimal convertCelsiusTemperatureTo(BigDecimal sourceTemp, TemperatureUnit toUnit) {
        switch (toUnit) {
            case C:
                return sourceTemp;
            case F:
                return convertCelsiusToFahrenheit(sourceTemp);
        }
        return BigDecimal.ZERO;
    }

    public static BigDecimal convertCelsiusToFahrenheit(BigDecimal sourceTemp) {
        // C × 1.8 + 32 with exact decimal arithmetic. For example, 100 gives 212.0 and -40 gives
        // -40.0.
        return sourceTemp.multiply(BigDecimal.valueOf(1.8)).add(BigDecimal.valueOf(32));
    }

    /**
     * Formats with locale grouping and at most three fraction digits, then appends the unit's
     * symbol with no space.
     */
    public static String getHumanReadableTemperature(double sourceTemp, TemperatureUnit temperatureUnit) {
        return String.format("%s%s", NumberFormat.getNumberInstance(Locale.getDefault()).format(sourceTemp),
                temperatureUnit.getUnitSymbol());
    }

    /**
     * Maps a concrete device type to its list name. Both gateway types share one name, and the two
     * motion detectors get separate names.
     */
    public static String getDeviceTypeName(DeviceTypeInternalIds deviceType, Context context) {
        int typeNameId;
        switch (deviceType) {
            case LCGW:
            case SMART_GATEWAY:
                typeNameId = R.string.device_type_gateway;
                break;
            case DOOR_WINDOW_SENSOR:
                typeNameId = R.string.device_type_door_window;
                break;
            case DOOR_LOCK:
                typeNameId = R.string.device_type_door_lock;
                break;
            case BOSCH_MOTION_DETECTOR:
                typeNameId = R.string.device_type_motion;
                break;
            case CENTRALITE_MOTION_DETECTOR:
                typeNameId = R.string.device_type_motion_centralite;
                break;
            case LEAK_DETECTOR:
                typeNameId = R.string.device_type_leak;
                break;
            case GP_TEMPERATURE_SENSOR:
                typeNameId = R.string.device_type_temperature;
                break;
            case HUMIDITY_SENSOR:
                typeNameId = R.string.device_type_humidity;
                break;
            case SMART_PLUG:
                typeNameId = R.string.device_type_smart_socket;
                break;
            case MOVEMENT_SENSOR:
                typeNameId = R.string.device_type_movement_sensor;
                break;
            case LED_BULB:
                typeNameId = R.string.device_type_led_bulb;
                break;
            case CENTRALITE_THERMOSTAT:
                typeNameId = R.string.device_type_centralite_thermostat;
                break;
            case EUROTRONIC_THERMOSTAT:
                typeNameId = R.string.device_type_eurotronic_thermostat;
                break;
            case FOSCAM_CAMERA:
                typeNameId = R.string.device_type_ip_camera;
                break;
            case VALVE_CONTROLLER:
                typeNameId = R.string.device_type_valve_controller;
                break;
            case IR_AC_CONTROLLER:
                typeNameId = R.string.device_type_ir_ac_controller;
                break;
            case POWER_METER:
                typeNameId = R.string.device_type_power_meter;
                break;
            case FIRE_SMOKE_DETECTOR:
                typeNameId = R.string.device_type_fire_smoke;
                break;
            case GLASS_BREAK_SENSOR:
                typeNameId = R.string.device_type_glass_break;
                break;
            case ON_OFF_SWITCH:
                typeNameId = R.string.device_type_light_switch;
                break;
            case SIREN:
                typeNameId = R.string.device_type_siren;
                break;
            case SHUTTER:
                typeNameId = R.string.device_type_shutter;
                break;
            case KEY_FOB:
                typeNameId = R.string.device_type_key_fob;
                break;
            case GAS_SENSOR:
                typeNameId = R.string.device_type_gas_sensor;
                break;
            case IR_BLASTER:
                typeNameId = R.string.device_type_ir_blaster;
                break;
            case IAS_ACE_KEY_FOB:
                typeNameId = R.string.device_type_ias_ace_key_fob;
                break;
            case BLOOD_PRESSURE_MONITOR:
                typeNameId = R.string.device_type_blood_pressure_monitor;
                break;
            // LIGHT has no name of its own here and shares the unknown label with every unlisted
            // type.
            case LIGHT:
            default:
                typeNameId = R.string.device_type_unknown;
        }

        return context.getString(typeNameId);
    }

    /**
     * Group-level names used while adding a device. Thermostat groups use the generating-style
     * thermostat label, and unlisted groups show unknown.
     */
    public static String getDeviceTypeNameForWizard(DeviceGroupType deviceType, Context context) {
        int typeNameId;

        switch (deviceType) {
            case DOOR_WINDOW_SENSOR:
                typeNameId = R.string.device_type_door_window;
                break;
            case DOOR_LOCK:
                typeNameId = R.string.device_type_door_lock;
                break;
            case MOTION_DETECTOR:
                typeNameId = R.string.device_type_common_motion;
                break;
            case LEAK_DETECTOR:
                typeNameId = R.string.device_type_leak;
                break;
            case GP_TEMPERATURE_SENSOR:
                typeNameId = R.string.device_type_temperature;
                break;
            case HUMIDITY_SENSOR:
                typeNameId = R.string.device_type_humidity;
                break;
            case SMART_PLUG:
                typeNameId = R.string.device_type_smart_socket;
                break;
            case MOVEMENT_SENSOR:
                typeNameId = R.string.device_type_movement_sensor;
                break;
            case LED_BULB:
                typeNameId = R.string.device_type_led_bulb;
                break;
            case THERMOSTAT:
                typeNameId = R.string.device_type_thermostat_for_generating;
                break;
            case CAMERA:
                typeNameId = R.string.device_type_ip_camera;
                break;
            case VALVE_CONTROLLER:
                typeNameId = R.string.device_type_valve_controller;
                break;
            case POWER_METER:
                typeNameId = R.string.device_type_power_meter;
                break;
            case FIRE_SMOKE_DETECTOR:
                typeNameId = R.string.device_type_fire_smoke;
                break;
            case GLASS_BREAK_SENSOR:
                typeNameId = R.string.device_type_glass_break;
                break;
            case SIREN:
                typeNameId = R.string.device_type_siren;
                break;
            case ON_OFF_SWITCH:
                typeNameId = R.string.device_type_light_switch;
                break;
            case LIGHT_SWITCH:
                typeNameId = R.string.device_type_light_smart_switch;
                break;
            case IR_AC_CONTROLLER:
                typeNameId = R.string.device_type_ir_ac_controller;
                break;
            case SHUTTER:
                typeNameId = R.string.device_type_shutter;
                break;
            case KEY_FOB:
                typeNameId = R.string.device_type_key_fob;
                break;
            case LIGHT_SENSOR:
                typeNameId = R.string.device_type_light_sensor;
                break;
            case GAS_SENSOR:
                typeNameId = R.string.device_type_gas_sensor;
                break;
            case IAS_ACE_KEY_FOB:
                typeNameId = R.string.device_type_ias_ace_key_fob;
                break;
            case IR_BLASTER:
                typeNameId = R.string.device_type_ir_blaster;
                break;
            default:
                typeNameId = R.string.device_type_unknown;
        }
        return context.getString(typeNameId);
    }

    /**
     * Same name as getDeviceTypeNameForWizard, converted by the shared title-style helper.
     */
    public static String getDeviceTypeNameForWizardTitle(DeviceGroupType deviceType, Context context) {
        return StringUtilCoreKt.toTitleStyle(getDeviceTypeNameForWizard(deviceType, context));
    }

    /**
     * Detail-screen names. Unlike getDeviceTypeName, the two motion detectors share the common
     * motion label, both thermostats share one label, and LIGHT maps to light sensor.
     */
    public static String getDeviceTypeNameForDeviceDetails(DeviceTypeInternalIds deviceType, Context context) {
        int typeNameId;
        switch (deviceType) {
            case DOOR_WINDOW_SENSOR:
                typeNameId = R.string.device_type_door_window;
                break;
            case DOOR_LOCK:
                typeNameId = R.string.device_type_door_lock;
                break;
            case BOSCH_MOTION_DETECTOR:
                typeNameId = R.string.device_type_common_motion;
                break;
            case CENTRALITE_MOTION_DETECTOR:
                typeNameId = R.string.device_type_common_motion;
                break;
            case LEAK_DETECTOR:
                typeNameId = R.string.device_type_leak;
                break;
            case LCGW:
            case SMART_GATEWAY:
                typeNameId = R.string.device_type_gateway;
                break;
            case GP_TEMPERATURE_SENSOR:
                typeNameId = R.string.device_type_temperature;
                break;
            case HUMIDITY_SENSOR:
                typeNameId = R.string.device_type_humidity;
                break;
            case SMART_PLUG:
                typeNameId = R.string.device_type_smart_socket;
                break;
            case MOVEMENT_SENSOR:
                typeNameId = R.string.device_type_movement_sensor;
                break;
            case LED_BULB:
                typeNameId = R.string.device_type_led_bulb;
                break;
            case CENTRALITE_THERMOSTAT:
                typeNameId = R.string.device_type_thermostat_for_generating;
                break;
            case EUROTRONIC_THERMOSTAT:
                typeNameId = R.string.device_type_thermostat_for_generating;
                break;
            case FOSCAM_CAMERA:
                typeNameId = R.string.device_type_ip_camera;
                break;
            case VALVE_CONTROLLER:
                typeNameId = R.string.device_type_valve_controller;
                break;
            case IR_AC_CONTROLLER:
                typeNameId = R.string.device_type_ir_ac_controller;
                break;
            case POWER_METER:
                typeNameId = R.string.device_type_power_meter;
                break;
            case FIRE_SMOKE_DETECTOR:
                typeNameId = R.string.device_type_fire_smoke;
                break;
            case GLASS_BREAK_SENSOR:
                typeNameId = R.string.device_type_glass_break;
                break;
            case ON_OFF_SWITCH:
                typeNameId = R.string.device_type_light_switch;
                break;
            case SIREN:
                typeNameId = R.string.device_type_siren;
                break;
            case SHUTTER:
                typeNameId = R.string.device_type_shutter;
                break;
            case KEY_FOB:
                typeNameId = R.string.device_type_key_fob;
                break;
            case GAS_SENSOR:
                typeNameId = R.string.device_type_gas_sensor;
                break;
            case IR_BLASTER:
                typeNameId = R.string.device_type_ir_blaster;
                break;
            case IAS_ACE_KEY_FOB:
                typeNameId = R.string.device_type_ias_ace_key_fob;
                break;
            case BLOOD_PRESSURE_MONITOR:
                typeNameId = R.string.device_type_blood_pressure_monitor;
                break;
            // LIGHT gets the light-sensor name here, while getDeviceTypeName sends it to unknown.
            case LIGHT:
                typeNameId = R.string.device_type_light_sensor;
                break;
            default:
                typeNameId = R.string.device_type_unknown;
        }
        return context.getString(typeNameId);
    }

    /**
     * Detail-screen name in title style, built from getDeviceTypeNameForDeviceDetails.
     */
    public static String getDeviceTypeNameForDeviceDetailsTitle(DeviceTypeInternalIds deviceType, Context context) {
        return StringUtilCoreKt.toTitleStyle(getDeviceTypeNameForDeviceDetails(deviceType, context));
    }

    /**
     * Collapses a concrete device type into a common category first, then maps the category.
     * Categories without a case get the generating-style unknown label rather than the plain one.
     */
    public static String getCommonDeviceTypeName(DeviceTypeInternalIds deviceType, Context context) {

        int typeNameId;

        // The switch runs on the category, so several device types can share one name.
        CommonDeviceType type = CommonDeviceType.getByDeviceType(deviceType);
        switch (type) {
            case DOOR_WINDOW:
                typeNameId = R.string.device_type_door_window_for_generating;
                break;
            case DOOR_LOCK:
                typeNameId = R.string.device_type_door_lock;
                break;
            case MOTION:
                typeNameId = R.string.device_type_motion_for_generating;
                break;
            case LEAK:
                typeNameId = R.string.device_type_leak_for_generating;
                break;
            case TEMPERATURE_SENSOR:
                typeNameId = R.string.device_type_temperature_for_generating;
                break;
            case HUMIDITY:
                typeNameId = R.string.device_type_humidity_for_generating;
                break;
            case POWER:
                typeNameId = R.string.device_type_smart_socket_for_generating;
                break;
            case MOVEMENT:
                typeNameId = R.string.device_type_movement_sensor_for_generating;
                break;
            case LED_BULB:
                typeNameId = R.string.device_type_led_bulb_for_generating;
                break;
            case THERMOSTAT:
                typeNameId = R.string.device_type_thermostat_for_generating;
                break;
            case CAMERA:
                typeNameId = R.string.device_type_ip_camera_for_generating;
                break;
            case VALVE_CONTROLLER:
                typeNameId = R.string.device_type_valve_controller;
                break;
            case POWER_METER:
                typeNameId = R.string.device_type_power_meter;
                break;
            case ON_OFF_SWITCH:
                typeNameId = R.string.device_type_light_switch;
                break;
            case IR_AC_CONTROLLER:
                typeNameId = R.string.device_type_ir_ac_controller;
                break;
            case FIRE_SMOKE:
                typeNameId = R.string.device_type_fire_smoke;
                break;
            case SIREN:
                typeNameId = R.string.device_type_siren;
                break;
            case GLASS_BREAK:
                typeNameId = R.string.device_type_glass_break;
                break;
            case LCGW:
                typeNameId = R.string.device_type_gateway;
                break;
            case SHUTTER:
                typeNameId = R.string.device_type_shutter;
                break;
            case KEY_FOB:
                typeNameId = R.string.device_type_key_fob;
                break;
            case GAS_SENSOR:
                typeNameId = R.string.device_type_gas_sensor;
                break;
            case IR_BLASTER:
                typeNameId = R.string.device_type_ir_blaster;
                break;
            case IAS_ACE_KEY_FOB:
                typeNameId = R.string.device_type_ias_ace_key_fob;
                break;
            case BLOOD_PRESSURE_MONITOR:
                typeNameId = R.string.device_type_blood_pressure_monitor;
                break;
            case LIGHT:
                typeNameId = R.string.device_type_light_sensor;
                break;
            default:
                // Unlisted categories use the generating variant of unknown, which differs from
                // the plain unknown used by the other name methods.
                typeNameId = R.string.device_type_unknown_for_generating;
        }
        return context.getString(typeNameId);
    }

    /**
     * Title-style form of getCommonDeviceTypeName.
     */
    public static String getCommonDeviceTypeNameTitle(DeviceTypeInternalIds deviceType, Context context) {
        return StringUtilCoreKt.toTitleStyle(getCommonDeviceTypeName(deviceType, context));
    }

    /**
     * Group-type counterpart of the category mapping above. It uses the same generating-style
     * labels where they exist and the generating-style unknown as the fallback.
     */
    public static String getCommonDeviceTypeName(DeviceGroupType deviceType, Context context) {

        int typeNameId;

        switch (deviceType) {
            case DOOR_WINDOW_SENSOR:
                typeNameId = R.string.device_type_door_window_for_generating;
                break;
            case DOOR_LOCK:
                typeNameId = R.string.device_type_door_lock;
                break;
            case MOTION_DETECTOR:
                typeNameId = R.string.device_type_motion_for_generating;
                break;
            case LEAK_DETECTOR:
                typeNameId = R.string.device_type_leak_for_generating;
                break;
            case GP_TEMPERATURE_SENSOR:
                typeNameId = R.string.device_type_temperature_for_generating;
                break;
            case HUMIDITY_SENSOR:
                typeNameId = R.string.device_type_humidity_for_generating;
                break;
            case SMART_PLUG:
                typeNameId = R.string.device_type_smart_socket_for_generating;
                break;
            case MOVEMENT_SENSOR:
                typeNameId = R.string.device_type_movement_sensor_for_generating;
                break;
            case LED_BULB:
                typeNameId = R.string.device_type_led_bulb_for_generating;
                break;
            case THERMOSTAT:
                typeNameId = R.string.device_type_thermostat_for_generating;
                break;
            case CAMERA:
                typeNameId = R.string.device_type_ip_camera_for_generating;
                break;
            case VALVE_CONTROLLER:
                typeNameId = R.string.device_type_valve_controller;
                break;
            case POWER_METER:
                typeNameId = R.string.device_type_power_meter;
                break;
            case FIRE_SMOKE_DETECTOR:
                typeNameId = R.string.device_type_fire_smoke;
                break;
            case GLASS_BREAK_SENSOR:
                typeNameId = R.string.device_type_glass_break;
                break;
            case SIREN:
                typeNameId = R.string.device_type_siren;
                break;
            case ON_OFF_SWITCH:
                typeNameId = R.string.device_type_light_switch;
                break;
            case LIGHT_SWITCH:
                typeNameId = R.string.device_type_light_smart_switch;
                break;
            case IR_AC_CONTROLLER:
                typeNameId = R.string.device_type_ir_ac_controller;
                break;
            case SHUTTER:
                typeNameId = R.string.device_type_shutter;
                break;
            case KEY_FOB:
                typeNameId = R.string.device_type_key_fob;
                break;
            case LIGHT_SENSOR:
                typeNameId = R.string.device_type_light_sensor;
                break;
            case GAS_SENSOR:
                typeNameId = R.string.device_type_gas_sensor;
                break;
            case IAS_ACE_KEY_FOB:
                typeNameId = R.string.device_type_ias_ace_key_fob;
                break;
            case IR_BLASTER:
                typeNameId = R.string.device_type_ir_blaster;
                break;
            default:
                typeNameId = R.string.device_type_unknown_for_generating;
        }
        return context.getString(typeNameId);
    }

    /**
     * Widget type label in title style, built on the lowercase or as-is label from
     * getHumanReadableWidgetType.
     */
    public static String getHumanReadableWidgetTypeTitle(WidgetType widgetType, Context context) {
        return StringUtilCoreKt.toTitleStyle(getHumanReadableWidgetType(widgetType, context));
    }

    /**
     * Resolves the name through the enum's lookup first, then reuses the enum overload.
     */
    public static String getHumanReadableWidgetType(String widgetType, Context context) {
        WidgetType type = WidgetType.Companion.getByName(widgetType);
        return getHumanReadableWidgetType(type, context);
    }

    /**
     * Widget labels are lowercased by default. Camera, gas alarm and UNKNOWN keep their original
     * case, and any widget type without a case keeps the generic widget label, lowercased.
     */
    public static String getHumanReadableWidgetType(WidgetType widgetType, Context context) {
        String name = "";
        int resId = R.string.widget_unknown;
        // Flipped to false only for labels whose case must survive.
        boolean isLower = true;
        switch (widgetType) {
            case LEAK:
                resId = R.string.common_parameter_type_waterleak;
                break;
            case DOOR_WINDOW:
                resId = R.string.common_parameter_type_door_status;
                break;
            case POWER:
                resId = R.string.common_parameter_type_on_off_state;
                break;
            case TEMPERATURE:
                resId = R.string.common_parameter_type_temperature;
                break;
            case MOVEMENT:
                resId = R.string.common_parameter_type_movement;
                break;
            case EUROTRONIC_THERMOSTAT:
                resId = R.string.device_type_thermostat_for_generating;
                break;
            case THERMOSTAT_MODE:
                resId = R.string.common_parameter_type_thermostat_mode;
                break;
            case CAMERA:
                resId = R.string.common_parameter_type_camera;
                isLower = false;
                break;
            case POWER_CONSUMPTION:
                resId = R.string.common_parameter_type_power_consumption;
                break;
            case LED_BULB:
                resId = R.string.common_parameter_type_led_bulb;
                break;
            case LIGHT_COLOR:
                resId = R.string.common_parameter_type_light_color;
                break;
            case HUMIDITY:
                resId = R.string.common_parameter_type_humidity;
                break;
            case VALVE_CONTROLLER:
                resId = R.string.common_parameter_type_valve_controller;
                break;
            case FIRE_SMOKE:
                resId = R.string.common_parameter_type_fire_smoke_status;
                break;
            case GLASS_BREAK:
                resId = R.string.common_parameter_type_glass_break_state;
                break;
            case MOTION:
                resId = R.string.common_parameter_type_motion_status;
                break;
            case DOOR_LOCK:
                resId = R.string.common_parameter_type_door_lock_state;
                break;
            case FACE_DETECTION:
                resId = R.string.common_parameter_type_face_detection_status;
                break;
            case PROXIMITY:
                resId = R.string.common_parameter_type_proximity_status;
                break;
            case DOOR_BELL:
                resId = R.string.common_parameter_type_door_bell_state;
                break;
            case SHUTTER:
                resId = R.string.common_parameter_type_blinds_state;
                break;
            case ILLUMINANCE:
                resId = R.string.common_parameter_type_light;
                break;
            case GAS_ALARM:
                resId = R.string.common_parameter_type_co_gas_alarm_status;
                isLower = false;
                break;
            case UNKNOWN:
                // имя для КУ "Не в комнате"
                resId = R.string.widgets_default_room_name;
                isLower = false;
                break;
        }

        // Every branch leaves resId set to a resource, so the label is loaded here for each widget
        // type.
        if (resId != 0) {
            name = getWidgetName(context, resId, isLower);
        }
        return name;
    }

    /**
     * Lowercases with Locale.US, so the result does not follow the device locale's case rules.
     */
    private static String getWidgetName(Context context, int resId, boolean isLower) {
        String title = context.getString(resId);
        return isLower ? title.toLowerCase(Locale.US) : title;
    }


    /**
     * Maps a parameter type to its localized name. Unlisted types get the unknown device-type
     * label. Some types share a name, such as INSTANTANEOUS_DEMAND with the power-consumption
     * label.
     */
    public static String getParameterTypeName(ParameterType parameterType, Context context) {
        int typeResId;
        switch (parameterType) {
            case BATTERY_LEVEL:
                typeResId = R.string.common_parameter_type_battery_level;
                break;
            case BATTERY_VOLTAGE:
                typeResId = R.string.common_parameter_type_battery_voltage;
                break;
            case CURRENT_SUMMATION_DELIVERED:
                typeResId = R.string.common_parameter_type_summation_delivered;
                break;
            case DOOR_STATUS:
                typeResId = R.string.common_parameter_type_door_status;
                break;
            case DOOR_LOCK_STATE:
                typeResId = R.string.common_parameter_type_door_lock_state;
                break;
            case HUMIDITY:
                typeResId = R.string.common_parameter_type_humidity;
                break;
            case INSTANTANEOUS_DEMAND:
                typeResId = R.string.common_parameter_type_power_consumption;
                break;
            case LOAD_CURRENT:
                typeResId = R.string.common_parameter_type_load_current;
                break;
            case MOTION_STATUS:
                typeResId = R.string.common_parameter_type_motion_status;
                break;
            case OUTLET_STATUS:
                typeResId = R.string.common_parameter_type_outlet_status;
                break;
            case STATE_ON_OFF:
                typeResId = R.string.common_parameter_type_on_off_state;
                break;
            case TEMPERATURE:
                typeResId = R.string.common_parameter_type_temperature;
                break;
            case VOLTAGE:
                typeResId = R.string.common_parameter_type_voltage;
                break;
            case VALVE_STATUS:
                typeResId = R.string.common_parameter_type_valve_controller;
                break;
            case WATER_LEAK:
                typeResId = R.string.common_parameter_type_waterleak;
                break;
            case WATERFROZEN_STATUS:
                typeResId = R.string.common_parameter_type_waterfrozen_status;
                break;
            case VIBRATION_STATUS:
                typeResId = R.string.common_parameter_type_movement;
                break;
            case LED_BULB_STATE:
                typeResId = R.string.common_parameter_type_led_bulb_state;
                break;
            case GLASS_BREAK_ALARM_STATUS:
                typeResId = R.string.common_parameter_type_glass_break_state;
                break;
            case FACE_DETECTION_STATUS:
                typeResId = R.string.common_parameter_type_face_detection_status;
                break;
            case PROXIMITY_STATUS:
                typeResId = R.string.common_parameter_type_proximity_status;
                break;
            case DOORBELL_STATUS:
                typeResId = R.string.common_parameter_type_door_bell_state;
                break;
            case FIRE_ALARM_STATUS:
                typeResId = R.string.common_parameter_type_fire_smoke_status;
                break;
            case PANIC_ALARM_STATUS:
                typeResId = R.string.common_parameter_type_panic_alarm;
                break;
            case ILLUMINANCE:
                typeResId = R.string.common_parameter_type_light;
                break;
            case DEVICE_STATUS:
                typeResId = R.string.common_parameter_type_device_status;
                break;
            case CO_ALARM_STATUS:
                typeResId = R.string.common_parameter_type_co_gas_alarm_status;
                break;
            case ARM_MODE:
                typeResId = R.string.common_parameter_type_arm_mode;
                break;
            default:
                typeResId = R.string.device_type_unknown;
        }

        return context.getString(typeResId);
    }

    /**
     * Title-style form of getParameterTypeName.
     */
    public static String getParameterTypeNameTitle(ParameterType parameterType, Context context) {
        return StringUtilCoreKt.toTitleStyle(getParameterTypeName(parameterType, context));
    }

    /**
     * True only for text that fits a 32-bit int. For example, "12" is true, while "12.0", "" or
     * null are false.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * The floor test rejects fractions and NaN, since NaN never equals itself. Infinity equals its
     * own floor, so it has to be excluded separately.
     */
    public static boolean isInteger(double d) {
        return d == Math.floor(d) && !Double.isInfinite(d);
    }

    /**
     * Accepts only -128 to 127, so "200" is false even though it is a whole number.
     */
    public static boolean isByte(String str) {
        try {
            Byte.parseByte(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Uses Float.parseFloat, so forms such as "1e3", "NaN" and "2.5f" also count as floats.
     */
    public static boolean isFloat(String str) {
        try {
            Float.parseFloat(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Logs the failure and returns defaultValue. This covers both null and decimal text such as
     * "1.5".
     */
    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException exp) {
            Log.e(TAG, "Error while parsing int", exp);
        }
        return defaultValue;
    }

    /**
     * Same as parseInt, but returns null on failure so callers can tell "no value" apart from a
     * real number.
     */
    public static Integer parseIntOrNull(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException exp) {
            Log.e(TAG, "Error while parsing int", exp);
        }
        return null;
    }

    /**
     * Gives the scaled value to two decimals. Any exception, including a missing multiplier or
     * text that is not a number, is logged and returns null.
     */
    public static Float getValue(IParameterValue param) {
        try {
            BigDecimal val = new BigDecimal(param.getLastValue());
            float mult = param.getMultiplierValue().floatValue();
            if (mult == 0) {
                mult = 1;
            }
            // The multiplier is rounded to two places before multiplying, so a multiplier of 0.001
            // becomes 0.00 and yields 0.
            BigDecimal multi = new BigDecimal(mult).setScale(2, RoundingMode.HALF_UP);
            val = val.multiply(multi).setScale(2, RoundingMode.HALF_UP);
            return val.floatValue();
        } catch (Exception exp) {
            Log.e(TAG, "Error while calculating device param value", exp);
        }
        return null;
    }

    /**
     * Produces the "1"/"0" forms that convertStringToBoolean reads back as true and false.
     */
    public static String convertBooleanToIntRepresentation(boolean val) {
        return val ? "1" : "0";
    }

    /**
     * Returns the low size bits, most significant first, so the least significant bit lands at the
     * last index. For example, bitmask 5 with size 4 gives [false, true, false, true]. Sizes above
     * 32 are capped, since an int has only 32 bits.
     */
    public static boolean[] bitmaskToBooleanArray(int bitmask, int size) {
        if (size > 32) {
            size = 32;
        }
        boolean[] result = new boolean[size];
        // Walks the array backwards, shifting the mask right one bit per step, which keeps bit
        // order matched to index order.
        for (int i = size - 1; i >= 0; i--) {
            result[i] = (bitmask & 1) == 1;
            bitmask >>= 1;
        }
        return result;
    }

    /**
     * Bit positions map to list positions from the end: the least significant bit selects the last
     * element. For example, [A, B, C] with bitmask 6 gives [A, B].
     */
    public static <T> List<T> bitmaskToEnumList(int bitmask, List<T> allEnums /*list of all possible enum values*/) {
        List<T> resultList = new LinkedList<>();
        for (int i = allEnums.size() - 1; i >= 0; i--) {
            if ((bitmask & 1) == 1) {
                // Inserting at the head while walking backwards keeps the result in the same order
                // as allEnums. A LinkedList makes each head insert cheap.
                resultList.add(0, allEnums.get(i));
            }
            bitmask >>= 1;
        }
        return resultList;
    }

    /**
     * ORs together each member's own code, skipping null entries, so duplicates change nothing.
     * Because the codes are used as masks directly, a round trip with bitmaskToEnumList only
     * matches when each code equals the bit for that member's list position.
     */
    public static <T extends BitmaskMember> int enumListToBitmask(List<T> enumList) {
        int bitmask = 0;

        for (T m : enumList) {
            if (m != null) {
                bitmask |= m.getCode();
            }
        }

        return bitmask;
    }

    /**
     * Any nonzero value, negatives included, counts as true.
     */
    public static boolean convertIntToBoolean(int value) {
        return value != 0;
    }
}
