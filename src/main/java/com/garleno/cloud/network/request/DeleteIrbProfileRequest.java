/*
 * Deletes one IR blaster profile of a device with an HTTP DELETE, returning true once the call
 * returns.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class DeleteIrbProfileRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final String deviceId;
    private final String profileId;

    public DeleteIrbProfileRequest(String deviceId, String profileId) {
        super( Boolean.class, "/devices/{deviceId}/ir_blaster/profiles/{profileId}");

        this.deviceId = deviceId;
        this.profileId = profileId;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        // URI variables are passed by position, so deviceId must come before profileId to match
        // the order of the slots in the path.
        getRestTemplate().delete(requestUrl,  deviceId, profileId);
        return true;
    }

    @Override
    public String createCacheKey() {
        return "delete irb profile " + profileId + " for device " + deviceId;
    }
}
