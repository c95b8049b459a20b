/*
 * Maps a DeviceTypeInternalIds value to the name used for that device type in analytics, in the
 * same way AnalyticsDeviceGroupsNames does for groups. Some kinds appear as more than one value
 * here, such as two thermostat names and two motion detector names. Values such as "lcgw",
 * "smart_gateway" and "blood_pressure_monitor" have no group counterpart. A null argument or an
 * unlisted constant yields null.
 */
package com.garleno.cloud.analytics.event;

import com.garleno.cloud.consts.DeviceTypeInternalIds;

public class AnalyticsDeviceTypesNames {
    public static final String DEVICE_TYPE_GP_TEMPERATURE_SENSOR = "gp_temperature_sensor";
    public static final String DEVICE_TYPE_FIRE_SMOKE_DETECTOR = "fire_smoke_detector";
    public static final String DEVICE_TYPE_GLASS_BREAK_SENSOR = "glass_break_sensor";
    public static final String DEVICE_TYPE_DOOR_WINDOW_SENSOR = "door_window_sensor";
    public static final String DEVICE_TYPE_POWER_METER = "power_meter";
    public static final String DEVICE_TYPE_SMART_PLUG = "smart_plug";
    /**
     * Plain "light" here, where the group table has "light_switch" and "light_sensor".
     */
    public static final String DEVICE_TYPE_LIGHT = "light";
    public static final String DEVICE_TYPE_LEAK_DETECTOR = "leak_detector";
    public static final String DEVICE_TYPE_ON_OFF_SWITCH = "on_off_switch";
    public static final String DEVICE_TYPE_HUMIDITY_SENSOR = "humidity_sensor";
    public static final String DEVICE_TYPE_MOVEMENT_SENSOR = "movement_sensor";
    public static final String DEVICE_TYPE_IR_AC_CONTROLLER = "ir_ac_controller";
    /**
     * Kept separate from the other motion detector value, so the two ids map to different names.
     */
    public static final String DEVICE_TYPE_BOSCH_MOTION_DETECTOR = "bosch_motion_detector";
    public static final String DEVICE_TYPE_CENTRALITE_THERMOSTAT = "centralite_thermostat";
    public static final String DEVICE_TYPE_EUROTRONIC_THERMOSTAT = "eurotronic_thermostat";
    public static final String DEVICE_TYPE_LED_BULB = "led_bulb";
    public static final String DEVICE_TYPE_SHUTTER = "shutter";
    public static final String DEVICE_TYPE_VALVE_CONTROLLER = "valve_controller";
    public static final String DEVICE_TYPE_FOSCAM_CAMERA = "foscam_camera";
    /**
     * The only value that is not the lower-case form of its constant's suffix: it reads
     * "ct_motion_detector".
     */
    public static final String DEVICE_TYPE_CENTRALITE_MOTION_DETECTOR = "ct_motion_detector";
    public static final String DEVICE_TYPE_LCGW = "lcgw";
    public static final String DEVICE_TYPE_SMART_GATEWAY = "smart_gateway";
    public static final String DEVICE_TYPE_SIREN = "siren";
    public static final String DEVICE_TYPE_KEY_FOB = "key_fob";
    public static final String DEVICE_TYPE_DOOR_LOCK = "door_lock";
    public static final String DEVICE_TYPE_IAS_ACE_KEY_FOB = "ias_ace_key_fob";
    public static final String DEVICE_TYPE_GAS_SENSOR = "gas_sensor";
    public static final String DEVICE_TYPE_BLOOD_PRESSURE_MONITOR = "blood_pressure_monitor";

    /**
     * Returns null for null; otherwise the switch picks the constant, e.g.
     * CENTRALITE_MOTION_DETECTOR yields "ct_motion_detector" and LIGHT yields "light".
     */
    public static String getDeviceTypeByInternalId(DeviceTypeInternalIds deviceTypeInternalId) {
        if (deviceTypeInternalId == null) {
            return null;
        }

        // The cases do not follow the order of the constants above, which is harmless because each
        // case returns immediately.
        switch (deviceTypeInternalId) {
            case VALVE_CONTROLLER:
                return DEVICE_TYPE_VALVE_CONTROLLER;
            case LED_BULB:
                return DEVICE_TYPE_LED_BULB;
            case SHUTTER:
                return DEVICE_TYPE_SHUTTER;
            case EUROTRONIC_THERMOSTAT:
                return DEVICE_TYPE_EUROTRONIC_THERMOSTAT;
            case CENTRALITE_THERMOSTAT:
                return DEVICE_TYPE_CENTRALITE_THERMOSTAT;
            case BOSCH_MOTION_DETECTOR:
                return DEVICE_TYPE_BOSCH_MOTION_DETECTOR;
            case IR_AC_CONTROLLER:
                return DEVICE_TYPE_IR_AC_CONTROLLER;
            case SMART_PLUG:
                return DEVICE_TYPE_SMART_PLUG;
            case MOVEMENT_SENSOR:
                return DEVICE_TYPE_MOVEMENT_SENSOR;
            case HUMIDITY_SENSOR:
                return DEVICE_TYPE_HUMIDITY_SENSOR;
            case ON_OFF_SWITCH:
                return DEVICE_TYPE_ON_OFF_SWITCH;
            case LEAK_DETECTOR:
                return DEVICE_TYPE_LEAK_DETECTOR;
            case LIGHT:
                return DEVICE_TYPE_LIGHT;
            case POWER_METER:
                return DEVICE_TYPE_POWER_METER;
            case DOOR_WINDOW_SENSOR:
                return DEVICE_TYPE_DOOR_WINDOW_SENSOR;
            case GLASS_BREAK_SENSOR:
                return DEVICE_TYPE_GLASS_BREAK_SENSOR;
            case FIRE_SMOKE_DETECTOR:
                return DEVICE_TYPE_FIRE_SMOKE_DETECTOR;
            case FOSCAM_CAMERA:
                return DEVICE_TYPE_FOSCAM_CAMERA;
            case CENTRALITE_MOTION_DETECTOR:
                return DEVICE_TYPE_CENTRALITE_MOTION_DETECTOR;
            case GP_TEMPERATURE_SENSOR:
                return DEVICE_TYPE_GP_TEMPERATURE_SENSOR;
            case SIREN:
                return DEVICE_TYPE_SIREN;
            case KEY_FOB:
                return DEVICE_TYPE_KEY_FOB;
            case DOOR_LOCK:
                return DEVICE_TYPE_DOOR_LOCK;
            case LCGW:
                return DEVICE_TYPE_LCGW;
            case SMART_GATEWAY:
                return DEVICE_TYPE_SMART_GATEWAY;
            case IAS_ACE_KEY_FOB:
                return DEVICE_TYPE_IAS_ACE_KEY_FOB;
            case GAS_SENSOR:
                return DEVICE_TYPE_GAS_SENSOR;
            case BLOOD_PRESSURE_MONITOR:
                return DEVICE_TYPE_BLOOD_PRESSURE_MONITOR;
            // Any DeviceTypeInternalIds constant that is not listed falls through to null.
            default:
                return null;
        }
    }
}
