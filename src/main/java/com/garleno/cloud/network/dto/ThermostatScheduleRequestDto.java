/*
 * One day of a thermostat schedule: the day and its transitions.
 */
package com.garleno.cloud.network.dto;

import com.garleno.cloud.consts.WeekDay;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ThermostatScheduleRequestDto {

    private WeekDay day;
    /**
     * Empty by default, so getTransitions is non-null unless a caller or the JSON sets null; day
     * has no default.
     */
    private List<ThermostatTransitionExtendedDto> transitions = new ArrayList<>();

    public WeekDay getDay() {
        return day;
    }

    public void setDay(WeekDay day) {
        this.day = day;
    }

    public List<ThermostatTransitionExtendedDto> getTransitions() {
        return transitions;
    }

    public void setTransitions(List<ThermostatTransitionExtendedDto> transitions) {
        this.transitions = transitions;
    }
}
