/*
 * Configures the RoboSpice service that runs network requests. It supplies a cache manager backed
 * by FakePersisterFactory, a REST template from CloudRestTemplate.getInstance() and a pool of four
 * worker threads. Before each request of type BaseRequestWithContext is queued, the service hands
 * it the application context.
 */
package com.garleno.cloud.network.service;

import android.app.Application;

import com.garleno.cloud.network.manager.CloudRestTemplate;
import com.garleno.cloud.network.persister.FakePersisterFactory;
import com.garleno.cloud.network.request.syncup.BaseRequestWithContext;
import com.octo.android.robospice.SpringAndroidSpiceService;
import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.exception.CacheCreationException;
import com.octo.android.robospice.request.CachedSpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.Set;

import org.springframework.web.client.RestTemplate;

public class SpringRoboRestService extends SpringAndroidSpiceService
{
    private static final int THREAD_COUNT = 4;

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    public CacheManager createCacheManager(Application application) throws CacheCreationException
    {
        final CacheManager cacheManager = new CacheManager();
        cacheManager.addPersister(new FakePersisterFactory(application));
        return cacheManager;
    }

    /**
     * The context is set before super.addRequest, so the request already holds it when a worker
     * thread runs it; requests of other types pass through unchanged.
     */
    @Override
    public void addRequest(CachedSpiceRequest<?> request, Set<RequestListener<?>> listRequestListener)
    {
        // provide the context to the request before adding it to the queue
        if(request.getSpiceRequest() instanceof BaseRequestWithContext){
            ((BaseRequestWithContext)request.getSpiceRequest()).setContext(getApplicationContext());
        }
        super.addRequest(request, listRequestListener);
    }

    @Override
    public RestTemplate createRestTemplate()
    {
        return CloudRestTemplate.getInstance();
    }

    /**
     * Up to four requests run at once, all using the template returned by
     * CloudRestTemplate.getInstance().
     */
    @Override
    public int getThreadCount(){
        return THREAD_COUNT;
    }
}
