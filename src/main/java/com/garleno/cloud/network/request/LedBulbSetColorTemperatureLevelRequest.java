/*
 * Sends a color-temperature command for one LED bulb as a bodiless POST to the gateway endpoint,
 * with the level and timeout appended as query parameters and the device id expanded into the
 * path.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Locale;
import java.util.UUID;

public class LedBulbSetColorTemperatureLevelRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final int colorTemperatureLevel;
    private final String deviceId;
    private final int timeout;

    public LedBulbSetColorTemperatureLevelRequest(String deviceId, int colorTemperatureLevel, int timeout) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/led_bulb_ccc_moveToColorTemperature?");
        this.deviceId = deviceId;
        this.colorTemperatureLevel = colorTemperatureLevel;
        this.timeout = timeout;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The template already ends in "?", so the pairs are appended directly: level 300 and
        // timeout 10 give "...moveToColorTemperature?colorTemperature=300&timeout=10". Only
        // {deviceId} is left for RestTemplate to fill.
        String url = String.format(Locale.US, requestUrl + "colorTemperature=%s&timeout=%s", colorTemperatureLevel, timeout);
        return getRestTemplate().postForObject(url, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        // A new random UUID per call, so two requests with the same level never share a cache key.
        return UUID.randomUUID().toString();
    }
}
