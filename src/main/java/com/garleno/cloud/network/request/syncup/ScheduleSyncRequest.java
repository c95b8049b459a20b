/*
 * Posts a list of SyncRequestDto entries to the schedule sync endpoint and returns the server's
 * reply parsed into a ScheduleSyncResponseDto.
 */
package com.garleno.cloud.network.request.syncup;

import com.garleno.cloud.network.dto.syncup.ScheduleSyncResponseDto;
import com.garleno.cloud.network.dto.syncup.SyncRequestDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.network.request.BaseCloudRequest;

import java.util.List;

public class ScheduleSyncRequest extends BaseCloudRequest<ScheduleSyncResponseDto> implements CacheKeyCreator {

    private List<SyncRequestDto> request;

    public ScheduleSyncRequest(List<SyncRequestDto> request) {
        super(ScheduleSyncResponseDto.class, "schedule/sync");
        this.request = request;
    }

    @Override
    public ScheduleSyncResponseDto loadDataFromNetwork() throws Exception {

        // No URI variables are passed here, and any HTTP error from RestTemplate propagates out of
        // this method as an exception.
        return getRestTemplate().postForObject(requestUrl, request, ScheduleSyncResponseDto.class);
    }

    @Override
    public String createCacheKey() {
        // The key is constant, so every instance has the same key regardless of the list it sends.
        return "schedule sync";
    }
}
