/*
 * Wraps a lift-percentage move into a REX_SEND_TO_GROUP command. The outer parameters give the
 * group, a fixed device type and the inner command name GO_TO_LIFT_PERCENTAGE. The inner command's
 * own liftPercentage and timeout are nested as a list stored under the parameters entry.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.GenericParameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;
import java.util.List;

public class GroupGoToLiftPercentageCommand extends ParametersGroupCommand {

    private static final String GROUP_ID = "groupId";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String NAME = "name";
    private static final String PARAMETERS = "parameters";
    private static final String LIFT_PERCENTAGE = "liftPercentage";
    private static final String TIMEOUT = "timeout";

    public GroupGoToLiftPercentageCommand(String deviceId, int groupId, int liftPercentage, int timeout) {
        super(CommandName.REX_SEND_TO_GROUP, deviceId);
        this.parameters = new ArrayList<>();
        parameters.add(new GenericParameter<Object>(GROUP_ID, String.valueOf(groupId)));
        // The device type is a fixed literal here, not a constructor argument.
        parameters.add(new GenericParameter<Object>(DEVICE_TYPE, "10042"));
        parameters.add(new GenericParameter<Object>(NAME, CommandName.GO_TO_LIFT_PERCENTAGE.getName()));
        // These are the arguments of the inner GO_TO_LIFT_PERCENTAGE command, kept apart from the
        // outer group fields.
        List<GenericParameter<Object>> innerParameters = new ArrayList<>();
        innerParameters.add(new GenericParameter<Object>(LIFT_PERCENTAGE, String.valueOf(liftPercentage)));
        innerParameters.add(new GenericParameter<Object>(TIMEOUT, String.valueOf(timeout)));
        // Because the value is itself a list, Gson writes it as a nested array inside the outer
        // parameter list.
        parameters.add(new GenericParameter<Object>(PARAMETERS, innerParameters));
    }
}
