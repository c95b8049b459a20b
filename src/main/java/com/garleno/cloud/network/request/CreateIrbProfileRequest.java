/*
 * Creates an IR blaster profile on a device by posting the profile DTO. It returns the created
 * profile as the server sends it back.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.IrBlasterCreateProfileDto;
import com.garleno.cloud.network.dto.IrBlasterProfileDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CreateIrbProfileRequest extends BaseCloudRequest<IrBlasterProfileDto> implements CacheKeyCreator {

    private final String deviceId;
    private final IrBlasterCreateProfileDto profileDto;

    public CreateIrbProfileRequest(@NonNull String deviceId, @NonNull IrBlasterCreateProfileDto profileDto) {
        super(IrBlasterProfileDto.class, "/devices/{deviceId}/ir_blaster/profiles");
        this.deviceId = deviceId;
        this.profileDto = profileDto;
    }

    @Nullable
    @Override
    public IrBlasterProfileDto loadDataFromNetwork() {
        // The device id fills {deviceId}, and the whole profileDto becomes the request body.
        return getRestTemplate().postForObject(requestUrl, profileDto, IrBlasterProfileDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        // The key depends only on the device, so two profile creations on one device at the same
        // time get the same key.
        return "create IRB profile with deviceId " + deviceId;
    }
}
