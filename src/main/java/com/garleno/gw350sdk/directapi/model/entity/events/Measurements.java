package com.garleno.gw350sdk.directapi.model.entity.events;

/**
 * One measured value of a device, e.g. name "switchOn" and value "true", or a gateway value named as in SgwMeasurements.
 */
public class Measurements {

    private String deviceId;
    private String name;
    private String value;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
