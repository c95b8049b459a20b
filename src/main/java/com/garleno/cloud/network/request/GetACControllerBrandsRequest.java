/*
 * Fetches the list of brand names from devices/ir_ac_controller/brands as a String array and
 * returns it as a list.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetACControllerBrandsRequest extends BaseCloudRequest<List<String>> implements CacheKeyCreator {
    public GetACControllerBrandsRequest() {
        // A class literal cannot name List<String>, so raw List.class is cast through Class<?> to
        // the generic type.
        super((Class<List<String>>) (Class<?>) List.class, "devices/ir_ac_controller/brands");
    }

    @Override
    public List<String> loadDataFromNetwork() {
        String[] brandNames = getRestTemplate().getForObject(requestUrl, String[].class);
        return brandNames != null ? Arrays.asList(brandNames) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        return "get ac controller list";
    }
}
