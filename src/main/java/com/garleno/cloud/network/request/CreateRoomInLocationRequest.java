/*
 * Creates a room inside a given location by posting a CreateRoomDto and returns the new room's id.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.CreateRoomDto;
import com.garleno.cloud.network.dto.IdResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CreateRoomInLocationRequest extends BaseCloudRequest<String> implements CacheKeyCreator {

    private final String locationId;
    private final CreateRoomDto roomDescription;

    public CreateRoomInLocationRequest(@NonNull String locationId, @NonNull CreateRoomDto roomDto) {
        super(String.class, "locations/{locationId}/rooms");
        this.locationId = locationId;
        roomDescription = roomDto;
    }

    @Nullable
    @Override
    public String loadDataFromNetwork() {
        // locationId fills {locationId}, and the room DTO is the body.
        IdResponseDto result = getRestTemplate().postForObject(requestUrl, roomDescription, IdResponseDto.class, locationId);
        return result.getId();
    }

    @Override
    public String createCacheKey() {
        // System.nanoTime() makes the key differ each time it is built, so two rooms with the same
        // name still get separate keys.
        return "create room." + roomDescription.getName() + System.nanoTime();
    }
}
