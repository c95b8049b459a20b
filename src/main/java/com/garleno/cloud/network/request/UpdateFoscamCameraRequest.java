/*
 * Updates a camera device by PUTting an UpdateCameraDto to its camera URL, with cameraDeviceId
 * filling the placeholder. It returns true once the call completes without throwing.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.UpdateCameraDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class UpdateFoscamCameraRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final UpdateCameraDto updateCameraDto;
    private final String cameraDeviceId;

    public UpdateFoscamCameraRequest(String cameraDeviceId, UpdateCameraDto updateCameraDto) {
        super(Boolean.class, "devices/camera/{cameraDeviceId}");
        this.cameraDeviceId = cameraDeviceId;
        this.updateCameraDto = updateCameraDto;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        getRestTemplate().put(requestUrl, updateCameraDto, cameraDeviceId);
        return true;
    }

    @Override
    public String createCacheKey() {
        // The key uses the camera id alone, so successive edits of one camera share a key.
        return "update camera " + cameraDeviceId;
    }
}
