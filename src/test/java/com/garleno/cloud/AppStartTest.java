/*
 * Checks what App.onCreate leaves behind when Robolectric starts the application from the
 * manifest. It expects two notification channels, a SCREEN_OFF receiver, the app's network
 * callback, an observer on the 12/24-hour setting, and UTC cloud date formatting. It also expects
 * a logged-out state with the app marked as in the background.
 */
package com.garleno.cloud;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.internet.AppNetworkCallback;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The process start, App.onCreate, as Robolectric runs it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void onCreateSetsUpTheProcessAndStaysIdleWhileLoggedOut() {
        App app = (App) RuntimeEnvironment.getApplication();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("general_channel"));
        assertNotNull(notifications.getNotificationChannel("rules_channel_id"));
        // Only the registration is checked here; AppBackgroundTest invokes the receiver itself.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF)));
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()
                .contains(AppNetworkCallback.INSTANCE));
        assertFalse(shadowOf(app.getContentResolver())
                .getContentObservers(Settings.System.getUriFor(Settings.System.TIME_12_24)).isEmpty());
        // Epoch 0 must format as midnight on 1 January 1970 with milliseconds and a Z suffix,
        // which pins the cloud format to UTC whatever the machine's zone.
        assertEquals("1970-01-01T00:00:00.000Z", DateFormatUtil.formatCloudDate(new Date(0)));
        assertFalse(SharedPreferencesWrapper.isAuthorized());
        // With no authorized user, the freshly started app counts as being in the background.
        assertTrue(app.isInBackground());

        // A network error nobody subscribed for is dropped by the app's RxJava handler.
        RxJavaPlugins.onError(new IOException("network gone"));
    }
}
