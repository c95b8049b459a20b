/*
 * Replaces a device's schedule configuration under a named schedule template. The
 * ScheduleConfigDto is PUT, with deviceId and scheduleTemplateInternalName filling the two URL
 * placeholders in that order, and the method returns nothing.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.ScheduleConfigDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.UUID;

public class UpdateDeviceScheduleRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final ScheduleConfigDto scheduleConfigDto;
    private final String deviceId;
    private final String scheduleTemplateInternalName;

    public UpdateDeviceScheduleRequest(String deviceId, String scheduleTemplateInternalName, ScheduleConfigDto scheduleConfigDto) {
        super(Void.class, "schedule/config/{deviceId}/{scheduleTemplateInternalName}");
        this.deviceId = deviceId;
        this.scheduleTemplateInternalName = scheduleTemplateInternalName;
        this.scheduleConfigDto = scheduleConfigDto;
    }

    @Override
    public Void loadDataFromNetwork() {
        // Argument order matters here: swapping the two ids would put the template name in the
        // device slot of the path.
        getRestTemplate().put(requestUrl, scheduleConfigDto, deviceId, scheduleTemplateInternalName);
        return null;
    }

    @Override
    public String createCacheKey() {
        return UUID.randomUUID().toString();
    }
}
