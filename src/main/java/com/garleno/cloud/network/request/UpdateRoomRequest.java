/*
 * Edits one room in a location. A CreateRoomDto is wrapped in an HttpEntity with no headers and
 * sent with exchange as a PUT, with locationId and then roomId filling the URL placeholders. The
 * String reply is discarded and true is returned.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.CreateRoomDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

public class UpdateRoomRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final String locationId;
    private final String roomId;
    private final CreateRoomDto updatedRoom;

    public UpdateRoomRequest(String locationId, String roomId, CreateRoomDto updatedRoom) {
        super(Boolean.class, "locations/{locationId}/rooms/{roomId}");
        this.locationId = locationId;
        this.roomId = roomId;
        this.updatedRoom = updatedRoom;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        HttpEntity<CreateRoomDto> requestEntity = new HttpEntity<>(updatedRoom, null);
        getRestTemplate().exchange(requestUrl, HttpMethod.PUT, requestEntity, String.class, locationId, roomId);
        return true;
    }

    @Override
    public String createCacheKey() {
        // The key is built from locationId only, so edits to different rooms in one location
        // produce the same key.
        return "update location " + locationId;
    }
}
