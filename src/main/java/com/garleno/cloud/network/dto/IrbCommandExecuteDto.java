/*
 * Payload for running an IR blaster command, given either as air conditioner settings in five text
 * fields or as a key id, or as both. Whether keyId is written to JSON is decided by
 * IrbCommandExecuteDtoKeyIdFilter. Jackson builds that filter and drops the property whenever the
 * filter's equals returns true for the value. That happens for null or Integer.MIN_VALUE, so
 * constructors that want no key id store that value.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrbCommandExecuteDto implements Serializable {

    private String acFan;
    private String acMode;
    private String acPower;
    private String acTemp;
    private String acSwing;

    /**
     * For example, keyId 12 or 0 is written, but Integer.MIN_VALUE is dropped.
     */
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = IrbCommandExecuteDtoKeyIdFilter.class)
    private int keyId;

    /**
     * Leaves keyId at 0, which the filter does not drop, so an object built this way sends keyId 0
     * unless it is changed.
     */
    public IrbCommandExecuteDto() {
    }

    /**
     * Key-only form; the five settings stay null.
     */
    public IrbCommandExecuteDto(int keyId) {
        this.keyId = keyId;
    }

    public IrbCommandExecuteDto(String acFan, String acMode, String acPower, String acTemp, String acSwing) {
        this.acFan = acFan;
        this.acMode = acMode;
        this.acPower = acPower;
        this.acTemp = acTemp;
        this.acSwing = acSwing;
        // Marks the key id as unset so it is left out of the JSON
        this.keyId = Integer.MIN_VALUE;
    }

    /**
     * Sends both the settings and the key id, since any keyId other than Integer.MIN_VALUE passes
     * the filter.
     */
    public IrbCommandExecuteDto(String acFan, String acMode, String acPower, String acTemp, String acSwing, int keyId) {
        this.acFan = acFan;
        this.acMode = acMode;
        this.acPower = acPower;
        this.acTemp = acTemp;
        this.acSwing = acSwing;
        this.keyId = keyId;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getAcFan() {
        return acFan;
    }

    public void setAcFan(String acFan) {
        this.acFan = acFan;
    }

    public String getAcMode() {
        return acMode;
    }

    public void setAcMode(String acMode) {
        this.acMode = acMode;
    }

    public String getAcPower() {
        return acPower;
    }

    public void setAcPower(String acPower) {
        this.acPower = acPower;
    }

    public String getAcTemp() {
        return acTemp;
    }

    public void setAcTemp(String acTemp) {
        this.acTemp = acTemp;
    }

    public String getAcSwing() {
        return acSwing;
    }

    public void setAcSwing(String acSwing) {
        this.acSwing = acSwing;
    }

    /**
     * An unset key id shows up here as -2147483648.
     */
    @Override
    public String toString() {
        return "IrbCommandExecuteDto{" +
                "acFan='" + acFan + '\'' +
                ", acMode='" + acMode + '\'' +
                ", acPower='" + acPower + '\'' +
                ", acTemp='" + acTemp + '\'' +
                ", acSwing='" + acSwing + '\'' +
                ", keyId=" + keyId +
                '}';
    }
}
