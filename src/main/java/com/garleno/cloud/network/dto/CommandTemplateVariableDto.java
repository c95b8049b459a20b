/*
 * Jackson-mapped description of one variable in a command template. It carries a machine name, a
 * display name and a data type as text, plus a list of allowed values, a VisibleType, bounds and a
 * unit symbol. Unknown JSON properties are ignored. All fields stay null until they are set.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommandTemplateVariableDto {

    /**
     * Machine name, kept apart from humanReadableName, which is meant for display.
     */
    private String name;
    private String humanReadableName;
    /**
     * Plain text instead of an enum, so any type name the JSON sends is accepted without a mapping
     * error.
     */
    private String dataType;
    /**
     * Null when the JSON has no values, not an empty list.
     */
    private List<CommandVariableValueDto> values;
    private VisibleType visibleType;
    /**
     * Null when the JSON has no bounds.
     */
    private Bounds bounds;
    private String unitSymbol;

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

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public VisibleType getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(VisibleType visibleType) {
        this.visibleType = visibleType;
    }

    public List<CommandVariableValueDto> getValues() {
        return values;
    }

    public void setValues(List<CommandVariableValueDto> values) {
        this.values = values;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public void setBounds(Bounds bounds) {
        this.bounds = bounds;
    }

    public String getUnitSymbol() {
        return unitSymbol;
    }

    public void setUnitSymbol(String unitSymbol) {
        this.unitSymbol = unitSymbol;
    }
}
