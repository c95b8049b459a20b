/*
 * Definition of one rule variable: its name and type, a display name, a default value kept as a
 * string and its bounds. Every field stays null if absent from the JSON.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleVariableDto {

    private String name;
    private String type;
    private String humanReadableName;
    /**
     * Kept as a string whatever the variable's type is; converting it is up to the caller.
     */
    private String defaultValue;
    /**
     * Null when the JSON carries no bounds, so callers must check it before reading any limits.
     */
    private Bounds bounds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHumanReadableName() {
        return humanReadableName;
    }

    public void setHumanReadableName(String humanReadableName) {
        this.humanReadableName = humanReadableName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public void setBounds(Bounds bounds) {
        this.bounds = bounds;
    }

}
