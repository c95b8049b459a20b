/*
 * Plain mutable pair of a numeric scene ID and its name; an unset ID reads 0 and an unset name
 * reads null.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

/**
 * One scene of the gateway's scene service.
 */
public class Scene {

    private int sceneId;
    private String name;

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
