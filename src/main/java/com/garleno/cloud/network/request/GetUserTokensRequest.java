/*
 * Fetches user tokens as a UserTokenDto array and wraps it as a list; having no parameters, every
 * instance uses one constant cache key.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.UserTokenDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * GET and build user tokens request {@link com.garleno.cloud.network.dto.UserTokenDto}
 */
public class GetUserTokensRequest extends BaseCloudRequest<List<UserTokenDto>> implements CacheKeyCreator {

    /**
     * Create instance of {@link com.garleno.cloud.network.request.GetUserTokensRequest}
     */
    public GetUserTokensRequest() {
        super((Class<List<UserTokenDto>>) (Class<?>) List.class, "users/tokens");
    }

    @Override
    public List<UserTokenDto> loadDataFromNetwork() {
        final UserTokenDto[] dto = getRestTemplate().getForObject(requestUrl, UserTokenDto[].class);
        // Arrays.asList gives a fixed-size view of the array and a null body gives an immutable
        // empty list, so callers cannot add to the result.
        return dto != null ? Arrays.asList(dto) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        return "get user tokens";
    }
}
