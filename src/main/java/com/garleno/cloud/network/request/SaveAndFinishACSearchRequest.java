/*
 * Tells the gateway to save the IR remote control search result and leave search mode for one
 * device, with a bodiless POST that returns the command response.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class SaveAndFinishACSearchRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final String deviceId;

    public SaveAndFinishACSearchRequest(String deviceId) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irrc/save_exit_search");
        this.deviceId = deviceId;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        // One fixed key per device, so repeated save requests for the same device share it.
        return "save and finish AC search " + deviceId;
    }

}
