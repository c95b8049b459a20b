/*
 * Posts a list of SyncRequestDto entries to the room sync endpoint under locations and returns the
 * reply parsed into a RoomSyncResponseDto.
 */
package com.garleno.cloud.network.request.syncup;

import com.garleno.cloud.network.dto.syncup.RoomSyncResponseDto;
import com.garleno.cloud.network.dto.syncup.SyncRequestDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.network.request.BaseCloudRequest;

import java.util.List;

public class RoomSyncRequest extends BaseCloudRequest<RoomSyncResponseDto> implements CacheKeyCreator {

    private List<SyncRequestDto> request;

    public RoomSyncRequest(List<SyncRequestDto> request) {
        super(RoomSyncResponseDto.class, "locations/rooms/sync");
        this.request = request;
    }

    @Override
    public RoomSyncResponseDto loadDataFromNetwork() throws Exception {

        // No URI variables are passed here, and any HTTP error from RestTemplate propagates out of
        // this method as an exception.
        return getRestTemplate().postForObject(requestUrl, request, RoomSyncResponseDto.class);
    }

    @Override
    public String createCacheKey() {
        // The key is constant, so every instance has the same key regardless of the list it sends.
        return "location - rooms sync";
    }
}
