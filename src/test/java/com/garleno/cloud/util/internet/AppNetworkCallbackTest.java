/*
 * Calls every NetworkCallback registered with the app's ConnectivityManager, then reads
 * ChangesLongPolling's private backgroundThread by reflection to see whether long polling is
 * running. An available network must start a thread, and a lost network must clear it. After
 * App.onTrimMemory with TRIM_MEMORY_UI_HIDDEN, a newly available network must start nothing.
 */
package com.garleno.cloud.util.internet;

import android.content.ComponentCallbacks2;
import android.net.ConnectivityManager;
import android.net.Network;

import com.garleno.cloud.App;
import com.garleno.cloud.activity.login.LaunchActivity;
import com.garleno.cloud.network.syncup.ChangesLongPolling;
import com.garleno.cloud.util.SharedPreferencesWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The connectivity watcher tells the app when the network is lost and back. */
@RunWith(RobolectricTestRunner.class)
public class AppNetworkCallbackTest {

    @Test
    public void lostAndRegainedNetworkStopAndStartSync() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        // An activity is started and a user id is stored before any report, so the polling check
        // runs with a screen up and a user set.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        SharedPreferencesWrapper.setUserId("user-1");

        report(connectivity, network, true);
        assertNotNull(pollingThread());
        report(connectivity, network, false);
        assertNull(pollingThread());

        // Once the app is hidden it ignores network changes.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        report(connectivity, network, true);
        assertNull(pollingThread());
    }

    private static void report(ConnectivityManager connectivity, Network network, boolean available) {
        // Reports to all callbacks in the shadow's list, so the result does not depend on which
        // component registered one.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (available) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
    }

    private static Object pollingThread() throws Exception {
        // The field is private, so it is read by reflection; a null value means no polling thread
        // exists.
        Field thread = ChangesLongPolling.class.getDeclaredField("backgroundThread");
        thread.setAccessible(true);
        return thread.get(ChangesLongPolling.getInstance());
    }
}
