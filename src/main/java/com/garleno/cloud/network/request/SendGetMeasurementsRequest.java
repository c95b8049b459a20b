/*
 * Asks the gateway to report a device's measurements with a bodiless POST, and returns the command
 * response.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class SendGetMeasurementsRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator
{
    private final String deviceId;

    public SendGetMeasurementsRequest(String deviceId) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/get_measurements");
        this.deviceId = deviceId;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork()
    {
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey()
    {
        // The key is fixed per device, so repeated measurement requests for it share the same key.
        return " send getMeasurement for device  ." + deviceId;
    }
}
