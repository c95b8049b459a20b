/*
 * Handles intents raised from push notifications on IntentService's worker thread, with a type
 * extra choosing what to do: open the app for a tapped notification, forget one subject's count,
 * or cancel every notification. All three handled types edit the per-subject count map held
 * statically by CloudFirebaseMessagingService. After any typed intent is handled,
 * App.onGoToBackground is called if the stored preference flag says the app is in the background.
 */
package com.garleno.cloud.util.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.garleno.cloud.App;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;

public class PushNotificationIntentService extends IntentService {

    private static final String TAG = "PushNotificationIntentService";

    /**
     * Senders put an IntentType ordinal under this key, so the order of the enum constants is part
     * of that contract.
     */
    public static final String INTENT_TYPE_EXTRA = "intentType";

    private static final String INTENT_SUBJECT_EXTRA = "subject";
    private static final String INTENT_COUNT_EXTRA = "count";

    public enum IntentType {
        NEW_NOTIFICATION,
        NOTIFICATION_ACTION,
        NOTIFICATION_DELETE,
        NOTIFICATION_DELETE_ALL;
    }

    public PushNotificationIntentService() {
        super("PushNotificationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SLog.d(TAG, "onHandleIntent");
        // A missing type extra yields -1, which logs an error and skips the background check.
        final int intentTypeIndex = intent.getIntExtra(INTENT_TYPE_EXTRA, -1);
        if (intentTypeIndex != -1) {
            IntentType incomingIntentType = IntentType.values()[intentTypeIndex];
            // NEW_NOTIFICATION matches no case, so such an intent only reaches the background
            // check.
            switch (incomingIntentType) {
                case NOTIFICATION_ACTION:
                    SLog.d(TAG, "handleNotificationAction");
                    handleNotificationAction(intent);
                    break;
                case NOTIFICATION_DELETE:
                    SLog.d(TAG, "handleNotificationDelete");
                    handleNotificationDelete(intent);
                    break;
                case NOTIFICATION_DELETE_ALL:
                    SLog.d(TAG, "handleNotificationDeleteAll");
                    handleNotificationDeleteAll();
                    break;
            }

            if (isInBackground()) {
                App.onGoToBackground(this);
            }

        } else {
            SLog.e(TAG, "Received intent without proper type specified");
        }
    }

    public void handleNotificationAction(Intent intent) {
        SLog.d(TAG, "handleNotificationAction");

        Intent activityIntent = new Intent(this, SplashActivity.class);
        // A missing count defaults to 1, so the app opens the single-notification details unless a
        // device id is present.
        int count = intent.getIntExtra(INTENT_COUNT_EXTRA, 1);

        String deviceId = intent.getStringExtra("deviceId");
        SLog.d(TAG, "count " + count);
        // A device id takes priority over the count: the camera branch runs even when count is
        // above 1.
        if (deviceId != null) {
            SLog.d(TAG, "navigate to camera " + deviceId + " LiveView");
            activityIntent.putExtra("cameraNotification", true);
            activityIntent.putExtra("deviceId", deviceId);

            // A missing creation time is passed on as 0.
            activityIntent.putExtra("notificationCreateTime",
                    intent.getLongExtra("notificationCreateTime", 0L));

        } else if (count == 1) {
            SLog.d(TAG, "navigate to notification details screen");
            activityIntent.putExtra("notification", intent.getStringExtra("notification"));
        } else {
            SLog.d(TAG, "navigate to notifications list screen");
            activityIntent.putExtra("notifications", true);
        }
        SLog.d(TAG, "setFlags ");
        // CLEAR_TOP: if SplashActivity is already in the task, the activities above it are closed
        // rather than stacking a new copy on top.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A new request code keeps Android from matching and reusing an earlier PendingIntent with
        // stale extras; the cast keeps only the low 32 bits of the time.
        int requestCode = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= 23) {
            // FLAG_IMMUTABLE is available from API level 23
            pendingIntent = PendingIntent.getActivity(this, requestCode, activityIntent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, requestCode, activityIntent,
                    0);
        }

        try {
            // Sending the PendingIntent starts SplashActivity from this service; if it was
            // cancelled, the error is logged and the count is still removed below.
            pendingIntent.send();
            SLog.d(TAG, "SPLASH ACTIVITY REQUESTED");
        } catch (PendingIntent.CanceledException e) {
            SLog.e(TAG, "Error while sending pending intent to start push notification handle", e);
        }

        // Removes the count kept for the notification's subject
        handleNotificationDelete(intent);
    }

    public void handleNotificationDelete(Intent intent) {
        String subject = intent.getStringExtra(INTENT_SUBJECT_EXTRA);

        // With no subject, the count map is left unchanged.
        if (subject != null) {
            CloudFirebaseMessagingService.getNotificationsCountMap().remove(subject);

        } else {
            SLog.e(TAG, "Received delete notification intent without proper subject specified");
        }
    }

    public void handleNotificationDeleteAll() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every notification this app has shown, then clears all counts so the map matches
        // the empty tray.
        notificationManager.cancelAll();
        CloudFirebaseMessagingService.getNotificationsCountMap().clear();
    }

    public boolean isInBackground() {
        return SharedPreferencesWrapper.getIsInBackground();
    }
}
