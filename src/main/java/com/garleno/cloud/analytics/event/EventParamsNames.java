/*
 * Key strings for the parameters attached to analytics events, such as the widget type or the
 * device type name.
 */
package com.garleno.cloud.analytics.event;

public class EventParamsNames {
    public static final String DEVICE_STATE = "device_state";
    public static final String SCHEDULE_STATE = "schedule_state";
    public static final String DAY_SCHEDULE_STATE = "day_schedule_state";
    public static final String WIDGET_TYPE = "widget_type";
    public static final String DEVICE_TYPE_NAME = "device_type_name";
    public static final String WIZARD_DEVICE_TYPE_CHOSEN = "wizard_device_type_chosen";
    /**
     * Unlike the other keys, this one is camelCase, so it must be matched exactly as "weekDay".
     */
    public static final String WEEK_DAY = "weekDay";
}
