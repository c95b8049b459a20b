package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SceneDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * GET scene request {@link SceneDto}
 */
public class GetSceneRequest extends BaseCloudRequest<SceneDto> implements CacheKeyCreator {

    /**
     * Scene ID - unique identifier
     */
    private final String sceneId;

    /**
     * Create GetSceneRequest instance
     *
     * @param sceneId Scene ID
     */
    public GetSceneRequest(String sceneId) {
        // sceneId fills the single placeholder when the request runs.
        super(SceneDto.class, "scenes/{sceneId}");
        this.sceneId = sceneId;
    }

    @Override
    public SceneDto loadDataFromNetwork() {
        // There is no fallback for an empty body; the result is returned as is.
        return getRestTemplate().getForObject(requestUrl, SceneDto.class, sceneId);
    }

    @Override
    public String createCacheKey() {
        // Each scene Id gets its own key.
        return "scene request: id=" + sceneId;
    }
}
