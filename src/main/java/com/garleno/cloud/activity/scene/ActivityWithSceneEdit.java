/*
 * Defines what a scene-editing activity offers its fragments. Fragments switch screens by the
 * integer ids declared here, read the shared scene, report edits, and ask for a save or a delete.
 * The default methods store a scene in a Bundle, and read it back, under a single key.
 */
package com.garleno.cloud.activity.scene;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.db.relation.SceneAndCommandAndParameters;

public interface ActivityWithSceneEdit extends ProgressBarOwner {
    String SCENE_KEY = "_scene_without_devices";

    int SCENE_FRAGMENT_ID = 0;
    int RULES_FRAGMENT_ID = 1;
    int COMMAND_EDIT_FRAGMENT_ID = 2;
    int COMMAND_ADD_FRAGMENT_ID = 3;
    int COMMAND_LIST_FRAGMENT_ID = 4;

    Fragment navigateToFragment(int id);

    Fragment navigateToFragment(int id, Bundle arguments);

    void navigateBack();

    SceneAndCommandAndParameters getScene();

    void forceNavigateBack();

    void sceneWasChanged();

    void saveScene(@Nullable SaveCallback callback);

    void deleteScene();

    /**
     * Works on a clone, so the live scene keeps its loaded location. Only the copy put in the
     * bundle loses the location object.
     */
    default void putScene(SceneAndCommandAndParameters scene, Bundle bundle) {
        SceneAndCommandAndParameters clone = scene.clone();
        String locationId = scene.getLocationId();
        clone.setLocation(null); // store the scene without its location, keeping only the location id
        clone.setLocationId(locationId);
        bundle.putSerializable(SCENE_KEY, clone);
    }

    /**
     * Returns null when nothing was stored under the key, for example when the scene was still
     * unloaded at save time. Callers use that null to decide on a full reload.
     */
    default SceneAndCommandAndParameters getScene(Bundle bundle) {
        if (!bundle.containsKey(SCENE_KEY)) {
            return null;
        }
        return (SceneAndCommandAndParameters) bundle.getSerializable(SCENE_KEY);
    }

    /**
     * Lets the caller of saveScene act after a successful save. Null may be passed when nothing
     * needs to happen.
     */
    interface SaveCallback {
        void onSuccess();
    }
}
