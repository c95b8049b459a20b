/*
 * Deletes a scene by id with an HTTP DELETE on scenes/{sceneId}; the Void result is always null.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class DeleteSceneRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final String sceneId;

    public DeleteSceneRequest(String sceneId) {
        super(Void.class, "scenes/{sceneId}");
        this.sceneId = sceneId;
    }

    @Override
    public Void loadDataFromNetwork() {
        // sceneId fills the single {sceneId} slot; errors from the call propagate to the caller.
        getRestTemplate().delete(requestUrl, sceneId);
        return null;
    }

    @Override
    public String createCacheKey() {
        return "delete scene " + sceneId;
    }
}
