/*
 * Static helpers that post and cancel notifications on the general channel. They cover a text
 * message notification that opens an activity, a prompt to update Play services, sync-up and
 * changes progress notifications under fixed ids, a sync failure notice, and a snapshot
 * notification that starts CommonTasksIntentService. showNewTextMessageNotification relies on the
 * manager cached by initGeneralNotifications and silently posts nothing before that call. The
 * other helpers fetch the manager on each call.
 */
package com.garleno.cloud.util.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.garleno.cloud.R;

public class NotificationUtil {


    public final static String GENERAL_NOTIFICATION_CHANNEL_ID = "general_channel";
    public final static String GENERAL_NOTIFICATION_CHANNEL_DESCRIPTION = "General notifications.";

    /**
     * Fixed ids, so each new post with one of these replaces the previous notification of that
     * kind. The cancel helpers remove notifications by these same ids.
     */
    private static final int CHANGES_NOTIFICATION_ID = 1;
    private static final int SYNC_UP_FAILED_NOTIFICATION_ID = 2;
    private static final int SYNC_UP_NOTIFICATION_ID = 0;

    /**
     * Cached only by initGeneralNotifications and read only by showNewTextMessageNotification.
     */
    private static NotificationManager mNotificationManager;

    public static void initGeneralNotifications(final Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * msgId becomes the notification id, and msgTitleResourceId is resolved only for the ticker
     * text. Posting again with the same msgId replaces the earlier notification.
     */
    public static void showNewTextMessageNotification(Context context, String name
            , int icon
            , int msgTitleResourceId
            , int msgId
            , String messageText
            , Intent intent) {
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, GENERAL_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(icon)
                .setAutoCancel(true)
                .setTicker(context.getString(msgTitleResourceId))
                .setContentTitle(name)
                .setContentText(messageText)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        createPendingIntent(context, mBuilder, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (mNotificationManager != null) {
            mNotificationManager.notify(msgId, mBuilder.build());
        }
    }

    private static void createPendingIntent(final Context context, final NotificationCompat.Builder mBuilder, final Intent intent, final int flags) {
        PendingIntent pIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Every content intent here uses request code 0. Calls whose intents match apart from
            // extras therefore share one PendingIntent, and FLAG_UPDATE_CURRENT gives it the
            // newest extras.
            pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | flags);
        } else {
            pIntent = PendingIntent.getActivity(context, 0, intent, flags);
        }
        mBuilder.setContentIntent(pIntent);
    }

    private static final String GOOGLE_PLAY_SERVICES_PACKAGE_NAME = "com.google.android.gms";
    private static final String MARKET_URI = "market://details?id=";
    private static final String PLAY_URL = "https://play.google.com/store/apps/details?id=";

    public static void showNeedUpdateGooglePlayServices(Context context) {
        final Intent drivingIntent = getGooglePlayServicesIntent();
        // The description string is formatted with the app name as its argument.
        String messageText = context.getString(R.string.notification_update_google_play_services_description, context.getString(R.string.app_name));
        // A string resource id is passed as the notification id, so a repeated prompt replaces the
        // previous one.
        NotificationUtil.showNewTextMessageNotification(context,
                context.getString(R.string.notification_update_google_play_services_title),
                R.drawable.icon,
                R.string.notification_update_google_play_services_title,
                R.string.notification_update_google_play_services_message,
                messageText,
                drivingIntent);
    }

    public static Intent getGooglePlayServicesIntent() {
        final Intent googlePlayServicesIntent = new Intent(Intent.ACTION_VIEW);
        // Targets the Play services listing through the market scheme, wrapped in a chooser below.
        googlePlayServicesIntent.setData(Uri.parse(MARKET_URI + GOOGLE_PLAY_SERVICES_PACKAGE_NAME));

        final Intent chooserPlayServicesIntent = Intent.createChooser(googlePlayServicesIntent, "Open play");
        if (chooserPlayServicesIntent != null) {
            return chooserPlayServicesIntent;
        } else {
            return getBrowserIntent(PLAY_URL + GOOGLE_PLAY_SERVICES_PACKAGE_NAME);
        }
    }

