/*
 * Delivers RemoteMessage pushes straight to CloudFirebaseMessagingService and checks what follows.
 * In the first test, a push naming another host posts nothing. A push naming the host the tests
 * use posts a notification. Replaying that notification's content intent through
 * PushNotificationIntentService starts SplashActivity, carrying the notification id. In the second
 * test, in-app mode is on and the app is marked in front. There the same push starts
 * InAppNotificationActivity instead, and tapping its click handler opens
 * NotificationDetailActivity with the same id.
 */
package com.garleno.cloud.util.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.NotificationDetailActivity;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.activity.util.InAppNotificationActivity;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.garleno.cloud.CloudTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push from the app's cloud becomes a system notification whose tap opens that notification; with in-app mode
 * on and the app in front, the push pops up in the app instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Builds a push carrying a subject, the message text, notification id n-1 and the sending
     * host, which is the only part that varies between calls.
     */
    private static RemoteMessage push(String hostName) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("subject", "Door opened")
                .addData("message", "Front door opened").addData("id", "n-1").addData("hostName", hostName).build();
    }

    @After
    public void inAppModeOff() {
        SharedPreferencesWrapper.setInAppNotificationMode(false); // the wrapper keeps its SharedPreferences in a static past the test
    }

    @Test
    public void pushFromTheCloudIsShown_tapOpensIt_otherServerIgnored() {
        CloudFirebaseMessagingService service = Robolectric.buildService(CloudFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(push("cloud.example.com"));
        // A push naming another host is dropped before any notification is posted.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.onMessageReceived(push("127.0.0.1"));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Front door opened", shadowOf(shown).getContentText().toString());

        // getSavedIntent recovers the intent behind the notification's PendingIntent, which is
        // handed to the service as a tap would be.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Robolectric.buildService(PushNotificationIntentService.class, tap).create().startCommand(0, 1);
        Intent[] next = new Intent[1];
        // The activity start may come later, so it is polled; the lambda stores it in a
        // one-element array because a lambda cannot assign a local variable.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("n-1", next[0].getStringExtra("notification"));
    }

    @Test
    public void inAppModeInFront_popUpOpensTheNotification() {
        SharedPreferencesWrapper.setInAppNotificationMode(true);
        // Both preferences are set for the pop-up path; setIsBackground(false) marks the app as
        // being in front.
        SharedPreferencesWrapper.setIsBackground(false);
        CloudFirebaseMessagingService service = Robolectric.buildService(CloudFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("127.0.0.1"));
        Intent popUp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InAppNotificationActivity.class.getName(), popUp.getComponent().getClassName());

        InAppNotificationActivity activity = Robolectric.buildActivity(InAppNotificationActivity.class, popUp).setup().get();
        View clickHandler = activity.findViewById(R.id.click_handler);
        // The click handler may be in the activity's own layout or in a dialog it shows, so both
        // places are searched.
        if (clickHandler == null) clickHandler = ShadowDialog.getLatestDialog().findViewById(R.id.click_handler);
        clickHandler.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("n-1", detail.getStringExtra("notification"));
    }
}
