/*
 * Holds only a command id and a gateway id in a mutable bean. The id stays 0 and the gateway stays
 * null until their setters run.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

public class GetTimeEvent {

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
