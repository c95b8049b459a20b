/*
 * Sends an exit_search command for a device by POSTing an empty body to
 * gateway_interaction/{deviceId}/irrc/exit_search and returns the response as
 * SendCommandResponseDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class ExitACSearchRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {
    private final String deviceId;

    public ExitACSearchRequest(String deviceId) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irrc/exit_search");
        this.deviceId = deviceId;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The body is null, so only the URL and its deviceId slot carry the request.
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, this.deviceId);
    }

    @Override
    public String createCacheKey() {
        return "exit AC search " + this.deviceId;
    }
}
