/*
 * Template for a command of a device type: the command name, a human-readable name, the device
 * type's internal id and the list of variables it takes. Jackson reads it and ignores unknown
 * properties.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommandTemplateDto {

    private String name;
    private String humanReadableName;
    /**
     * Boxed, so a missing id stays null rather than becoming 0.
     */
    private Integer deviceTypeInternalId;
    /**
     * Null, not empty, when the JSON has no parameters field.
     */
    private List<CommandTemplateVariableDto> parameters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHumanReadableName() {
        return humanReadableName;
    }

    public void setHumanReadableName(String humanReadableName) {
        this.humanReadableName = humanReadableName;
    }

    public Integer getDeviceTypeInternalId() {
        return deviceTypeInternalId;
    }

    public void setDeviceTypeInternalId(Integer deviceTypeInternalId) {
        this.deviceTypeInternalId = deviceTypeInternalId;
    }

    public List<CommandTemplateVariableDto> getParameters() {
        return parameters;
    }

    public void setParameters(List<CommandTemplateVariableDto> parameters) {
        this.parameters = parameters;
    }

}
