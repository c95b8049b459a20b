/*
 * Deletes one device by id through an HTTP DELETE on devices/{deviceId} and reports true when the
 * call returns.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class DeleteDeviceRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final String deviceId;

    public DeleteDeviceRequest(String deviceId) {
        super(Boolean.class, "devices/{deviceId}");
        this.deviceId = deviceId;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        getRestTemplate().delete(requestUrl, deviceId);
        // true is returned only after delete returns; any exception thrown by the call propagates
        // instead.
        return true;
    }

    @Override
    public String createCacheKey() {
        return "delete device " + deviceId;
    }
}
