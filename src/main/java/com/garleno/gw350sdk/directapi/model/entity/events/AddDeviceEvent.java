/*
 * Data holder with getters and setters for the command id, the gateway, the device, its type and
 * its name. It has no logic, and each field keeps whatever value it was last given.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

import com.garleno.gw350sdk.directapi.model.enums.DeviceTypes;

/**
 * A device has joined the gateway.
 */
public class AddDeviceEvent {

    /**
     * An int with no initial value, so it reads 0 until it is set.
     */
    private int commandId;
    private String gatewayId;
    private String deviceId;
    /**
     * A DeviceTypes enum value, which may be null while it is unset.
     */
    private DeviceTypes deviceType;
    private String name;

    public int getCommandId() {
        return commandId;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public DeviceTypes getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceTypes deviceType) {
        this.deviceType = deviceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
