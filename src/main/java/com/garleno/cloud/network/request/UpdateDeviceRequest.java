/*
 * Updates one device by PUTting an UpdateDeviceDto to "devices/{deviceId}". It reports true once
 * the call returns without throwing, and the response body is not read.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.UpdateDeviceDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.UUID;

public class UpdateDeviceRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final UpdateDeviceDto deviceEditDto;
    private final String deviceId;

    public UpdateDeviceRequest(String deviceId, UpdateDeviceDto deviceEditDto) {
        super(Boolean.class, "devices/{deviceId}");
        this.deviceId = deviceId;
        this.deviceEditDto = deviceEditDto;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        getRestTemplate().put(requestUrl, deviceEditDto, deviceId);
        return true;
    }

    @Override
    public String createCacheKey() {
        // Each call makes a new random UUID, so no two keys match, even for the same device.
        return UUID.randomUUID().toString();
    }
}
