package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Id of the object the server created.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IdResponseDto {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
