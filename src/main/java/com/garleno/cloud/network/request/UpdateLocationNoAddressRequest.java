/*
 * Updates a location that has no address by PUTting a CreateLocationNoAddressDto to
 * "locations/empty_address/{locationId}". The DTO is wrapped in an HttpEntity with no headers and
 * sent with exchange using String.class, so the reply is read as text and then dropped. The method
 * returns true if no exception was thrown.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.CreateLocationNoAddressDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

public class UpdateLocationNoAddressRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final String locationId;
    private final CreateLocationNoAddressDto locationDto;

    public UpdateLocationNoAddressRequest(String locationId, CreateLocationNoAddressDto locationDto) {
        super(Boolean.class, "locations/empty_address/{locationId}");
        this.locationId = locationId;
        this.locationDto = locationDto;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        // Passing null for the headers leaves the entity carrying only the body.
        HttpEntity<CreateLocationNoAddressDto> requestEntity = new HttpEntity<>(locationDto, null);
        getRestTemplate().exchange(requestUrl, HttpMethod.PUT, requestEntity, String.class, locationId);
        return true;
    }

    @Override
    public String createCacheKey() {
        return "update location no address." + locationId;
    }
}
