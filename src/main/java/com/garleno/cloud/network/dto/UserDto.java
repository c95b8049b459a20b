/*
 * Jackson-mapped user profile as read from the server: id, username, names, email, locale,
 * temperature unit and the privacy policy version. Unlike UpdateUserDto it carries an id and a
 * policy version and has no password fields. Unknown JSON properties are skipped.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garleno.cloud.consts.Locale;
import com.garleno.cloud.consts.TemperatureUnit;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDto {

    /**
     * Present here but not in UpdateUserDto.
     */
    private String id;
    private String username;
    private String firstName;
    private String lastName;
    private String email;
    private Locale locale;
    private TemperatureUnit temperatureUnit;
    /**
     * Primitive int, so a response without this property reads as 0.
     */
    private int privacyPolicyVersion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public TemperatureUnit getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public int getPrivacyPolicyVersion() {
        return privacyPolicyVersion;
    }

    public void setPrivacyPolicyVersion(int privacyPolicyVersion) {
        this.privacyPolicyVersion = privacyPolicyVersion;
    }

}
