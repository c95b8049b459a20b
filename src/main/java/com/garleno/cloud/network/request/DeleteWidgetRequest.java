/*
 * Deletes a widget by id with an HTTP DELETE on /widgets/{widgetId} and returns true once the call
 * returns.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class DeleteWidgetRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final String widgetId;

    public DeleteWidgetRequest(String widgetId) {
        super(Boolean.class, "/widgets/{widgetId}");
        this.widgetId = widgetId;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        getRestTemplate().delete(requestUrl, widgetId);
        return true;
    }

    @Override
    public String createCacheKey() {
        // For widgetId "w1" the key is "delete widget w1"; it differs per widget id.
        return "delete widget " + widgetId;
    }
}
