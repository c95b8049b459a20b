package com.garleno.gw350sdk.directapi.model.entity.events;

/**
 * Reply to a get/set active scene command: the scene now active on the gateway's scene service (deviceId "rex.<gatewayId>").
 */
public class ActiveSceneEvent {

    private int commandId;
    private String gatewayId;
    private String deviceId;
    private int sceneId;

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

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

}
