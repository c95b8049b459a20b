/*
 * Posts a list of SyncRequestDto entries to the device sync endpoint and returns the server's
 * reply parsed into a DeviceSyncResponseDto.
 */
package com.garleno.cloud.network.request.syncup;

import com.garleno.cloud.network.dto.syncup.DeviceSyncResponseDto;
import com.garleno.cloud.network.dto.syncup.SyncRequestDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.network.request.BaseCloudRequest;

import java.util.List;

public class DeviceSyncRequest extends BaseCloudRequest<DeviceSyncResponseDto> implements CacheKeyCreator {

    private List<SyncRequestDto> request;

    public DeviceSyncRequest(List<SyncRequestDto> request) {
        super(DeviceSyncResponseDto.class, "devices/sync");
        this.request = request;
    }

    @Override
    public DeviceSyncResponseDto loadDataFromNetwork() throws Exception {

        // No URI variables are passed here, and any HTTP error from RestTemplate propagates out of
        // this method as an exception.
        return getRestTemplate().postForObject(requestUrl, request, DeviceSyncResponseDto.class);
    }

    @Override
    public String createCacheKey() {
        // The key is constant, so every instance has the same key regardless of the list it sends.
        return "devices sync";
    }
}
