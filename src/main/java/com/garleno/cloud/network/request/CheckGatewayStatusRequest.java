/*
 * Asks the cloud to check a gateway's status by serial number with a POST that has no body. The
 * Void result carries no data.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CheckGatewayStatusRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final String gatewaySerial;

    public CheckGatewayStatusRequest(@NonNull String gatewaySerial) {
        super(Void.class, "gateways/status/{serial}/check");
        this.gatewaySerial = gatewaySerial;
    }

    @Nullable
    @Override
    public Void loadDataFromNetwork() {
        // The serial fills the {serial} placeholder. The placeholder name need not match the field
        // name, because RestTemplate fills variables by position.
        return getRestTemplate().postForObject(requestUrl, null, Void.class, gatewaySerial);
    }

    @Override
    public String createCacheKey() {
        return "check gateway status " + gatewaySerial;
    }
}
