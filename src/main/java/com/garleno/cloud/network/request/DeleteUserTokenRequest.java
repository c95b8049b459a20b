/*
 * Deletes a user token by id with an HTTP DELETE on /users/tokens/{tokenId} and returns true once
 * the call returns.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class DeleteUserTokenRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final String tokenId;

    public DeleteUserTokenRequest(String tokenId) {
        super(Boolean.class, "/users/tokens/{tokenId}");
        this.tokenId = tokenId;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        getRestTemplate().delete(requestUrl, tokenId);
        // true only signals that delete returned; an exception from the call propagates instead of
        // yielding false.
        return true;
    }

    @Override
    public String createCacheKey() {
        return "delete token " + tokenId;
    }
}
