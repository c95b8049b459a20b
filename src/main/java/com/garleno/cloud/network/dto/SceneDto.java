package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.ArrayList;
import java.util.List;

/**
 * A scene as the server returns it: the core fields plus its switch-on and switch-off commands.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SceneDto extends SceneDtoCore {

    private List<CommandDto> commands = new ArrayList<>();
    private List<CommandDto> switchOffCommands = new ArrayList<>();

    public List<CommandDto> getCommands() {
        return commands;
    }

    public void setCommands(List<CommandDto> commands) {
        this.commands = commands;
    }

    public List<CommandDto> getSwitchOffCommands() {
        return switchOffCommands;
    }

    public void setSwitchOffCommands(List<CommandDto> switchOffCommands) {
        this.switchOffCommands = switchOffCommands;
    }

}
