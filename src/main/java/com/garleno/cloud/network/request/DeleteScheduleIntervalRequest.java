/*
 * Deletes one schedule interval with an HTTP DELETE on schedule/{scheduleIntervalId}, returning
 * null as its Void result.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class DeleteScheduleIntervalRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final String scheduleIntervalId;

    public DeleteScheduleIntervalRequest(String scheduleIntervalId) {
        super(Void.class, "schedule/{scheduleIntervalId}");
        this.scheduleIntervalId = scheduleIntervalId;
    }

    @Override
    public Void loadDataFromNetwork() {
        // The id fills the only path slot; the method returns null only after delete returns
        // without throwing.
        getRestTemplate().delete(requestUrl, scheduleIntervalId);
        return null;
    }

    @Override
    public String createCacheKey() {
        // The key includes the interval id, so each interval id gets its own key.
        return "delete schedule interval " + scheduleIntervalId;
    }
}
