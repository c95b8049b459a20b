/*
 * Posts a list of SyncRequestDto entries to the location sync endpoint and returns the server's
 * reply parsed into a LocationSyncResponseDto.
 */
package com.garleno.cloud.network.request.syncup;

import com.garleno.cloud.network.dto.syncup.LocationSyncResponseDto;
import com.garleno.cloud.network.dto.syncup.SyncRequestDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.network.request.BaseCloudRequest;

import java.util.List;

public class LocationSyncRequest extends BaseCloudRequest<LocationSyncResponseDto> implements CacheKeyCreator {

    private List<SyncRequestDto> request;

    public LocationSyncRequest(List<SyncRequestDto> request) {
        super(LocationSyncResponseDto.class, "locations/sync");
        this.request = request;
    }

    @Override
    public LocationSyncResponseDto loadDataFromNetwork() throws Exception {

        // No URI variables are passed here, and any HTTP error from RestTemplate propagates out of
        // this method as an exception.
        return getRestTemplate().postForObject(requestUrl, request, LocationSyncResponseDto.class);
    }

    @Override
    public String createCacheKey() {
        // The key is constant, so every instance has the same key regardless of the list it sends.
        return "locations sync";
    }
}
