/*
 * Posts a command that sets a device's louver position and returns the command response. Both the
 * id and the position travel in the URL path.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.UUID;

public class ChangeLouverPositionRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final String deviceId;
    private final int position;

    public ChangeLouverPositionRequest(@NonNull String deviceId, int position) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/thermostat/set_louver_position/{position}");
        this.deviceId = deviceId;
        this.position = position;
    }

    @Nullable
    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The arguments fill {deviceId} and then {position}, in order. For example, id "abc" and
        // position 3 give ".../gateway_interaction/abc/thermostat/set_louver_position/3".
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId, position);
    }

    @Override
    public String createCacheKey() {
        // Each instance gets a random key, so no two position commands collide.
        return UUID.randomUUID().toString();
    }
}
