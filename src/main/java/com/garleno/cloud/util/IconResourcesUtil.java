/*
 * Maps device types, device group types, parameter types, notification template names, widget
 * types and IR remote ids or buttons to Android drawable resource ids, mostly through fixed switch
 * tables. Two methods also look at live state. getDeviceListIconRes and
 * getDeviceIconResForBooleanWidget read a device's parameter values to pick a colour variant of a
 * type's icon: red for an alarm, yellow for something switched on, plain for idle and gray when
 * the device is offline or its value is unknown. If they cannot do that, they fall back to the
 * fixed tables or to the widget type's own resources. The class keeps no mutable state of its own.
 * Temperature units and the comfort range come from SharedPreferencesWrapper on every call, so the
 * same reading can give a different icon after the user changes those settings. No call order is
 * needed.
 */
package com.garleno.cloud.util;

import android.content.Context;
import android.text.TextUtils;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.DoorLockState;
import com.garleno.cloud.consts.IrbEnums;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.model.WidgetValueData;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.device.ShutterDeviceUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.Temperature;

import java.util.Collections;
import java.util.List;

/**
 * A holder of static lookups only, plus two battery thresholds. Every method returns a drawable
 * id, or 0 from getIrbRemoteButtonIcon. Several tables list the same device types in parallel
 * (online, offline, without border, white), so a new type needs a case in each table where it
 * should not end up with the unsupported-sensor fallback.
 */
public class IconResourcesUtil {
    private static final String TAG = "IconResourcesUtil";

    /**
     * Upper bound of the drained band in getBatteryLevelIcon. A parsed level of 30 or less never
     * passes either comparison there, so it keeps the preselected drained icon.
     */
    private static final float DRAINED_BATTERY_LEVEL = 30.0f;
    /**
     * Upper bound of the half band in getBatteryLevelIcon. Levels from just above 30 up to 60 get
     * the half icon, and anything above 60 gets the full icon.
     */
    private static final float HALF_BATTERY_LEVEL = 60.0f;

    /**
     * Returns the coloured icon for a device type without looking at any parameter value, and
     * getDeviceListIconRes uses it as the online fallback in its default branch. Several types
     * share a drawable: both motion detectors, both gateway types, both thermostats, and the LED
     * bulb with the on/off switch. A null argument throws NullPointerException, because Java
     * unboxes the enum ordinal to switch on it.
     */
    public static int getDeviceOnlineListIconRes(DeviceTypeInternalIds deviceTypeInternalId) {
        int deviceIconRes;
        switch (deviceTypeInternalId) {
            case DOOR_WINDOW_SENSOR:
                deviceIconRes = R.drawable.door_window_sensor;
                break;
            case DOOR_LOCK:
                deviceIconRes = R.drawable.door_lock;
                break;
            case BOSCH_MOTION_DETECTOR:
            case CENTRALITE_MOTION_DETECTOR:
                deviceIconRes = R.drawable.motion_sensor;
                break;
            case LEAK_DETECTOR:
                deviceIconRes = R.drawable.leak_sensor;
                break;
            case LCGW:
            case SMART_GATEWAY:
                deviceIconRes = R.drawable.gateway;
                break;
            case GP_TEMPERATURE_SENSOR:
                deviceIconRes = R.drawable.temperature_sensor;
                break;
            case HUMIDITY_SENSOR:
                deviceIconRes = R.drawable.humidity_sensor;
                break;
            case SMART_PLUG:
                deviceIconRes = R.drawable.smartplug;
                break;
            case LED_BULB:
            case ON_OFF_SWITCH: // power on/off switches as LED BULB
                deviceIconRes = R.drawable.led_bulb;
                break;
            case CENTRALITE_THERMOSTAT:
            case EUROTRONIC_THERMOSTAT:
                deviceIconRes = R.drawable.thermostat;
                break;
            case FOSCAM_CAMERA:
                deviceIconRes = R.drawable.ip_camera;
                break;
            case MOVEMENT_SENSOR:
                deviceIconRes = R.drawable.movement_sensor;
                break;
            case VALVE_CONTROLLER:
                deviceIconRes = R.drawable.valve_controller;
                break;
            case POWER_METER:
                deviceIconRes = R.drawable.power_consumption;
                break;
            case FIRE_SMOKE_DETECTOR:
                deviceIconRes = R.drawable.fire_smoke;
                break;
            case GLASS_BREAK_SENSOR:
                deviceIconRes = R.drawable.glass_break_sensor;
                break;
            case SIREN:
                deviceIconRes = R.drawable.siren;
                break;
            case SHUTTER:
                deviceIconRes = R.drawable.shutter_sensor;
                break;
            case KEY_FOB:
                deviceIconRes = R.drawable.key_fob;
                break;
            case IR_AC_CONTROLLER:
                deviceIconRes = R.drawable.ir_ac_controller;
                break;
            case LIGHT:
                deviceIconRes = R.drawable.light;
                break;
            case GAS_SENSOR:
                deviceIconRes = R.drawable.gas_sensor;
                break;
            case IR_BLASTER:
                deviceIconRes = R.drawable.ir_blaster;
                break;
            case IAS_ACE_KEY_FOB:
                deviceIconRes = R.drawable.ias_ace_key_fob;
                break;
            case BLOOD_PRESSURE_MONITOR:
                deviceIconRes = R.drawable.blood_pressure_monitor;
                break;
            // Any type without its own case lands here, including UNKNOWN, so an unrecognised
            // device still gets a visible placeholder rather than 0.
            default:
                deviceIconRes = R.drawable.unsupported_sensor;
                break;
        }
        return deviceIconRes;
    }

    /**
     * Gray counterpart of getDeviceOnlineListIconRes. getDeviceListIconRes calls it for every
     * offline device without reading any parameters, so an offline device never shows red or
     * yellow. When a type is added to the online table, it needs a matching case here, or offline
     * devices of that type fall to unsupported_sensor_gray. A null argument throws
     * NullPointerException, as in the online table.
     */
    public static int getDeviceOfflineListIconRes(DeviceTypeInternalIds deviceTypeInternalId) {
        int deviceIconRes;
        switch (deviceTypeInternalId) {
            case DOOR_WINDOW_SENSOR:
                deviceIconRes = R.drawable.door_window_sensor_gray;
                break;
            case DOOR_LOCK:
                deviceIconRes = R.drawable.door_lock_gray;
                break;
            case BOSCH_MOTION_DETECTOR:
            case CENTRALITE_MOTION_DETECTOR:
                deviceIconRes = R.drawable.motion_sensor_gray;
                break;
            case LEAK_DETECTOR:
                deviceIconRes = R.drawable.leak_sensor_gray;
                break;
            case LCGW:
            case SMART_GATEWAY:
                deviceIconRes = R.drawable.gateway_gray;
                break;
            case GP_TEMPERATURE_SENSOR:
                deviceIconRes = R.drawable.temperature_sensor_gray;
                break;
            case HUMIDITY_SENSOR:
                deviceIconRes = R.drawable.humidity_sensor_gray;
                break;
            case SMART_PLUG:
                deviceIconRes = R.drawable.smartplug_gray;
                break;
            case LED_BULB:
            case ON_OFF_SWITCH: // power on/off switches as LED BULB
                deviceIconRes = R.drawable.led_bulb_gray;
                break;
            case CENTRALITE_THERMOSTAT:
                deviceIconRes = R.drawable.thermostat_gray;
                break;
            case EUROTRONIC_THERMOSTAT:
                deviceIconRes = R.drawable.thermostat_gray;
                break;
            case FOSCAM_CAMERA:
                deviceIconRes = R.drawable.ip_camera_gray;
                break;
            case MOVEMENT_SENSOR:
                deviceIconRes = R.drawable.movement_sensor_gray;
                break;
            case VALVE_CONTROLLER:
                deviceIconRes = R.drawable.valve_controller_gray;
                break;
            case POWER_METER:
                deviceIconRes = R.drawable.power_consumption_gray;
                break;
            case FIRE_SMOKE_DETECTOR:
                deviceIconRes = R.drawable.fire_smoke_gray;
                break;
            case GLASS_BREAK_SENSOR:
                deviceIconRes = R.drawable.glass_break_sensor_gray;
                break;
            case SIREN:
                deviceIconRes = R.drawable.siren_gray;
                break;
            case SHUTTER:
                deviceIconRes = R.drawable.shutter_sensor_gray;
                break;
            case KEY_FOB:
                deviceIconRes = R.drawable.key_fob_gray;
                break;
            case IR_AC_CONTROLLER:
                deviceIconRes = R.drawable.ir_ac_controller_gray;
                break;
            case LIGHT:
                deviceIconRes = R.drawable.light_gray;
                break;
            case GAS_SENSOR:
                deviceIconRes = R.drawable.gas_sensor_gray;
                break;
            case IR_BLASTER:
                deviceIconRes = R.drawable.ir_blaster_gray;
                break;
            case IAS_ACE_KEY_FOB:
                deviceIconRes = R.drawable.ias_ace_key_fob_gray;
                break;
            case BLOOD_PRESSURE_MONITOR:
                deviceIconRes = R.drawable.blood_pressure_monitor;
                break;
            default:
                deviceIconRes = R.drawable.unsupported_sensor_gray;
                break;
        }
        return deviceIconRes;
    }

