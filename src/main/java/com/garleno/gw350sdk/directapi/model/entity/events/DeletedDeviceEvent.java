/*
 * Data holder for the command id, gateway id and device id of a removal, with no logic. Each value
 * holds whatever was last set.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

/**
 * A device has been removed from the gateway.
 */
public class DeletedDeviceEvent {

    /**
     * Reads 0 until it is set, because it is a primitive int.
     */
    private int commandId;
    private String gatewayId;
    private String deviceId;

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

}
