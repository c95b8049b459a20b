/*
 * Deletes one stored file of a device with an HTTP DELETE on devices/{deviceId}/files/{fileName},
 * returning null.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class DeleteVideoRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {
    private final String fileName;
    private final String deviceId;

    public DeleteVideoRequest(String deviceId, String fileName) {
        super(Void.class, "devices/{deviceId}/files/{fileName}");
        this.fileName = fileName;
        this.deviceId = deviceId;
    }

    @Override
    public String createCacheKey() {
        // No spaces surround "for device", so fileName "a.mp4" and deviceId "d1" give "delete
        // video a.mp4for deviced1".
        return "delete video " + fileName + "for device" + deviceId;
    }

    @Override
    public Void loadDataFromNetwork() {
        getRestTemplate().delete(requestUrl, deviceId, fileName);
        return null;
    }
}
