package com.garleno.cloud.consts;

/**
 * In this class stored internal names for schedule templates
 */
public final class ScheduleTemplateInternalNames {
    /**
     * This is an internal key, not a display label, so keep its exact spelling and case.
     */
    public static final String SET_ON_OFF = "setOnOff";
}
