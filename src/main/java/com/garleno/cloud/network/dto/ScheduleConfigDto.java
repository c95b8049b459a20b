/*
 * Schedule settings: an enabled flag, the days of week it runs, per-day smart entries and a
 * template internal name. With NON_NULL inclusion, null lists and a null name are left out when
 * Jackson writes it, and unknown properties are skipped when reading.
 */
package com.garleno.cloud.network.dto;

import com.garleno.cloud.consts.WeekDay;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ScheduleConfigDto {

    /**
     * A primitive is never null, so enabled is always written, and it reads false when absent.
     */
    private boolean enabled;
    private List<WeekDay> daysOfWeek;
    private List<ScheduleSmartDayDto> smartDays;
    private String templateInternalName;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<WeekDay> getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(List<WeekDay> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public List<ScheduleSmartDayDto> getSmartDays() {
        return smartDays;
    }

    public void setSmartDays(List<ScheduleSmartDayDto> smartDays) {
        this.smartDays = smartDays;
    }

    public String getTemplateInternalName() {
        return templateInternalName;
    }

    public void setTemplateInternalName(String templateInternalName) {
        this.templateInternalName = templateInternalName;
    }
}
