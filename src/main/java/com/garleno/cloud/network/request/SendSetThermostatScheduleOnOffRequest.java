/*
 * Turns a thermostat's schedule on or off through the gateway. It sends a POST with no body to a
 * URL filled with the device id and the boolean, and returns the parsed SendCommandResponseDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.SLog;

public class SendSetThermostatScheduleOnOffRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private static final String TAG = "SendSetThermostatScheduleOnOffRequest";

    private final String deviceId;
    private final boolean value;

    public SendSetThermostatScheduleOnOffRequest(String deviceId, boolean value) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/thermostat/schedule/on_off/{value}");
        this.deviceId = deviceId;
        this.value = value;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        SLog.d(TAG, "value=" + value);
        // The placeholders are filled in argument order, deviceId before value, so swapping the
        // arguments would misplace them in the path.
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId, value);
    }

    @Override
    public String createCacheKey() {
        // The value is left out of the key, so enabling and disabling the same device give equal
        // keys.
        return " send ThermostatScheduleOnOff for device  ." + deviceId;
    }
}
