/*
 * Creates a scene from an UpdateSceneDto and returns the id the server assigns.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.IdResponseDto;
import com.garleno.cloud.network.dto.UpdateSceneDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CreateSceneRequest extends BaseCloudRequest<String> implements CacheKeyCreator {

    private final UpdateSceneDto sceneDto;

    public CreateSceneRequest(@NonNull UpdateSceneDto sceneDto) {
        super(String.class, "scenes");
        this.sceneDto = sceneDto;
    }

    @Nullable
    @Override
    public String loadDataFromNetwork() {
        // The scene DTO is the body, and the returned IdResponseDto is reduced to its id.
        IdResponseDto result = getRestTemplate().postForObject(requestUrl, sceneDto, IdResponseDto.class);
        return result.getId();
    }

    @Override
    public String createCacheKey() {
        // Keyed by scene name, so two scenes with one name get the same key. CreateRuleRequest
        // builds its key with the same "scene." prefix.
        return "scene." + sceneDto.getName();
    }
}
