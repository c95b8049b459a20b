/*
 * Updates one IRB profile on a device. The IrBlasterUpdateProfileDto is PUT to a URL built from
 * deviceId and then profileId, and true is returned when the call returns.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrBlasterUpdateProfileDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class UpdateIrbProfileRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final String deviceId;
    private final String profileId;
    private final IrBlasterUpdateProfileDto profileDto;

    public UpdateIrbProfileRequest(String deviceId, String profileId, IrBlasterUpdateProfileDto profileDto) {
        super(Boolean.class, "devices/{deviceId}/ir_blaster/profiles/{profileId}");
        this.deviceId = deviceId;
        this.profileId = profileId;
        this.profileDto = profileDto;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        getRestTemplate().put(requestUrl, profileDto, deviceId, profileId);
        return true;
    }

    @Override
    public String createCacheKey() {
        // The profile id is not part of the key, so updates to two different profiles on the same
        // device yield equal keys.
        return "Update IRB profile with deviceId " + deviceId;
    }
}
