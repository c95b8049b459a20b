/*
 * Asks the server to replace one device with another by posting to the first device's replace URL.
 * The new device's id goes in the "with" query parameter.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class ReplaceDevicesRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final String replaceableDeviceId;
    private final String newDeviceId;

    public ReplaceDevicesRequest(String replaceableDeviceId, String newDeviceId) {
        super(Boolean.class, "devices/{replaceableDeviceId}/replace?with={newDeviceId}");
        this.replaceableDeviceId = replaceableDeviceId;
        this.newDeviceId = newDeviceId;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        // The ids fill {replaceableDeviceId} then {newDeviceId} in order; for example, "a" and "b"
        // give "devices/a/replace?with=b".
        getRestTemplate().postForObject(requestUrl, null, Boolean.class, replaceableDeviceId, newDeviceId);
        // The response body is ignored; true is returned whenever the POST completes without
        // throwing.
        return true;
    }

    @Override
    public String createCacheKey() {
        return "replace devices request";
    }
}
