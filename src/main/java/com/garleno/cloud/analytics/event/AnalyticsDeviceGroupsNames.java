/*
 * Turns a DeviceGroupType into the lowercase name used for it in analytics events, or into null
 * when there is nothing to map. Each constant holds the enum name in lower case. The static method
 * picks one by a switch, so it needs no instance and keeps no state.
 */
package com.garleno.cloud.analytics.event;

import com.garleno.cloud.consts.DeviceGroupType;

public class AnalyticsDeviceGroupsNames {
    /**
     * Several values, such as "gp_temperature_sensor" and "siren", are the same strings as in
     * AnalyticsDeviceTypesNames, so a group name and a type name cannot be told apart by value
     * alone.
     */
    public static final String DEVICE_GROUP_GP_TEMPERATURE_SENSOR = "gp_temperature_sensor";
    public static final String DEVICE_GROUP_FIRE_SMOKE_DETECTOR = "fire_smoke_detector";
    public static final String DEVICE_GROUP_GLASS_BREAK_SENSOR = "glass_break_sensor";
    public static final String DEVICE_GROUP_DOOR_WINDOW_SENSOR = "door_window_sensor";
    public static final String DEVICE_GROUP_POWER_METER = "power_meter";
    public static final String DEVICE_GROUP_SMART_PLUG = "smart_plug";
    public static final String DEVICE_GROUP_LIGHT_SWITCH = "light_switch";
    public static final String DEVICE_GROUP_LEAK_DETECTOR = "leak_detector";
    public static final String DEVICE_GROUP_ON_OFF_SWITCH = "on_off_switch";
    public static final String DEVICE_GROUP_HUMIDITY_SENSOR = "humidity_sensor";
    public static final String DEVICE_GROUP_MOVEMENT_SENSOR = "movement_sensor";
    public static final String DEVICE_GROUP_IR_AC_CONTROLLER = "ir_ac_controller";
    public static final String DEVICE_GROUP_MOTION_DETECTOR = "motion_detector";
    public static final String DEVICE_GROUP_LIGHT_SENSOR = "light_sensor";
    /**
     * A single thermostat group value, whereas AnalyticsDeviceTypesNames keeps two separate
     * thermostat type values.
     */
    public static final String DEVICE_GROUP_THERMOSTAT = "thermostat";
    public static final String DEVICE_GROUP_LED_BULB = "led_bulb";
    public static final String DEVICE_GROUP_SHUTTER = "shutter";
    public static final String DEVICE_GROUP_VALVE_CONTROLLER = "valve_controller";
    public static final String DEVICE_GROUP_CAMERA = "camera";
    public static final String DEVICE_GROUP_SIREN = "siren";
    public static final String DEVICE_GROUP_KEY_FOB = "key_fob";
    public static final String DEVICE_GROUP_DOOR_LOCK = "door_lock";
    public static final String DEVICE_GROUP_IAS_ACE_KEY_FOB = "ias_ace_key_fob";
    public static final String DEVICE_GROUP_GAS_SENSOR = "gas_sensor";

    /**
     * Returns null for a null argument; for a non-null one the switch returns the matching
     * constant, e.g. KEY_FOB gives "key_fob" and GAS_SENSOR gives "gas_sensor".
     */
    public static String getDeviceGroupTypeName(DeviceGroupType deviceGroupType) {
        if (deviceGroupType == null) {
            return null;
        }

        // Case order has no effect because each case returns at once. Giving a new group a name
        // needs both a new constant above and a case here.
        switch (deviceGroupType) {
            case GP_TEMPERATURE_SENSOR:
                return DEVICE_GROUP_GP_TEMPERATURE_SENSOR;
            case FIRE_SMOKE_DETECTOR:
                return DEVICE_GROUP_FIRE_SMOKE_DETECTOR;
            case GLASS_BREAK_SENSOR:
                return DEVICE_GROUP_GLASS_BREAK_SENSOR;
            case DOOR_WINDOW_SENSOR:
                return DEVICE_GROUP_DOOR_WINDOW_SENSOR;
            case POWER_METER:
                return DEVICE_GROUP_POWER_METER;
            case SMART_PLUG:
                return DEVICE_GROUP_SMART_PLUG;
            case LIGHT_SWITCH:
                return DEVICE_GROUP_LIGHT_SWITCH;
            case LEAK_DETECTOR:
                return DEVICE_GROUP_LEAK_DETECTOR;
            case ON_OFF_SWITCH:
                return DEVICE_GROUP_ON_OFF_SWITCH;
            case HUMIDITY_SENSOR:
                return DEVICE_GROUP_HUMIDITY_SENSOR;
            case MOVEMENT_SENSOR:
                return DEVICE_GROUP_MOVEMENT_SENSOR;
            case IR_AC_CONTROLLER:
                return DEVICE_GROUP_IR_AC_CONTROLLER;
            case LIGHT_SENSOR:
                return DEVICE_GROUP_LIGHT_SENSOR;
            case MOTION_DETECTOR:
                return DEVICE_GROUP_MOTION_DETECTOR;
            case THERMOSTAT:
                return DEVICE_GROUP_THERMOSTAT;
            case LED_BULB:
                return DEVICE_GROUP_LED_BULB;
            case SHUTTER:
                return DEVICE_GROUP_SHUTTER;
            case VALVE_CONTROLLER:
                return DEVICE_GROUP_VALVE_CONTROLLER;
            case CAMERA:
                return DEVICE_GROUP_CAMERA;
            case SIREN:
                return DEVICE_GROUP_SIREN;
            case KEY_FOB:
                return DEVICE_GROUP_KEY_FOB;
            case DOOR_LOCK:
                return DEVICE_GROUP_DOOR_LOCK;
            case IAS_ACE_KEY_FOB:
                return DEVICE_GROUP_IAS_ACE_KEY_FOB;
            case GAS_SENSOR:
                return DEVICE_GROUP_GAS_SENSOR;
            // Any DeviceGroupType constant without a case falls through to null, so callers must
            // allow for a null name.
            default:
                return null;
        }
    }
}
