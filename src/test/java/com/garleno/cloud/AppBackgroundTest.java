/*
 * Checks that the app's background detection drives ChangesLongPolling. After a foreground start
 * the polling thread exists, a running-low memory trim leaves it alone, and either a screen-off
 * broadcast or a UI-hidden trim stops it and marks the app as in the background. The thread is
 * read by reflection from the singleton's private backgroundThread field, where null means
 * stopped.
 */
package com.garleno.cloud;

import android.content.ComponentCallbacks2;
import android.content.Intent;

import com.garleno.cloud.activity.login.LaunchActivity;
import com.garleno.cloud.network.syncup.ChangesLongPolling;
import com.garleno.cloud.util.SharedPreferencesWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The background stops the sync and long polling, the foreground starts them again. */
@RunWith(RobolectricTestRunner.class)
public class AppBackgroundTest {

    @Test
    public void screenOffAndHiddenUiStopSyncForegroundStartsIt() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertFalse(app.isInBackground());
        SharedPreferencesWrapper.setUserId("user-1");

        App.onGoToForeground(app);
        assertNotNull(pollingThread());
        // Running low on memory is no reason to stop.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertNotNull(pollingThread());

        // Android hands a receiver that the application registered the application as context.
        Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
        // Every receiver registered for SCREEN_OFF is invoked directly rather than through a real
        // broadcast, so the stop happens synchronously before the assertion.
        shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF))
                .forEach(wrapper -> wrapper.broadcastReceiver.onReceive(app, screenOff));
        assertNull(pollingThread());
        assertTrue(app.isInBackground());

        // The in-background flag is cleared by hand before the second foreground start, so the
        // test does not depend on onGoToForeground clearing it.
        app.setInBackground(false);
        App.onGoToForeground(app);
        assertNotNull(pollingThread());
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertNull(pollingThread());
        assertTrue(app.isInBackground());
    }

    /**
     * The private field is read anew on each call, so a stop that clears the thread shows up at
     * once; getDeclaredField throws if the field is renamed.
     */
    static Object pollingThread() throws Exception {
        Field thread = ChangesLongPolling.class.getDeclaredField("backgroundThread");
        thread.setAccessible(true);
        return thread.get(ChangesLongPolling.getInstance());
    }
}
