/*
 * Posts a system-mode command for one device and returns the command response.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.UUID;

public class ChangeSystemModeRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {
    private final String deviceId;
    private final int mode;

    public ChangeSystemModeRequest(@NonNull String deviceId, int mode) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/ct_system_mode?mode={mode}");
        this.deviceId = deviceId;
        this.mode = mode;
    }

    @Nullable
    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // RestTemplate fills {deviceId} and the {mode} query value from the arguments in order.
        // For example, mode 2 on device "d1" targets
        // ".../gateway_interaction/d1/ct_system_mode?mode=2".
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId, mode);
    }

    @Override
    public String createCacheKey() {
        // A random key per instance keeps identical mode commands from sharing one key.
        return UUID.randomUUID().toString();
    }
}
