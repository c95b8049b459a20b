/*
 * Posts a fan-mode command for one device to the cloud and returns the command response.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.UUID;

public class ChangeFanModeRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private String deviceId;
    private int mode;

    public ChangeFanModeRequest(String deviceId, int mode) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/ct_fan_mode?mode={mode}");
        this.deviceId = deviceId;
        this.mode = mode;
    }

    @Nullable
    @Override
    public SendCommandResponseDto loadDataFromNetwork() throws Exception {
        // RestTemplate fills the {deviceId} and {mode} placeholders from the trailing arguments in
        // order, and no body is sent.
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId, mode);
    }

    @Override
    public String createCacheKey() {
        // A random key makes every instance distinct, so repeated commands never share a key.
        return UUID.randomUUID().toString();
    }
}
