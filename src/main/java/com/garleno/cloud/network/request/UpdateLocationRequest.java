/*
 * PUTs a CreateLocationDto for an existing location id through exchange, with the body wrapped in
 * an HttpEntity that has no headers. The String reply is ignored, and true is returned after the
 * call.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.CreateLocationDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

public class UpdateLocationRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final String locationId;
    private final CreateLocationDto location;

    public UpdateLocationRequest(String locationId, CreateLocationDto location) {
        super(Boolean.class, "locations/{locationId}");
        this.locationId = locationId;
        this.location = location;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        HttpEntity<CreateLocationDto> requestEntity = new HttpEntity<>(location, null);
        getRestTemplate().exchange(requestUrl, HttpMethod.PUT, requestEntity, String.class, locationId);
        return true;
    }

    @Override
    public String createCacheKey() {
        // The key depends only on the location id, so two edits of the same location produce the
        // same key.
        return "update location " + locationId;
    }
}
