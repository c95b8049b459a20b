/*
 * Lets a request supply its own cache key; CloudSpiceManager runs only requests that implement it.
 */
package com.garleno.cloud.network.interfaces;

public interface CacheKeyCreator {
    String createCacheKey();
}
