/*
 * Fetches the detailed record of one location with a GET on locations/{locationId} and returns it
 * as a LocationDetailedDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.LocationDetailedDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class GetLocationRequest extends BaseCloudRequest<LocationDetailedDto> implements CacheKeyCreator {

    private final String locationId;

    public GetLocationRequest(String locationId) {
        super(LocationDetailedDto.class, "locations/{locationId}");
        this.locationId = locationId;
    }

    @Override
    public LocationDetailedDto loadDataFromNetwork() {
        return getRestTemplate().getForObject(
                requestUrl,
                LocationDetailedDto.class,
                locationId
        );
    }

    @Override
    public String createCacheKey() {
        // The key keeps its leading space and the dot before the id, so locationId "L1" gives "
        // get location info  .L1".
        return  " get location info  ." + locationId;
    }
}
