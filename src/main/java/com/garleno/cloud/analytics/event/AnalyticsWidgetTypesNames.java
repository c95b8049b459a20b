/*
 * Gives the analytics name of a WidgetType, so that a widget type can be recorded as a plain
 * string. Each constant is a lowercase value. The single static method switches over the enum and
 * returns the match, or null for a null argument or an unlisted constant.
 */
package com.garleno.cloud.analytics.event;

import com.garleno.cloud.consts.WidgetType;

public class AnalyticsWidgetTypesNames {
    public static final String WIDGET_TYPE_TEMPERATURE = "temperature";
    public static final String WIDGET_TYPE_LEAK = "leak";
    public static final String WIDGET_TYPE_POWER = "power";
    public static final String WIDGET_TYPE_DOOR_WINDOW = "door_window";
    public static final String WIDGET_TYPE_MOTION = "motion";
    public static final String WIDGET_TYPE_HUMIDITY = "humidity";
    public static final String WIDGET_TYPE_MOVEMENT = "movement";
    public static final String WIDGET_TYPE_LED_BULB = "led_bulb";
    public static final String WIDGET_TYPE_SHUTTER = "shutter";
    public static final String WIDGET_TYPE_CAMERA = "camera";
    public static final String WIDGET_TYPE_VALVE_CONTROLLER = "valve_controller";
    public static final String WIDGET_TYPE_EUROTRONIC_THERMOSTAT = "eurotronic_thermostat";
    public static final String WIDGET_TYPE_THERMOSTAT_MODE = "thermostat_mode";
    /**
     * Distinct from a null result: WidgetType.UNKNOWN maps to this string, while a null argument
     * or a constant without a case gives null.
     */
    public static final String WIDGET_TYPE_UNKNOWN = "unknown";
    public static final String WIDGET_TYPE_FIRE_SMOKE = "fire_smoke";
    /**
     * Reached from WidgetType.GAS_ALARM, the only case whose enum name differs from the string it
     * maps to.
     */
    public static final String WIDGET_TYPE_GAS = "gas";
    public static final String WIDGET_TYPE_GLASS_BREAK = "glass_break";
    public static final String WIDGET_TYPE_POWER_CONSUMPTION = "power_consumption";
    public static final String WIDGET_TYPE_PROXIMITY = "proximity";
    public static final String WIDGET_TYPE_FACE_DETECTION = "face_detection";
    public static final String WIDGET_TYPE_DOOR_LOCK = "door_lock";
    public static final String WIDGET_TYPE_ILLUMINANCE = "illuminance";
    public static final String WIDGET_TYPE_DOOR_BELL = "door_bell";

    /**
     * Example: FACE_DETECTION returns "face_detection", GAS_ALARM returns "gas", and null returns
     * null.
     */
    public static String getWidgetNameByType(WidgetType widgetType) {
        if (widgetType == null) {
            return null;
        }

        switch (widgetType) {
            case TEMPERATURE:
                return WIDGET_TYPE_TEMPERATURE;
            case LEAK:
                return WIDGET_TYPE_LEAK;
            case POWER:
                return WIDGET_TYPE_POWER;
            case DOOR_WINDOW:
                return WIDGET_TYPE_DOOR_WINDOW;
            case MOTION:
                return WIDGET_TYPE_MOTION;
            case HUMIDITY:
                return WIDGET_TYPE_HUMIDITY;
            case MOVEMENT:
                return WIDGET_TYPE_MOVEMENT;
            case LED_BULB:
                return WIDGET_TYPE_LED_BULB;
            case SHUTTER:
                return WIDGET_TYPE_SHUTTER;
            case CAMERA:
                return WIDGET_TYPE_CAMERA;
            case VALVE_CONTROLLER:
                return WIDGET_TYPE_VALVE_CONTROLLER;
            case EUROTRONIC_THERMOSTAT:
                return WIDGET_TYPE_EUROTRONIC_THERMOSTAT;
            case THERMOSTAT_MODE:
                return WIDGET_TYPE_THERMOSTAT_MODE;
            case UNKNOWN:
                return WIDGET_TYPE_UNKNOWN;
            case FIRE_SMOKE:
                return WIDGET_TYPE_FIRE_SMOKE;
            case GAS_ALARM:
                return WIDGET_TYPE_GAS;
            case GLASS_BREAK:
                return WIDGET_TYPE_GLASS_BREAK;
            case POWER_CONSUMPTION:
                return WIDGET_TYPE_POWER_CONSUMPTION;
            case PROXIMITY:
                return WIDGET_TYPE_PROXIMITY;
            case FACE_DETECTION:
                return WIDGET_TYPE_FACE_DETECTION;
            case DOOR_LOCK:
                return WIDGET_TYPE_DOOR_LOCK;
            case ILLUMINANCE:
                return WIDGET_TYPE_ILLUMINANCE;
            case DOOR_BELL:
                return WIDGET_TYPE_DOOR_BELL;
            // A WidgetType constant without a case here yields null rather than "unknown". To give
            // it a name, add a constant and a case together.
            default:
                return null;
        }
    }
}
