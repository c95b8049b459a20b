/*
 * Single-parameter SET_ACTIVE_SCENE command that sends the scene number as text under sceneId, so
 * 2 becomes "2".
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.enums.CommandName;

public class SetActiveSceneCommand extends ParameterCommand {

    private static final String PARAMETER_NAME = "sceneId";

    public SetActiveSceneCommand(String deviceId, int sceneId) {
        super(CommandName.SET_ACTIVE_SCENE, deviceId, PARAMETER_NAME, String.valueOf(sceneId));
    }

}
