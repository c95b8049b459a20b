/*
 * Rule action that carries a list of device commands on top of the fields inherited from
 * RuleActionDto.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleCommandDto extends RuleActionDto {

    /**
     * Starts as an empty list, so a missing "commands" property gives an empty list rather than
     * null, unless setCommands(null) is called.
     */
    private List<CommandDto> commands = new ArrayList<>();

    public List<CommandDto> getCommands() {
        return commands;
    }

    public void setCommands(List<CommandDto> commands) {
        this.commands = commands;
    }

}
