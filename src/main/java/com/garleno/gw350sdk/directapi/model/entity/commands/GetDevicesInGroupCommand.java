/*
 * Single-parameter REX_DEVICES_IN_GROUP command that sends the group number as text under groupId,
 * so 3 becomes "3".
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.enums.CommandName;

public class GetDevicesInGroupCommand extends ParameterCommand {

    private static final String PARAMETER_NAME = "groupId";

    public GetDevicesInGroupCommand(String deviceId, int groupId) {
        super(CommandName.REX_DEVICES_IN_GROUP, deviceId, PARAMETER_NAME, String.valueOf(groupId));
    }

}
