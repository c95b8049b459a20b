/*
 * A command with exactly one parameter, held as two flat string fields instead of a list. All four
 * constructors end in the first one. They accept the command name either as text or as a
 * CommandName, and the parameter either as two strings or as a Parameter.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

public class ParameterCommand extends SimpleCommand {

    private String parameterName;
    private String parameterValue;

    public ParameterCommand(String name, String deviceId, String parameterName, String parameterValue) {
        super(name, deviceId);
        this.parameterName = parameterName;
        this.parameterValue = parameterValue;
    }

    public ParameterCommand(CommandName commandName, String deviceId, String parameterName, String parameterValue) {
        this(commandName.getName(), deviceId, parameterName, parameterValue);
    }

    /**
     * parameter must be non-null. Its name and value are read once here, so later changes to that
     * Parameter object are not reflected in this command.
     */
    public ParameterCommand(String name, String deviceId, Parameter parameter) {
        this(name, deviceId, parameter.getName(), parameter.getValue());
    }

    public ParameterCommand(CommandName commandName, String deviceId, Parameter parameter) {
        this(commandName.getName(), deviceId, parameter.getName(), parameter.getValue());
    }

    public String getParameterName() {
        return parameterName;
    }

    /**
     * The setters change the fields directly, so the next getJson call shows the new name or
     * value.
     */
    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

}
