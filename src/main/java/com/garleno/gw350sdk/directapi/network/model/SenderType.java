/*
 * Enum of sender kinds, each tied to an integer code, where getByCode maps a received code back to
 * its constant.
 */
package com.garleno.gw350sdk.directapi.network.model;

public enum SenderType {
    SGW(1),
    DEVICE(2),
    SCENE(3),
    GENERAL(4),
    UNKNOWN(5);

    private int code;

    SenderType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans every constant in declaration order, so a code matching none of them, such as 0 or 9,
     * yields UNKNOWN rather than null.
     */
    public static SenderType getByCode(int code) {
        for (SenderType value : SenderType.values()) {
            if (value.code == code) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
