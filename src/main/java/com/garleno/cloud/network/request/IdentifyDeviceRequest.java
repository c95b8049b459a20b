/*
 * Posts an identify command with an empty body to a gateway device and returns its
 * SendCommandResponseDto; each call gets a fresh cache key.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.SLog;

import java.util.UUID;

/**
 * Identify device request
 */
public class IdentifyDeviceRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private static final String TAG = "IdentifyDeviceRequest";

    /**
     * Device Id
     */
    private final String deviceId;

    /**
     * Create instance of {@link IdentifyDeviceRequest}
     *
     * @param deviceId Device Id
     */
    public IdentifyDeviceRequest(final String deviceId) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/identify");
        this.deviceId = deviceId;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        SLog.d(TAG, "url=" + requestUrl);
        // The body is null, so only the device Id in the path carries data.
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        // A random UUID gives each call a different key, even on the same instance, so no earlier
        // result is matched by key.
        return UUID.randomUUID().toString();
    }
}
