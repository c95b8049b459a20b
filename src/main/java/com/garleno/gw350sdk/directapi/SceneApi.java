package com.garleno.gw350sdk.directapi;

import com.garleno.gw350sdk.directapi.model.entity.commands.SetActiveSceneCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.SimpleCommand;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;
import com.garleno.gw350sdk.directapi.model.error.NoFreeCommandsIdError;
import com.garleno.gw350sdk.directapi.network.SgwClient;
import com.garleno.gw350sdk.directapi.util.SceneEventListener;

/**
 * Scene commands for one gateway, sent with sendCommandScene over the shared network client.
 */
public class SceneApi {
    private String gatewayId;
    private SgwClient networkClient;
    public SceneApi(String gatewayId, SgwClient networkClient) {
        this.gatewayId = gatewayId;
        this.networkClient = networkClient;
    }
    /** Create subscribe for scene events
     * @param listener - SDK listener interface
     **/
    public void subscribe(SceneEventListener listener) {
        networkClient.subscribeEvents(listener);
    }

    /** UnSubscribe only from of scene event */
    public void unsubscribe() {
        // Removes only the scene subscription; device and gateway subscriptions stay.
        networkClient.unsubscribeSceneEvents();
    }

    /** Obtain the active scene.
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int getActiveScene() throws NoFreeCommandsIdError {
        CommandName  commandName = CommandName.GET_ACTIVE_SCENE;
        String topic = "%s.%s";
        // Entity is "rex." plus the gateway ID, for example "rex.gw1", the same form as the
        // DeviceApi topic.
        String entityId = String.format(topic, "rex", this.gatewayId);
        SimpleCommand sceneCommand = new SimpleCommand(commandName, entityId);
        return networkClient.sendCommandScene(sceneCommand);
    }

    /** Make a scene active.
     * @param sceneNumber - scene id
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int setActiveScene(int sceneNumber) throws NoFreeCommandsIdError {
        //TODO Validate scene number
        String topic = "%s.%s";
        String entityId = String.format(topic, "rex", this.gatewayId);
        // sceneNumber is passed as given; no range check is done here.
        SetActiveSceneCommand sceneCommand = new SetActiveSceneCommand(entityId, sceneNumber);
        return networkClient.sendCommandScene(sceneCommand);
    }

    /** Method {@link SimpleCommand} to obtain the list of scenes.
     * @return command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int getSceneLists() throws NoFreeCommandsIdError {
        CommandName  commandName = CommandName.GET_SCENES;
        String topic = "%s.%s";
        // Same "rex.<gatewayId>" entity as getActiveScene, with only the command name changed.
        String entityId = String.format(topic, "rex", this.gatewayId);
        SimpleCommand sceneCommand = new SimpleCommand(commandName, entityId);
        return networkClient.sendCommandScene(sceneCommand);
    }

}
