/*
 * Jackson-mapped reply about a command's status, carrying a numeric status code and an optional
 * message. Unknown JSON properties are ignored. isSuccess reports whether the code equals the code
 * of CommandStatus.COMPLETED.
 */
package com.garleno.cloud.network.dto;

import com.garleno.cloud.consts.CommandStatus;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommandStatusResponseDto {

    private String message;
    private int commandStatus;

    /**
     * Leaves commandStatus at 0 and message null until Jackson or the setters fill them.
     */
    public CommandStatusResponseDto() {
    }

    public CommandStatusResponseDto(int commandStatus, String message) {
        this.commandStatus = commandStatus;
        this.message = message;
    }

    public CommandStatusResponseDto(int code) {
        this.commandStatus = code;
    }

    /**
     * Every code other than COMPLETED's counts as not successful, including the default 0 unless
     * that is COMPLETED's code.
     */
    public boolean isSuccess() {
        return commandStatus == CommandStatus.COMPLETED.getCode();
    }

    public int getCommandStatus() {
        return commandStatus;
    }

    public void setCommandStatus(int commandStatus) {
        this.commandStatus = commandStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
