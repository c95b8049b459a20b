/*
 * Creates a location from a CreateLocationDto and returns the id the server assigns.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.CreateLocationDto;
import com.garleno.cloud.network.dto.IdResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CreateLocationRequest extends BaseCloudRequest<String> implements CacheKeyCreator {

    private final CreateLocationDto cloudLocation;

    public CreateLocationRequest(@NonNull CreateLocationDto location) {
        super(String.class, "locations");
        cloudLocation = location;
    }

    @Nullable
    @Override
    public String loadDataFromNetwork() {
            // The server's IdResponseDto is unwrapped, so callers get just the id string.
            IdResponseDto result = getRestTemplate().postForObject(requestUrl, cloudLocation, IdResponseDto.class);
            return result.getId();
    }

    @Override
    public String createCacheKey() {
        // The key comes from the location name alone, so two locations with the same name share a
        // key.
        return "location." + cloudLocation.getName();
    }
}
