/*
 * Switches a water valve controller on or off with a bodiless POST. The boolean is a path segment,
 * and the command response is returned.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class SendChangeWaterValveControllerStateRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {
    private final String deviceId;
    private final boolean value;

    public SendChangeWaterValveControllerStateRequest(String deviceId, boolean value) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/set_on_off/{value}");
        this.deviceId = deviceId;
        this.value = value;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The boolean expands to "true" or "false": device "v1" with true gives
        // ".../v1/set_on_off/true".
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId, value);
    }

    @Override
    public String createCacheKey() {
        // The key holds the device id but not the value, so on and off requests for one device
        // share a key.
        return " send state for device  ." + deviceId;
    }
}
