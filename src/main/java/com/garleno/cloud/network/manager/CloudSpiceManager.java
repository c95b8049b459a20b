/*
 * RoboSpice manager that runs requests on SpringRoboRestService and reports their outcome to a
 * CloudRequestCallback. A request runs only when the attached Context shows a connection. Through
 * the two-argument execute, it also must implement CacheKeyCreator, and each such call builds a
 * fresh relogin callback and ReloginRetryPolicy from the current Context and stores them in
 * fields. Failures reach the callback as CloudException through CloudRestClient.convertException.
 */
package com.garleno.cloud.network.manager;

import android.content.Context;
import android.util.Log;

import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.network.interfaces.CloudRequestCallback;
import com.garleno.cloud.network.retrypolicy.OnReloginCallback;
import com.garleno.cloud.network.retrypolicy.ReloginRetryPolicy;
import com.garleno.cloud.network.service.SpringRoboRestService;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.internet.InternetConnectionStatusUtil;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import roboguice.util.temp.Ln;

public class CloudSpiceManager extends SpiceManager {

    private static final String TAG = CloudSpiceManager.class.toString();
    private Context context;
    /**
     * Null until the two-argument execute first runs; the four-argument execute installs whatever
     * is held here, even null.
     */
    private ReloginRetryPolicy reloginRetryPolicy;
    /**
     * Built during field initialization while context is still null, so calling relogin on this
     * first instance does nothing; the two-argument execute replaces it.
     */
    private OnReloginCallback onReloginCallback = new CloudOnReloginCallback(context);

    public CloudSpiceManager() {
        super(SpringRoboRestService.class);
        // Roboguice logs only errors
        Ln.getConfig().setLoggingLevel(Log.ERROR);
    }


    /**
     * The Context is read at execute time for the connectivity check and for new relogin
     * callbacks, so it should be attached before executing.
     */
    public void onAttachContext(Context context) {
        this.context = context;
    }

    /**
     * Relogin callbacks created earlier keep their own reference to the old Context.
     */
    public void onDetachContext() {
        this.context = null;
    }

    /**
     * Checks connectivity first. Without a connection the callback receives the CloudException at
     * once and nothing is queued. Otherwise the request gets the currently stored retry policy and
     * runs with the given cache key and expiry, and its outcome reaches requestCallback through
     * RequestListenerInstance.
     */
    public <T> void execute(SpiceRequest<T> request, Object requestCacheKey, long cacheExpiryDuration,
            CloudRequestCallback<T> requestCallback) {

        try {
            InternetConnectionStatusUtil.throwExceptionIfConnectionNotAvailable(context);
        } catch (CloudException cloudException) {
            requestCallback.onRequestFailure(cloudException);
            return;
        }

        request.setRetryPolicy(reloginRetryPolicy);
        super.execute(request, requestCacheKey, cacheExpiryDuration,
                new RequestListenerInstance<>(requestCallback));
    }

    /**
     * Only requests that implement CacheKeyCreator run, always with expiry -1. Any other request
     * is logged and dropped, and its callback is never called.
     */
    public <T> void execute(SpiceRequest<T> request, CloudRequestCallback<T> callback) {
        if (request instanceof CacheKeyCreator) {
            String cacheKey = ((CacheKeyCreator) request).createCacheKey();
            // Each call captures the Context attached now. Because the policy goes into a shared
            // field, a later call replaces it for every subsequent four-argument execute.
            CloudOnReloginCallback reloginCallback = new CloudOnReloginCallback(context);
            onReloginCallback = reloginCallback;
            reloginRetryPolicy = new ReloginRetryPolicy(reloginCallback);
            execute(request, cacheKey, -1L, callback);
        } else {
            Log.e(TAG, "Unsupported inner request");
        }
    }

    /**
     * Adapts RoboSpice's listener to CloudRequestCallback, passing results through and converting
     * failures.
     */
    public class RequestListenerInstance<TRESULT> implements RequestListener<TRESULT> {

        private CloudRequestCallback<TRESULT> callback;

        public RequestListenerInstance(CloudRequestCallback<TRESULT> callback) {
            this.callback = callback;
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            Log.d(TAG, "onRequestFailure");
            CloudException exception = CloudRestClient.convertException(spiceException);
            callback.onRequestFailure(exception);
        }


        @Override
        public void onRequestSuccess(TRESULT result) {
            callback.onRequestSuccess(result);
        }
    }

    /**
     * Static, so it holds only the Context handed to it and no reference to the manager.
     */
    public static class CloudOnReloginCallback implements OnReloginCallback {

        private Context context;

        public CloudOnReloginCallback(Context context) {
            this.context = context;
        }

        /**
         * Does nothing without a Context, or when the stored preferences say the user is not
         * authorized. Otherwise it logs in again with the stored login, using the two-factor call
         * when the stored token is not blank and the stored password otherwise. Any exception is
         * logged and swallowed, so the caller cannot tell success from failure.
         */
        @Override
        public void relogin() {
            if (context != null) {
                CloudRestClient cloudRestClient = new CloudRestClient(context);
                if (!SharedPreferencesWrapper.isAuthorized()) {
                    SLog.d("CloudOnReloginCallback", "User is not authorized, no relogin attempt will be executed");
                    return;
                }
                String email = SharedPreferencesWrapper.getLogin();
                String password = SharedPreferencesWrapper.getPass();
                String token = SharedPreferencesWrapper.getToken();
                try {
                    if (!StringUtilCoreKt.isBlank(token)) {
                        cloudRestClient.loginWithTwoFA(email, token);
                    } else {
                        cloudRestClient.login(email, password);
                    }
                    SLog.d("CloudOnReloginCallback", "Relogin success");
                } catch (Exception e) {
                    SLog.e("CloudOnReloginCallback", "Relogin failed", e);
                }
            }
        }
    }
}
