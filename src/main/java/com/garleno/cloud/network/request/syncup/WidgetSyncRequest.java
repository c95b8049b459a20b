/*
 * Posts a list of SyncRequestDto entries to the widget sync endpoint and returns the server's
 * reply parsed into a WidgetSyncResponseDto.
 */
package com.garleno.cloud.network.request.syncup;

import com.garleno.cloud.network.dto.syncup.SyncRequestDto;
import com.garleno.cloud.network.dto.syncup.WidgetSyncResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.network.request.BaseCloudRequest;

import java.util.List;

public class WidgetSyncRequest extends BaseCloudRequest<WidgetSyncResponseDto> implements CacheKeyCreator {

    private List<SyncRequestDto> request;

    public WidgetSyncRequest(List<SyncRequestDto> request) {
        super(WidgetSyncResponseDto.class, "widgets/sync");
        this.request = request;
    }

    @Override
    public WidgetSyncResponseDto loadDataFromNetwork() throws Exception {

        // No URI variables are passed here, and any HTTP error from RestTemplate propagates out of
        // this method as an exception.
        return getRestTemplate().postForObject(requestUrl, request, WidgetSyncResponseDto.class);
    }

    @Override
    public String createCacheKey() {
        // The key is constant, so every instance has the same key regardless of the list it sends.
        return "widgets sync";
    }
}
