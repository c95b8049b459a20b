/*
 * Pairs a set of thermostat presets with a list of transitions for the days.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ThermostatScheduleDto {

    private ThermostatPresetsDto presets;
    /**
     * Starts as an empty list, so JSON without a daysTransitions key still yields a list, while
     * presets stays null until set.
     */
    private List<ThermostatTransitionExtendedDto> daysTransitions = new ArrayList<>();

    public ThermostatPresetsDto getPresets() {
        return presets;
    }

    public void setPresets(ThermostatPresetsDto presets) {
        this.presets = presets;
    }

    public List<ThermostatTransitionExtendedDto> getDaysTransitions() {
        return daysTransitions;
    }

    public void setDaysTransitions(List<ThermostatTransitionExtendedDto> daysTransitions) {
        this.daysTransitions = daysTransitions;
    }
}
