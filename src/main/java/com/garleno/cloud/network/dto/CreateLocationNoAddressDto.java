/*
 * Built either empty for Jackson or from a CreateLocationDto plus a separate time zone. The
 * source's id, address, city, state, country and zip are left out.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Location update without address fields: name, icon and occupants of the given location plus
 * its time zone.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateLocationNoAddressDto {

    private String name;
    private Integer iconId;
    private Integer numberOfOccupants;
    private String timezone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public Integer getNumberOfOccupants() {
        return numberOfOccupants;
    }

    public void setNumberOfOccupants(Integer numberOfOccupants) {
        this.numberOfOccupants = numberOfOccupants;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Jackson needs this empty constructor to create the object.
     */
    public CreateLocationNoAddressDto() {
    }

    /**
     * location must not be null. Its own timezone field is ignored in favour of the argument, so
     * pass location.getTimezone() to keep that value.
     */
    public CreateLocationNoAddressDto(CreateLocationDto location, String timezone) {
        this.name = location.getName();
        this.iconId = location.getIconId();
        this.numberOfOccupants = location.getNumberOfOccupants();
        this.timezone = timezone;
    }

}
