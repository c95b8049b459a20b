/*
 * Requests a new short-time token by POSTing an empty body to users/tokens and returns the
 * response as ShortTimeTokenDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.ShortTimeTokenDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class GenerateShortTimeTokenRequest extends BaseCloudRequest<ShortTimeTokenDto> implements CacheKeyCreator {
    public GenerateShortTimeTokenRequest() {
        super(ShortTimeTokenDto.class, "users/tokens");
    }

    @Override
    public ShortTimeTokenDto loadDataFromNetwork() throws Exception {
        return getRestTemplate().postForObject(requestUrl, null, ShortTimeTokenDto.class);
    }

    @Override
    public String createCacheKey() {
        // The key is constant, so every instance of this request shares one key.
        return "get short time token";
    }
}
