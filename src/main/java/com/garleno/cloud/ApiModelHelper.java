/*
 * Static wrappers constructing a NotificationChannel and a WifiNetworkSpecifier.Builder;
 * prepareNotificationApi does nothing. Callers must gate them on API 26 and 29 respectively.
 */
package com.garleno.cloud;

import android.app.NotificationChannel;
import android.net.wifi.WifiNetworkSpecifier;

public final class ApiModelHelper {
    private ApiModelHelper(){}

    public static void prepareNotificationApi(){
    }

    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static WifiNetworkSpecifier.Builder createWifiNetworkSpecifierBuilder(){
        return new WifiNetworkSpecifier.Builder();
    }


}
