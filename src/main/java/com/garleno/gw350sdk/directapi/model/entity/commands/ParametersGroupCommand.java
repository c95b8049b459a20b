/*
 * Works like ParametersCommand, but it stores GenericParameter<Object> entries so that a value can
 * be a nested structure, such as a list of further parameters. The two-argument constructors leave
 * the list null. The other constructors keep the given list reference as is.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.GenericParameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.List;

public class ParametersGroupCommand extends SimpleCommand {

    /**
     * Object-typed values let one entry carry an inner parameter list, which Gson serializes as a
     * nested array.
     */
    protected List<GenericParameter<Object>> parameters;

    public ParametersGroupCommand(String name, String deviceId) {
        super(name, deviceId);
    }

    public ParametersGroupCommand(CommandName commandName, String deviceId) {
        super(commandName, deviceId);
    }

    public ParametersGroupCommand(String name, String deviceId, List<GenericParameter<Object>> parameters) {
        super(name, deviceId);
        this.parameters = parameters;
    }

    public ParametersGroupCommand(CommandName commandName, String deviceId, List<GenericParameter<Object>> parameters) {
        super(commandName, deviceId);
        this.parameters = parameters;
    }

    /**
     * Returns the live list, so callers can append entries after construction.
     */
    public List<GenericParameter<Object>> getParameters() {
        return parameters;
    }

    public void setParameters(List<GenericParameter<Object>> parameters) {
        this.parameters = parameters;
    }

}
