/*
 * A command whose arguments are a list of Parameter objects. The two-argument constructors leave
 * the list null for subclasses to fill in. The list-taking constructors keep the caller's list
 * reference without copying it.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.List;

public class ParametersCommand extends SimpleCommand {

    /**
     * A null list is omitted from getJson output by Gson's default settings, not written as an
     * empty array.
     */
    protected List<Parameter> parameters;

    public ParametersCommand(String name, String deviceId) {
        super(name, deviceId);
    }

    public ParametersCommand(CommandName commandName, String deviceId) {
        super(commandName, deviceId);
    }

    public ParametersCommand(String name, String deviceId, List<Parameter> parameters) {
        super(name, deviceId);
        this.parameters = parameters;
    }

    public ParametersCommand(CommandName commandName, String deviceId, List<Parameter> parameters) {
        super(commandName, deviceId);
        this.parameters = parameters;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this command.
     */
    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }

}
