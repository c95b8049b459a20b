package com.garleno.cloud.activity.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.CloudTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Part 2: main screen, locations, rooms, dashboard widgets, devices list. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void startCloud() throws IOException {
        CloudStandIn.start();
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }

    @Before
    @After
    public void stopWorkers() {
        CloudTestSupport.stopAppWorkers();
    }


    /** Finds a shown view whose text is {@code text}. */
    static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest view that reacts to clicks. */
    static void tap(Activity activity, String text) {
        await(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String home;
    static String email;

    /** An account with a location "Home", a room and a smart plug, logged in and synced. */
    static String seeded() throws IOException {
        email = CloudTestSupport.newAccount(false);
        home = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1,\"timezone\":\"Europe/Tallinn\"}");
        String room = CloudStandIn.serverChange(email, "room", "{\"name\":\"Kitchen\",\"description\":\"\",\"locationId\":\"" + home + "\"}");
        String plug = CloudStandIn.serverChange(email, "device", "{\"name\":\"Kettle plug\",\"deviceTypeInternalId\":10035,\"locationId\":\""
                + home + "\",\"roomId\":\"" + room + "\",\"deviceStatus\":1,\"parameters\":[{\"id\":\"state-1\",\"name\":\"state\",\"type\":\"STATE_ON_OFF\",\"dataType\":\"BOOLEAN\",\"lastValue\":\"0\"}]}");
        CloudStandIn.serverChange(email, "widget", "{\"type\":\"power\",\"label\":\"Kettle\",\"order\":0,\"ref\":\"l=" + home + ";d=" + plug + ";\",\"locationId\":\"" + home + "\"}");
        CloudTestSupport.logIn(email, PASSWORD);
        await(() -> SharedPreferencesWrapper.isAuthorized() && SharedPreferencesWrapper.getIsFirstSyncUpExecuted()
                && !UserDatabase.Companion.getInstance().widgetDao().getByLocation(home).blockingFirst().isEmpty());
        return plug;
    }

    @Test
    public void mainScreenShowsLocationDashboardAndDevices() throws IOException {
        seeded();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> find(activity.getWindow().getDecorView(), "Kettle") != null);
        tap(activity, activity.getString(R.string.main_menu_titles_devices));
        await(() -> find(activity.getWindow().getDecorView(), "Kettle plug") != null);
    }
}
