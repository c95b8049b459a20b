package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrbCommandExecuteDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * Execute command to the infrared blaster (assign a predefined action)
 */
public class IrbCommandExecuteRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    /**
     * Device Id
     */
    private final String deviceId;
    /**
     * Profile Id
     */
    private final String profileId;
    /**
     * DTO with predefined action data
     */
    private final IrbCommandExecuteDto irbCommandExecuteDto;

    /**
     * Create instance of {@link IrbCommandExecuteRequest}
     *
     * @param deviceId          Device ID
     * @param profileId         Profile ID
     * @param irbCommandExecute DTO with data
     */
    public IrbCommandExecuteRequest(final String deviceId, final String profileId, final IrbCommandExecuteDto
            irbCommandExecute) {
        // Two placeholders, filled in order by deviceId and then profileId.
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irb_execute/{profileId}");
        this.deviceId = deviceId;
        this.profileId = profileId;
        // The DTO is held by reference and sent as the POST body when the request runs, so changes
        // made to it before then are sent too.
        irbCommandExecuteDto = irbCommandExecute;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The argument order must match the placeholders: deviceId, then profileId.
        return getRestTemplate()
                .postForObject(requestUrl, irbCommandExecuteDto, SendCommandResponseDto.class, deviceId, profileId);
    }

    @Override
    public String createCacheKey() {
        // The key depends on deviceId, profileId and the command DTO instance, so each command gets its own key.
        return "Execute command for IRB remote " + deviceId + " " + profileId + " "
                + System.identityHashCode(irbCommandExecuteDto);
    }
}
