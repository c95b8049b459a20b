/*
 * Creates a camera from an UpdateCameraDto with a POST and returns the new id read from the
 * IdResponseDto.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.IdResponseDto;
import com.garleno.cloud.network.dto.UpdateCameraDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CreateCameraRequest extends BaseCloudRequest<String> implements CacheKeyCreator {

    private final UpdateCameraDto updateCameraDto;

    public CreateCameraRequest(@NonNull UpdateCameraDto updateCameraDto) {
        super(String.class, "devices/camera");
        this.updateCameraDto = updateCameraDto;
    }

    @Nullable
    @Override
    public String loadDataFromNetwork() {

        // The DTO is posted as the body. The response type differs from the request's declared
        // String result, so the id is unwrapped on the next line.
        IdResponseDto result = getRestTemplate().postForObject(requestUrl, updateCameraDto, IdResponseDto.class);
        return result.getId();

    }

    @Override
    public String createCacheKey() {
        // Name and location id are joined with no separator, so the same name in the same location
        // always gives the same key.
        return "create camera " + updateCameraDto.getName() + updateCameraDto.getLocationId();
    }
}
