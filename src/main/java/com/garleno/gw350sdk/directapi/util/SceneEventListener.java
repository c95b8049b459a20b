/*
 * Callbacks for scene events: the active scenes, the scene list and command results, each as its
 * typed event.
 */
package com.garleno.gw350sdk.directapi.util;

import com.garleno.gw350sdk.directapi.model.entity.events.ActiveSceneEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.CommandResultEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListSceneEvent;

public interface SceneEventListener {
    void activeScenesEvent(ActiveSceneEvent activeSceneEvent);

    void listScenesEvent(ListSceneEvent listSceneEvent);

    void commandsResultEvent(CommandResultEvent commandResultEvent);
}
