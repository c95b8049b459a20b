/*
 * Asks the gateway to pause the running search of the device's IR remote control by posting with
 * no body, and returns the command response.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class PauseACSearchRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final String deviceId;

    public PauseACSearchRequest(String deviceId) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irrc/pause_search");
        this.deviceId = deviceId;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        // The key is fixed per device, so pause requests for the same device share it.
        return "pause AC search " + deviceId;
    }

}
