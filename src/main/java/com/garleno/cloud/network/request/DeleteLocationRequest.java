/*
 * Deletes a location by id with an HTTP DELETE on locations/{locationId}; the result type is Void,
 * so nothing is returned.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class DeleteLocationRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final String locationId;

    public DeleteLocationRequest(String locationId) {
        super(Void.class, "locations/{locationId}");
        this.locationId = locationId;
    }

    @Override
    public Void loadDataFromNetwork() {
        getRestTemplate().delete(requestUrl, locationId);
        // null is the only value a Void method can return; failures surface as exceptions from
        // delete.
        return null;
    }

    @Override
    public String createCacheKey() {
        return "delete location " + locationId;
    }
}
