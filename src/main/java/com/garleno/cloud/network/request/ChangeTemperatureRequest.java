/*
 * Posts a set-point temperature for one device, optionally with a mode, and returns the command
 * response.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Locale;
import java.util.UUID;

public class ChangeTemperatureRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final String deviceId;
    /**
     * The value -1 means no mode is sent.
     */
    private final int mode;
    private final float temperature;

    public ChangeTemperatureRequest(@NonNull String deviceId, int mode, float temperature) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/ct_set_point?localTemperature={temperature}");
        this.deviceId = deviceId;
        this.mode = mode;
        this.temperature = temperature;
    }

    @Nullable
    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The URL is built in a local copy, so requestUrl itself stays the same between calls.
        String url = requestUrl;
        if (mode != -1) {
            // Example: mode 1 gives "...ct_set_point?localTemperature={temperature}&mode=1". The
            // braces survive formatting, and RestTemplate fills them on the next line.
            url = String.format(Locale.US, requestUrl + "&mode=%s", mode);
        }
        return getRestTemplate().postForObject(url, null, SendCommandResponseDto.class, deviceId, temperature);
    }

    @Override
    public String createCacheKey() {
        return UUID.randomUUID().toString();
    }
}
