/*
 * Posts a list of SyncRequestDto entries to the rule sync endpoint and returns the server's reply
 * parsed into a RuleSyncResponseDto.
 */
package com.garleno.cloud.network.request.syncup;

import com.garleno.cloud.network.dto.syncup.RuleSyncResponseDto;
import com.garleno.cloud.network.dto.syncup.SyncRequestDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.network.request.BaseCloudRequest;

import java.util.List;

public class RuleSyncRequest extends BaseCloudRequest<RuleSyncResponseDto> implements CacheKeyCreator {

    private List<SyncRequestDto> request;

    public RuleSyncRequest(List<SyncRequestDto> request) {
        super(RuleSyncResponseDto.class, "regulations/rules/sync");
        this.request = request;
    }

    @Override
    public RuleSyncResponseDto loadDataFromNetwork() throws Exception {

        // No URI variables are passed here, and any HTTP error from RestTemplate propagates out of
        // this method as an exception.
        return getRestTemplate().postForObject(requestUrl, request, RuleSyncResponseDto.class);
    }

    @Override
    public String createCacheKey() {
        // The key is constant, so every instance has the same key regardless of the list it sends.
        return "rules sync";
    }
}
