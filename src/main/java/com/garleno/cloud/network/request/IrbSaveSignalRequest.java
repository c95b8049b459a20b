package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrbSaveKeyDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * Provides functionality of marking Signal as valid or invalid in Learn mode
 *
 */
public class IrbSaveSignalRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    /**
     * Infrared blaster device Id
     */
    private final String deviceId;

    /**
     * Profile Id
     */
    private final String profileId;

    /**
     * Indicates whether Signal is valid or invalid
     */
    private final IrbSaveKeyDto irbSaveKeyDto;

    /**
     * Create instance of {@link com.garleno.cloud.network.request.IrbSaveSignalRequest}
     *
     * @param deviceId      Infrared blaster device Id
     * @param profileId     Profile Id
     * @param irbSaveKeyDto Indicates whether Signal is valid or invalid
     */
    public IrbSaveSignalRequest(final String deviceId, final String profileId, final IrbSaveKeyDto irbSaveKeyDto) {
        // Two placeholders, filled in order by deviceId and then profileId.
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irb_store_learned_ir_data/{profileId}");
        this.deviceId = deviceId;
        this.profileId = profileId;
        // The DTO is held by reference and serialized only when the request runs.
        this.irbSaveKeyDto = irbSaveKeyDto;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The argument order must match the placeholders: deviceId, then profileId.
        return getRestTemplate()
                .postForObject(requestUrl, irbSaveKeyDto, SendCommandResponseDto.class, deviceId, profileId);
    }

    @Override
    public String createCacheKey() {
        // The key depends only on deviceId, so saves for different profiles on one device share
        // it.
        return "save signal for device " + deviceId;
    }
}
