/*
 * Names the key to save in keyName; the empty constructor is there for Jackson and the other one
 * sets the name.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrbSaveKeyDto {

    private String keyName;

    public IrbSaveKeyDto() {
    }

    public IrbSaveKeyDto(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

}
