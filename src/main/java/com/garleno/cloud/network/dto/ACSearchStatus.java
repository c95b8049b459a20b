/*
 * Maps numeric codes for the states of an air conditioner search to constants. The codes have
 * gaps, and findByCode scans every constant, returning null for unknown codes such as 1 or 4.
 */
package com.garleno.cloud.network.dto;

/**
 * Enumeration representing algorithm states.
 */
public enum ACSearchStatus {
    EXIT(0),
    IN_PROGRESS_WITHIN_BRAND(2),
    PAUSED_WITHIN_BRAND(3),
    IN_PROGRESS(5),
    PAUSED(6),
    ENDED_WITHIN_BRAND(35),
    ENDED(38);


    private int code;

    ACSearchStatus(int code) {
        this.code = code;
    }

    public static ACSearchStatus findByCode(int code) {
        for (ACSearchStatus status : ACSearchStatus.values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
