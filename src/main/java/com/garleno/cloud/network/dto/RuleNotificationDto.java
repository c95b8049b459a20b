/*
 * Notification action of a rule, the subclass Jackson builds when the action's type is
 * "notification"; it adds a message, a frequency in seconds, an optional icon id and the channels
 * to use.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleNotificationDto extends RuleActionDto {

    private Integer iconId;
    private String message;
    /**
     * Primitive, so it reads 0 when absent; iconId and notificationTypes are references and stay
     * null instead.
     */
    private int frequencyInSec;
    private List<NotificationType> notificationTypes;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFrequencyInSec() {
        return frequencyInSec;
    }

    public void setFrequencyInSec(int frequencyInSec) {
        this.frequencyInSec = frequencyInSec;
    }

    public List<NotificationType> getNotificationTypes() {
        return notificationTypes;
    }

    public void setNotificationTypes(List<NotificationType> notificationTypes) {
        this.notificationTypes = notificationTypes;
    }

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }
}
