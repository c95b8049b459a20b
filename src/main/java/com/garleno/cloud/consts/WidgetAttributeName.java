/*
 * Ties each widget attribute constant to its attribute name string, and finds constants by that
 * string.
 */
package com.garleno.cloud.consts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum WidgetAttributeName {
    COMFORT_TEMPERATURE("occupiedHeatingSetpoint"),
    SAVING_TEMPERATURE("unoccupiedHeatingSetpoint"),
    OFFSET_TEMPERATURE("localTemperatureCalibration"),
    CURRENT_TEMPERATURE("currentTemperatureSetpoint"),
    SET_SCHEDULE("etSchedule"),
    SCHEDULE_STATE("etScheduleOn"),
    CHILD_LOCK("etChildlockOn"),
    LOCAL_TEMPERATURE("localTemperature");


    private final String widgetStatusName;

    WidgetAttributeName(String widgetStatusName) {
        this.widgetStatusName = widgetStatusName;
    }

    /**
     * Exact, case-sensitive match on the attribute string, not on the constant name. Unknown or
     * null input returns null.
     */
    @Nullable
    public static WidgetAttributeName getByName(String name) {
        for (WidgetAttributeName statusName : WidgetAttributeName.values()) {
            if (statusName.getName().equals(name)) {
                return statusName;
            }
        }
        return null;
    }

    /**
     * Returns the attribute string, so CHILD_LOCK prints as "etChildlockOn", while valueOf still
     * expects the constant name.
     */
    @NonNull
    @Override
    public String toString() {
        return widgetStatusName;
    }

    public String getName() {
        return widgetStatusName;
    }
}
