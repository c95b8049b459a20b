/*
 * Marks the app as needing a restart whenever this receiver gets a broadcast, and logs the change.
 */
package com.garleno.cloud.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garleno.cloud.App;

public class LocaleChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SLog.i("Locale", "Changed");
        App.setNeedsRestart(true);
    }
}
