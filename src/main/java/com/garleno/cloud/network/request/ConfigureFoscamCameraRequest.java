/*
 * Posts a configure command for a camera device and returns the command response.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class ConfigureFoscamCameraRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final String cameraDeviceId;

    public ConfigureFoscamCameraRequest(@NonNull String cameraDeviceId) {
        super(SendCommandResponseDto.class, "/gateway_interaction/{deviceId}/foscam/configure");
        this.cameraDeviceId = cameraDeviceId;
    }

    @Nullable
    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The camera's device id fills the {deviceId} placeholder, and no body is sent.
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, cameraDeviceId);
    }

    @Override
    public String createCacheKey() {
        // Keyed per camera, so configure requests for the same camera share a key while requests
        // for different cameras stay apart.
        return "configure camera " + cameraDeviceId;
    }
}
