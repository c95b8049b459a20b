/*
 * Pairs a command id and a gateway id with a list of DeviceName entries in a mutable bean.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

import java.util.List;

public class ListDeviceNamesEvent {

    private int commandId;
    private String gatewayId;
    /**
     * The setter stores the caller's list reference without copying, and the getter returns that
     * same reference, so changes made through either side are shared. Null until set.
     */
    private List<DeviceName> deviceNames;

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

    public List<DeviceName> getDeviceNames() {
        return deviceNames;
    }

    public void setDeviceNames(List<DeviceName> deviceNames) {
        this.deviceNames = deviceNames;
    }

}
