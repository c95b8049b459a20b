/*
 * Request body naming a gateway by its serial number, the location it goes to and a display name.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateGatewayDto {

    private String serialNumber;
    private String locationId;
    private String name;

    /**
     * Jackson needs this empty constructor to create the object before it calls the setters.
     */
    public CreateGatewayDto() {
    }

    /**
     * Stores the three arguments as given and checks none of them for null.
     */
    public CreateGatewayDto(String serialNumber, String locationId, String name) {
        this.serialNumber = serialNumber;
        this.locationId = locationId;
        this.name = name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
