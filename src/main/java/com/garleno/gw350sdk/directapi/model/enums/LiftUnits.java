/*
 * Maps the integer unit codes 0 and 1 to ticks and millimeters.
 */
package com.garleno.gw350sdk.directapi.model.enums;

public enum LiftUnits {
    TICKS(0),
    MILLIMETERS(1);

    private int value;

    LiftUnits(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any value other than 0 or 1, for example getByValue(2).
     */
    public static LiftUnits getByValue(int value) {
        for (LiftUnits liftUnits : values()) {
            if (liftUnits.value == value) {
                return liftUnits;
            }
        }
        return null;
    }
}
