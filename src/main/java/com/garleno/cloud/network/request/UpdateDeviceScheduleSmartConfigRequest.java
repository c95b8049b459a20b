/*
 * Posts a ScheduleSmartDayDto to the smartDays sub-path of a device's schedule template
 * configuration. The deviceId and scheduleTemplateInternalName fill the placeholders in that
 * order.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.ScheduleSmartDayDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.UUID;

public class UpdateDeviceScheduleSmartConfigRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final ScheduleSmartDayDto smartDayDto;
    private final String deviceId;
    private final String scheduleTemplateInternalName;

    public UpdateDeviceScheduleSmartConfigRequest(String deviceId, String scheduleTemplateInternalName, ScheduleSmartDayDto smartDayDto) {
        super(Void.class, "schedule/config/{deviceId}/{scheduleTemplateInternalName}/smartDays");
        this.deviceId = deviceId;
        this.scheduleTemplateInternalName = scheduleTemplateInternalName;
        this.smartDayDto = smartDayDto;
    }

    @Override
    public Void loadDataFromNetwork() {
        // With Void.class as the response type, any reply body is discarded. The method returns
        // null whether or not the server sent a body.
        getRestTemplate().postForObject(requestUrl, smartDayDto, Void.class, deviceId, scheduleTemplateInternalName);

        return null;
    }

    @Override
    public String createCacheKey() {
        return UUID.randomUUID().toString();
    }
}
