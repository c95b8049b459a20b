/*
 * Uploads a thermostat schedule for one device. The ThermostatScheduleRequestDto is POSTed as the
 * request body to a gateway URL whose only placeholder is the device id, and the reply is read as
 * a SendCommandResponseDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.dto.ThermostatScheduleRequestDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class SendSetThermostatScheduleRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final String deviceId;
    private final ThermostatScheduleRequestDto schedule;

    public SendSetThermostatScheduleRequest(String deviceId, ThermostatScheduleRequestDto schedule) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/thermostat/schedule");
        this.deviceId = deviceId;
        this.schedule = schedule;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // The template's message converters serialize the schedule object as the body, and
        // deviceId fills {deviceId}.
        return getRestTemplate().postForObject(requestUrl, schedule, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        return " send thermostat schedule for device  ." + deviceId;
    }
}
