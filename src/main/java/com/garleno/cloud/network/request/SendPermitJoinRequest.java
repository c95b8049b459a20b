/*
 * Turns joining on or off for one gateway with a bodiless POST. The on/off flag is a path segment,
 * and the command response is returned.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class SendPermitJoinRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {
    private String gatewayId;
    private String isOn;

    public SendPermitJoinRequest(String gatewayId, boolean isOn) {
        super(SendCommandResponseDto.class, "gateway_interaction/{gatewayId}/permit_joining/{is_on}");
        this.gatewayId = gatewayId;
        // Stored as the string "true" or "false" so the {is_on} segment gets exactly that text.
        this.isOn = (isOn) ? "true" : "false";
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, gatewayId, isOn);
    }

    @Override
    public String createCacheKey() {
        // System.nanoTime() is appended, so keys from separate calls for the same gateway almost
        // always differ.
        return " send permit_joining for gateway  ." + gatewayId + System.nanoTime();
    }
}
