package com.garleno.cloud.util.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.garleno.cloud.network.exception.CloudException;

import org.springframework.http.HttpStatus;

/**
 * Connectivity checks through the system ConnectivityManager and WifiManager.
 */
public class InternetConnectionStatusUtil {

    private InternetConnectionStatusUtil() {
    }

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Throws a CloudException with HTTP code 420, which ErrorProcessor turns into
     * NoInternetConnectionException.
     */
    public static void throwExceptionIfConnectionNotAvailable(Context context) throws CloudException {
        if (!checkInternetConnection(context)) {
            throw new CloudException("No internet connection", HttpStatus.METHOD_FAILURE.value());
        }
    }

    /**
     * The SSID as the system gives it, in double quotes, or null when Wi-Fi is off or not
     * connected.
     */
    public static String getWifiName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        if (connectionInfo == null || connectionInfo.getNetworkId() == -1) {
            return null;
        }
        return connectionInfo.getSSID();
    }
}
