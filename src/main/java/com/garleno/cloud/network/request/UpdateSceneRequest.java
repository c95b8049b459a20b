/*
 * Updates a scene by PUTting an UpdateSceneDto to "scenes/{sceneId}", with sceneId filling the
 * placeholder. The method returns null because the declared result type is Void.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.UpdateSceneDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.UUID;

public class UpdateSceneRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final UpdateSceneDto sceneEditDto;
    private final String sceneId;

    public UpdateSceneRequest(String sceneId, UpdateSceneDto sceneEditDto) {
        super(Void.class, "scenes/{sceneId}");
        this.sceneId = sceneId;
        this.sceneEditDto = sceneEditDto;
    }

    @Override
    public Void loadDataFromNetwork() {
        getRestTemplate().put(requestUrl, sceneEditDto, sceneId);
        return null;
    }

    @Override
    public String createCacheKey() {
        // Each call makes a new random UUID, so keys never coincide, even for the same scene.
        return UUID.randomUUID().toString();
    }
}
