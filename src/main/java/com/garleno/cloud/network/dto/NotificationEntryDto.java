/*
 * Jackson-mapped single notification: the location it belongs to, what it targets, the rule
 * template that produced it and its message texts. Unknown JSON properties are skipped, and every
 * field stays null when its property is missing.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationEntryDto {

    private String id;
    private String locationId;
    /**
     * The target kind and targetIds below are separate fields; nothing here checks that they agree
     * with each other.
     */
    private RuleTarget target;
    /**
     * Null, not empty, when absent; the list the setter receives is stored as is.
     */
    private List<String> targetIds;
    /**
     * Typed as ParameterType here, while RuleTemplateDto keeps its parameterType as a plain
     * String.
     */
    private ParameterType parameterType;
    private String ruleTemplateName;
    /**
     * Both the display name and the internal name of the template are carried, each as its own
     * string.
     */
    private String ruleTemplateInternalName;
    private String message;
    /**
     * A second, longer text next to message; either one may be null on its own.
     */
    private String detailedMessage;
    /**
     * Raw string from the JSON; it is not parsed into a date here.
     */
    private String createdAt;
    /**
     * Per-device parameters of the rule, each one a NotificationDeviceParamDto; null if the JSON
     * omits the list.
     */
    private List<NotificationDeviceParamDto> ruleDeviceParameters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public RuleTarget getTarget() {
        return target;
    }

    public void setTarget(RuleTarget target) {
        this.target = target;
    }

    public List<String> getTargetIds() {
        return targetIds;
    }

    public void setTargetIds(List<String> targetIds) {
        this.targetIds = targetIds;
    }

    public ParameterType getParameterType() {
        return parameterType;
    }

    public void setParameterType(ParameterType parameterType) {
        this.parameterType = parameterType;
    }

    public String getRuleTemplateName() {
        return ruleTemplateName;
    }

    public void setRuleTemplateName(String ruleTemplateName) {
        this.ruleTemplateName = ruleTemplateName;
    }

    public String getRuleTemplateInternalName() {
        return ruleTemplateInternalName;
    }

    public void setRuleTemplateInternalName(String ruleTemplateInternalName) {
        this.ruleTemplateInternalName = ruleTemplateInternalName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetailedMessage() {
        return detailedMessage;
    }

    public void setDetailedMessage(String detailedMessage) {
        this.detailedMessage = detailedMessage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public List<NotificationDeviceParamDto> getRuleDeviceParameters() {
        return ruleDeviceParameters;
    }

    public void setRuleDeviceParameters(List<NotificationDeviceParamDto> ruleDeviceParameters) {
        this.ruleDeviceParameters = ruleDeviceParameters;
    }

}
