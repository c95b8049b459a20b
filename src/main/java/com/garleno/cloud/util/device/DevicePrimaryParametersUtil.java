/*
 * Decides whether a parameter value is the primary reading for a device. It matches the device's
 * internal type against a fixed table that pairs each listed device type with one parameter type,
 * and returns false whenever no pairing applies.
 */
package com.garleno.cloud.util.device;

import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.network.dto.ParameterType;

public class DevicePrimaryParametersUtil {

    /**
     * Returns true only when the value's type equals the one type paired with the device's type.
     * For example, a SMART_PLUG, ON_OFF_SWITCH or POWER_METER device accepts STATE_ON_OFF, so a
     * TEMPERATURE value on a smart plug returns false.
     */
    public static boolean isPrimaryParameter(Device device, ParameterValue parameterValue) {
        ParameterType type = parameterValue.getType();
        // A value without a type can never be primary, so it is rejected before the device type is
        // looked at.
        if (type == null) {
            return false;
        }
        switch (device.getDeviceTypeInternalId()) {
            case DOOR_WINDOW_SENSOR:
                return type.equals(ParameterType.DOOR_STATUS);
            case DOOR_LOCK:
                return type.equals(ParameterType.DOOR_LOCK_STATE);
            case GLASS_BREAK_SENSOR:
                return type.equals(ParameterType.GLASS_BREAK_ALARM_STATUS);
            case BOSCH_MOTION_DETECTOR:
            case CENTRALITE_MOTION_DETECTOR:
                return type.equals(ParameterType.MOTION_STATUS);
            case LEAK_DETECTOR:
                return type.equals(ParameterType.WATER_LEAK);
            case HUMIDITY_SENSOR:
                return type.equals(ParameterType.HUMIDITY);
            case SMART_PLUG:
            case ON_OFF_SWITCH:
            case POWER_METER:
                return type.equals(ParameterType.STATE_ON_OFF);
            case FIRE_SMOKE_DETECTOR:
                return type.equals(ParameterType.FIRE_ALARM_STATUS);
            case LED_BULB:
                return type.equals(ParameterType.LED_BULB_STATE);
            case MOVEMENT_SENSOR:
                return type.equals(ParameterType.VIBRATION_STATUS);
            case GP_TEMPERATURE_SENSOR:
            case CENTRALITE_THERMOSTAT:
            case EUROTRONIC_THERMOSTAT:
                return type.equals(ParameterType.TEMPERATURE);
            case VALVE_CONTROLLER:
                return type.equals(ParameterType.VALVE_STATUS);
            case KEY_FOB:
                return type.equals(ParameterType.PANIC_ALARM_STATUS);
            case LIGHT:
                return type.equals(ParameterType.ILLUMINANCE);
            case GAS_SENSOR:
                return type.equals(ParameterType.CO_ALARM_STATUS);
            case IAS_ACE_KEY_FOB:
                return type.equals(ParameterType.ARM_MODE);
            // Device types missing from the table have no primary parameter.
            default:
                return false;
        }
    }


}
