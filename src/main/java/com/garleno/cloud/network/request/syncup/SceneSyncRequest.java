/*
 * Posts a list of SyncRequestDto entries to the scene sync endpoint and returns the server's reply
 * parsed into a SceneSyncResponseDto.
 */
package com.garleno.cloud.network.request.syncup;

import com.garleno.cloud.network.dto.syncup.SceneSyncResponseDto;
import com.garleno.cloud.network.dto.syncup.SyncRequestDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.network.request.BaseCloudRequest;

import java.util.List;

public class SceneSyncRequest extends BaseCloudRequest<SceneSyncResponseDto> implements CacheKeyCreator {

    private List<SyncRequestDto> request;

    public SceneSyncRequest(List<SyncRequestDto> request) {
        super(SceneSyncResponseDto.class, "scenes/sync");
        this.request = request;
    }

    @Override
    public SceneSyncResponseDto loadDataFromNetwork() throws Exception {

        // No URI variables are passed here, and any HTTP error from RestTemplate propagates out of
        // this method as an exception.
        return getRestTemplate().postForObject(requestUrl, request, SceneSyncResponseDto.class);
    }

    @Override
    public String createCacheKey() {
        // The key is constant, so every instance has the same key regardless of the list it sends.
        return "scenes sync";
    }
}
