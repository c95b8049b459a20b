/*
 * Builds an IC_ADD command for the device. It sends the target's deviceIeee and then its
 * installcode as two string parameters, in that order.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;

public class AddTheInstallCodeCommand extends ParametersCommand {

    private static final String DEVICE_IEEE_PARAMETER = "deviceIeee";
    private static final String INSTALL_CODE_PARAMETER = "installcode";

    public AddTheInstallCodeCommand(String deviceId, String deviceIeee, String installcode) {
        super(CommandName.IC_ADD, deviceId);
        // Without this list, the add calls below would throw, because
        // ParametersCommand(CommandName, String) leaves parameters unset.
        parameters = new ArrayList<>();
        parameters.add(new Parameter(DEVICE_IEEE_PARAMETER, deviceIeee));
        parameters.add(new Parameter(INSTALL_CODE_PARAMETER, installcode));
    }

}
