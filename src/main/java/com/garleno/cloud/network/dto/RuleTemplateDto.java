/*
 * Jackson-mapped rule template: its display and internal names, its label, the targets it applies
 * to and the variables a rule built from it must fill in. Unknown JSON properties are skipped and
 * any absent field stays null.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleTemplateDto {

    private String id;
    /**
     * Display name; internalName below is a separate field, and the two are stored independently.
     */
    private String humanReadableName;
    private String internalName;
    /**
     * Held as a plain String, unlike NotificationEntryDto, which reads its parameterType into the
     * ParameterType type.
     */
    private String parameterType;
    private String label;
    /**
     * Raw string from the JSON, not parsed here.
     */
    private String lastModifiedDate;
    /**
     * Null, not empty, when the JSON has no targets; the setter keeps the given list reference.
     */
    private List<RuleTarget> targets;
    /**
     * Variable definitions, each with a name, type, default and bounds; a rule supplies values for
     * them in RuleVariableValueDto objects.
     */
    private List<RuleVariableDto> variables;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHumanReadableName() {
        return humanReadableName;
    }

    public void setHumanReadableName(String humanReadableName) {
        this.humanReadableName = humanReadableName;
    }

    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public String getParameterType() {
        return parameterType;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public List<RuleTarget> getTargets() {
        return targets;
    }

    public void setTargets(List<RuleTarget> targets) {
        this.targets = targets;
    }

    public List<RuleVariableDto> getVariables() {
        return variables;
    }

    public void setVariables(List<RuleVariableDto> variables) {
        this.variables = variables;
    }

}
