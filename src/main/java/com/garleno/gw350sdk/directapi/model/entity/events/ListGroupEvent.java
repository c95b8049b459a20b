/*
 * Mutable carrier for the gateway's groups, with the gateway ID, a device ID and the command ID of
 * the reply alongside.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

import java.util.List;

/**
 * All groups of the gateway, assembled from the pages of the reply.
 */
public class ListGroupEvent {

    private int commandId;
    private String gatewayId;
    private String deviceId;
    /**
     * Kept and handed out as the same reference and null until set; unlike ListResponse.getItems,
     * nothing replaces a missing list with an empty one.
     */
    private List<Group> groups;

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

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

}
