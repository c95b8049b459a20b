/*
 * Updates one gateway by sending an UpdateDeviceDto with an HTTP PUT to its gateway resource.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.UpdateDeviceDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class ChangeGatewayRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    @NonNull
    private final String gatewayId;
    @NonNull
    private final UpdateDeviceDto message;

    public ChangeGatewayRequest(@NonNull String gatewayId, @NonNull UpdateDeviceDto message) {
        super(Boolean.class, "gateways/{gatewayId}");
        this.gatewayId = gatewayId;
        this.message = message;
    }

    @Nullable
    @Override
    public Boolean loadDataFromNetwork() {
        // put returns nothing, so success is reported as true once the call returns without
        // throwing. Failures surface as exceptions from the RestTemplate.
        getRestTemplate().put(requestUrl, message, gatewayId);
        return true;
    }

    @Override
    public String createCacheKey() {
        // Keyed by gateway id, so two updates for the same gateway share a key.
        return "change gateway info " + gatewayId;
    }
}
