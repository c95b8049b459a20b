/*
 * Body that carries only a new name for an IR blaster profile; the empty constructor is there for
 * Jackson.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IrBlasterUpdateProfileDto {

    private String name;

    public IrBlasterUpdateProfileDto() {
    }

    public IrBlasterUpdateProfileDto(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
