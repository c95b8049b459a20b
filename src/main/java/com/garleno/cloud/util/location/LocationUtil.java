/*
 * Wraps a Google Play services client for fused location updates and adds static helpers for time
 * zones and location settings. The constructor builds the client. onStart connects it, optionally
 * replacing the interval, fastest interval and priority first. The onConnected callback then
 * requests updates with those values, and they are delivered to the given listener on the
 * context's main looper. onStop removes the updates if connected and disconnects, and connection
 * failures that have a resolution are shown to the user only when the context is an Activity.
 */
package com.garleno.cloud.util.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.util.SLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.TimeZone;

public class LocationUtil {
    private static final String TAG = "LocationUtil";

    public static final int MILLISECONDS_PER_SECOND = 1000;

    /**
     * Request code passed to startResolutionForResult; the Activity's result handler receives it
     * back.
     */
    public static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;

    /**
     * Defaults used by the no-argument onStart: 240000 ms interval, 120000 ms fastest interval and
     * a no-power priority, which only receives fixes requested by other apps.
     */
    private long updateInterval = 4 * 60 * MILLISECONDS_PER_SECOND;
    private long minUpdateInterval = 2 * 60 * MILLISECONDS_PER_SECOND;
    private int updatePriority = LocationRequest.PRIORITY_NO_POWER;

    private final Context context;
    private GoogleApiClient locationClient;
    private final LocationListener locationListener;

    public LocationUtil(Context context, LocationListener locationListener) {
        this.context = context;
        this.locationListener = locationListener;
        buildGoogleApiClient(context);
    }

    /**
     * Get timezone for given location. Fall back to default timezone in case of failure.
     * @param location The Location
     * @return The location's Timezone
     */
    public static TimeZone getTimezoneOrDefault(Location location) {
        if (location == null) {
            return TimeZone.getDefault();
        }
        // Here the Location is the app's database entity, which carries a stored time zone id.
        return getTimezoneOrDefault(location.getTimezone());
    }

    /**
     * Get timezone for given timezone id. Fall back to default timezone in case of failure.
     * @param timeZoneId the id of the timezone
     * @return The Timezone
     */
    public static TimeZone getTimezoneOrDefault(String timeZoneId) {
        // Starts as the default so the exception path still returns a usable zone.
        TimeZone timezone = TimeZone.getDefault();
        try {
            timezone = TimeZone.getTimeZone(timeZoneId);
            // An unrecognized id yields GMT rather than an exception.
            if ("GMT".equals(timezone.getID()) && !"GMT".equals(timeZoneId)) {
                SLog.d(TAG, "Failed retrieving timezone");
                timezone = TimeZone.getDefault();
            }
        } catch (Exception e) {
            SLog.d(TAG, "Failed retrieving timezone");
        }
        return timezone;
    }

    public static boolean isLocationServicesEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // A missing LocationManager counts as disabled; otherwise either the GPS or the
            // network provider being on is enough.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return false;
    }

    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    private synchronized void buildGoogleApiClient(Context context) {
        OnConnectionCallback onConnectionCallback = new OnConnectionCallback();
        OnConnectionFailCallback onConnectionFailCallback = new OnConnectionFailCallback();
        // Get a Google Play services client
        locationClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(onConnectionCallback)
                .addOnConnectionFailedListener(onConnectionFailCallback)
                .addApi(LocationServices.API).build();
    }

    public void onStop() {
        // If the client is connected
        if (locationClient.isConnected()) {
            stopPeriodicUpdates();
        }
        // After disconnect() is called, the client is considered "dead".
        locationClient.disconnect();
    }

    public void onStart() {
        locationClient.connect();
    }

    public void onStart(long updateInterval, long minUpdateInterval, int updatePriority) {
        // These must be set before connect(), because onConnected reads them when it builds the
        // request.
        this.minUpdateInterval = minUpdateInterval;
        this.updateInterval = updateInterval;
        this.updatePriority = updatePriority;
        locationClient.connect();
    }

    private void startPeriodicUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(updateInterval);
        locationRequest.setPriority(updatePriority);
        locationRequest.setFastestInterval(minUpdateInterval);
        if (locationListener != null) {
            try {
                // Without location permission a SecurityException is logged and no updates ever
                // reach the listener.
                LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, locationRequest, locationListener, context.getMainLooper());
            } catch (SecurityException se) {
                SLog.e(TAG, "Cannot request location updates", se);
            }
        }
    }

    private void stopPeriodicUpdates() {
        if (locationListener != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(locationClient, locationListener);
        }
    }

    private class OnConnectionFailCallback implements GoogleApiClient.OnConnectionFailedListener {

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            // If the connection failure has a resolution and it can be started from an Activity
            if (connectionResult.hasResolution() && context instanceof Activity) {
                try {
                    // Start an Activity that tries to resolve the error
                    connectionResult.startResolutionForResult((Activity) context, CONNECTION_FAILURE_RESOLUTION_REQUEST);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class OnConnectionCallback implements GoogleApiClient.ConnectionCallbacks {

        @Override
        public void onConnected(Bundle dataBundle) {
            // Updates are requested here because the fused API needs a connected client.
            startPeriodicUpdates();
        }

        @Override
        public void onConnectionSuspended(int i) {

        }
    }
}
