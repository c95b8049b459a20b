/*
 * Deletes a room inside a location with an HTTP DELETE and returns true once the call returns.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class DeleteRoomRequest  extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final String roomId;
    private final String locationId;

    public DeleteRoomRequest(String locationId, String roomId) {
        super(Boolean.class, "locations/{locationId}/rooms/{roomId}");

        this.roomId = roomId;
        this.locationId = locationId;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        // locationId fills the first path slot and roomId the second, matching the constructor's
        // parameter order.
        getRestTemplate().delete(requestUrl, locationId, roomId);
        return true;
    }

    @Override
    public String createCacheKey() {
        return "delete location " + locationId + " roomId " + roomId;
    }
}
