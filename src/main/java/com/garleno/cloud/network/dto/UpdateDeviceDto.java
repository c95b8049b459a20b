/*
 * Changes sent for a device: its room id, description and name.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateDeviceDto {

    private String roomId;
    private String description;
    private String name;

    /**
     * Empty constructor used by Jackson; every field stays null until set.
     */
    public UpdateDeviceDto() {
    }

    /**
     * Fills all three fields at once; any of them may be passed as null.
     */
    public UpdateDeviceDto(String roomId, String description, String name) {
        this.roomId = roomId;
        this.description = description;
        this.name = name;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
