/*
 * Fetches a UserDto from the parameterless users path, so every instance sends the same request
 * and shares one cache key.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.UserDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * Get user request {@link com.garleno.cloud.network.dto.UserDto}
 */
public class GetUserRequest extends BaseCloudRequest<UserDto> implements CacheKeyCreator {

    /**
     * Create instance of {@link com.garleno.cloud.network.request.GetUserRequest}
     */
    public GetUserRequest() {
        super(UserDto.class, "users");
    }

    @Override
    public UserDto loadDataFromNetwork() {
        return getRestTemplate().getForObject(requestUrl, UserDto.class);
    }

    @Override
    public String createCacheKey() {
        // A constant key, so all instances share one cached entry.
        return "get user info";
    }
}
