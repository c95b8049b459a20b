/*
 * Carries one push notification: identifiers, subject, short and detailed message, parameter type,
 * rule template name, creation time, host name, device ids and an icon id. Every field but iconId
 * is a String, and none is parsed or checked here, so timestamps and id lists reach callers as raw
 * text. Jackson skips unknown properties, and the class is Serializable so an instance can be
 * written with Java serialization. toString prints all ten fields.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushNotificationDto implements Serializable {

    private String createdAt;
    private String detailedMessage;
    private String deviceIds;
    private String hostName;
    private String id;
    /**
     * iconId is boxed, so it stays null when the payload has no icon instead of turning into 0.
     */
    private Integer iconId;
    private String message;
    private String parameterType;
    private String subject;
    private String ruleTemplateInternalName;

    public String getId() {
        return id;
    }

    /**
     * The parameter is named notificationId but fills the id field that getId returns.
     */
    public void setId(String notificationId) {
        this.id = notificationId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getParameterType() {
        return parameterType;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public String getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }

    public String getDetailedMessage() {
        return detailedMessage;
    }

    public void setDetailedMessage(String detailedMessage) {
        this.detailedMessage = detailedMessage;
    }

    public String getRuleTemplateInternalName() {
        return ruleTemplateInternalName;
    }

    public void setRuleTemplateInternalName(String ruleTemplateInternalName) {
        this.ruleTemplateInternalName = ruleTemplateInternalName;
    }

    @Override
    public String toString() {
        // Each string value is wrapped in single quotes and nulls print as text; with only id "7"
        // set, the result starts PushNotificationDto{id='7', subject='null' and ends iconId=null}.
        return "PushNotificationDto{" +
                "id='" + id + '\'' +
                ", subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", detailedMessage='" + detailedMessage + '\'' +
                ", parameterType='" + parameterType + '\'' +
                ", ruleTemplateInternalName='" + ruleTemplateInternalName + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", hostName='" + hostName + '\'' +
                ", deviceIds='" + deviceIds + '\'' +
                ", iconId=" + iconId +
                '}';
    }
}
