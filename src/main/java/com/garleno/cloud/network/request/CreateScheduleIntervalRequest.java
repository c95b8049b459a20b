/*
 * Creates a schedule interval from an UpdateScheduleIntervalDto and returns the new id.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.IdResponseDto;
import com.garleno.cloud.network.dto.UpdateScheduleIntervalDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CreateScheduleIntervalRequest extends BaseCloudRequest<String> implements CacheKeyCreator {

    private final UpdateScheduleIntervalDto intervalDto;

    public CreateScheduleIntervalRequest(@NonNull UpdateScheduleIntervalDto intervalDto) {
        super(String.class, "schedule");
        this.intervalDto = intervalDto;
    }

    @Nullable
    @Override
    public String loadDataFromNetwork() {
        // The interval DTO is posted as the body, and the returned IdResponseDto is unwrapped to
        // its id.
        IdResponseDto result = getRestTemplate().postForObject(requestUrl, intervalDto, IdResponseDto.class);
        return result.getId();
    }

    @Override
    public String createCacheKey() {
        // The key is a constant, so every instance shares one key no matter which interval it
        // carries.
        return "create schedule interval";
    }
}
