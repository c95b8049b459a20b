/*
 * Mutable carrier for the gateway's scenes, with the gateway ID, a device ID and the command ID of
 * the reply alongside.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

import java.util.List;

/**
 * All scenes of the gateway, assembled from the pages of the reply.
 */
public class ListSceneEvent {

    private int commandId;
    private String gatewayId;
    private String deviceId;
    /**
     * Kept and handed out as the same reference and null until set; unlike ListResponse.getItems,
     * nothing replaces a missing list with an empty one.
     */
    private List<Scene> scenes;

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

    public List<Scene> getScenes() {
        return scenes;
    }

    public void setScenes(List<Scene> scenes) {
        this.scenes = scenes;
    }

}
