/*
 * Forwards each broadcast it receives to PushNotificationIntentService, tagged with the
 * NEW_NOTIFICATION type ordinal. startWakefulService holds a wake lock while that service starts,
 * and RESULT_OK is reported back to the broadcast sender.
 */
package com.garleno.cloud.util.notification;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.garleno.cloud.util.SLog;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    private static final String TAG = "GcmBroadcastReceiver";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        SLog.d(TAG, "onReceive");
        final ComponentName componentName = new ComponentName(context.getPackageName(), PushNotificationIntentService.class.getName());
        // The incoming intent is reused as is, so its original extras reach the service alongside
        // the added type.
        intent.putExtra(CloudFirebaseMessagingService.INTENT_TYPE_EXTRA, PushNotificationIntentService.IntentType.NEW_NOTIFICATION.ordinal());
        startWakefulService(context, intent.setComponent(componentName));
        setResultCode(Activity.RESULT_OK);
    }
}
