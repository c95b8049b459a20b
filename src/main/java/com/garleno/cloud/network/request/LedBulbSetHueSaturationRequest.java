/*
 * Sends a hue-and-saturation command for one LED bulb as a bodiless POST. The hue, saturation and
 * timeout go into the query string, and the device id goes into the path.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Locale;
import java.util.UUID;

public class LedBulbSetHueSaturationRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator
{
    private static final String TAG = "LedBulbSetHueSaturationRequest";

    private final String deviceId;
    private final float saturation;
    private final int hue;
    private final int timeout;

    public LedBulbSetHueSaturationRequest(String deviceId, int hue, float saturation, int timeout)
    {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/led_bulb_ccc_moveToHueSaturation?");
        this.deviceId = deviceId;
        this.hue = hue;
        this.saturation = saturation;
        this.timeout = timeout;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork()
    {
        // Each %s takes the value's string form, so hue 120, saturation 0.5f and timeout 10 give
        // "hue=120&saturation=0.5&timeout=10". These are appended after the "?" that ends the
        // template.
        String url = String.format(Locale.US, requestUrl + "hue=%s&saturation=%s&timeout=%s", hue, saturation, timeout);
        // The query values are already in the string, so only {deviceId} is passed for expansion.
        return getRestTemplate().postForObject(url, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey()
    {
        // A random key, so identical color commands still get distinct keys.
        return UUID.randomUUID().toString();
    }
}
