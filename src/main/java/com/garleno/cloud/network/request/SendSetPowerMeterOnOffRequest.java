/*
 * Switches a power meter on or off with a bodiless POST. The boolean is a path segment; the value
 * is logged first, and the command response is returned.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.SLog;

public class SendSetPowerMeterOnOffRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator
{
    private static final String TAG = "SendSetSmartPlugOnOffRequest";

    private final String deviceId;
    private final boolean value;

    public SendSetPowerMeterOnOffRequest(String deviceId, boolean value)
    {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/set_on_off/{value}");
        this.deviceId = deviceId;
        this.value = value;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork()
    {
        SLog.d(TAG, "value=" + value);
        // The boolean expands to "true" or "false" in {value}; device "p1" with false gives
        // ".../p1/set_on_off/false".
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId, value);
    }

    @Override
    public String createCacheKey()
    {
        // The key holds only the device id, so on and off requests for one meter share it.
        return " send PowerMeterOnOff for device  ." + deviceId;
    }
}
