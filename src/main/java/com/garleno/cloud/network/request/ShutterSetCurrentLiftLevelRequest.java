/*
 * Moves a shutter to a lift percentage through the gateway, optionally with a command timeout.
 * Both values are added as query parameters after the "?" that ends the template. Each load
 * rebuilds requestUrl from the copy taken at construction, then POSTs with no body.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.SLog;

import java.util.Locale;
import java.util.UUID;

public class ShutterSetCurrentLiftLevelRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private static final String TAG = "ShutterSetCurrentLiftLevelRequest";

    private final String baseRequestUrl;
    private final String deviceId;
    private final Integer liftPercentage;
    private final Integer commandTimeout;

    public ShutterSetCurrentLiftLevelRequest(String deviceId, Integer liftPercentage, Integer commandTimeout) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/shutter_wcc_goToLiftPercentage?");
        // Saved because loadDataFromNetwork overwrites the inherited requestUrl. Resetting from
        // this copy stops a repeat call from appending the parameters a second time.
        this.baseRequestUrl = requestUrl;
        this.deviceId = deviceId;
        this.liftPercentage = liftPercentage;
        this.commandTimeout = commandTimeout;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        requestUrl = baseRequestUrl;
        boolean urlVariableSet = false;

        if (liftPercentage != null) {
            urlVariableSet = true;
            requestUrl = String.format(Locale.US, this.requestUrl + "liftPercentage=%s", liftPercentage);
        }

        if (commandTimeout != null) {
            // The "&" is added only when liftPercentage came first. Lift 40 with timeout 10 gives
            // "?liftPercentage=40&commandTimeout=10", timeout alone gives "?commandTimeout=10",
            // and with both null the URL still ends at "?".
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
