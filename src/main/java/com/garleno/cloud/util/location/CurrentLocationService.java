/*
 * Collects one location fix for any number of waiting callers by running as a started service. The
 * static getCurrentLocation stores the timeout and accuracy in static fields, queues the callback
 * in a shared list and starts the service. onCreate then starts high-priority updates through
 * LocationUtil and schedules a timeout. The first fix at or below the accuracy threshold, or else
 * the timeout, is handed to every queued callback; the list is then cleared and the service stops
 * itself, and onDestroy cancels the timeout and stops the updates.
 */
package com.garleno.cloud.util.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;

import com.garleno.cloud.util.SLog;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

public class CurrentLocationService extends Service {
    private static final String TAG = "CurrentLocationService";

    private static final long DEFAULT_TIMEOUT = 15000;
    private static final float DEFAULT_ACCURACY = 300;

    /**
     * Shared by all callers and overwritten by each call, so the most recent request's values
     * apply to everyone waiting.
     */
    private static long timeout;
    private static float accuracy;

    private LocationUtil locationUtil;
    /**
     * Static so callers can queue before a service instance exists; every access synchronizes on
     * the list itself.
     */
    private static final List<LocationDetectedCallback> callbacks = new ArrayList<>();
    /**
     * Most recent non-null fix, kept so the timeout can deliver it when no fix met the threshold.
     */
    private Location lastLocation;

    private Handler timeoutHandler;

    public CurrentLocationService() {
    }

    public static void getCurrentLocation(Context context,
                                          LocationDetectedCallback callback) {
        // Waits up to 15000 ms for a fix whose getAccuracy() is at most 300 meters.
        getCurrentLocation(context, callback, DEFAULT_TIMEOUT, DEFAULT_ACCURACY);
    }

    public static void getCurrentLocation(Context context,
                                          LocationDetectedCallback callback,
                                          long timeout,
                                          float accuracy) {
        // If the service is already running, startService does not run onCreate again, so this
        // callback joins the pending batch and the new timeout is ignored.
        synchronized (callbacks) {
            CurrentLocationService.accuracy = accuracy;
            CurrentLocationService.timeout = timeout;
            callbacks.add(callback);

            Intent serviceIntent = new Intent(context, CurrentLocationService.class);
            context.startService(serviceIntent);
        }
    }

    final Runnable onTimeoutCallback = new Runnable() {
        @Override
        public void run() {
            SLog.d(TAG, "onTimeoutCallback");
            if (lastLocation != null) {
                returnLocationToCallbackList(lastLocation);
            } else {
                returnErrorToCallbackList();
            }
        }
    };

    @Override
    public void onCreate() {
        locationUtil = new LocationUtil(this, locationListener);
        // Zero intervals ask for fixes as fast as the provider can deliver them.
        locationUtil.onStart(
                LocationUtil.MILLISECONDS_PER_SECOND * 0,
                LocationUtil.MILLISECONDS_PER_SECOND * 0,
                LocationRequest.PRIORITY_HIGH_ACCURACY);
        timeoutHandler = new Handler();
        // The timeout is read only here, once per service start.
        timeoutHandler.postDelayed(onTimeoutCallback, timeout);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service holds no state worth restoring, so the system is not asked to restart it
        // after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Keeps a pending timeout from firing after the service has stopped.
        timeoutHandler.removeCallbacks(onTimeoutCallback);
        locationUtil.onStop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private final com.google.android.gms.location.LocationListener locationListener = new com.google.android.gms.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                // Keep the latest fix so the timeout can still deliver it
                lastLocation = location;
                // With a threshold of 300, a fix with accuracy 120 is delivered at once, while one
                // with accuracy 450 is only stored for the timeout.
                if (location.getAccuracy() <= CurrentLocationService.accuracy) {
                    SLog.d(TAG, "location.getAccuracy() <= accuracy");
                    returnLocationToCallbackList(location);
                }
            } else {
                SLog.d(TAG, "Location is null");
            }
        }
    };

    private void returnLocationToCallbackList(Location location) {
        synchronized (callbacks) {
            for (LocationDetectedCallback callback : callbacks) {
                if (callback != null) {
                    callback.onLocationDetected(location);
                }
            }
            // A late fix or timeout arriving before onDestroy finds the list empty and notifies no
            // one.
            callbacks.clear();
            stopSelf();
        }
    }

    private void returnErrorToCallbackList() {
        synchronized (callbacks) {
            for (LocationDetectedCallback callback : callbacks) {
                if (callback != null) {
                    callback.onLocationDetectionFailed();
                }
            }
            callbacks.clear();
            stopSelf();
        }
    }

    public interface LocationDetectedCallback {
        void onLocationDetected(Location value);

        void onLocationDetectionFailed();
    }
}
