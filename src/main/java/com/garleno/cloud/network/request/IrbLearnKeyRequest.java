package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrbLearnKeyDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * Request for creating an IR profile
 *
 */
public class IrbLearnKeyRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    /**
     * Device ID of the infrared blaster
     */
    private final String deviceId;
    /**
     * DTO with custom name of the key or macro name
     */
    private final IrbLearnKeyDto keyDto;

    /**
     * Create instance of {@link IrbLearnKeyRequest}
     *
     * @param deviceId Device ID of the infrared blaster
     * @param keyDto   DTO with custom name of the key or macro name
     */
    public IrbLearnKeyRequest(final String deviceId, final IrbLearnKeyDto keyDto) {
        // deviceId fills the single placeholder. The key or macro name travels in the body.
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irb_learn_ir_data");
        this.deviceId = deviceId;
        // The DTO is held by reference and serialized only when the request runs.
        this.keyDto = keyDto;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The DTO is the POST body; deviceId fills the path.
        return getRestTemplate().postForObject(requestUrl, keyDto, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        // The key depends only on deviceId, so different key names on one device share it.
        return "create IRB profile with deviceId " + deviceId;
    }
}