    /**
     * Chooses the list icon for one device from its current parameter values. Offline devices go
     * straight to the gray table. For online devices, each handled type looks up one parameter,
     * either by its string name or by ParameterType, and turns its last value into a colour.
     * Boolean sensors go red when triggered. Switchable devices go yellow when on. Presence-only
     * readings go plain when they have a value. In each case a lookup or conversion that yields
     * null selects the gray icon. The context is used only to reach Resources when a Temperature
     * object is built.
     */
    public static int getDeviceListIconRes(Context context, DeviceAndParameter deviceAndParameter) {
        DeviceTypeInternalIds deviceTypeInternalId = deviceAndParameter.getDeviceTypeInternalId();
        int deviceIconRes;
        // The online check comes before any parameter lookup. Stale values of an offline device
        // therefore never colour its icon, and the parameter list is not read at all in that case.
        if (deviceAndParameter.isOnline()) {
            switch (deviceTypeInternalId) {
                case DOOR_WINDOW_SENSOR:
                    // The parameter is found by the name "doorStatus". A true result means open
                    // and gives red, false gives the plain icon, and a null result from
                    // convertToBoolean (including a missing parameter passed in as null) gives
                    // gray.
                    ParameterValue sensorValue = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "doorStatus");
                    Boolean doorOpen = ConvertUtil.convertToBoolean(sensorValue);
                    if (doorOpen != null) {
                        deviceIconRes = doorOpen ? R.drawable.door_window_sensor_red : R.drawable.door_window_sensor;
                    } else {
                        deviceIconRes = R.drawable.door_window_sensor_gray;
                    }
                    break;
                case DOOR_LOCK:
                    // Both a missing lockState parameter and a null last value end at gray before
                    // any parsing. The break inside the if leaves the switch early, so no later
                    // assignment overwrites the gray icon.
                    ParameterValue lockParam = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "lockState");
                    if (lockParam == null || lockParam.getLastValue() == null) {
                        deviceIconRes = R.drawable.door_lock_gray;
                        break;
                    }
                    // The fallback 0 is used when the text does not parse, so for example "abc" is
                    // looked up as code 0. Whatever DoorLockState code 0 maps to then decides the
                    // icon.
                    int lockState = ConvertUtil.parseInt(lockParam.getLastValue(), 0);
                    Boolean isLocked = DoorLockState.Companion.getByCode(lockState).isLocked();
                    // isLocked() can be null for a lock state that is neither locked nor unlocked,
                    // and that case is shown gray rather than guessed.
                    if (isLocked == null) {
                        deviceIconRes = R.drawable.door_lock_gray;
                        break;
                    }
                    // The colours are the reverse of the sensor branches: locked is the normal,
                    // plain state and unlocked is the red alert.
                    deviceIconRes = isLocked ? R.drawable.door_lock : R.drawable.door_lock_red;
                    break;
                case BOSCH_MOTION_DETECTOR:
                case CENTRALITE_MOTION_DETECTOR:
                    // Both motion detector types read the same "motionStatus" name. Detected
                    // motion is red, no motion is plain, and an unreadable value is gray.
                    ParameterValue motionValue = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "motionStatus");
                    Boolean motionDetected = ConvertUtil.convertToBoolean(motionValue);
                    if (motionDetected != null) {
                        deviceIconRes = motionDetected ? R.drawable.motion_sensor_red : R.drawable.motion_sensor;
                    } else {
                        deviceIconRes = R.drawable.motion_sensor_gray;
                    }
                    break;
                case LEAK_DETECTOR:
                    // "waterLeak" true means a leak and shows red, false is plain, and null is
                    // gray.
                    ParameterValue leakValue = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "waterLeak");
                    Boolean leakDetected = ConvertUtil.convertToBoolean(leakValue);
                    if (leakDetected != null) {
                        deviceIconRes = leakDetected ? R.drawable.leak_sensor_red : R.drawable.leak_sensor;
                    } else {
                        deviceIconRes = R.drawable.leak_sensor_gray;
                    }
                    break;
                // Gateways have no state parameter here, so an online gateway always shows the
                // plain coloured icon.
                case LCGW:
                case SMART_GATEWAY:
                    deviceIconRes = R.drawable.gateway;
                    break;
                case GP_TEMPERATURE_SENSOR:
                    // The temperature is looked up by the name "degC". Building a Temperature with
                    // the user's chosen units is needed both for isTempKnown and for the value
                    // passed to the comfort-range check.
                    ParameterValue temperatureValue = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "degC");
                    if (temperatureValue != null) {
                        TemperatureUnit temperatureUnits = SharedPreferencesWrapper.getTemperatureUnits();
                        Temperature temperature = new Temperature(context.getResources(), temperatureValue, temperatureUnits);
                        // A reading that Temperature cannot interpret counts as unknown and is
                        // shown gray, the same as a missing parameter.
                        if (!temperature.isTempKnown()) {
                            deviceIconRes = R.drawable.temperature_sensor_gray;
                        } else {
                            // A known reading outside the range stored in preferences turns red.
                            // For example, with a range of 18 to 26, a value of 27 is red and a
                            // value of 22 is plain.
                            deviceIconRes = isTemperatureOutsideComfortRange(temperature.getValue()) ? R.drawable.temperature_sensor_red : R.drawable.temperature_sensor;
                        }
                    } else {
                        deviceIconRes = R.drawable.temperature_sensor_gray;
                    }
                    break;
                case HUMIDITY_SENSOR:
                    // Humidity has no alarm colour. A non-empty "relativeHumidity" value gives the
                    // plain icon, and a missing, null or empty one gives gray. The value itself is
                    // never parsed.
                    ParameterValue humidityValue = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "relativeHumidity");
                    if (humidityValue != null && humidityValue.getLastValue() != null && !humidityValue.getLastValue().isEmpty()) {
                        deviceIconRes = R.drawable.humidity_sensor;
                    } else {
                        deviceIconRes = R.drawable.humidity_sensor_gray;
                    }
                    break;
                case SMART_PLUG:
                    // Smart plugs read "state". True means powered and gives yellow, false is
                    // plain, and null is gray.
                    ParameterValue powerValue = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "state");
                    Boolean powerOn = ConvertUtil.convertToBoolean(powerValue);
                    if (powerOn != null) {
                        deviceIconRes = powerOn ? R.drawable.smartplug_yellow : R.drawable.smartplug;
                    } else {
                        deviceIconRes = R.drawable.smartplug_gray;
                    }
                    break;
                case LED_BULB:
                    // The bulb's on/off state is found by ParameterType.LED_BULB_STATE rather than
                    // by a name. On gives yellow, off is plain, and null is gray.
                    ParameterValue bulbStateValue = ParametersUtilKt.findParameterByType(deviceAndParameter.getParameters(), ParameterType.LED_BULB_STATE);
                    Boolean bulbOn = ConvertUtil.convertToBoolean(bulbStateValue);
                    if (bulbOn != null) {
                        deviceIconRes = bulbOn ? R.drawable.led_bulb_yellow : R.drawable.led_bulb;
                    } else {
                        deviceIconRes = R.drawable.led_bulb_gray;
                    }
                    break;
                // No parameter is read for on/off switches, so while online they always show the
                // plain led_bulb icon, never yellow or gray.
                case ON_OFF_SWITCH: // power on/off switches as LED BULB
                    deviceIconRes = R.drawable.led_bulb;
                    break;
                // The two thermostat types differ only in how the temperature parameter is found:
                // this one by ParameterType.TEMPERATURE, the Eurotronic one by the name
                // "localTemperature". Both then share getIconForThermostat.
                case CENTRALITE_THERMOSTAT:
                    ParameterValue temerature = ParametersUtilKt.findParameterByType(deviceAndParameter.getParameters(), ParameterType.TEMPERATURE);
                    deviceIconRes = getIconForThermostat(context, temerature);
                    break;
                case EUROTRONIC_THERMOSTAT:
                    ParameterValue eurotronicTemerature = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "localTemperature");
                    deviceIconRes = getIconForThermostat(context, eurotronicTemerature);
                    break;
                case FOSCAM_CAMERA:
                    deviceIconRes = R.drawable.ip_camera;
                    break;
                case MOVEMENT_SENSOR:
                    // The movement sensor reads "vibrationStatus". True gives red, false plain and
                    // null gray.
                    ParameterValue movementValue = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "vibrationStatus");
                    Boolean movementDetected = ConvertUtil.convertToBoolean(movementValue);
                    if (movementDetected != null) {
                        deviceIconRes = movementDetected ? R.drawable.movement_sensor_red : R.drawable.movement_sensor;
                    } else {
                        deviceIconRes = R.drawable.movement_sensor_gray;
                    }
                    break;
                case VALVE_CONTROLLER:
                    // The valve reads the same "state" name as the smart plug. True means open and
                    // shows yellow, false closed and plain, and null gray.
                    ParameterValue valveValue = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "state");
                    Boolean valveOpened = ConvertUtil.convertToBoolean(valveValue);
                    if (valveOpened != null) {
                        deviceIconRes = valveOpened ? R.drawable.valve_controller_yellow : R.drawable.valve_controller;
                    } else {
                        deviceIconRes = R.drawable.valve_controller_gray;
                    }
                    break;
                case POWER_METER:
                    // Power meters consult two parameters: the "state" switch and the
                    // INSTANTANEOUS_DEMAND reading. The reading matters only when the switch state
                    // cannot be turned into a Boolean.
                    ParameterValue powerOnOffValue = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "state");
                    Boolean powerOnOff = ConvertUtil.convertToBoolean(powerOnOffValue);
                    ParameterValue currentPowerValue = ParametersUtilKt.findParameterByType(deviceAndParameter.getParameters(), ParameterType.INSTANTANEOUS_DEMAND);
                    boolean isPoweredOn = currentPowerValue != null && !TextUtils.isEmpty(currentPowerValue.getLastValue());
                    // Worked cases: a state of true gives yellow and false gives plain. If the
                    // state is null but the demand has a non-empty value such as "120", the icon
                    // is plain. If both are missing or empty, it is gray.
                    deviceIconRes = powerOnOff != null ? (powerOnOff ? R.drawable.power_consumption_yellow : R.drawable.power_consumption) : isPoweredOn ? R.drawable.power_consumption : R.drawable.power_consumption_gray;
                    break;
                case FIRE_SMOKE_DETECTOR:
                    // Fire and smoke status is found by ParameterType.FIRE_ALARM_STATUS. True
                    // gives red, false plain and null gray.
                    ParameterValue fireValue = ParametersUtilKt.findParameterByType(deviceAndParameter.getParameters(), ParameterType.FIRE_ALARM_STATUS);
                    Boolean fireDetected = ConvertUtil.convertToBoolean(fireValue);
                    if (fireDetected != null) {
                        deviceIconRes = fireDetected ? R.drawable.fire_smoke_red : R.drawable.fire_smoke;
                    } else {
                        deviceIconRes = R.drawable.fire_smoke_gray;
                    }
                    break;
                case GLASS_BREAK_SENSOR:
                    // Glass break status is found by ParameterType.GLASS_BREAK_ALARM_STATUS. The
                    // colour rules are the same as for the fire detector.
                    ParameterValue breakGlassValue = ParametersUtilKt.findParameterByType(deviceAndParameter.getParameters(), ParameterType.GLASS_BREAK_ALARM_STATUS);
                    Boolean breakGlassDetected = ConvertUtil.convertToBoolean(breakGlassValue);
                    if (breakGlassDetected != null) {
                        deviceIconRes = breakGlassDetected ? R.drawable.glass_break_sensor_red : R.drawable.glass_break_sensor;
                    } else {
                        deviceIconRes = R.drawable.glass_break_sensor_gray;
                    }
                    break;
                case SHUTTER:
                    // Shutter openness is worked out from the whole device by ShutterDeviceUtilKt
                    // rather than from one parameter here. Open gives yellow, closed plain and
                    // null gray.
                    Boolean shutterOpened = ShutterDeviceUtilKt.isShutterOpen(deviceAndParameter);
                    if (shutterOpened != null) {
                        deviceIconRes = shutterOpened ? R.drawable.shutter_sensor_yellow : R.drawable.shutter_sensor;
                    } else {
                        deviceIconRes = R.drawable.shutter_sensor_gray;
                    }
                    break;
                case IR_AC_CONTROLLER:
                    // The AC controller follows the same pattern as the temperature sensor, but
                    // the comfort test is WidgetType's companion version rather than this class's
                    // isTemperatureOutsideComfortRange. Changing one range check does not change
                    // the other.
                    ParameterValue airTempValue = ParametersUtilKt.findParameterByType(deviceAndParameter.getParameters(), ParameterType.TEMPERATURE);
                    if (airTempValue != null) {
                        Temperature airTemperature = new Temperature(context.getResources(), airTempValue, SharedPreferencesWrapper.getTemperatureUnits());
                        if (!airTemperature.isTempKnown()) {
                            deviceIconRes = R.drawable.ir_ac_controller_gray;
                        } else {
                            deviceIconRes = WidgetType.Companion.isTemperatureOutsideComfortRange(airTemperature.getValue()) ? R.drawable.ir_ac_controller_red : R.drawable.ir_ac_controller;
                        }
                    } else {
                        deviceIconRes = R.drawable.ir_ac_controller_gray;
                    }
                    break;
                case LIGHT:
                    // The light sensor is like humidity: a non-empty "illuminance" value gives the
                    // plain icon, otherwise gray. There is no alarm colour.
                    ParameterValue lightValue = ParametersUtilKt.findParameterByName(deviceAndParameter.getParameters(), "illuminance");
                    if (lightValue != null && lightValue.getLastValue() != null && !lightValue.getLastValue().isEmpty()) {
                        deviceIconRes = R.drawable.light;
                    } else {
                        deviceIconRes = R.drawable.light_gray;
                    }
                    break;
                case GAS_SENSOR:
                    // The gas sensor uses ParameterType.CO_ALARM_STATUS. True gives red, false
                    // plain and null gray.
                    ParameterValue gasAlarmValue = ParametersUtilKt.findParameterByType(deviceAndParameter.getParameters(), ParameterType.CO_ALARM_STATUS);
                    Boolean gasAlarmDetected = ConvertUtil.convertToBoolean(gasAlarmValue);
                    if (gasAlarmDetected != null) {
                        deviceIconRes = gasAlarmDetected ? R.drawable.gas_sensor_red : R.drawable.gas_sensor;
                    } else {
                        deviceIconRes = R.drawable.gas_sensor_gray;
                    }
                    break;
                // Online types with no state logic here (siren, both key fob types, IR blaster,
                // blood pressure monitor and unknown types) get their fixed coloured icon from the
                // online table.
                default:
                    deviceIconRes = getDeviceOnlineListIconRes(deviceAndParameter.getDeviceTypeInternalId());
                    break;
            }
        } else {
            deviceIconRes = getDeviceOfflineListIconRes(deviceAndParameter.getDeviceTypeInternalId());
        }

        return deviceIconRes;
    }

    /**
     * The thermostat icon depends on whether a temperature is known and whether it is comfortable.
     * A null parameter or a reading that Temperature cannot interpret gives gray. A known value
     * outside the stored comfort range gives red, and one inside it gives plain.
     */
    private static int getIconForThermostat(Context context, ParameterValue temerature) {
        if (temerature == null) {
            return R.drawable.thermostat_gray;
        }
        TemperatureUnit temperatureUnits = SharedPreferencesWrapper.getTemperatureUnits();
        Temperature temperature = new Temperature(context.getResources(), temerature, temperatureUnits);
        if (temperature.isTempKnown()) {
            return isTemperatureOutsideComfortRange(temperature.getValue()) ? R.drawable.thermostat_red : R.drawable.thermostat;
        } else {
            return R.drawable.thermostat_gray;
        }
    }

    /**
     * The preference bounds are read again on every call, so a change in settings takes effect on
     * the next icon lookup. Both bounds are inclusive: with a minimum of 18 and a maximum of 26,
     * the values 18 and 26 count as comfortable, while 17.9 and 26.1 are outside. The double is
     * compared against the int bounds after Java widens them.
     */
    public static boolean isTemperatureOutsideComfortRange(double temperatureValue) {
        int mintempRange = SharedPreferencesWrapper.getMinRangeTemperature();
        int maxTempRange = SharedPreferencesWrapper.getMaxRangeTemperature();
        return temperatureValue < mintempRange || temperatureValue > maxTempRange;
    }

    /**
     * Takes a raw numeric type code rather than the enum. It maps the code through
     * DeviceTypeInternalIds.getByCode and then uses the same coloured mapping as
     * getDeviceOnlineListIconRes. Whatever getByCode returns for an unrecognised code decides the
     * branch. A null result would make the enum switch throw NullPointerException.
     */
    public static int getDeviceIconRes(int deviceTypeId) {
        int deviceIconRes;
        DeviceTypeInternalIds deviceTypeInternalId = DeviceTypeInternalIds.Companion.getByCode(deviceTypeId);

        switch (deviceTypeInternalId) {
            case DOOR_WINDOW_SENSOR:
                deviceIconRes = R.drawable.door_window_sensor;
                break;
            case DOOR_LOCK:
                deviceIconRes = R.drawable.door_lock;
                break;
            case BOSCH_MOTION_DETECTOR:
                deviceIconRes = R.drawable.motion_sensor;
                break;
            case KEY_FOB:
                deviceIconRes = R.drawable.key_fob;
                break;
            case CENTRALITE_MOTION_DETECTOR:
                deviceIconRes = R.drawable.motion_sensor;
                break;
            case LEAK_DETECTOR:
                deviceIconRes = R.drawable.leak_sensor;
                break;
            case LCGW:
            case SMART_GATEWAY:
                deviceIconRes = R.drawable.gateway;
                break;
            case GP_TEMPERATURE_SENSOR:
                deviceIconRes = R.drawable.temperature_sensor;
                break;
            case HUMIDITY_SENSOR:
                deviceIconRes = R.drawable.humidity_sensor;
                break;
            case SMART_PLUG:
                deviceIconRes = R.drawable.smartplug;
                break;
            case LED_BULB:
            case ON_OFF_SWITCH: // power on/off switches as LED BULB
                deviceIconRes = R.drawable.led_bulb;
                break;
            case CENTRALITE_THERMOSTAT:
                deviceIconRes = R.drawable.thermostat;
                break;
            case EUROTRONIC_THERMOSTAT:
                deviceIconRes = R.drawable.thermostat;
                break;
            case FOSCAM_CAMERA:
                deviceIconRes = R.drawable.ip_camera;
                break;
            case MOVEMENT_SENSOR:
                deviceIconRes = R.drawable.movement_sensor;
                break;
            case VALVE_CONTROLLER:
                deviceIconRes = R.drawable.valve_controller;
                break;
            case POWER_METER:
                deviceIconRes = R.drawable.power_consumption;
                break;
            case FIRE_SMOKE_DETECTOR:
                deviceIconRes = R.drawable.fire_smoke;
                break;
            case GLASS_BREAK_SENSOR:
                deviceIconRes = R.drawable.glass_break_sensor;
                break;
            case SIREN:
                deviceIconRes = R.drawable.siren;
                break;
            case SHUTTER:
                deviceIconRes = R.drawable.shutter_sensor;
                break;
            case IR_AC_CONTROLLER:
                deviceIconRes = R.drawable.ir_ac_controller;
                break;
            case LIGHT:
                deviceIconRes = R.drawable.light;
                break;
            case GAS_SENSOR:
                deviceIconRes = R.drawable.gas_sensor;
                break;
            case IR_BLASTER:
                deviceIconRes = R.drawable.ir_blaster;
                break;
            case IAS_ACE_KEY_FOB:
                deviceIconRes = R.drawable.ias_ace_key_fob;
                break;
            case BLOOD_PRESSURE_MONITOR:
                deviceIconRes = R.drawable.blood_pressure_monitor;
                break;
            default:
                deviceIconRes = R.drawable.unsupported_sensor;
                break;
        }
        return deviceIconRes;
    }

    /**
     * This table is used without state, like the online one, but it differs in coverage. The
     * gateway types and GP_TEMPERATURE_SENSOR have no case here, so they end in the default
     * unsupported_sensor icon.
     */
    public static int getDeviceIconResWithoutBorder(DeviceTypeInternalIds deviceTypeInternalId) {
        int deviceIconRes;
        // A switch on a null enum throws NullPointerException, so null is first replaced with
        // UNKNOWN. That way it ends at unsupported_sensor.
        if (null == deviceTypeInternalId) {
            deviceTypeInternalId = DeviceTypeInternalIds.UNKNOWN;
        }
        switch (deviceTypeInternalId) {
            case DOOR_WINDOW_SENSOR:
                deviceIconRes = R.drawable.door_window_sensor;
                break;
            case DOOR_LOCK:
                deviceIconRes = R.drawable.door_lock;
                break;
            case BOSCH_MOTION_DETECTOR:
            case CENTRALITE_MOTION_DETECTOR:
                deviceIconRes = R.drawable.motion_sensor;
                break;
            case LEAK_DETECTOR:
                deviceIconRes = R.drawable.leak_sensor;
                break;
            case HUMIDITY_SENSOR:
                deviceIconRes = R.drawable.humidity_sensor;
                break;
            case SMART_PLUG:
                deviceIconRes = R.drawable.smartplug;
                break;
            case LED_BULB:
            case ON_OFF_SWITCH: // power on/off switches as LED BULB
                deviceIconRes = R.drawable.led_bulb;
                break;
            case CENTRALITE_THERMOSTAT:
            case EUROTRONIC_THERMOSTAT:
                deviceIconRes = R.drawable.thermostat;
                break;
            case FOSCAM_CAMERA:
                deviceIconRes = R.drawable.ip_camera;
                break;
            case MOVEMENT_SENSOR:
                deviceIconRes = R.drawable.movement_sensor;
                break;
            case VALVE_CONTROLLER:
                deviceIconRes = R.drawable.valve_controller;
                break;
            case POWER_METER:
                deviceIconRes = R.drawable.power_consumption;
                break;
            case FIRE_SMOKE_DETECTOR:
                deviceIconRes = R.drawable.fire_smoke;
                break;
            case GLASS_BREAK_SENSOR:
                deviceIconRes = R.drawable.glass_break_sensor;
                break;
            case SIREN:
                deviceIconRes = R.drawable.siren;
                break;
            case SHUTTER:
                deviceIconRes = R.drawable.shutter_sensor;
                break;
            case KEY_FOB:
                deviceIconRes = R.drawable.key_fob;
                break;
            case IR_AC_CONTROLLER:
                deviceIconRes = R.drawable.ir_ac_controller;
                break;
            case LIGHT:
                deviceIconRes = R.drawable.light;
                break;
            case GAS_SENSOR:
                deviceIconRes = R.drawable.gas_sensor;
                break;
            case IR_BLASTER:
                deviceIconRes = R.drawable.ir_blaster;
                break;
            case IAS_ACE_KEY_FOB:
                deviceIconRes = R.drawable.ias_ace_key_fob;
                break;
            // UNKNOWN has an explicit case, but it returns the same drawable as the default
            // branch.
            case UNKNOWN:
                deviceIconRes = R.drawable.unsupported_sensor;
                break;
            case BLOOD_PRESSURE_MONITOR:
                deviceIconRes = R.drawable.blood_pressure_monitor;
                break;
            default:
                deviceIconRes = R.drawable.unsupported_sensor;
                break;
        }
        return deviceIconRes;
    }

    /**
     * This is the white version of getDeviceIconResWithoutBorder, with the same null-to-UNKNOWN
     * guard. Types without a case here, such as the gateways, GP_TEMPERATURE_SENSOR and
     * BLOOD_PRESSURE_MONITOR, fall to the default coloured unsupported_sensor drawable rather than
     * a white one.
     */
    public static int getDeviceIconResWithoutBorderWhite(DeviceTypeInternalIds deviceTypeInternalId) {
        int deviceIconRes;
        if (null == deviceTypeInternalId) {
            deviceTypeInternalId = DeviceTypeInternalIds.UNKNOWN;
        }
        switch (deviceTypeInternalId) {
            case DOOR_WINDOW_SENSOR:
                deviceIconRes = R.drawable.door_window_sensor_white;
                break;
            case DOOR_LOCK:
                deviceIconRes = R.drawable.door_lock_white;
                break;
            case BOSCH_MOTION_DETECTOR:
            case CENTRALITE_MOTION_DETECTOR:
                deviceIconRes = R.drawable.motion_sensor_white;
                break;
            case LEAK_DETECTOR:
                deviceIconRes = R.drawable.leak_sensor_white;
                break;
            case HUMIDITY_SENSOR:
                deviceIconRes = R.drawable.humidity_sensor_white;
                break;
            case SMART_PLUG:
                deviceIconRes = R.drawable.smartplug_white;
                break;
            case LED_BULB:
            case ON_OFF_SWITCH: // power on/off switches as LED BULB
                deviceIconRes = R.drawable.led_bulb_white;
                break;
            case CENTRALITE_THERMOSTAT:
            case EUROTRONIC_THERMOSTAT:
                deviceIconRes = R.drawable.thermostat_white;
                break;
            case FOSCAM_CAMERA:
                deviceIconRes = R.drawable.ip_camera_white;
                break;
            case MOVEMENT_SENSOR:
                deviceIconRes = R.drawable.movement_sensor_white;
                break;
            case VALVE_CONTROLLER:
                deviceIconRes = R.drawable.valve_controller_white;
                break;
            case POWER_METER:
                deviceIconRes = R.drawable.power_consumption_white;
                break;
            case FIRE_SMOKE_DETECTOR:
                deviceIconRes = R.drawable.fire_smoke_white;
                break;
            case GLASS_BREAK_SENSOR:
                deviceIconRes = R.drawable.glass_break_sensor_white;
                break;
            case SIREN:
                deviceIconRes = R.drawable.siren_white;
                break;
            case SHUTTER:
                deviceIconRes = R.drawable.shutter_sensor_white;
                break;
            case KEY_FOB:
                deviceIconRes = R.drawable.key_fob_white;
                break;
            case IR_AC_CONTROLLER:
                deviceIconRes = R.drawable.ir_ac_controller_white;
                break;
            case LIGHT:
                deviceIconRes = R.drawable.light_white;
                break;
            case GAS_SENSOR:
                deviceIconRes = R.drawable.gas_sensor_white;
                break;
            case IR_BLASTER:
                deviceIconRes = R.drawable.ir_blaster_white;
                break;
            case IAS_ACE_KEY_FOB:
                deviceIconRes = R.drawable.ias_ace_key_fob_white;
                break;
            // UNKNOWN and the default both return the ordinary unsupported_sensor drawable, not a
            // _white variant.
            case UNKNOWN:
                deviceIconRes = R.drawable.unsupported_sensor;
                break;
            default:
                deviceIconRes = R.drawable.unsupported_sensor;
                break;
        }
        return deviceIconRes;
    }

    /**
     * Maps DeviceGroupType values, not individual device types, so one group can stand for several
     * models. A null group returns unsupported_sensor before the switch, which would otherwise
     * throw.
     */
    public static int getDeviceTypeIconResForWizard(DeviceGroupType deviceGroupType) {
        if (null == deviceGroupType) {
            return R.drawable.unsupported_sensor;
        }

        int deviceTypeIconRes;
        switch (deviceGroupType) {
            case DOOR_WINDOW_SENSOR:
                deviceTypeIconRes = R.drawable.door_window_sensor;
                break;
            case DOOR_LOCK:
                deviceTypeIconRes = R.drawable.door_lock;
                break;
            case MOTION_DETECTOR:
                deviceTypeIconRes = R.drawable.motion_sensor;
                break;
            case LEAK_DETECTOR:
                deviceTypeIconRes = R.drawable.leak_sensor;
                break;
            case GP_TEMPERATURE_SENSOR:
                deviceTypeIconRes = R.drawable.temperature_sensor;
                break;
            case SMART_PLUG:
                deviceTypeIconRes = R.drawable.smartplug;
                break;
            case HUMIDITY_SENSOR:
                deviceTypeIconRes = R.drawable.humidity_sensor;
                break;
            // The three switch-like groups share the bulb icon, as they do in the device-type
            // tables.
            case LED_BULB:
            case ON_OFF_SWITCH: // power on/off switches as LED BULB
            case LIGHT_SWITCH:
                deviceTypeIconRes = R.drawable.led_bulb;
                break;
            case THERMOSTAT:
                deviceTypeIconRes = R.drawable.thermostat;
                break;
            case MOVEMENT_SENSOR:
                deviceTypeIconRes = R.drawable.movement_sensor;
                break;
            case CAMERA:
                deviceTypeIconRes = R.drawable.ip_camera;
                break;
            case VALVE_CONTROLLER:
                deviceTypeIconRes = R.drawable.valve_controller;
                break;
            case POWER_METER:
                deviceTypeIconRes = R.drawable.power_consumption;
                break;
            case FIRE_SMOKE_DETECTOR:
                deviceTypeIconRes = R.drawable.fire_smoke;
                break;
            case GLASS_BREAK_SENSOR:
                deviceTypeIconRes = R.drawable.glass_break_sensor;
                break;
            case SIREN:
                deviceTypeIconRes = R.drawable.siren;
                break;
            case SHUTTER:
                deviceTypeIconRes = R.drawable.shutter_sensor;
                break;
            case KEY_FOB:
                deviceTypeIconRes = R.drawable.key_fob;
                break;
            // The light sensor group uses the same light drawable as the LIGHT device type.
            case LIGHT_SENSOR:
                deviceTypeIconRes = R.drawable.light;
                break;
            case IR_AC_CONTROLLER:
                deviceTypeIconRes = R.drawable.ir_ac_controller;
                break;
            case GAS_SENSOR:
                deviceTypeIconRes = R.drawable.gas_sensor;
                break;
            case IR_BLASTER:
                deviceTypeIconRes = R.drawable.ir_blaster;
                break;
            case IAS_ACE_KEY_FOB:
                deviceTypeIconRes = R.drawable.ias_ace_key_fob;
                break;
            default:
                deviceTypeIconRes = R.drawable.unsupported_sensor;
        }
        return deviceTypeIconRes;
    }



    /**
     * Returns a state-free icon for a ParameterType. WATERFROZEN_STATUS maps to the empty
     * drawable, and DEVICE_STATUS always gets the online indicator whatever the actual status is.
     * A null parameter type throws NullPointerException at the switch.
     */
    public static int getParameterTypeLargeIconRes(ParameterType parameterType) {
        int deviceIconRes;
        switch (parameterType) {
            case DOOR_STATUS:
                deviceIconRes = R.drawable.door_window_sensor;
                break;
            case DOOR_LOCK_STATE:
                deviceIconRes = R.drawable.door_lock;
                break;
            case MOTION_STATUS:
                deviceIconRes = R.drawable.motion_sensor;
                break;
            case VIBRATION_STATUS:
                deviceIconRes = R.drawable.movement_sensor;
                break;
            case WATER_LEAK:
                deviceIconRes = R.drawable.leak_sensor;
                break;
            case VALVE_STATUS:
                deviceIconRes = R.drawable.valve_controller;
                break;
            case TEMPERATURE:
                deviceIconRes = R.drawable.temperature_sensor;
                break;
            case HUMIDITY:
                deviceIconRes = R.drawable.humidity_sensor;
                break;
            case BATTERY_LEVEL:
                deviceIconRes = R.drawable.battery;
                break;
            // The empty drawable keeps a slot in the layout for this parameter type without
            // showing a picture.
            case WATERFROZEN_STATUS:
                deviceIconRes = R.drawable.empty;
                break;
            case STATE_ON_OFF:
                deviceIconRes = R.drawable.smartplug;
                break;
            case LED_BULB_STATE:
                deviceIconRes = R.drawable.led_bulb;
                break;
            case MOVEMENT_STATUS:
                deviceIconRes = R.drawable.movement_sensor;
                break;
            case FIRE_ALARM_STATUS:
                deviceIconRes = R.drawable.fire_smoke;
                break;
            case GLASS_BREAK_ALARM_STATUS:
                deviceIconRes = R.drawable.glass_break_sensor;
                break;
            case PANIC_ALARM_STATUS:
                deviceIconRes = R.drawable.key_fob;
                break;
            case DOORBELL_STATUS:
                deviceIconRes = R.drawable.door_bell;
                break;
            case FACE_DETECTION_STATUS:
                deviceIconRes = R.drawable.face_detection;
                break;
            case PROXIMITY_STATUS:
                deviceIconRes = R.drawable.motion_sensor;
                break;
            case ILLUMINANCE:
                deviceIconRes = R.drawable.light;
                break;
            // This branch looks only at the type, not the value, so an offline device status still
            // maps to the online indicator here.
            case DEVICE_STATUS:
                deviceIconRes = R.drawable.device_status_online;
                break;
            case CO_ALARM_STATUS:
                deviceIconRes = R.drawable.gas_sensor;
                break;
            case ARM_MODE:
                deviceIconRes = R.drawable.ias_ace_key_fob;
                break;
            case INSTANTANEOUS_DEMAND:
                deviceIconRes = R.drawable.power_consumption;
                break;
            default:
                deviceIconRes = R.drawable.unsupported_sensor;
                break;
        }
        return deviceIconRes;

    }

    /**
     * Currently holds the same mapping as getParameterTypeLargeIconRes, case for case. The two are
     * separate switches, so a change to one does not carry over to the other.
     */
    public static int getParameterTypeIconRes(ParameterType parameterType) {
        int deviceIconRes;
        switch (parameterType) {
            case DOOR_STATUS:
                deviceIconRes = R.drawable.door_window_sensor;
                break;
            case DOOR_LOCK_STATE:
                deviceIconRes = R.drawable.door_lock;
                break;
            case MOTION_STATUS:
                deviceIconRes = R.drawable.motion_sensor;
                break;
            case VIBRATION_STATUS:
                deviceIconRes = R.drawable.movement_sensor;
                break;
            case WATER_LEAK:
                deviceIconRes = R.drawable.leak_sensor;
                break;
            case VALVE_STATUS:
                deviceIconRes = R.drawable.valve_controller;
                break;
            case TEMPERATURE:
                deviceIconRes = R.drawable.temperature_sensor;
                break;
            case HUMIDITY:
                deviceIconRes = R.drawable.humidity_sensor;
                break;
            case BATTERY_LEVEL:
                deviceIconRes = R.drawable.battery;
                break;
            case WATERFROZEN_STATUS:
                deviceIconRes = R.drawable.empty;
                break;
            case STATE_ON_OFF:
                deviceIconRes = R.drawable.smartplug;
                break;
            case LED_BULB_STATE:
                deviceIconRes = R.drawable.led_bulb;
                break;
            case MOVEMENT_STATUS:
                deviceIconRes = R.drawable.movement_sensor;
                break;
            case FIRE_ALARM_STATUS:
                deviceIconRes = R.drawable.fire_smoke;
                break;
            case GLASS_BREAK_ALARM_STATUS:
                deviceIconRes = R.drawable.glass_break_sensor;
                break;
            case PANIC_ALARM_STATUS:
                deviceIconRes = R.drawable.key_fob;
                break;
            case DOORBELL_STATUS:
                deviceIconRes = R.drawable.door_bell;
                break;
            case FACE_DETECTION_STATUS:
                deviceIconRes = R.drawable.face_detection;
                break;
            case PROXIMITY_STATUS:
                deviceIconRes = R.drawable.motion_sensor;
                break;
            case ILLUMINANCE:
                deviceIconRes = R.drawable.light;
                break;
            case DEVICE_STATUS:
                deviceIconRes = R.drawable.device_status_online;
                break;
            case CO_ALARM_STATUS:
                deviceIconRes = R.drawable.gas_sensor;
                break;
            case ARM_MODE:
                deviceIconRes = R.drawable.ias_ace_key_fob;
                break;
            case INSTANTANEOUS_DEMAND:
                deviceIconRes = R.drawable.power_consumption;
                break;
            default:
                deviceIconRes = R.drawable.unsupported_sensor;
                break;
        }
        return deviceIconRes;

    }

    /**
     * Maps a notification template name to a small icon. When isColored is true, the template's
     * state picks the colour (red for alarms, yellow for on, plain otherwise). When it is false,
     * each template gets its type's white icon, so different states of the same device look alike.
     * Matching is exact and case-sensitive.
     */
    public static int getParameterTypeSmallIconRes(String templateInternalName, boolean isColored) {
        int parameterTypeSmallIconRes;
        // A switch on a null String throws NullPointerException, so null is answered here with the
        // same generic notification icon that the default branch uses.
        if (templateInternalName == null) {
            parameterTypeSmallIconRes = isColored ? R.drawable.notification : R.drawable.icon_notification_white;
            return parameterTypeSmallIconRes;
        }
        switch (templateInternalName) {
            case "doorWindowHasBeenClosed":
            case "doorWindowIsClosed":
            case "doorWindowStateIsChanged":
            case "doorWindowStateIsRemained":
                parameterTypeSmallIconRes = isColored ? R.drawable.door_window_sensor : R.drawable.door_window_sensor_white;
                break;
            case "doorWindowIsOpened":
                parameterTypeSmallIconRes = isColored ? R.drawable.door_window_sensor_red : R.drawable.door_window_sensor_white;
                break;
            case "doorLockNotFullyLocked":
            case "doorLockIsUnlocked":
                parameterTypeSmallIconRes = isColored ? R.drawable.door_lock_red : R.drawable.door_lock_white;
                break;
            case "doorLockIsLocked":
                parameterTypeSmallIconRes = isColored ? R.drawable.door_lock : R.drawable.door_lock_white;
                break;
            // The coloured battery icon is the generic one, while the white one is the drained
            // picture. The template itself only fires for a low level.
            case "batteryLevelIsLessThanOrEqualTo":
                parameterTypeSmallIconRes = isColored ? R.drawable.battery : R.drawable.icon_battery_drained_white;
                break;
            case "deviceStatusIsOffline":
                parameterTypeSmallIconRes = isColored ? R.drawable.device_status_offline_red : R.drawable.device_status_offline_white;
                break;
            case "deviceStatusIsOnline":
                parameterTypeSmallIconRes = isColored ? R.drawable.device_status_online : R.drawable.device_status_online_white;
                break;
            case "glassBreakDetected":
                parameterTypeSmallIconRes = isColored ? R.drawable.glass_break_sensor_red : R.drawable.glass_break_sensor_white;
                break;
            case "coDetected":
            case "cookingDetected":
                parameterTypeSmallIconRes = isColored ? R.drawable.gas_sensor_red : R.drawable.gas_sensor_white;
                break;
            case "fireDetected":
                parameterTypeSmallIconRes = isColored ? R.drawable.fire_smoke_red : R.drawable.fire_smoke_white;
                break;
            case "motionIsNotPresent":
            case "motionIsNotPresentForAPeriod":
            case "motionIsPresentForAPeriod":
                parameterTypeSmallIconRes = isColored ? R.drawable.motion_sensor : R.drawable.motion_sensor_white;
                break;
            case "motionIsPresent":
                parameterTypeSmallIconRes = isColored ? R.drawable.motion_sensor_red : R.drawable.motion_sensor_white;
                break;
            case "movementIsPresent":
                parameterTypeSmallIconRes = isColored ? R.drawable.movement_sensor_red : R.drawable.movement_sensor_white;
                break;
            case "movementIsNotPresent":
                parameterTypeSmallIconRes = isColored ? R.drawable.movement_sensor : R.drawable.movement_sensor_white;
                break;
            case "waterLeakIsNoLongerPresent":
                parameterTypeSmallIconRes = isColored ? R.drawable.leak_sensor : R.drawable.leak_sensor_white;
                break;
            case "waterLeakIsPresent":
                parameterTypeSmallIconRes = isColored ? R.drawable.leak_sensor_red : R.drawable.leak_sensor_white;
                break;
            // Thawed water is shown like a cleared leak, with the plain coloured icon rather than
            // red.
            case "waterIsThawed":
                parameterTypeSmallIconRes = isColored ? R.drawable.leak_sensor : R.drawable.leak_sensor_white;
                break;
            case "panicIsTriggered":
                parameterTypeSmallIconRes = isColored ? R.drawable.key_fob_red : R.drawable.key_fob_white;
                break;
            case "powerIsOff":
                parameterTypeSmallIconRes = isColored ? R.drawable.smartplug : R.drawable.smartplug_white;
                break;
            case "powerIsOn":
                parameterTypeSmallIconRes = isColored ? R.drawable.smartplug_yellow : R.drawable.smartplug_white;
                break;
            case "lightIsOff":
                parameterTypeSmallIconRes = isColored ? R.drawable.led_bulb : R.drawable.led_bulb_white;
                break;
            case "lightIsOn":
                parameterTypeSmallIconRes = isColored ? R.drawable.led_bulb_yellow : R.drawable.led_bulb_white;
                break;
            case "valveIsOpened":
                parameterTypeSmallIconRes = isColored ? R.drawable.valve_controller_yellow : R.drawable.valve_controller_white;
                break;
            case "valveIsClosed":
                parameterTypeSmallIconRes = isColored ? R.drawable.valve_controller : R.drawable.valve_controller_white;
                break;
            case "temperatureIsInTheRange":
            case "temperatureIsOutsideTheRange":
            case "temperatureIsLessThanOrEqualTo":
            case "temperatureIsGreaterThanOrEqualTo":
            case "temperatureIsChangedBy":
                parameterTypeSmallIconRes = isColored ? R.drawable.temperature_sensor : R.drawable.temperature_sensor_white;
                break;
            case "doorbellIsTriggered":
                parameterTypeSmallIconRes = isColored ? R.drawable.door_bell_yellow : R.drawable.door_bell_white;
                break;
            case "illuminanceIsGreaterThanOrEqualTo":
            case "illuminanceIsLessThanOrEqualTo":
                parameterTypeSmallIconRes = isColored ? R.drawable.light : R.drawable.light_white;
                break;
            case "humidityIsChangedBy":
            case "humidityIsGreaterThanOrEqualTo":
            case "humidityIsLessThanOrEqualTo":
            case "humidityIsOutsideTheRange":
            case "humidityIsInTheRange":
                parameterTypeSmallIconRes = isColored ? R.drawable.humidity_sensor : R.drawable.humidity_sensor_white;
                break;
            case "instantaneousDemandIsGreaterThanOrEqualTo":
            case "instantaneousDemandIsLessThanOrEqualTo":
                parameterTypeSmallIconRes = isColored ? R.drawable.power_consumption : R.drawable.power_consumption_white;
                break;
            case "armModeIsDisarmed":
            case "armModeIsAllZonesArmed":
            case "armModeIsDayHomeZonesArmed":
            case "armModeIsNightSleepZonesArmed":
                parameterTypeSmallIconRes = isColored ? R.drawable.ias_ace_key_fob : R.drawable.ias_ace_key_fob_white;
                break;
            case "faceDetected":
                parameterTypeSmallIconRes = isColored ? R.drawable.face_detection_red : R.drawable.face_detection_white;
                break;
            case "proximityDetected":
                parameterTypeSmallIconRes = isColored ? R.drawable.motion_sensor_red : R.drawable.motion_sensor_white;
                break;
            // Any template not listed, including an empty string, gets the generic notification
            // icon in the requested colour.
            default:
                parameterTypeSmallIconRes = isColored ? R.drawable.notification : R.drawable.icon_notification_white;
        }
        return parameterTypeSmallIconRes;
    }

    /**
     * Picks the circle behind a notification icon. The groups match getParameterTypeSmallIconRes:
     * every template drawn red there gets the alarmed background here, and every template drawn
     * yellow gets the turned-on background. A null name gets the neutral circle.
     */
    public static int getParameterTypeBackgroundRes(String templateInternalName) {
        int drawableRes;
        if (templateInternalName == null) {
            drawableRes = R.drawable.circle;
            return drawableRes;
        }
        switch (templateInternalName) {
            case "doorWindowHasBeenClosed":
            case "doorWindowIsClosed":
            case "doorWindowStateIsChanged":
            case "doorWindowStateIsRemained":
            case "batteryLevelIsLessThanOrEqualTo":
            case "deviceStatusIsOnline":
            case "motionIsNotPresent":
            case "motionIsNotPresentForAPeriod":
            case "motionIsPresentForAPeriod":
            case "movementIsNotPresent":
            case "waterLeakIsNoLongerPresent":
            case "powerIsOff":
            case "lightIsOff":
            case "valveIsClosed":
            case "doorLockIsLocked":
            case "temperatureIsInTheRange":
            case "temperatureIsOutsideTheRange":
            case "temperatureIsLessThanOrEqualTo":
            case "temperatureIsGreaterThanOrEqualTo":
            case "temperatureIsChangedBy":
            case "waterIsThawed":
            case "humidityIsChangedBy":
            case "humidityIsGreaterThanOrEqualTo":
            case "humidityIsLessThanOrEqualTo":
            case "humidityIsOutsideTheRange":
            case "humidityIsInTheRange":
            case "illuminanceIsGreaterThanOrEqualTo":
            case "illuminanceIsLessThanOrEqualTo":
                // Neutral or resolved states share the plain circle.
                drawableRes = R.drawable.circle;
                break;
            case "coDetected":
            case "glassBreakDetected":
            case "cookingDetected":
            case "deviceStatusIsOffline":
            case "doorWindowIsOpened":
            case "doorLockIsUnlocked":
            case "fireDetected":
            case "movementIsPresent":
            case "motionIsPresent":
            case "panicIsTriggered":
            case "faceDetected":
            case "proximityDetected":
            case "waterLeakIsPresent":
            case "doorLockNotFullyLocked":
                // Each template here is one that getParameterTypeSmallIconRes draws red, so the
                // alarmed background and the red icon show up together.
                drawableRes = R.drawable.notification_background_icon_alarmed;
                break;
            case "powerIsOn":
            case "lightIsOn":
            case "valveIsOpened":
            case "doorbellIsTriggered":
                // Each template here is one drawn yellow by getParameterTypeSmallIconRes.
                drawableRes = R.drawable.notification_background_icon_turned_on;
                break;
            // Arm mode and instantaneous demand templates, along with any unknown name, fall here
            // and get the neutral circle.
            default:
                drawableRes = R.drawable.circle;
        }
        return drawableRes;
    }

    /**
     * Picks the status bar icon for a push notification by template name. Related templates share
     * one icon whatever the state, for example all door and window templates use
     * notification_icon_door.
     */
    public static int getPushNotificationIconRes(String templateInternalName) {
        int drawableRes;
        // TextUtils.isEmpty is true for both null and "". Either one returns the white
        // notification icon before the string switch, which would throw on null.
        if (TextUtils.isEmpty(templateInternalName)) {
            drawableRes = R.drawable.icon_notification_white;
            return drawableRes;
        }
        switch (templateInternalName) {
            case "doorWindowHasBeenClosed":
            case "doorWindowIsOpened":
            case "doorWindowIsClosed":
            case "doorWindowStateIsChanged":
            case "doorWindowStateIsRemained":
                drawableRes = R.drawable.notification_icon_door;
                break;
            case "doorLockNotFullyLocked":
            case "doorLockIsLocked":
            case "doorLockIsUnlocked":
                drawableRes = R.drawable.notification_icon_door_lock;
                break;
            case "batteryLevelIsLessThanOrEqualTo":
                drawableRes = R.drawable.notification_icon_battery;
                break;
            case "deviceStatusIsOffline":
                drawableRes = R.drawable.notification_icon_device_offline;
                break;
            case "deviceStatusIsOnline":
                drawableRes = R.drawable.notification_icon_device_online;
                break;
            case "glassBreakDetected":
                drawableRes = R.drawable.notification_icon_glass_break;
                break;
            case "coDetected":
            case "cookingDetected":
                drawableRes = R.drawable.notification_icon_gas_sensor;
                break;
            case "fireDetected":
                drawableRes = R.drawable.notification_icon_fire_smoke;
                break;
            case "motionIsNotPresentForAPeriod":
            case "motionIsPresentForAPeriod":
            case "motionIsPresent":
            case "motionIsNotPresent":
                drawableRes = R.drawable.notification_icon_motion;
                break;
            case "movementIsPresent":
            case "movementIsNotPresent":
                drawableRes = R.drawable.notification_icon_movement;
                break;
            case "proximityDetected":
                drawableRes = R.drawable.notification_icon_motion;
                break;
            case "waterLeakIsPresent":
            case "waterIsThawed":
            case "waterLeakIsNoLongerPresent":
                drawableRes = R.drawable.notification_icon_leak;
                break;
            case "powerIsOff":
            case "powerIsOn":
                drawableRes = R.drawable.notification_icon_power;
                break;
            case "panicIsTriggered":
                drawableRes = R.drawable.notification_icon_key_fob;
                break;
            case "lightIsOff":
            case "lightIsOn":
                drawableRes = R.drawable.notification_icon_led_bulb;
                break;
            case "valveIsOpened":
            case "valveIsClosed":
                drawableRes = R.drawable.notification_icon_valve;
                break;
            case "temperatureIsInTheRange":
            case "temperatureIsOutsideTheRange":
            case "temperatureIsLessThanOrEqualTo":
            case "temperatureIsGreaterThanOrEqualTo":
            case "temperatureIsChangedBy":
                drawableRes = R.drawable.notification_icon_temperature;
                break;
            case "doorbellIsTriggered":
                drawableRes = R.drawable.notification_icon_door_bell;
                break;
            case "illuminanceIsGreaterThanOrEqualTo":
            case "illuminanceIsLessThanOrEqualTo":
                drawableRes = R.drawable.notification_icon_light;
                break;
            case "humidityIsChangedBy":
            case "humidityIsGreaterThanOrEqualTo":
            case "humidityIsLessThanOrEqualTo":
            case "humidityIsOutsideTheRange":
            case "humidityIsInTheRange":
                drawableRes = R.drawable.notification_icon_humidity;
                break;
            case "instantaneousDemandIsGreaterThanOrEqualTo":
            case "instantaneousDemandIsLessThanOrEqualTo":
                drawableRes = R.drawable.notification_icon_power_consumption;
                break;
            case "armModeIsDisarmed":
            case "armModeIsAllZonesArmed":
            case "armModeIsDayHomeZonesArmed":
            case "armModeIsNightSleepZonesArmed":
                // Arm mode templates reuse the white key fob drawable rather than a
                // notification_icon_ resource.
                drawableRes = R.drawable.ias_ace_key_fob_white;
                break;
            case "faceDetected":
                drawableRes = R.drawable.notification_icon_face_detection;
                break;
            // An unknown non-empty name gets R.drawable.icon. That is a different fallback from
            // the one used for a null or empty name.
            default:
                drawableRes = R.drawable.icon;
        }
        return drawableRes;
    }

    /**
     * Turns a battery parameter into one of three level icons, with a white set for the alerted
     * screen. A missing parameter or an unreadable value returns the empty drawable instead of a
     * battery picture.
     */
    public static int getBatteryLevelIcon(IParameterValue parameterBattery, Boolean forAlertedScreen) {
        int batteryLevelThumbnailRes;
        // A null Boolean would throw NullPointerException when unboxed in the ternaries below, so
        // null is treated as false.
        if (forAlertedScreen == null) {
            forAlertedScreen = false;
        }
        // The drained icon is chosen first. Levels that pass neither threshold below simply keep
        // it.
        batteryLevelThumbnailRes = forAlertedScreen ? R.drawable.icon_battery_drained_white : R.drawable.icon_battery_drained;
        // A null parameter returns the empty drawable whatever the value of forAlertedScreen.
        if (parameterBattery == null) {
            return R.drawable.empty;
        }
        String batteryLeveString = parameterBattery.getLastValue();
        // ConvertUtil.isByte is called before Byte.parseByte, which throws NumberFormatException
        // for text outside -128 to 127 or for text that is not numeric. Worked cases: "85" gives
        // full, "45" gives half, "30" and "-5" give drained, and "200" or "" give empty.
        if (!TextUtils.isEmpty(batteryLeveString) && ConvertUtil.isByte(batteryLeveString)) {
            // The byte is widened to float so it can be compared with the float thresholds.
            float batteryLevelValue = Byte.parseByte(batteryLeveString);

            // strictly greater, so a level equal to a threshold gets the lower icon
            if (batteryLevelValue > HALF_BATTERY_LEVEL) {
                batteryLevelThumbnailRes = forAlertedScreen ? R.drawable.icon_battery_full_white : R.drawable.icon_battery_full;
            } else if (batteryLevelValue > DRAINED_BATTERY_LEVEL) {
                batteryLevelThumbnailRes = forAlertedScreen ? R.drawable.icon_battery_half_white : R.drawable.icon_battery_half;
            }
            // drained battery is default
        } else {
            // Empty or unparseable text also shows nothing, rather than the drained icon chosen
            // above.
            batteryLevelThumbnailRes = R.drawable.empty;
        }
        return batteryLevelThumbnailRes;
    }

    /**
     * Picks a widget icon from the widget type's primary parameter value for one device. The
     * device is wrapped in a one-element list because getBooleanWidgetValueData works on lists.
     * Missing data or an offline device gives the widget's own offline resource. Otherwise the
     * branch for the widget type parses the raw text and chooses red, yellow, plain or gray in the
     * same way as getDeviceListIconRes.
     */
    public static int getDeviceIconResForBooleanWidget(Context context, DeviceAndParameter deviceAndParameter, WidgetType widgetType) {
        List<DeviceAndParameter> deviceAndParameterList = Collections.singletonList(deviceAndParameter);
        WidgetValueData widgetValueData = widgetType.getBooleanWidgetValueData(deviceAndParameterList);
        IParameterValue primaryValue = widgetValueData != null ? widgetValueData.getParameterValue() : null;
        int iconRes;
        // The offline check comes after the value lookup but overrides it, so an offline device
        // shows the offline resource even when it has a stored value.
        if (primaryValue == null || primaryValue.getLastValue() == null || !deviceAndParameter.isOnline()) {
            iconRes = widgetType.getOfflineResourceId();
        } else {
            String rawValue = primaryValue.getLastValue();
            switch (widgetType) {
                case LEAK:
                    Boolean waterLeakDetected = ConvertUtil.convertStringToBoolean(rawValue);
                    if (waterLeakDetected != null) {
                        iconRes = waterLeakDetected ? R.drawable.leak_sensor_red : R.drawable.leak_sensor;
                    } else {
                        iconRes = R.drawable.leak_sensor_gray;
                    }
                    break;
                // An unparseable value for a colour light falls back to the plain icon, not a gray
                // one.
                case LIGHT_COLOR:
                    Boolean lightOn = ConvertUtil.convertStringToBoolean(rawValue);
                    if (lightOn != null) {
                        iconRes = lightOn ? R.drawable.ic_color_widget_yellow : R.drawable.ic_color_widget;
                    } else {
                        iconRes = R.drawable.ic_color_widget;
                    }
                    break;
                case DOOR_WINDOW:
                    Boolean doorOpen = ConvertUtil.convertStringToBoolean(rawValue);
                    if (doorOpen != null) {
                        iconRes = doorOpen ? R.drawable.door_window_sensor_red : R.drawable.door_window_sensor;
                    } else {
                        iconRes = R.drawable.door_window_sensor_gray;
                    }
                    break;
                // Text that does not parse becomes code 0 and is then resolved by DoorLockState.
                // Locked gives plain, unlocked gives red, and a null isLocked gives gray, as in
                // the device list.
                case DOOR_LOCK:
                    int lockState = ConvertUtil.parseInt(rawValue, 0);
                    Boolean isLocked = DoorLockState.Companion.getByCode(lockState).isLocked();
                    if (isLocked != null) {
                        iconRes = isLocked ? R.drawable.door_lock : R.drawable.door_lock_red;
                    } else {
                        iconRes = R.drawable.door_lock_gray;
                    }
                    break;
                case MOTION:
                    Boolean motionDetected = ConvertUtil.convertStringToBoolean(rawValue);
                    if (motionDetected != null) {
                        iconRes = motionDetected ? R.drawable.motion_sensor_red : R.drawable.motion_sensor;
                    } else {
                        iconRes = R.drawable.motion_sensor_gray;
                    }
                    break;
                // The temperature widgets turn only red or plain. The value goes straight to this
                // class's comfort-range check, without the isTempKnown test used in the device
                // list.
                case TEMPERATURE:
                case EUROTRONIC_THERMOSTAT:
                    TemperatureUnit temperatureUnits = SharedPreferencesWrapper.getTemperatureUnits();
                    Temperature humanReadableTemp = new Temperature(context.getResources(), primaryValue, temperatureUnits);
                    boolean isTempButNotComfortable = isTemperatureOutsideComfortRange(humanReadableTemp.getValue());
                    iconRes = isTempButNotComfortable ? R.drawable.temperature_sensor_red : R.drawable.temperature_sensor;
                    break;
                case MOVEMENT:
                    Boolean vibrationDetected = ConvertUtil.convertStringToBoolean(rawValue);
                    if (vibrationDetected != null) {
                        iconRes = vibrationDetected ? R.drawable.movement_sensor_red : R.drawable.movement_sensor;
                    } else {
                        iconRes = R.drawable.movement_sensor_gray;
                    }
                    break;
                case VALVE_CONTROLLER:
                    Boolean valveOpened = ConvertUtil.convertStringToBoolean(rawValue);
                    if (valveOpened != null) {
                        iconRes = valveOpened ? R.drawable.valve_controller_yellow : R.drawable.valve_controller;
                    } else {
                        iconRes = R.drawable.valve_controller_gray;
                    }
                    break;
                case FIRE_SMOKE:
                    Boolean fireDetected = ConvertUtil.convertStringToBoolean(rawValue);
                    if (fireDetected != null) {
                        iconRes = fireDetected ? R.drawable.fire_smoke_red : R.drawable.fire_smoke;
                    } else {
                        iconRes = R.drawable.fire_smoke_gray;
                    }
                    break;
                case GLASS_BREAK:
                    Boolean glassBreakDetected = ConvertUtil.convertStringToBoolean(rawValue);
                    if (glassBreakDetected != null) {
                        iconRes = glassBreakDetected ? R.drawable.glass_break_sensor_red : R.drawable.glass_break_sensor;
                    } else {
                        iconRes = R.drawable.glass_break_sensor_gray;
                    }
                    break;
                case GAS_ALARM:
                    Boolean gasDetected = ConvertUtil.convertStringToBoolean(rawValue);
                    if (gasDetected != null) {
                        iconRes = gasDetected ? R.drawable.gas_sensor_red : R.drawable.gas_sensor;
                    } else {
                        iconRes = R.drawable.gas_sensor_gray;
                    }
                    break;
                case SHUTTER:
                    Boolean shutterOpen = ConvertUtil.convertStringToBoolean(rawValue);
                    if (shutterOpen != null) {
                        iconRes = shutterOpen ? R.drawable.shutter_sensor_yellow : R.drawable.shutter_sensor;
                    } else {
                        iconRes = R.drawable.shutter_sensor_gray;
                    }
                    break;
                case FACE_DETECTION:
                    Boolean detectionStatus = ConvertUtil.convertStringToBoolean(rawValue);
                    if (detectionStatus != null) {
                        iconRes = detectionStatus ? R.drawable.face_detection_red : R.drawable.face_detection;
                    } else {
                        iconRes = R.drawable.face_detection_gray;
                    }
                    break;
                case PROXIMITY:
                    Boolean proximityStatus = ConvertUtil.convertStringToBoolean(rawValue);
                    if (proximityStatus != null) {
                        iconRes = proximityStatus ? R.drawable.motion_sensor_red : R.drawable.motion_sensor;
                    } else {
                        iconRes = R.drawable.motion_sensor_gray;
                    }
                    break;
                // A triggered doorbell is shown in yellow, the "on" colour, rather than the red
                // used for alarms.
                case DOOR_BELL:
                    Boolean doorbellOn = ConvertUtil.convertStringToBoolean(rawValue);
                    if (doorbellOn != null) {
                        iconRes = doorbellOn ? R.drawable.door_bell_yellow : R.drawable.door_bell;
                    } else {
                        iconRes = R.drawable.door_bell_gray;
                    }
                    break;
                case POWER:
                    Boolean powerOn = ConvertUtil.convertStringToBoolean(rawValue);
                    if (powerOn != null) {
                        iconRes = powerOn ? R.drawable.smartplug_yellow : R.drawable.smartplug;
                    } else {
                        iconRes = R.drawable.smartplug_gray;
                    }
                    break;
                case LED_BULB:
                    Boolean bulbOn = ConvertUtil.convertStringToBoolean(rawValue);
                    if (bulbOn != null) {
                        iconRes = bulbOn ? R.drawable.led_bulb_yellow : R.drawable.led_bulb;
                    } else {
                        iconRes = R.drawable.led_bulb_gray;
                    }
                    break;
                // Widget types without their own branch use the widget's default resource, so new
                // boolean widgets still get an icon.
                default:
                    iconRes = widgetType.getDefaultResourceId();
                    break;
            }
        }

        return iconRes;
    }

    /**
     * Only the AC remote id gets the AC controller icon. Every other remote type id, known or not,
     * gets the generic irb_av icon.
     */
    public static int getIrBlasterIconByRemoteTypeId(int remoteTypeId) {
        if (remoteTypeId == IrbEnums.AC_ID) {
            return R.drawable.ir_ac_controller;
        } else {
            return R.drawable.irb_av;
        }
    }

    /**
     * Maps an IR remote button label to a control icon. The labels are split over two switches,
     * and the first switch breaks out of its default into the second. Matching is exact and
     * case-sensitive, so "power" does not match "POWER". A null label throws NullPointerException
     * at the first switch.
     */
    public static int getIrbRemoteButtonIcon(String irbButton) {
        switch (irbButton) {
            case "POWER":
                return R.drawable.ic_on_off;
            case "CH+":
                return R.drawable.ic_arrow_up;
            case "CH-":
                return R.drawable.ic_arrow_down;
            // Leaving the first switch here lets the volume and mute labels be checked by the
            // second switch.
            default:
                break;
        }
        switch (irbButton) {
            case "VOL+":
                return R.drawable.ic_plus;
            case "VOL-":
                return R.drawable.ic_minus;
            case "MUTE":
                return R.drawable.ic_mute;
            default:
                // 0 means no drawable, since Android never assigns 0 as a resource id. Callers
                // need to check for it before using the result as an icon.
                return 0;
        }
    }
}
