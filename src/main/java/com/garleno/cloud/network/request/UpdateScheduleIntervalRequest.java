/*
 * Sends a PUT with an UpdateScheduleIntervalDto body for one schedule interval and returns no
 * result, so success is shown only by the call not throwing.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.UpdateScheduleIntervalDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class UpdateScheduleIntervalRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final String scheduleIntervalId;
    private final UpdateScheduleIntervalDto intervalDto;

    public UpdateScheduleIntervalRequest(String scheduleIntervalId, UpdateScheduleIntervalDto intervalDto) {
        super(Void.class, "schedule/{scheduleIntervalId}");
        this.scheduleIntervalId = scheduleIntervalId;
        this.intervalDto = intervalDto;
    }

    @Override
    public Void loadDataFromNetwork() {
        // RestTemplate fills the URI template variables in requestUrl from the trailing arguments
        // in order, so the id fills the first placeholder.
        getRestTemplate().put(requestUrl, intervalDto, scheduleIntervalId);
        return null;
    }

    @Override
    public String createCacheKey() {
        // This key is a fixed string, so every instance shares it whatever its id or body.
        return "update schedule interval";
    }
}
