/*
 * Lists fan settings, each on its own bit so a set of them can be packed into one integer mask
 * through BitmaskMember; Jackson reads values through FansDeserializer.
 */
package com.garleno.cloud.db.entity;

import com.garleno.cloud.model.BitmaskMember;
import com.garleno.cloud.network.deserializer.FansDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Arrays;
import java.util.List;

@JsonDeserialize(using = FansDeserializer.class)
public enum IrbFans implements BitmaskMember {
    FAN_MID (0x01),
    FAN_HI (0x02),
    FAN_LOW (0x04),
    FAN_AUTO (0x08),
    ;

    private int code;

    IrbFans(int code) {
        this.code = code;
    }

    @Override
    public int getCode() { return code; }

    public static List<IrbFans> getSortedByCode() {
        // Highest code first (FAN_AUTO, 0x08) down to FAN_MID (0x01), not declaration order.
        return Arrays.asList(FAN_AUTO, FAN_LOW, FAN_HI, FAN_MID);
    }

    @Override
    public String toString() {
        // FAN_HI prints as "FAN HI"; name() still returns the underscored form.
        return super.toString().replace("_", " ");
    }
}
