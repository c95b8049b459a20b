/*
 * Mutable, serializable holder for five text parts of an address: address, city, state, country
 * and zip. Each part is read and written through a plain getter and setter. Every field starts as
 * null, and the setters store values as given.
 */
package com.garleno.cloud.widget;

import java.io.Serializable;

/**
 * Address part of a location while it is edited in the address list.
 */
public class LocationAddressDto implements Serializable {

    private String address;
    private String city;
    private String state;
    private String country;
    private String zip;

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

}
