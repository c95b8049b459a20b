/*
 * Posts a list of SyncRequestDto entries to the rule template sync endpoint and returns the
 * server's reply parsed into a RuleTemplateSyncResponseDto.
 */
package com.garleno.cloud.network.request.syncup;

import com.garleno.cloud.network.dto.syncup.RuleTemplateSyncResponseDto;
import com.garleno.cloud.network.dto.syncup.SyncRequestDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.network.request.BaseCloudRequest;

import java.util.List;

public class RuleTemplateSyncRequest extends BaseCloudRequest<RuleTemplateSyncResponseDto> implements CacheKeyCreator {

    private List<SyncRequestDto> request;

    public RuleTemplateSyncRequest(List<SyncRequestDto> request) {
        super(RuleTemplateSyncResponseDto.class, "regulations/templates/sync");
        this.request = request;
    }

    @Override
    public RuleTemplateSyncResponseDto loadDataFromNetwork() throws Exception {

        // No URI variables are passed here, and any HTTP error from RestTemplate propagates out of
        // this method as an exception.
        return getRestTemplate().postForObject(requestUrl, request, RuleTemplateSyncResponseDto.class);
    }

    @Override
    public String createCacheKey() {
        // The key is constant, so every instance has the same key regardless of the list it sends.
        return "rule templates sync";
    }
}
