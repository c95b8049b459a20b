/*
 * Builds an HA_ADD_BIND command for the given device. It carries srcDev and then dstGroup as two
 * string parameters, in that order.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;

public class AddHaBindingCommand extends ParametersCommand {

    private static final String SRC_DEV_PARAMETER = "srcDev";
    private static final String DST_GROUP_PARAMETER = "dstGroup";

    public AddHaBindingCommand(String deviceId, String srcDev, String dstGroup) {
        super(CommandName.HA_ADD_BIND, deviceId);
        // The two-argument super constructor leaves parameters null, so a new list is created here
        // before anything is added.
        parameters = new ArrayList<>();
        parameters.add(new Parameter(SRC_DEV_PARAMETER, srcDev));
        parameters.add(new Parameter(DST_GROUP_PARAMETER, dstGroup));
    }

}
