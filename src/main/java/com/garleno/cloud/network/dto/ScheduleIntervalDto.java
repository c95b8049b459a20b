/*
 * Jackson-mapped schedule interval of one device: which template it belongs to, its interval type,
 * the weekday, and its start and end times as strings. Unknown JSON properties are skipped and any
 * field absent from the JSON stays null. UpdateScheduleIntervalDto carries a subset of these
 * fields.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.garleno.cloud.consts.ScheduleIntervalType;
import com.garleno.cloud.consts.WeekDay;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleIntervalDto {

    /**
     * Server-side id; the update form in UpdateScheduleIntervalDto has no such field.
     */
    private String id;
    private String deviceId;
    private String templateInternalName;
    /**
     * Read into the ScheduleIntervalType type; absent in the update form.
     */
    private ScheduleIntervalType type;
    /**
     * Read into WeekDay; null when the JSON gives no day.
     */
    private WeekDay dayOfWeek;
    /**
     * Start and end stay raw strings, and this class does not check that start comes before end.
     */
    private String startTime;
    private String endTime;
    /**
     * Raw string; not parsed here.
     */
    private String lastModifiedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTemplateInternalName() {
        return templateInternalName;
    }

    public void setTemplateInternalName(String templateInternalName) {
        this.templateInternalName = templateInternalName;
    }

    public ScheduleIntervalType getType() {
        return type;
    }

    public void setType(ScheduleIntervalType type) {
        this.type = type;
    }

    public WeekDay getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(WeekDay dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

}
