/*
 * Asks the gateway to start scanning for an IRB remote signature on one device, using a POST with
 * no body. It returns the reply as a SendCommandResponseDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class StartScanIrbRemoteRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final String deviceId;

    public StartScanIrbRemoteRequest(String deviceId) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irb_start_scan_signature");
        this.deviceId = deviceId;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        // The key varies only by device id, so repeated scan requests for one device share it.
        return "scan for IRB remote " + deviceId;
    }
}