    private static Intent getBrowserIntent(final String uriString) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uriString));
        return intent;
    }


    /**
     * Returns null only when the context is null. Auto-cancel is off, so these notifications stay
     * after being tapped until they are cancelled or replaced.
     */
    @Nullable
    private static NotificationCompat.Builder getSimpleNotificationBuilder(final Context cntx,
                                                                           final int notificationId,
                                                                           final int titleRes,
                                                                           final int textRes,
                                                                           final int icon,
                                                                           final int priority) {
        NotificationCompat.Builder mBuilder = null;
        if (cntx != null) {
            mBuilder = new NotificationCompat.Builder(cntx, GENERAL_NOTIFICATION_CHANNEL_ID);
            final String contentTitle = cntx.getString(titleRes);
            final String contentText = cntx.getString(textRes);
            mBuilder.setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setSmallIcon(icon)
                    .setAutoCancel(false)
                    .setPriority(priority);
        }
        return mBuilder;
    }

    private static void showSimpleNotificationWithProgress(@Nullable final Context cntx,
                                                           final int notificationId,
                                                           final int titleRes,
                                                           final int textRes,
                                                           final int icon,
                                                           final int priority,
                                                           final boolean progressRunning) {
        if (cntx != null) {
            NotificationCompat.Builder mBuilder = getSimpleNotificationBuilder(cntx, notificationId, titleRes, textRes, icon, priority);
            if (mBuilder != null) {
                if (progressRunning) {
                    // An indeterminate bar shows while the work runs. max 0 removes
                    // the bar for the finished state.
                    mBuilder.setProgress(0, 0, true);
                } else {
                    mBuilder.setProgress(0, 0, false);
                }
            }

            final NotificationManager mNotificationManager = (NotificationManager) cntx.getSystemService(Context.NOTIFICATION_SERVICE);
            // Both checks are needed before notify: the builder is null only for a null context,
            // and the manager may not be available.
            if (mNotificationManager != null && mBuilder != null) {
                mNotificationManager.notify(notificationId, mBuilder.build());
            }
        }
    }

    private static void showSimpleNotification(@Nullable final Context cntx,
                                               final int notificationId,
                                               final int titleRes,
                                               final String text,
                                               final int icon,
                                               final int priority) {
        if (cntx != null) {
            // The builder takes its text from a resource, so a placeholder resource is passed here
            // and then replaced with the caller's text.
            final NotificationCompat.Builder mBuilder = getSimpleNotificationBuilder(cntx, notificationId, titleRes, R.string.action_bar_empty_title, icon, priority);
            if (mBuilder != null) {
                mBuilder.setContentText(text);
                final NotificationManager mNotificationManager = (NotificationManager) cntx.getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    mNotificationManager.notify(notificationId, mBuilder.build());
                }
            }
        }
    }


    public static void showSyncUpStarted(Context context) {
        showSyncUpNotification(context, R.string.notification_syncup_progress, true);
    }

    public static void showSyncUpCompletedNotification(final Context context) {
        showSyncUpNotification(context, R.string.notification_syncup_completed, false);
    }

    /**
     * Posts the completed state under the sync-up id and then cancels that same id, so the
     * notification is removed right after the update.
     */
    public static void showSyncUpCompletedAndCancel(final Context context) {
        showSyncUpCompletedNotification(context);
        cancelSyncUpNotification(context);
    }

    public static void showChangesCompletedAndCancel(final Context context) {
        showChangesWasAppliedNotification(context);
        cancelChangesNotification(context);
    }

    /**
     * Does nothing for a null context. A non-null msg is appended after a colon, for example
     * "timeout" gives the failed text followed by ": timeout". The failure uses its own id, so the
     * sync-up progress notification is left untouched.
     */
    public static void showSyncUpFailedNotification(final Context context, String msg) {
        if (context != null) {
            String text = context.getString(R.string.notification_syncup_failed);
            if (msg != null) {
                text += ": " + msg;
            }
            NotificationUtil.showSimpleNotification(context, SYNC_UP_FAILED_NOTIFICATION_ID, R.string.app_name, text, android.R.drawable.ic_dialog_alert, NotificationCompat.PRIORITY_LOW);
        }
    }

    /**
     * Shows the applying state with an indeterminate bar. showChangesWasAppliedNotification later
     * replaces it under the same id without the bar.
     */
    public static void showChangesGot(final Context context) {
        showChangesNotification(context, R.string.notification_changes_are_applied, true);
    }

    public static void showChangesWasAppliedNotification(final Context context) {
        showChangesNotification(context, R.string.notification_changes_were_applied, false);
    }

    /**
     * Does nothing when the context is null or no manager is available.
     */
    public static void cancelNotification(final Context cntx, final int notificationId) {
        if (cntx != null) {
            final NotificationManager mNotificationManager = (NotificationManager) cntx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.cancel(notificationId);
            }
        }
    }


    public static void cancelSyncUpNotification(final Context cntx) {
        cancelNotification(cntx, SYNC_UP_NOTIFICATION_ID);
    }

    public static void cancelChangesNotification(final Context cntx) {
        cancelNotification(cntx, CHANGES_NOTIFICATION_ID);
    }

    /**
     * Sync-up and changes notifications share title, icon and priority. Only the id separates
     * them, so they can be shown side by side.
     */
    private static void showSyncUpNotification(final Context cntx, final int resId, final boolean progressRunning) {
        showSimpleNotificationWithProgress(cntx, SYNC_UP_NOTIFICATION_ID, R.string.app_name, resId, android.R.drawable.ic_popup_sync, NotificationCompat.PRIORITY_LOW, progressRunning);
    }

    private static void showChangesNotification(final Context cntx, final int resId, final boolean progressRunning) {
        showSimpleNotificationWithProgress(cntx, CHANGES_NOTIFICATION_ID, R.string.app_name, resId, android.R.drawable.ic_popup_sync, NotificationCompat.PRIORITY_LOW, progressRunning);
    }


    /**
     * Unlike the other helpers, this one does not check the context for null. The title string
     * resource id serves as both the request code and the notification id.
     */
    public static void showOpenSnapshotDirNotification(final Context cntx) {
        final String contentTitle = cntx.getString(R.string.ip_camera_snapshot_notification_title);
        final String contentText = cntx.getString(R.string.ip_camera_snapshot_notification_text);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(cntx, GENERAL_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon_camera)
                .setAutoCancel(true)
                .setTicker(cntx.getString(R.string.ip_camera_snapshot_notification_title))
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setPriority(NotificationCompat.PRIORITY_LOW);

        final Intent mIntent = new Intent(cntx, CommonTasksIntentService.class);
        // The enum constant is stored as a Serializable, which CommonTasksIntentService reads back
        // with getSerializableExtra.
        mIntent.putExtra(CommonTasksIntentService.INTENT_TYPE_EXTRA, CommonTasksIntentService.IntentType.OPEN_SNAPSHOTS);
        
        PendingIntent pIntent; 
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pIntent = PendingIntent.getService(cntx, R.string.ip_camera_snapshot_notification_title, mIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pIntent = PendingIntent.getService(cntx, R.string.ip_camera_snapshot_notification_title, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(pIntent);

        final NotificationManager notificationManager = (NotificationManager) cntx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // A later snapshot notification replaces the earlier one because the id is fixed.
            notificationManager.notify(R.string.ip_camera_snapshot_notification_title, builder.build());
        }
    }

}
