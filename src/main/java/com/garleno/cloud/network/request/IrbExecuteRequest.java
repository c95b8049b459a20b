package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrbExecuteDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * Set specified parameters to a device (do action)
 *
 */
public class IrbExecuteRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    /**
     * Device ID
     */
    private final String deviceId;
    /**
     * IR action which is to be executed
     */
    private final IrbExecuteDto irbExecuteDto;

    /**
     * Create instance of {@link IrbExecuteRequest}
     *
     * @param deviceId      Device ID
     * @param irbExecuteDto IR action which is to be executed
     */
    public IrbExecuteRequest(final String deviceId, final IrbExecuteDto irbExecuteDto) {
        // deviceId fills the single placeholder. The action travels in the body.
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irb_execute");
        this.deviceId = deviceId;
        // The DTO is held by reference and serialized only when the request runs.
        this.irbExecuteDto = irbExecuteDto;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The DTO is the POST body; deviceId fills the path.
        return getRestTemplate().postForObject(requestUrl, irbExecuteDto, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        // The key depends on deviceId and the action, so different actions on one device do not share it.
        return "IRB execute with deviceId " + deviceId + " action " + String.valueOf(irbExecuteDto);
    }
}
