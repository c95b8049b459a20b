/*
 * Mutable bean with only a command id and a gateway id. Both keep Java defaults of 0 and null
 * until their setters are called.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

public class ReadyToWorkEvent {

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
