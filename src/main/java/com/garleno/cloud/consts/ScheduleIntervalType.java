/*
 * Serializable enum naming three schedule interval kinds: USER, SMART_ON, SMART_OFF.
 */
package com.garleno.cloud.consts;

import java.io.Serializable;

public enum ScheduleIntervalType implements Serializable {
    USER,
    SMART_ON,
    SMART_OFF
}
