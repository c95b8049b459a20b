/*
 * Common base for the cloud requests. It joins the cloud URL from the shared settings with each
 * request's relative path once, at construction.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.util.AppSettingsRepository;
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;

public abstract class BaseCloudRequest<T> extends SpringAndroidSpiceRequest<T> {

    protected String requestUrl;
    private static final AppSettingsRepository settings = AppSettingsRepository.INSTANCE;

    public BaseCloudRequest(Class<T> clazz, String requestUrl) {
        super(clazz);
        // The URL is fixed here, so a later change to the cloud URL setting does not reach a
        // request that is already built.
        this.requestUrl = settings.getCloudUrl().concat(requestUrl);
    }
}
