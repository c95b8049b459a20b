/*
 * Lists air-conditioner operating modes, each on its own bit from 0x01 to 0x20, so several can be
 * packed into one mask.
 */
package com.garleno.cloud.db.entity;

import com.garleno.cloud.model.BitmaskMember;

import java.util.Arrays;
import java.util.List;

public enum IrbModes implements BitmaskMember  {
    HEAT (0x01),
    FAN (0x02),
    COOL (0x04),
    DRY (0x08),
    AUTO (0x10),
    NA (0x20);

    private int code;

    IrbModes(int code) {
        this.code = code;
    }

    @Override
    public int getCode() { return code; }

    public static List<IrbModes> getSortedByCode() {
        // Descending code order, from NA (0x20) to HEAT (0x01).
        return Arrays.asList(NA, AUTO, DRY, COOL, FAN, HEAT);
    }

}
