/*
 * Fetches the detailed record of one device with a GET on devices/{deviceId} and returns it as a
 * DeviceDetailedDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.DeviceDetailedDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class GetDeviceRequest extends BaseCloudRequest<DeviceDetailedDto> implements CacheKeyCreator {

    private final String deviceId;

    public GetDeviceRequest(String deviceId) {
        super(DeviceDetailedDto.class, "devices/{deviceId}");
        this.deviceId = deviceId;
    }

    @Override
    public DeviceDetailedDto loadDataFromNetwork() {
        // deviceId fills the single path slot, and the converted body is returned as is.
        return getRestTemplate().getForObject(
                requestUrl,
                DeviceDetailedDto.class,
                deviceId
        );
    }

    @Override
    public String createCacheKey() {
        return "get device info " + deviceId;
    }
}
