/*
 * Sends a device's thermostat temperature presets. The ThermostatPresetsDto travels as the POST
 * body to the presets URL for that device id, and the gateway reply comes back as a
 * SendCommandResponseDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.dto.ThermostatPresetsDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class SendSetThermostatTemperaturePresetsRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final String deviceId;
    private final ThermostatPresetsDto presets;

    public SendSetThermostatTemperaturePresetsRequest(String deviceId, ThermostatPresetsDto presets) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/thermostat/presets");
        this.deviceId = deviceId;
        this.presets = presets;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        return getRestTemplate().postForObject(requestUrl, presets, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        // Only the device id varies the key, so two preset updates for one device with different
        // presets yield the same key.
        return " send thermostat temperature presets for device  ." + deviceId;
    }
}
