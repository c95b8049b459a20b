/*
 * Fetches one notification by its Id as a single NotificationEntryDto, filling the notificationId
 * placeholder of the relative path, and caches it under a key built from that same Id.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.NotificationEntryDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * GET and build notification request {@link GetNotificationRequest}
 */
public class GetNotificationRequest extends BaseCloudRequest<NotificationEntryDto> implements CacheKeyCreator {

    /**
     * Notification ID
     */
    private final String notificationId;

    /**
     * Create instance of {@link GetNotificationRequest}
     *
     * @param notificationId Notification ID
     */
    public GetNotificationRequest(final String notificationId) {
        super(NotificationEntryDto.class, "notifications/{notificationId}");
        this.notificationId = notificationId;
    }

    @Override
    public NotificationEntryDto loadDataFromNetwork() {
        // The path has only one template variable, so the single trailing argument fills
        // {notificationId}; a response with no body gives null.
        return getRestTemplate().getForObject(requestUrl, NotificationEntryDto.class, notificationId);
    }

    @Override
    public String createCacheKey() {
        return "notification: " + notificationId;
    }
}
