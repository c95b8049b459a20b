/*
 * Room name and description sent to create a room. The two-argument constructor stores them as
 * given, and the empty one lets Jackson build the object.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateRoomDto {

    private String name;
    private String description;

    public CreateRoomDto() {
    }

    public CreateRoomDto(String name, String description) {
        this.name = name;
        this.description = description;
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

}
