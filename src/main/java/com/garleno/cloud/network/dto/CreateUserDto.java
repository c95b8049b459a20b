/*
 * Jackson reads and writes every field through the getters and setters. The nine-argument
 * constructor sets all of them at once, and the empty one is there for Jackson to build the object
 * before setting fields.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garleno.cloud.consts.Locale;
import com.garleno.cloud.consts.TemperatureUnit;

/**
 * Body of POST users (sign up). source names the client that creates the account.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateUserDto {

    private String source;
    private String firstName;
    private String lastName;
    private String username;
    private String email;
    private String password;
    /**
     * This is the app's com.garleno.cloud.consts.Locale, not java.util.Locale; the import shadows
     * the JDK class in this file.
     */
    private Locale locale;
    private TemperatureUnit temperatureUnit;
    /**
     * Primitive int, so it is 0 when never set or when the JSON leaves it out.
     */
    private int privacyPolicyVersion;

    public CreateUserDto() {
    }

    /**
     * The first six arguments are all Strings (source, firstName, lastName, username, email,
     * password), so swapping two of them still compiles.
     */
    public CreateUserDto(String source, String firstName, String lastName, String username, String email, String password, Locale locale, TemperatureUnit temperatureUnit, int privacyPolicyVersion) {
        this.source = source;
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.email = email;
        this.password = password;
        this.locale = locale;
        this.temperatureUnit = temperatureUnit;
        this.privacyPolicyVersion = privacyPolicyVersion;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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
