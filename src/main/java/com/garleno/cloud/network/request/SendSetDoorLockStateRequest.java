/*
 * Sets a door lock's state with a bodiless POST. When a state is given it is appended as a query
 * parameter to a URL rebuilt from a saved base on every run, and the command response is returned.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.SLog;

import java.util.Locale;
import java.util.UUID;

public class SendSetDoorLockStateRequest extends BaseCloudRequest<SendCommandResponseDto> implements CacheKeyCreator
{
    private static final String TAG = "SendSetDoorLockStateRequest";
    private final String baseRequestUrl;
    private final String deviceId;
    private final Boolean state;

    public SendSetDoorLockStateRequest(String deviceId, Boolean state) {
        super(SendCommandResponseDto.class, "gateway_interaction/{deviceId}/door_lock_set_state?");
        // Keeps the unmodified URL, because loadDataFromNetwork below overwrites requestUrl.
        this.baseRequestUrl = requestUrl;
        this.deviceId = deviceId;
        this.state = state;
    }

    @Override
    public SendCommandResponseDto loadDataFromNetwork()
    {
        // Restoring the base first means a second run of the same instance does not append
        // "state=" twice.
        requestUrl = baseRequestUrl;
        // With a null state the URL stays at the template ending in "?", so no state parameter is
        // sent.
        if (state != null) {
            // Boolean.TRUE becomes "state=true", giving "...door_lock_set_state?state=true".
            requestUrl = String.format(Locale.US, requestUrl + "state=%s", state);
        }
        SLog.d(TAG, "url=" + requestUrl);
        return getRestTemplate().postForObject(requestUrl, null, SendCommandResponseDto.class, deviceId);
    }

    @Override
    public String createCacheKey()
    {
        return UUID.randomUUID().toString();
    }
}
