/*
 * Asks the cloud to check a camera's status by serial number. The result type is Void, so the
 * request yields no data.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CheckCameraStatusRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final String serialNumber;

    public CheckCameraStatusRequest(@NonNull String serialNumber) {
        super(Void.class, "devices/camera/status/{serialNumber}/check");
        this.serialNumber = serialNumber;
    }

    @Nullable
    @Override
    public Void loadDataFromNetwork() {
        // The serial number fills {serialNumber} and no body is sent. With Void.class the call
        // returns null, and failures arrive as exceptions.
        return getRestTemplate().postForObject(requestUrl, null, Void.class, serialNumber);
    }

    @Override
    public String createCacheKey() {
        return "check camera status " + serialNumber;
    }
}
