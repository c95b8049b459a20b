/*
 * Jackson-mapped room: id, name, description and the id of the location that holds it, plus a raw
 * last-modified string. Unknown JSON properties are skipped and any missing field stays null.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoomDto {

    private String id;
    private String name;
    private String description;
    /**
     * Rooms also sit inside LocationDetailedDto.rooms, but this id is read separately from the
     * JSON and is not checked against the location that holds the room.
     */
    private String locationId;
    /**
     * Left as the string the server sent; nothing in this class parses it.
     */
    private String lastModifiedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

}
