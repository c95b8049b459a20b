/*
 * Reads the current value of one parameter of one device with a GET and returns it as a
 * ParameterValueDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.ParameterValueDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class GetDeviceParameterRequest extends BaseCloudRequest<ParameterValueDto> implements CacheKeyCreator {

    private final String deviceId;
    private final String parameterId;

    public GetDeviceParameterRequest(String deviceId, String parameterId) {
        super(ParameterValueDto.class, "/devices/{deviceId}/parameter_values/{parameterId}");

        this.deviceId = deviceId;
        this.parameterId = parameterId;
    }

    @Override
    public String createCacheKey() {
        // For device "d1" and parameter "p2" the key is "parameter_value_d1_p2"; deviceId and
        // parameterId fill the path slots in that order.
        return "parameter_value_" + deviceId + "_" + parameterId;
    }

    @Override
    public ParameterValueDto loadDataFromNetwork() {
        return getRestTemplate().getForObject(requestUrl, ParameterValueDto.class, deviceId, parameterId);
    }
}
