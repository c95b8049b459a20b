/*
 * Fetches remote control names for one brand, passing the brand as the brand query parameter, and
 * returns them as a list.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetACControllerRemotesRequest extends BaseCloudRequest<List<String>> implements CacheKeyCreator {
    private final String brand;

    public GetACControllerRemotesRequest(String brand) {
        super((Class<List<String>>) (Class<?>) List.class, "devices/ir_ac_controller/remote_controls?brand={brand}");
        this.brand = brand;
    }

    @Override
    public List<String> loadDataFromNetwork() {
        String[] rcNames = getRestTemplate().getForObject(requestUrl, String[].class, brand);
        // A null array becomes an empty immutable list; otherwise Arrays.asList wraps the array as
        // a fixed-size list, so callers cannot add or remove entries.
        return rcNames != null ? Arrays.asList(rcNames) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        // The key varies with brand.
        return "get ac controller remotes " + brand;
    }
}
