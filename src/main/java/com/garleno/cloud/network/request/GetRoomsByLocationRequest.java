/*
 * Fetches the rooms of one location: the response is read as a RoomDto array, wrapped as a list,
 * and cached under a key built from the location Id.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.RoomDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Get rooms by location request
 */
public class GetRoomsByLocationRequest extends BaseCloudRequest<List<RoomDto>> implements CacheKeyCreator {

    /**
     * Location ID
     */
    private final String locationId;

    /**
     * Create instance of {@link com.garleno.cloud.network.request.GetRoomsByLocationRequest}
     *
     * @param locationId Location ID
     */
    public GetRoomsByLocationRequest(final String locationId) {
        // List.class is cast through Class<?> because a generic class literal cannot be written;
        // the element type comes from reading an array below.
        super((Class<List<RoomDto>>) (Class<?>) List.class, "locations/{locationId}/rooms");
        this.locationId = locationId;
    }


    @Override
    public List<RoomDto> loadDataFromNetwork() {
        final RoomDto[] dto = getRestTemplate().getForObject(requestUrl, RoomDto[].class, locationId);
        // A missing body becomes an empty list instead of null, so callers can iterate without a
        // null check.
        return dto != null ? Arrays.asList(dto) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        return "location rooms ." + locationId;
    }
}
