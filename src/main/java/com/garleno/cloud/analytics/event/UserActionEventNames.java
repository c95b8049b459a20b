/*
 * Holds the user-action event names sent to analytics and builds per-widget and per-device names
 * at run time. Both builders take an analytics name from AnalyticsWidgetTypesNames or
 * AnalyticsDeviceTypesNames and join it to a fixed postfix with an underscore. They differ on a
 * failed lookup: the widget builder falls back to a fixed name, while the state builder returns
 * null.
 */
package com.garleno.cloud.analytics.event;

import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.WidgetType;

// Just the collection of static strings
public class UserActionEventNames {
    public static final String WIDGET_TAP = "widget_tap";
    public static final String WIDGET_DETAILS = "widget_details";
    public static final String DEVICE_STATE_CHANGED = "device_state_changed";
    public static final String CREATE_WIDGET = "create_widget_tap";
    public static final String SAVE_WIDGET = "save_widget_tap";
    public static final String CREATE_SCENE = "create_scene_tap";
    public static final String SAVE_SCENE = "save_scene_tap";
    public static final String EDIT_SMART_PLUG_SCHEDULE = "edit_smart_plug_schedule_tap";
    public static final String SAVE_SMART_PLUG_SCHEDULE = "save_smart_plug_schedule_tap";
    public static final String EDIT_SMART_PLUG_DAY_SCHEDULE = "edit_smart_plug_day_schedule_tap";
    public static final String SAVE_SMART_PLUG_DAY_SCHEDULE = "save_smart_plug_day_schedule_tap";



    public static final String SAVE_LOCATION = "save_location_tap";
    public static final String CREATE_LOCATION = "create_location_tap";

    public final static String CHANGE_SMART_PLUG_SCHEDULE_STATE = "change_smart_plug_schedule_state";
    public final static String CHANGE_SMART_PLUG_DAY_SCHEDULE_STATE = "change_smart_plug_day_schedule_state";
    public final static String CHANGE_THERMOSTAT_DAY_SCHEDULE_STATE = "change_thermostat_day_schedule_state";

    public static final String CREATE_DEVICE = "create_device_tap";
    public static final String CHANGE_ACTIVE_SCENE = "change_active_scene";

    public static final String CREATE_RULE = "create_rule_tap";
    public static final String SAVE_RULE = "save_rule_tap";
    public static final String SAVE_GLOBAL_SCENE = "save_global_scene_tap";
    public static final String SAVE_THERMOSTAT_DAY_SCHEDULE = "save_thermostat_day_schedule_tap";

    /**
     * The postfixes carry no leading underscore; DEFAULT_SEPARATOR is inserted between every part.
     */
    private static final String DEFAULT_SEPARATOR = "_";
    private static final String DEVICE_STATE_CHANGED_POSTFIX = "state_changed";
    private static final String WIDGET_TAP_POSTFIX = "widget_tap";
    private static final String WIDGET_DETAILS_POSTFIX = "widget_details";

    /**
     * For a looked-up name "switch" the result is "switch_widget_tap". When the lookup returns
     * null, the result is "widget_details", the same string as WIDGET_DETAILS rather than
     * WIDGET_TAP.
     */
    public static String getWidgetTapNameByType(WidgetType type) {
        String widgetName = AnalyticsWidgetTypesNames.getWidgetNameByType(type);
        if (widgetName == null) {
            return WIDGET_DETAILS_POSTFIX;
        }
        return widgetName + DEFAULT_SEPARATOR + WIDGET_TAP_POSTFIX;
    }

    /**
     * Joins the device name, the postfix and the state with underscores, so "lamp" with newState
     * "on" gives "lamp_state_changed_on". Returns null whenever the device type lookup does, so
     * callers must handle null; newState is appended exactly as given.
     */
    public static String getDeviceStateChangedName(DeviceTypeInternalIds deviceTypeInternalIds, String newState) {
        String deviceName = AnalyticsDeviceTypesNames.getDeviceTypeByInternalId(deviceTypeInternalIds);
        return deviceName != null ? deviceName + DEFAULT_SEPARATOR + DEVICE_STATE_CHANGED_POSTFIX + DEFAULT_SEPARATOR + newState
                : null;
    }
}
