/*
 * Reports whether Google Play services are usable on the device, logging the outcome under the
 * Geocode tag; any status other than SUCCESS counts as unavailable.
 */
package com.garleno.cloud.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class AppUtil {

    public static boolean checkIsGooglePlayServicesAvailable(Context context) {
        int playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        SLog.d("Geocode", "isGooglePlayServicesAvailable " + (playServicesStatus == ConnectionResult.SUCCESS));
        return playServicesStatus == ConnectionResult.SUCCESS;
    }

}
