/*
 * Builds an HA_REMOVE_BIND command for the device, carrying srcDev and then dstGroup as string
 * parameters.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;

public class RemoveHaBindingCommand extends ParametersCommand {

    private static final String SRC_DEV_PARAMETER = "srcDev";
    private static final String DST_GROUP_PARAMETER = "dstGroup";

    public RemoveHaBindingCommand(String deviceId, String srcDev, String dstGroup) {
        super(CommandName.HA_REMOVE_BIND, deviceId);
        // This list must exist before the adds, because the two-argument super constructor does
        // not create one.
        parameters = new ArrayList<>();
        parameters.add(new Parameter(SRC_DEV_PARAMETER, srcDev));
        parameters.add(new Parameter(DST_GROUP_PARAMETER, dstGroup));
    }

}
