/*
 * Creates a widget in a location by POSTing the given DTO to widgets/{locationId} and returns the
 * new widget's id taken from the response.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.CreateWidgetDto;
import com.garleno.cloud.network.dto.IdResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CreateWidgetRequest extends BaseCloudRequest<String> implements CacheKeyCreator {

    private final String locationId;
    private final CreateWidgetDto createWidgetDto;

    public CreateWidgetRequest(String locationId, CreateWidgetDto createWidgetDto) {
        super(String.class, "widgets/{locationId}");
        this.locationId = locationId;
        this.createWidgetDto = createWidgetDto;
    }

    @Override
    public String loadDataFromNetwork() {
        // The response is read as IdResponseDto and only its id is returned, which is why the
        // superclass is given String.class; locationId fills the {locationId} slot.
        return getRestTemplate().postForObject(requestUrl, createWidgetDto,
                IdResponseDto.class, locationId).getId();
    }

    @Override
    public String createCacheKey() {
        return "create widget " + locationId;
    }
}
