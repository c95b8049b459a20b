/*
 * Location payload holding a name, an icon, address parts, occupants and a time zone.
 * CreateLocationNoAddressDto is built from it to send the same location without the address
 * fields.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateLocationDto {

    /**
     * Neither constructor sets the id; it stays null until setId is called.
     */
    private String id;
    private String name;
    private Integer iconId;
    private String address;
    private String city;
    private String state;
    private String country;
    private String zip;
    private Integer numberOfOccupants;
    /**
     * The eight-argument constructor doesn't set this either, so it stays null unless setTimezone
     * is called. CreateLocationNoAddressDto takes its time zone as a separate argument rather than
     * reading this field.
     */
    private String timezone;

    /**
     * Lets Jackson create an empty object and then fill it through the setters.
     */
    public CreateLocationDto() {
    }

    /**
     * The order is name, icon, address, city, state, country, zip, occupants. Address through zip
     * are five Strings in a row, so swapping two of them still compiles.
     */
    public CreateLocationDto(String name, Integer iconId, String address, String city, String state, String country, String zip, Integer numberOfOccupants) {
        this.name = name;
        this.iconId = iconId;
        this.address = address;
        this.city = city;
        this.state = state;
        this.country = country;
        this.zip = zip;
        this.numberOfOccupants = numberOfOccupants;
    }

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

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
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

}
