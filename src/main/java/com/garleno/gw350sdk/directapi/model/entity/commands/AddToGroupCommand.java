/*
 * Builds a REX_ADD_TO_GROUP command that is addressed to "rex.<gatewayId>" rather than to the
 * device being grouped. The grouped device appears only as the deviceId parameter, next to its
 * name, group number and type code.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;
import com.garleno.gw350sdk.directapi.model.enums.DeviceTypes;

import java.util.ArrayList;

public class AddToGroupCommand extends ParametersCommand {

    private static final String DEVICE_NAME_PARAMETER = "deviceName";
    private static final String DEVICE_ID_PARAMETER = "deviceId";
    private static final String GROUP_ID_PARAMETER = "groupId";
    private static final String DEVICE_TYPE_ID_PARAMETER = "deviceTypeId";

    public AddToGroupCommand(String gatewayId, String deviceName, String deviceId, int groupId, DeviceTypes deviceType) {
        // For example, gatewayId "gw1" gives the command target "rex.gw1".
        super(CommandName.REX_ADD_TO_GROUP, String.format("rex.%s", gatewayId));
        parameters = new ArrayList<>();
        parameters.add(new Parameter(DEVICE_NAME_PARAMETER, deviceName));
        parameters.add(new Parameter(DEVICE_ID_PARAMETER, deviceId));
        // The group number is sent as decimal text, so 5 becomes "5".
        parameters.add(new Parameter(GROUP_ID_PARAMETER, String.valueOf(groupId)));
        // deviceType must be non-null because getCode is called on it, and its code is sent as
        // text.
        parameters.add(new Parameter(DEVICE_TYPE_ID_PARAMETER, String.valueOf(deviceType.getCode())));
    }

}
