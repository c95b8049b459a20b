/*
 * Builds a SET_UPPER_LIMIT command for the device, sending liftUnits and then liftValue as text
 * parameters.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;
import com.garleno.gw350sdk.directapi.model.enums.LiftUnits;

import java.util.ArrayList;

public class SetUpperLimitCommand extends ParametersCommand {

    private static final String LIFT_UNITS = "liftUnits";
    private static final String LIFT_VALUE = "liftValue";

    public SetUpperLimitCommand(String deviceId, LiftUnits liftUnits, int liftValue) {
        super(CommandName.SET_UPPER_LIMIT, deviceId);
        // The parameters field starts out null with this super constructor, so a new list is
        // created here.
        this.parameters = new ArrayList<>();
        // liftUnits must be non-null, because getValue is called on it before the value is turned
        // into a string.
        parameters.add(new Parameter(LIFT_UNITS, String.valueOf(liftUnits.getValue())));
        parameters.add(new Parameter(LIFT_VALUE, String.valueOf(liftValue)));
    }

}
