/*
 * Always issues REX_GET_GROUP_LIST for the device. The kind of list requested travels as the type
 * parameter, taken from listType's name, so listType must be non-null.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.enums.CommandName;
import com.garleno.gw350sdk.directapi.model.enums.CommandsEntitiesTypes;

public class GetListCommand extends ParameterCommand {

    private static final String PARAMETER_NAME = "type";

    public GetListCommand(String deviceId, CommandsEntitiesTypes listType) {
        super(CommandName.REX_GET_GROUP_LIST, deviceId, PARAMETER_NAME, listType.getName());
    }

}
