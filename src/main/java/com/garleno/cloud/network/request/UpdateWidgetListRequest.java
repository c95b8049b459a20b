/*
 * Replaces a location's widget list with a single PUT that sends the given list as the body.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.WidgetDto;

import java.util.List;

public class UpdateWidgetListRequest extends BaseCloudRequest<Boolean> {

    private final String locationId;
    private final List<WidgetDto> widgets;

    public UpdateWidgetListRequest(String locationId, List<WidgetDto> widgets) {
        super(Boolean.class, "/widgets/{locationId}/update_list");
        this.locationId = locationId;
        this.widgets = widgets;
    }

    @Override
    public Boolean loadDataFromNetwork() {

        getRestTemplate().put(requestUrl, widgets, locationId);

        // The result is always true once put returns, because an error response is thrown by
        // RestTemplate rather than reported as false.
        return true;
    }
}
