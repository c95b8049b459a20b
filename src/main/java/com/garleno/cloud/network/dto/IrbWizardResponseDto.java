/*
 * Jackson-mapped holder of an integer id and a name; unknown JSON properties are skipped, and a
 * missing id reads as 0 because the field is a primitive int.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrbWizardResponseDto {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
