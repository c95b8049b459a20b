/*
 * Kinds of rule target; findValue turns a name into a constant.
 */
package com.garleno.cloud.network.dto;

import java.io.Serializable;

public enum RuleTarget implements Serializable {
    SENSORS,
    ROOMS,
    LOCATIONS;

    /**
     * Exact, case-sensitive match; null or unknown text returns null.
     */
    public static RuleTarget findValue(String text) {
        try {
            return RuleTarget.valueOf(text);
        } catch (Exception ignore) {
            return null;
        }
    }
}
