/*
 * Mutable carrier for one status change: the gateway and device IDs, the command ID of its message
 * and the new reachability, with plain getters and setters and no checks.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

import com.garleno.gw350sdk.directapi.model.enums.DeviceStatus;

/**
 * Reachability of one device, posted on its status topic when it changes.
 */
public class DeviceStatusEvent {

    private int commandId;
    private String gatewayId;
    private String deviceId;
    /**
     * Stays null until set; if it is filled through DeviceStatus.getByValue, OFFLINE_LEFT can also
     * stand for an unknown wire number.
     */
    private DeviceStatus status;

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

    public DeviceStatus getStatus() {
        return status;
    }

    public void setStatus(DeviceStatus status) {
        this.status = status;
    }

}
