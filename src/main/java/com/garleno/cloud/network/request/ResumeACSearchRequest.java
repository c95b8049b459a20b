/*
 * Tells the gateway to resume a paused IR remote control search for one device with a bodiless
 * POST, and returns the command response.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class ResumeACSearchRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final String deviceId;

    public ResumeACSearchRequest(String deviceId) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irrc/resume_search");
        this.deviceId = deviceId;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        // One fixed key per device, shared by every resume request for it.
        return "resume AC search " + deviceId;
    }

}
