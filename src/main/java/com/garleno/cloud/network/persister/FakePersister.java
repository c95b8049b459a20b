/*
 * Implements RoboSpice's ObjectPersister contract without storing anything, so every cache lookup
 * misses and every save just hands the data back. Loads report nothing cached (empty lists, null
 * data, creation time 0), removals report success, and clearing the cache does nothing. No state
 * is kept between calls.
 */
package com.garleno.cloud.network.persister;

import android.app.Application;

import com.octo.android.robospice.persistence.ObjectPersister;
import com.octo.android.robospice.persistence.exception.CacheLoadingException;
import com.octo.android.robospice.persistence.exception.CacheSavingException;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class FakePersister<DATA> extends ObjectPersister<DATA> {

    public FakePersister(Application application, Class<DATA> clazz) {
        super(application, clazz);
    }

    @Override
    public List<DATA> loadAllDataFromCache() throws CacheLoadingException {
        return Collections.emptyList();
    }

    @Override
    public List getAllCacheKeys() {
        return Collections.emptyList();
    }

    @Override
    public boolean removeDataFromCache(Object cacheKey) {
        return true;
    }

    @Override
    public long getCreationDateInCache(Object cacheKey) throws CacheLoadingException {
        return 0;
    }

    @Override
    public boolean isDataInCache(Object cacheKey, long cacheDuration) {
        // Always false, so a caller that checks the cache before a network call always goes to the
        // network.
        return false;
    }

    @Override
    public DATA loadDataFromCache(Object cacheKey, long maxTimeInCacheBeforeExpiry) throws CacheLoadingException {
        return null;
    }

    @Override
    public DATA saveDataToCacheAndReturnData(DATA data, Object cacheKey) throws CacheSavingException {
        return data;
    }

    @Override
    public void removeAllDataFromCache() {

    }
}
