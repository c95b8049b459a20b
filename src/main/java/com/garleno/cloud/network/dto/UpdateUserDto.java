/*
 * Jackson-mapped user update: profile fields, temperature unit and locale, plus three password
 * fields. The static factory builds a form with only the username set.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garleno.cloud.consts.Locale;
import com.garleno.cloud.consts.TemperatureUnit;

/**
 * Body of PUT users. The password fields stay null unless the password is changed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateUserDto {

    private String username;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * Both of these use types from the consts package, the same types UserDto uses.
     */
    private TemperatureUnit temperatureUnit;
    private Locale locale;
    /**
     * The current password is carried next to the new one and its confirmation, but this class
     * does not compare password and confirmPassword.
     */
    private String oldPassword;
    private String password;
    private String confirmPassword;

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

    public TemperatureUnit getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    /**
     * Only the username is set; email, names, temperature unit, locale and all three password
     * fields stay null.
     */
    public static UpdateUserDto getUserDtoInstanceForUpdateWithoutChangingPass(String username) {
        UpdateUserDto dto = new UpdateUserDto();
        dto.setUsername(username);
        return dto;
    }

}
