/*
 * Scene update payload that adds a list of commands and a list of switch-off commands to the
 * fields inherited from UpdateSceneDtoCore. Jackson ignores unknown properties when reading it.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateSceneDto extends UpdateSceneDtoCore {

    /**
     * Both lists start empty rather than null, so a payload built without setters still has lists.
     */
    private List<CommandDto> commands = new ArrayList<>();
    private List<CommandDto> switchOffCommands = new ArrayList<>();

    public List<CommandDto> getCommands() {
        return commands;
    }

    public void setCommands(List<CommandDto> commands) {
        this.commands = commands;
    }

    /**
     * Prints name, icon id and commands only; switchOffCommands is left out.
     */
    @Override
    public String toString() {
        return "UpdateSceneDto{" +
                "name=" + getName() +
                ", icon=" + getIconId() +
                ", commands=" + getCommands() +
                '}';
    }

    public List<CommandDto> getSwitchOffCommands() {
        return switchOffCommands;
    }

    public void setSwitchOffCommands(List<CommandDto> switchOffCommands) {
        this.switchOffCommands = switchOffCommands;
    }

}
