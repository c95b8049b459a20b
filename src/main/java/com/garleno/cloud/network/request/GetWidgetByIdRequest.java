/*
 * Fetches a single WidgetDto by Id, filling {widgetId} in the path, and caches it under a key
 * holding that Id.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.WidgetDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * Get widget by ID request
 */
public class GetWidgetByIdRequest extends BaseCloudRequest<WidgetDto> implements CacheKeyCreator {

    /**
     * Widget ID
     */
    private final String widgetId;

    /**
     * Create {@link GetWidgetByIdRequest} instance
     *
     * @param widgetId Widget Id
     */
    public GetWidgetByIdRequest(final String widgetId) {
        super(WidgetDto.class, "/widgets/widget/{widgetId}");
        this.widgetId = widgetId;
    }

    @Override
    public WidgetDto loadDataFromNetwork() {
        return getRestTemplate().getForObject(requestUrl, WidgetDto.class, widgetId);
    }

    @Override
    public String createCacheKey() {
        // The key varies only with the widget Id, so requests for the same widget share a cached
        // entry.
        return "rule request: id=" + widgetId;
    }
}
