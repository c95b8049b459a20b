/*
 * Mutable bean with only a command id and a gateway id and no device data. Both fields keep Java
 * defaults of 0 and null until set.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

public class ListDeviceLastEvent {

    private int commandId;
    private String gatewayId;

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

}
