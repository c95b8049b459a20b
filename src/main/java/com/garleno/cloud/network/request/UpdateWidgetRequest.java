/*
 * Updates one widget with a PUT to a URL keyed by location and widget id, parses the server's
 * reply as IdResponseDto, and returns only its id string.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.CreateWidgetDto;
import com.garleno.cloud.network.dto.IdResponseDto;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class UpdateWidgetRequest extends BaseCloudRequest<String> {

    private final String locationId;
    private final String widgetId;
    private final CreateWidgetDto widget;

    public UpdateWidgetRequest(String locationId, String widgetId, CreateWidgetDto widget) {
        super(String.class, "/widgets/{locationId}/{widgetId}");
        this.locationId = locationId;
        this.widgetId = widgetId;
        this.widget = widget;
    }

    @Override
    public String loadDataFromNetwork() {
        // Passing null headers leaves the entity with no extra headers, so RestTemplate's message
        // converters choose the content type.
        HttpEntity<CreateWidgetDto> entity = new HttpEntity<>(widget, null);
        // RestTemplate.put returns void, so exchange is what lets the reply body be read;
        // locationId and widgetId fill the URL placeholders in that order.
        ResponseEntity<IdResponseDto> responseEntity = getRestTemplate().exchange(requestUrl, HttpMethod.PUT, entity, IdResponseDto.class, locationId, widgetId);
        IdResponseDto response = responseEntity.getBody();
        return response.getId();
    }
}
