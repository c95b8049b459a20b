package com.garleno.gw350sdk.directapi.model.entity.events;

/**
 * Name of one device in a device name list.
 */
public class DeviceName {

    private String deviceId;
    private String name;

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

}
