/*
 * Registers a new gateway by POSTing the given CreateGatewayDto to "gateways" and returns the id
 * from the server's IdResponseDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.CreateGatewayDto;
import com.garleno.cloud.network.dto.IdResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class RegisterNewGatewayRequest extends BaseCloudRequest<String> implements CacheKeyCreator {

    private final CreateGatewayDto message;

    public RegisterNewGatewayRequest(CreateGatewayDto message) {
        super(String.class, "gateways");
        this.message = message;
    }

    @Override
    public String loadDataFromNetwork() {
        IdResponseDto result = getRestTemplate().postForObject(requestUrl, message, IdResponseDto.class);
        // Only the id is handed back, so callers get a String, not the response object.
        return result.getId();
    }

    @Override
    public String createCacheKey() {
        // Keyed by gateway name, so two registrations with the same name share a key.
        return "gateway." + message.getName();
    }
}
