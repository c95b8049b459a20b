/*
 * Drives a shutter to a tilt percentage through the gateway, passing the tilt and an optional
 * command timeout as query parameters after the template's trailing "?". The URL is rebuilt from a
 * saved copy on each load, then sent as a POST with no body, with deviceId filling {deviceId}.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.SLog;

import java.util.Locale;
import java.util.UUID;

public class ShutterSetCurrentTiltLevelRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private static final String TAG = "ShutterSetCurrentTiltLevelRequest";

    private final String baseRequestUrl;
    private final String deviceId;
    private final Integer tiltPercentage;
    private final Integer commandTimeout;

    public ShutterSetCurrentTiltLevelRequest(String deviceId, Integer tiltPercentage, Integer commandTimeout) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/shutter_wcc_goToTiltPercentage?");
        this.baseRequestUrl = requestUrl;
        this.deviceId = deviceId;
        this.tiltPercentage = tiltPercentage;
        this.commandTimeout = commandTimeout;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // Restores the URL without parameters so each call starts clean instead of extending the
        // previous call's query string.
        requestUrl = baseRequestUrl;
        boolean urlVariableSet = false;

        if (tiltPercentage != null) {
            urlVariableSet = true;
            requestUrl = String.format(Locale.US, this.requestUrl + "tiltPercentage=%s", tiltPercentage);
        }

        if (commandTimeout != null) {
            // Tilt 25 with timeout 5 yields "?tiltPercentage=25&commandTimeout=5". With tilt null,
            // only "?commandTimeout=5" is appended.
            requestUrl = String.format(Locale.US, this.requestUrl + (urlVariableSet ? "&" : "") + "commandTimeout=%s", commandTimeout);
        }
        SLog.d(TAG, "url=" + requestUrl);

        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        return UUID.randomUUID().toString();
    }
}
