/*
 * Builds an HA_ADD_TO_GROUP command for the device. It passes dstDev and dstGroup through
 * unchanged as two string parameters, in that order.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;

public class AddToZigbeeGroupCommand extends ParametersCommand {

    private static final String DST_DEV_PARAMETER = "dstDev";
    private static final String DST_GROUP_PARAMETER = "dstGroup";

    public AddToZigbeeGroupCommand(String deviceId, String dstDev, String dstGroup) {
        super(CommandName.HA_ADD_TO_GROUP, deviceId);
        // The parameters field is null after the super call, so this list must be created first.
        parameters = new ArrayList<>();
        parameters.add(new Parameter(DST_DEV_PARAMETER, dstDev));
        parameters.add(new Parameter(DST_GROUP_PARAMETER, dstGroup));
    }

}
