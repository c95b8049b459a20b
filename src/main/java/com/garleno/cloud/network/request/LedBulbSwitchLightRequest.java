/*
 * Switches one LED bulb on or off with a bodiless POST. The on/off flag is a path segment of the
 * gateway URL.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.UUID;

public class LedBulbSwitchLightRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator
{
    private static final String TAG = "LedBulbSwitchLightRequest";

    private final String deviceId;
    private final boolean lightIsOn;

    public LedBulbSwitchLightRequest(String deviceId, boolean lightIsOn)
    {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/led_bulb_on_off/{switchOn}");
        this.deviceId = deviceId;
        this.lightIsOn = lightIsOn;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork()
    {
        // The boolean expands to "true" or "false" in the {switchOn} segment. For example, device
        // "abc" switched on gives ".../abc/led_bulb_on_off/true".
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId, lightIsOn);
    }

    @Override
    public String createCacheKey()
    {
        // A random key per call, so on and off commands for one bulb never share a key.
        return UUID.randomUUID().toString();
    }
}
