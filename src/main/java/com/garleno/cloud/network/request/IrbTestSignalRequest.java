package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * Request providing functionality of Signal testing in Learn mode
 *
 */
public class IrbTestSignalRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    /**
     * Infrared blaster device Id
     */
    private final String deviceId;

    /**
     * Constructor
     *
     * @param deviceId Infrared blaster device id
     */
    public IrbTestSignalRequest(final String deviceId) {
        // deviceId fills the single placeholder when the request runs.
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irb_transmit_learned_ir_data");
        this.deviceId = deviceId;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // POST with no body; the path alone selects the device.
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        // Each device gets its own key, so repeated tests on one device share it.
        return "test signal for device " + deviceId;
    }
}
