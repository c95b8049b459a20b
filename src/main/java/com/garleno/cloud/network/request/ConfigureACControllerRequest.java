/*
 * Posts a configuration that assigns a brand and a remote control to a device's IR remote
 * controller, passing all values as URL variables. It returns the command response.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class ConfigureACControllerRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final String deviceId;
    private final String brand;
    private final String remote;

    public ConfigureACControllerRequest(@NonNull String deviceId, @NonNull String brand, @NonNull String remote) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irrc/configure?brand={brand}&remote_control={remote}");
        this.deviceId = deviceId;
        this.brand = brand;
        this.remote = remote;
    }

    @Nullable
    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The arguments fill {deviceId}, {brand} and {remote} in order. RestTemplate's template
        // expansion encodes the values, so a brand with spaces still forms valid query text.
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId, brand, remote);
    }

    @Override
    public String createCacheKey() {
        // The key depends only on the device, so two configurations for one device share a key.
        return "save and finish AC search " + deviceId;
    }


}
