/*
 * Mutable carrier for the member device IDs of one group, with the gateway ID, a device ID and the
 * command ID of the reply alongside.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

import java.util.List;

/**
 * All device IDs of one group, assembled from the pages of the reply.
 */
public class ListDevicesInGroupEvent {

    private int commandId;
    private String gatewayId;
    private String deviceId;
    /**
     * Stored and returned by the same reference, not copied, and null until set, so a change to
     * the list is seen by every holder of it.
     */
    private List<String> devicesInGroup;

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

    public List<String> getDevicesInGroup() {
        return devicesInGroup;
    }

    public void setDevicesInGroup(List<String> devicesInGroup) {
        this.devicesInGroup = devicesInGroup;
    }

}
