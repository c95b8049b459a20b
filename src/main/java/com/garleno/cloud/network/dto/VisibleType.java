/*
 * Named display kinds, with a lenient lookup from a string.
 */
package com.garleno.cloud.network.dto;

public enum VisibleType {
    ENUM,
    SWITCH,
    TEMPERATURE,
    INTEGER,
    COMMON,
    CONST,
    INVISIBLE,
    SET_POINT;

    /**
     * Returns null instead of throwing when value is null or does not exactly match a constant
     * name, case included.
     */
    public static VisibleType findValue(String value) {

        try {
            return valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
