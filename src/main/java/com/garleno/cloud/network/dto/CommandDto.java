/*
 * Jackson-mapped description of a command: its name, its parameter list, the ids it targets, a
 * device type id, a rule target and a separate display name. Unknown JSON properties are ignored.
 * Every field has a plain getter and setter.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommandDto {

    private String commandName;
    /**
     * Starts as an empty list, so the getter returns null only after setCommandParameters(null).
     */
    private List<CommandParameterDto> commandParameters = new ArrayList<>();
    private List<String> targetIds;
    /**
     * Boxed Integer, so it stays null when the JSON has no such value.
     */
    private Integer deviceTypeInternalId;
    private RuleTarget target;

    /**
     * Separate from commandName and left out of toString.
     */
    private String name;

    public RuleTarget getTarget() {
        return target;
    }

    public void setTarget(RuleTarget target) {
        this.target = target;
    }

    public Integer getDeviceTypeInternalId() {
        return deviceTypeInternalId;
    }

    public void setDeviceTypeInternalId(Integer deviceTypeInternalId) {
        this.deviceTypeInternalId = deviceTypeInternalId;
    }

    public List<String> getTargetIds() {
        return targetIds;
    }

    public void setTargetIds(List<String> targetIds) {
        this.targetIds = targetIds;
    }

    public String getCommandName() {
        return commandName;
    }

    public void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    public List<CommandParameterDto> getCommandParameters() {
        return commandParameters;
    }

    public void setCommandParameters(List<CommandParameterDto> commandParameters) {
        this.commandParameters = commandParameters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints target, target ids, command name and parameters, but neither name nor
     * deviceTypeInternalId.
     */
    @Override
    public String toString() {
        return "CommandDto{" +
                "target=" +  getTarget() +
                "targetIds=" + getTargetIds() +
                ", commandName=" + getCommandName() +
                ", commandParameters=" + getCommandParameters() +
                '}';
    }
}
