/*
 * Carries the name of a key to learn, set either by the one-argument constructor or by Jackson
 * through the setter.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrbLearnKeyDto {

    private String name;

    public IrbLearnKeyDto() {
    }

    public IrbLearnKeyDto(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
