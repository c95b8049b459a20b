/*
 * Time condition types, with a lenient lookup by name.
 */
package com.garleno.cloud.network.dto;

public enum RuleTimeConditionType {
    ALL_DAY,
    AT,
    BETWEEN;

    /**
     * Any text that valueOf rejects, including null, yields null.
     */
    public static RuleTimeConditionType findValue(String text) {
        try {
            return RuleTimeConditionType.valueOf(text);
        } catch (Exception ignore) {
            return null;
        }
    }
}
