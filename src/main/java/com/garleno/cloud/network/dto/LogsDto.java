package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Diagnostic log text sent to the server with the push id of this installation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LogsDto {

    private String pushId;
    private String logs;

    public LogsDto() {
    }

    public LogsDto(String pushId, String logs) {
        this.pushId = pushId;
        this.logs = logs;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getLogs() {
        return logs;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

}
