/*
 * Reads a device's AC search status as an integer code and maps it to an ACSearchStatus.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.ACSearchStatus;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CheckACSearchStatusRequest extends BaseCloudRequest<ACSearchStatus> implements CacheKeyCreator {

    private final String deviceId;

    public CheckACSearchStatusRequest(@NonNull String deviceId) {
        super(ACSearchStatus.class, "gateway_interaction/{deviceId}/irrc/search_status");
        this.deviceId = deviceId;
    }

    @Nullable
    @Override
    public ACSearchStatus loadDataFromNetwork() {
        Integer statusCode = getRestTemplate().getForObject(requestUrl, Integer.class, deviceId);
        // An empty response gives null instead of a lookup with no code.
        if (statusCode == null) {
            return null;
        } else {
            // The mapping from codes to statuses lives in ACSearchStatus.findByCode.
            return ACSearchStatus.findByCode(statusCode);
        }
    }

    @Override
    public String createCacheKey() {
        // There is one key per device, so status checks for the same device share it.
        return "check AC search status " + deviceId;
    }
}
