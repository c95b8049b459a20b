/*
 * Builds an IC_DELETE command for the device. It carries only the deviceIeee of the entry to
 * remove, as a single string parameter.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;

public class DeleteTheInstallCodeCommand extends ParametersCommand {

    private static final String DEVICE_IEEE_PARAMETER = "deviceIeee";

    public DeleteTheInstallCodeCommand(String deviceId, String deviceIeee) {
        super(CommandName.IC_DELETE, deviceId);
        // The list starts empty because the super constructor used here does not set parameters.
        parameters = new ArrayList<>();
        parameters.add(new Parameter(DEVICE_IEEE_PARAMETER, deviceIeee));
    }

}
