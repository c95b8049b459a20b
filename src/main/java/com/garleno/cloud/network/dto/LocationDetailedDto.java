/*
 * Jackson-mapped detailed location: address fields, owner and role, plus the location's rooms and
 * widgets as nested lists. Properties the class does not declare are skipped instead of failing
 * the read. Every field is a reference type, so each one stays null when its JSON property is
 * absent. Setters and getters hand the same objects through without copying them.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationDetailedDto {

    private String id;
    /**
     * Integer rather than int, so a missing icon id stays null and can be told apart from 0.
     */
    private Integer iconId;
    /**
     * Boxed for the same reason: null means the server sent no count, while 0 means zero
     * occupants.
     */
    private Integer numberOfOccupants;
    private String name;
    private String state;
    private String timezone;
    private String address;
    private String city;
    private String country;
    private String zip;
    /**
     * Kept as the raw string from the JSON; nothing in this class parses it into a date.
     */
    private String lastModifiedDate;
    private String role;
    private String ownerUsername;
    /**
     * No default value, so this is null, not an empty list, when the JSON has no "rooms"; callers
     * must check before iterating.
     */
    private List<RoomDto> rooms;
    /**
     * Also null when "widgets" is absent; the setter stores the caller's list itself, so later
     * changes to that list show through the getter.
     */
    private List<WidgetDto> widgets;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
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

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getOwnerUsername() {
        return ownerUsername;
    }

    public void setOwnerUsername(String ownerUsername) {
        this.ownerUsername = ownerUsername;
    }

    public List<RoomDto> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomDto> rooms) {
        this.rooms = rooms;
    }

    public List<WidgetDto> getWidgets() {
        return widgets;
    }

    public void setWidgets(List<WidgetDto> widgets) {
        this.widgets = widgets;
    }

}
