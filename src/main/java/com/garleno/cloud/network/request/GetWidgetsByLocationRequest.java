/*
 * Fetches all widgets of a location as a WidgetDto array, wraps them as a list, and keys the cache
 * by location Id.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.WidgetDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Get widgets by location request
 */
public class GetWidgetsByLocationRequest extends BaseCloudRequest<List<WidgetDto>> implements CacheKeyCreator {

    /**
     * Location ID
     */
    private final String locationId;

    public GetWidgetsByLocationRequest(final String locationId) {
        // Raw List.class is cast through Class<?> since no generic class literal exists; elements
        // are typed by the array read below.
        super((Class<List<WidgetDto>>) (Class<?>) List.class, "widgets/{locationId}");
        this.locationId = locationId;
    }

    @Override
    public List<WidgetDto> loadDataFromNetwork() {
        final WidgetDto[] dto = getRestTemplate().getForObject(requestUrl, WidgetDto[].class, locationId);
        return dto != null ? Arrays.asList(dto) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        return "location widgets ." + locationId;
    }
}
