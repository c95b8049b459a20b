/*
 * Builds a GO_TO_LIFT_PERCENTAGE command for the device. It sends liftPercentage and then timeout
 * as decimal text, so 50 and 10 become "50" and "10".
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;

public class GoToLiftPercentageCommand extends ParametersCommand {

    private static final String LIFT_PERCENTAGE = "liftPercentage";
    private static final String TIMEOUT = "timeout";

    public GoToLiftPercentageCommand(String deviceId, int liftPercentage, int timeout) {
        super(CommandName.GO_TO_LIFT_PERCENTAGE, deviceId);
        // The super constructor leaves this list null, so it is created before the two parameters
        // are added.
        this.parameters = new ArrayList<>();
        parameters.add(new Parameter(LIFT_PERCENTAGE, String.valueOf(liftPercentage)));
        parameters.add(new Parameter(TIMEOUT, String.valueOf(timeout)));
    }
}
