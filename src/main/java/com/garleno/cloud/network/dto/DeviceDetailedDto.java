/*
 * Full device details for Jackson. It adds schedule entries, a thermostat schedule and IR blaster
 * profiles to the fields inherited from DeviceDetailedDtoCore. Unknown JSON properties are
 * ignored, and each added field stays null when absent.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Device details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceDetailedDto extends DeviceDetailedDtoCore {

    private List<ScheduleConfigDto> scheduleConfig;
    private ThermostatScheduleDto thermostatSchedule;
    /**
     * Null, not empty, when the JSON has no profiles.
     */
    private List<IrBlasterProfileDto> irBlasterProfiles;


    public List<ScheduleConfigDto> getScheduleConfig() {
        return scheduleConfig;
    }

    public void setScheduleConfig(List<ScheduleConfigDto> scheduleConfig) {
        this.scheduleConfig = scheduleConfig;
    }

    public ThermostatScheduleDto getThermostatSchedule() {
        return thermostatSchedule;
    }

    public void setThermostatSchedule(ThermostatScheduleDto thermostatSchedule) {
        this.thermostatSchedule = thermostatSchedule;
    }


    public List<IrBlasterProfileDto> getIrBlasterProfiles() {
        return irBlasterProfiles;
    }

    public void setIrBlasterProfiles(List<IrBlasterProfileDto> irBlasterProfiles) {
        this.irBlasterProfiles = irBlasterProfiles;
    }
}
