/*
 * Starts a siren warning on a device by posting to a query URL built only from the settings that
 * were supplied. The constructor keeps the base URL, which ends in "?". loadDataFromNetwork
 * rebuilds requestUrl from that base on each call and adds each non-null parameter in a fixed
 * order.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.SLog;

import java.util.Locale;
import java.util.UUID;

public class ChangeSirenStateRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private static final String TAG = "ChangeSirenStateRequest";
    /**
     * Holds the base URL after the superclass has added the cloud URL. Restoring from it keeps
     * repeated runs from appending the parameters twice.
     */
    private final String baseRequestUrl;
    private final String deviceId;
    @Nullable
    private final Integer mode;
    @Nullable
    private final Boolean strobe;
    @Nullable
    private final Integer duration;
    @Nullable
    private final Integer sirenLevel;
    @Nullable
    private final Integer strobeDutyCycle;
    @Nullable
    private final Integer strobeLevel;

    public ChangeSirenStateRequest(@NonNull String deviceId, @Nullable Integer mode, @Nullable Boolean strobe, @Nullable Integer duration, @Nullable Integer sirenLevel, @Nullable Integer strobeDutyCycle, @Nullable Integer strobeLevel) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/ias_wdc_startWarning?");
        this.baseRequestUrl = requestUrl;
        this.deviceId = deviceId;
        this.mode = mode;
        this.strobe = strobe;
        this.duration = duration;
        this.sirenLevel = sirenLevel;
        this.strobeDutyCycle = strobeDutyCycle;
        this.strobeLevel = strobeLevel;
    }

    @Nullable
    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // Append each given parameter to the query, separated by "&"
        requestUrl = baseRequestUrl;
        // Tracks whether the query already holds a parameter, so the next one gets a leading "&".
        // The first parameter follows the "?" directly.
        boolean isParamSet = false;
        if (mode != null) {
            // Example: mode 1, strobe null and duration 5 give
            // "...ias_wdc_startWarning?mode=1&duration=5". Values are formatted with Locale.US.
            requestUrl = String.format(Locale.US, requestUrl + "mode=%s", mode);
            isParamSet = true;
        }
        if (strobe != null) {
            requestUrl = String.format(Locale.US, requestUrl + (isParamSet ? "&" : "") + "strobe=%s", strobe);
            isParamSet = true;
        }
        if (duration != null) {
            requestUrl = String.format(Locale.US, requestUrl + (isParamSet ? "&" : "") + "duration=%s", duration);
            isParamSet = true;
        }
        if (sirenLevel != null) {
            requestUrl = String.format(Locale.US, requestUrl + (isParamSet ? "&" : "") + "sirenLevel=%s", sirenLevel);
            isParamSet = true;
        }
        if (strobeDutyCycle != null) {
            requestUrl = String.format(Locale.US, requestUrl + (isParamSet ? "&" : "") + "strobeDutyCycle=%s", strobeDutyCycle);
            isParamSet = true;
        }
        if (strobeLevel != null) {
            // This is the last parameter, so the flag needs no update.
            requestUrl = String.format(Locale.US, requestUrl + (isParamSet ? "&" : "") + "strobeLevel=%s", strobeLevel);
        }
        SLog.d(TAG, "url=" + requestUrl);
        // Only {deviceId} is a template variable, because the query values are already written
        // into the string. If no parameter is given, the URL ends in a bare "?".
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        return UUID.randomUUID().toString();
    }
}
