/*
 * Logs out with a bodiless POST to "logout"; nothing from the response is kept.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class LogoutRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    public LogoutRequest() {
        super(Void.class, "logout");
    }

    @Override
    public Void loadDataFromNetwork() {
        // The body is read as a String and then discarded; the method returns null because its
        // type is Void.
        getRestTemplate().postForEntity(requestUrl, null, String.class);
        return null;
    }

    @Override
    public String createCacheKey() {
        return "logout";
    }
}
