/*
 * One day's on and off settings: the day, an hour value for each, and a flag for each. Every value
 * is boxed, so a field missing from the JSON stays null and can be told apart from 0 or false.
 */
package com.garleno.cloud.network.dto;

import com.garleno.cloud.consts.WeekDay;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleSmartDayDto {

    private WeekDay dayOfWeek;
    /**
     * Hours are stored as given; this class checks neither their range nor how onHours relates to
     * offHours.
     */
    private Integer onHours;
    private Integer offHours;
    private Boolean onEnabled;
    private Boolean offEnabled;

    public WeekDay getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(WeekDay dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public Integer getOnHours() {
        return onHours;
    }

    public void setOnHours(Integer onHours) {
        this.onHours = onHours;
    }

    public Integer getOffHours() {
        return offHours;
    }

    public void setOffHours(Integer offHours) {
        this.offHours = offHours;
    }

    public Boolean getOnEnabled() {
        return onEnabled;
    }

    public void setOnEnabled(Boolean onEnabled) {
        this.onEnabled = onEnabled;
    }

    public Boolean getOffEnabled() {
        return offEnabled;
    }

    public void setOffEnabled(Boolean offEnabled) {
        this.offEnabled = offEnabled;
    }
}
