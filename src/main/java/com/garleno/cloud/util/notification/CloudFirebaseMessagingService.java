/*
 * Receives Firebase push messages, turns their data payload into a PushNotificationDto, and drops
 * any whose hostName is null or does not appear in the configured cloud URL. An accepted message
 * either opens an in-app notification screen or becomes a system notification. System
 * notifications are grouped per subject. A process-wide concurrent map counts messages per
 * subject, and the subject's hash picks the notification id, so a later message replaces the
 * earlier one and its text becomes a multi-message summary. Tapping or dismissing the notification
 * reaches PushNotificationIntentService with the subject and an intent type ordinal. onCreate must
 * run first because it fetches the NotificationManager that sendNotification uses.
 */
package com.garleno.cloud.util.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.garleno.cloud.App;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.util.InAppNotificationActivity;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.network.dto.PushNotificationDto;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.MessageFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CloudFirebaseMessagingService extends FirebaseMessagingService {

    public final static String RULES_CHANNEL_ID = "rules_channel_id";
    public final static String RULES_CHANNEL_NAME = "Notifications";
    public final static String RULES_CHANNEL_DESCRIPTION = "Rules notifications.";

    public static final String INTENT_TYPE_EXTRA = "intentType";
    private static final String INTENT_SUBJECT_EXTRA = "subject";
    private static final String INTENT_COUNT_EXTRA = "count";
    private static final String TAG = "CloudMessagingService";
    /**
     * Offset added to the subject hash to form the notification id and the content request code.
     * The delete request code is that id plus one. Example: a subject hash of 5 gives id 1005 and
     * delete code 1006.
     */
    private static final int REQUEST_ID_SHIFT = 1000;

    private static final AppSettingsRepository settings = AppSettingsRepository.INSTANCE;
    /**
     * Message count per subject, kept for the whole process and shared by every instance of this
     * service. It is also exposed through getNotificationsCountMap, so other classes read the same
     * counts.
     */
    private static final Map<String, Integer> notificationsCountBySubjectMap = new ConcurrentHashMap<>();
    public static Map<String, Integer> getNotificationsCountMap() {
        return notificationsCountBySubjectMap;
    }

    /**
     * Set in onCreate and used by sendNotification when posting.
     */
    private NotificationManager mNotificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        initNotificationManager();
    }


    private void initNotificationManager() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The message is handled before App.onGoToBackground runs, and that call happens only when
        // the stored background flag is set.
        handleNewNotification(remoteMessage);
        if (isInBackground()) {
            App.onGoToBackground(this);
        }
    }

    public boolean isInBackground() {
        return SharedPreferencesWrapper.getIsInBackground();
    }

    public void handleNewNotification(RemoteMessage remoteMessage) {
        PushNotificationDto dto = readGcmNotification(remoteMessage);
        if (dto != null) {
            SLog.i(TAG, "Received: " + dto);

            String hostName = dto.getHostName();
            String cloudUrl = settings.getCloudUrl();
            // The check is substring containment on the URL string, not an exact host match. Any
            // hostName that appears anywhere inside the cloud URL passes, and a null hostName is
            // always rejected.
            if (hostName == null || !cloudUrl.contains(hostName)) {
                SLog.w(TAG, "Received and ignored message from another server: hostName=" + hostName);
                return;
            }

            handleShowNotification(dto);
        } else {
            SLog.w(TAG, "Failed to read notification");
        }
    }

    public void handleShowNotification(final PushNotificationDto notification) {
        boolean isInAppNotification = SharedPreferencesWrapper.getInAppNotificationMode();
        // The in-app screen is used only when in-app mode is on and the App instance reports it is
        // in the foreground. Otherwise, including when in-app mode is off, a system notification
        // is posted.
        if (isInAppNotification && !((App) getApplication()).isInBackground()) {
            InAppNotificationActivity.start(this, notification);
        } else {
            sendNotification(notification);
        }
    }


    private void sendNotification(PushNotificationDto msg) {
        SLog.d(TAG, "sendNotification");
        // Counting example: the first message for a subject stores 1, the second stores 2, the
        // third stores 3.
        Integer count = notificationsCountBySubjectMap.get(msg.getSubject());
        if (count == null) {
            count = 1;
        } else {
            count++;
        }
        SLog.d(TAG, "count " + count);
        notificationsCountBySubjectMap.put(msg.getSubject(), count);

        // The same subject always yields the same id, so notify replaces the existing notification
        // for that subject instead of adding a new one.
        int notificationId = msg.getSubject().hashCode() + REQUEST_ID_SHIFT;
        SLog.d(TAG, "Intent/notification id=" + notificationId);
        Intent intent = new Intent(this, PushNotificationIntentService.class);
        intent.putExtra(INTENT_SUBJECT_EXTRA, msg.getSubject());
        intent.putExtra(INTENT_COUNT_EXTRA, count);
        // Only doorbell-status messages carry the device ids and a local creation timestamp to the
        // intent service.
        final ParameterType parameterType = ParameterType.findValue(msg.getParameterType());
        if (parameterType == ParameterType.DOORBELL_STATUS) {
            intent.putExtra("deviceId", msg.getDeviceIds());
            intent.putExtra("notificationCreateTime", System.currentTimeMillis());
        }
        intent.putExtra("notification", msg.getId());
        // The type travels as an ordinal int, so the receiving service decodes it by position, and
        // reordering the enum constants would change its meaning.
        intent.putExtra(INTENT_TYPE_EXTRA, PushNotificationIntentService.IntentType.NOTIFICATION_ACTION.ordinal());
        // FLAG_IMMUTABLE is available from API 23, hence the version check. FLAG_UPDATE_CURRENT
        // overwrites the extras of an existing matching PendingIntent, so a tap delivers the
        // newest count and id.
        PendingIntent contentIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.getService(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                : PendingIntent.getService(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // PendingIntent matching ignores extras, and both intents target the same service. Without
        // a distinct request code, the delete intent would collapse into the content intent.
        final int deleteRequestId = notificationId + 1;
        Intent deleteIntent = new Intent(this, PushNotificationIntentService.class);
        deleteIntent.putExtra(INTENT_SUBJECT_EXTRA, msg.getSubject());
        deleteIntent.putExtra(INTENT_TYPE_EXTRA, PushNotificationIntentService.IntentType.NOTIFICATION_DELETE.ordinal());
        PendingIntent deletePendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.getService(this, deleteRequestId, deleteIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                : PendingIntent.getService(this, deleteRequestId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String messageText;
        // From the second message of a subject onward, the summary string is formatted with the
        // count. For example, a third message shows the summary with 3 instead of its own text.
        if (count > 1) {
            messageText = MessageFormat.format(getString(R.string.common_push_notification_multi_msg), count);
        } else {
            messageText = msg.getMessage();
        }
        SLog.d(TAG, "Notification subject=" + msg.getSubject() +
                ", text=" + messageText +
                ", count=" + count);

        final Notification notification = buildNotification(msg, contentIntent, deletePendingIntent, messageText);
        mNotificationManager.notify(notificationId, notification);
    }

    /**
     * Posts on the rules channel with high priority. The small icon is chosen from the rule
     * template name, and auto-cancel removes the notification when tapped.
     */
    public Notification buildNotification(final PushNotificationDto msg,
                                          final PendingIntent pendingIntentAction,
                                          final PendingIntent pendingIntentDelete,
                                          final String contentText) {
        final int icon = IconResourcesUtil.getPushNotificationIconRes(msg.getRuleTemplateInternalName());

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, RULES_CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(msg.getSubject())
                .setTicker(msg.getSubject())
                .setContentText(contentText)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntentAction)
                .setDeleteIntent(pendingIntentDelete)
                .setAutoCancel(true);
        return builder.build();
    }
    /**
     * Returns null when the data payload is empty. Missing keys leave the matching fields null. An
     * iconId that is not a valid integer is logged and left unset rather than failing the whole
     * message.
     */
    private PushNotificationDto readGcmNotification(final RemoteMessage remoteMessage) {
        PushNotificationDto dto = null;
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            dto = new PushNotificationDto();
            dto.setSubject(data.get("subject"));
            dto.setMessage(data.get("message"));
            dto.setRuleTemplateInternalName(data.get("ruleTemplateInternalName"));
            dto.setId(data.get("id"));
            dto.setDetailedMessage(data.get("detailedMessage"));
            dto.setParameterType(data.get("parameterType"));
            dto.setCreatedAt(data.get("createdAt"));
            dto.setHostName(data.get("hostName"));
            dto.setDeviceIds(data.get("deviceIds"));

            final String iconId = data.get("iconId");
            if (!TextUtils.isEmpty(iconId)) {
                try {
                    dto.setIconId(Integer.valueOf(data.get("iconId")));
                } catch (NumberFormatException e) {
                    SLog.e(TAG, "Failed to parse iconId field of notification: iconId value:'" + data.get("iconId") + "'", e);
                }
            }

        }
        return dto;
    }

    @Override
    public void onNewToken(String token) {
        // The token is stored together with the current app version, so
        // GcmHelperUtil.getRegistrationId later treats it as stale after an app update.
        super.onNewToken(token);
        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // Instance ID token to your app server.
        GcmHelperUtil.storeRegistrationId(this, token);

        SLog.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        // TODO: Implement this method to send token to your app server.
    }
}
