/*
 * Holds the arguments of one execute request: a code number, device id, key id and region, plus
 * five optional ac-prefixed settings kept as strings. The short constructor sets only the four
 * core values. The long one calls it first and then fills the ac fields, so with the short form
 * those stay null. Setters let any field change afterwards, and Jackson skips unknown JSON
 * properties when reading it.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrbExecuteDto implements Serializable {

    /**
     * The ac-prefixed values are strings rather than numbers or enums, so any format rule lives
     * with whoever builds them; they stay null unless the long constructor or a setter sets them.
     */
    private String acFan;
    private String acMode;
    private String acPower;
    private String acSwing;
    private String acTemp;
    private int codeNum;
    private int deviceId;
    private int keyId;
    private String region;

    public IrbExecuteDto(int codeNum, int deviceId, int keyId, String region) {
        this.codeNum = codeNum;
        this.deviceId = deviceId;
        this.keyId = keyId;
        this.region = region;
    }

    public IrbExecuteDto(String acFan, String acMode, String acPower, String acSwing, String acTemp, int codeNum, int deviceId, int keyId, String region) {
        // Delegating keeps the four core assignments in one place, so both constructors leave the
        // object with the same core state.
        this(codeNum, deviceId, keyId, region);
        this.acFan = acFan;
        this.acMode = acMode;
        this.acPower = acPower;
        this.acSwing = acSwing;
        this.acTemp = acTemp;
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

    public String getAcSwing() {
        return acSwing;
    }

    public void setAcSwing(String acSwing) {
        this.acSwing = acSwing;
    }

    public String getAcTemp() {
        return acTemp;
    }

    public void setAcTemp(String acTemp) {
        this.acTemp = acTemp;
    }

    public int getCodeNum() {
        return codeNum;
    }

    public void setCodeNum(int codeNum) {
        this.codeNum = codeNum;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

}
