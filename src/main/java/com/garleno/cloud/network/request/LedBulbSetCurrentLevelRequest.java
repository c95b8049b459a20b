/*
 * Posts a brightness level for one LED bulb. Both the device id and the level travel as path
 * segments of the gateway URL, and the response is returned as the command result.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.UUID;

public class LedBulbSetCurrentLevelRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator
{
    private final int currentLevel;
    private final String deviceId;

    public LedBulbSetCurrentLevelRequest(String deviceId, int currentLevel)
    {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/led_bulb_set_level/{currentLevel}");
        this.deviceId = deviceId;
        this.currentLevel = currentLevel;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork()
    {
        // RestTemplate fills the placeholders in argument order. For example, deviceId "abc" and
        // level 40 expand to ".../abc/led_bulb_set_level/40".
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId, currentLevel);
    }

    @Override
    public String createCacheKey()
    {
        // Random per call, so repeated level changes for the same bulb each get their own key.
        return UUID.randomUUID().toString();
    }
}
