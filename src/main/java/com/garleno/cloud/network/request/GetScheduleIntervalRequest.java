package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.ScheduleIntervalDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * GET and build schedule interval request {@link com.garleno.cloud.network.dto.ScheduleIntervalDto}
 */
public class GetScheduleIntervalRequest extends BaseCloudRequest<ScheduleIntervalDto> implements CacheKeyCreator {

    /**
     * Interval ID
     */
    private final String intervalId;

    /**
     * Create GetScheduleIntervalRequest instance
     *
     * @param intervalId Interval ID
     */
    public GetScheduleIntervalRequest(final String intervalId) {
        // intervalId fills the single placeholder when the request runs.
        super(ScheduleIntervalDto.class, "schedule/{intervalId}");
        this.intervalId = intervalId;
    }

    @Override
    public ScheduleIntervalDto loadDataFromNetwork() {
        // The result is passed through as returned, with no fallback for an empty body.
        return getRestTemplate().getForObject(requestUrl, ScheduleIntervalDto.class, intervalId);
    }

    @Override
    public String createCacheKey() {
        // Each instance returns a key specific to its interval Id.
        return "schedule interval " + intervalId;
    }
}
