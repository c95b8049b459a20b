/*
 * Starts a search on the device's irrc endpoint through the gateway, optionally limited by a brand
 * query parameter. It returns the reply parsed as a SendCommandResponseDto.
 */
package com.garleno.cloud.network.request;

import android.text.TextUtils;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Locale;

public class StartACSearchRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator {

    private final String baseRequestUrl;
    private final String deviceId;
    private final String brand;

    public StartACSearchRequest(String deviceId, String brand) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/irrc/start_search");
        this.baseRequestUrl = requestUrl;
        this.deviceId = deviceId;
        this.brand = brand;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork() {
        // Reset from the saved copy so repeated calls do not stack "?brand=" onto a URL that was
        // already extended.
        requestUrl = baseRequestUrl;
        // TextUtils.isEmpty is true for both null and "", so either one starts the search with no
        // brand. A brand "X" gives "start_search?brand=X".
        if (!TextUtils.isEmpty(brand)) {
            requestUrl = String.format(Locale.US, this.requestUrl + "?brand=%s", brand);
        }

        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey() {
        return "start AC search " + deviceId;
    }
}
