/*
 * A value given to one rule variable: name, type and display name as in RuleVariableDto, but with
 * a set value instead of a default and bounds. It implements Serializable, and every field is a
 * String.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleVariableValueDto implements Serializable {

    private String name;
    private String type;
    private String humanReadableName;
    /**
     * The chosen value as text, whatever the variable type; null if unset.
     */
    private String value;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
