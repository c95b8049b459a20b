/*
 * Switches a smart plug on or off through the gateway. It sends a POST with no body to a URL
 * template whose two placeholders take the device id and the boolean, and it reads the reply as a
 * SendCommandResponseDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.SLog;

public class SendSetSmartPlugOnOffRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private static final String TAG = "SendSetSmartPlugOnOffRequest";

    private final String deviceId;
    private final boolean value;

    public SendSetSmartPlugOnOffRequest(String deviceId, boolean value) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/smart_plug_on_off/{value}");
        this.deviceId = deviceId;
        this.value = value;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        SLog.d(TAG, "value=" + value);
        // The URI variables fill {deviceId} and then {value} in argument order. For example, value
        // true ends the path in "smart_plug_on_off/true".
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId, value);
    }

    @Override
    public String createCacheKey() {
        // The key depends only on the device id, so an on request and an off request for the same
        // plug share a key.
        return " send SmartPlugOnOff for device  ." + deviceId;
    }
}
