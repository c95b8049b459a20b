/*
 * Builds an HA_REMOVE_FROM_GROUP command for the device. It passes dstDev and dstGroup through
 * unchanged as two string parameters, in that order.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;

public class RemoveFromZigbeeGroupCommand extends ParametersCommand {

    private static final String DST_DEV_PARAMETER = "dstDev";
    private static final String DST_GROUP_PARAMETER = "dstGroup";

    public RemoveFromZigbeeGroupCommand(String deviceId, String dstDev, String dstGroup) {
        super(CommandName.HA_REMOVE_FROM_GROUP, deviceId);
        // The super constructor leaves parameters null, so a new list is required before the add
        // calls.
        parameters = new ArrayList<>();
        parameters.add(new Parameter(DST_DEV_PARAMETER, dstDev));
        parameters.add(new Parameter(DST_GROUP_PARAMETER, dstGroup));
    }
}
