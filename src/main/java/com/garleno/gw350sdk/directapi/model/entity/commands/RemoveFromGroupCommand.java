/*
 * Builds a REX_REMOVE_FROM_GROUP command that names only the device to remove as its deviceId
 * parameter.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;

public class RemoveFromGroupCommand extends ParametersCommand {

    private static final String DEVICE_ID_PARAMETER = "deviceId";

    public RemoveFromGroupCommand(String gatewayId, String deviceId) {
        // The target is "rex." plus the gateway ID, so "gw1" becomes "rex.gw1", which is separate
        // from the device being removed.
        super(CommandName.REX_REMOVE_FROM_GROUP, String.format("rex.%s", gatewayId));
        parameters = new ArrayList<>();
        parameters.add(new Parameter(DEVICE_ID_PARAMETER, deviceId));
    }

}
