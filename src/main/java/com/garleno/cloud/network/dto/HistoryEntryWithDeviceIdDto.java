/*
 * History entry that also carries the id of its device; every other field comes from
 * HistoryEntryDto.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoryEntryWithDeviceIdDto extends HistoryEntryDto {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
