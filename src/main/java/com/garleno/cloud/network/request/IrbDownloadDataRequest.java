package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * Download data to the infrared profile
 */
public class IrbDownloadDataRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    /**
     * Device ID
     */
    private final String deviceId;
    /**
     * Profile Id
     */
    private final String profileId;

    /**
     * Create instance of {@link IrbDownloadDataRequest}
     *
     * @param deviceId  Device ID
     * @param profileId Profile ID
     */
    public IrbDownloadDataRequest(final String deviceId, final String profileId) {
        // Two placeholders, filled in order by deviceId and then profileId.
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irb_download_data/{profileId}");
        this.deviceId = deviceId;
        this.profileId = profileId;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // POST with no body; the path alone names the device and profile.
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId, profileId);
    }

    @Override
    public String createCacheKey() {
        // The key depends on both deviceId and profileId, so each profile gets its own key.
        return "Download data for IRB with deviceId " + deviceId + " and profileId " + profileId;
    }
}
