/*
 * One thermostat time span on a given weekday, with its start and end times held as strings.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garleno.cloud.consts.WeekDay;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ThermostatTransitionExtendedDto {

    private WeekDay day;
    private String fromTime;
    private String toTime;

    /**
     * No-argument constructor used by Jackson when it reads this type.
     */
    public ThermostatTransitionExtendedDto() {
    }

    /**
     * Sets only the two times, leaving day null until setDay is called.
     */
    public ThermostatTransitionExtendedDto(String fromTime, String toTime) {
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    public WeekDay getDay() {
        return day;
    }

    public void setDay(WeekDay day) {
        this.day = day;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

}
