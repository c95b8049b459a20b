/*
 * Describes the state of one device parameter that a notification refers to: which device and
 * parameter, its type, the last and previous checked values, the min and max thresholds, and
 * whether those limits fit the device. It is a plain bean of private fields with matching getters
 * and setters and no logic, and Jackson skips unknown JSON properties when filling it.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * This class represent notification device state
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationDeviceParamDto {
    /**
     * Requested device ID
     */
    private String deviceId;
    /**
     * Parameter which notification was came for
     */
    private int parameterId;
    /**
     * Parameter type
     */
    private ParameterType type;
    /**
     * Current device param
     */
    private String lastCheckedValue;
    /**
     * Previous device param
     */
    private String previousCheckedValue;
    /**
     * Min value threshold
     */
    private String lastMinValue;
    /**
     * Max value threshold
     */
    private String lastMaxValue;
    /**
     * Is limits for condition are suitable to device characteristics
     */
    private boolean suitsCondition;

    /**
     * The device id is a String here, while IrbExecuteDto carries its device id as an int.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getParameterId() {
        return parameterId;
    }

    public void setParameterId(int parameterId) {
        this.parameterId = parameterId;
    }

    public ParameterType getType() {
        return type;
    }

    public void setType(ParameterType type) {
        this.type = type;
    }

    /**
     * Checked values and thresholds are all kept as strings, so comparing them as numbers needs
     * parsing by the caller.
     */
    public String getLastCheckedValue() {
        return lastCheckedValue;
    }

    public void setLastCheckedValue(String lastCheckedValue) {
        this.lastCheckedValue = lastCheckedValue;
    }

    public String getPreviousCheckedValue() {
        return previousCheckedValue;
    }

    public void setPreviousCheckedValue(String previousCheckedValue) {
        this.previousCheckedValue = previousCheckedValue;
    }

    public String getLastMinValue() {
        return lastMinValue;
    }

    public void setLastMinValue(String lastMinValue) {
        this.lastMinValue = lastMinValue;
    }

    public String getLastMaxValue() {
        return lastMaxValue;
    }

    public void setLastMaxValue(String lastMaxValue) {
        this.lastMaxValue = lastMaxValue;
    }

    /**
     * Being a primitive, the flag reads false when the JSON lacks it, just as parameterId reads 0.
     */
    public boolean isSuitsCondition() {
        return suitsCondition;
    }

    public void setSuitsCondition(boolean suitsCondition) {
        this.suitsCondition = suitsCondition;
    }
}
