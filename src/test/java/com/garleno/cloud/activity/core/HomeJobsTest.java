/*
 * Provides shared helpers that other test classes import, and a main-screen test. await wraps
 * CloudTestSupport.await and idles the main looper in 50 ms steps between polls. find and texts
 * walk the view tree over shown TextViews only. tap clicks the nearest reacting ancestor of a
 * text, or performs an item click inside an AdapterView. seeded creates a synced account with a
 * plug and a dashboard widget, and leaves the email, location id and log-in activity in public
 * static fields that DeviceJobsTest reads. slideDrawer advances the drawer by hand because no
 * frames are drawn.
 */
package com.garleno.cloud.activity.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Main screen, locations, rooms, dashboard widgets, devices list. */
public class HomeJobsTest extends CloudTest {


    /** Runs the main looper, frames included, until the condition holds. */
    public static void await(java.util.function.BooleanSupplier condition) {
        // Each poll first advances the main looper by 50 ms, so posted work and delayed callbacks
        // run before the condition is checked again.
        CloudTestSupport.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * Joins, depth first, the text of every shown TextView under root, each prefixed with '|'; a
     * screen showing Home and Kettle gives "|Home|Kettle". Views that are not shown add nothing,
     * though their children are still visited.
     */
    public static String texts(View root) {
        StringBuilder b = new StringBuilder();
        if (root.isShown() && root instanceof TextView) b.append('|').append(((TextView) root).getText());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) b.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return b.toString();
    }

    /** Finds a shown view whose text is {@code text}. */
    public static View find(View root, String text) {
        // isShown requires the view and all its ancestors to be visible, so hidden copies of the
        // same text are not matched; contentEquals compares the text in any CharSequence form.
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Returns the first match in child order, depth first, or null when no shown
                // TextView has that text.
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest view that reacts to clicks. */
    public static void tap(Activity activity, String text) {
        // Waits for the text first, so taps made while data is still loading do not fail.
        await(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof android.widget.AdapterView)) view = (View) view.getParent();
        // The walk up stops either at a view with a click listener or at a direct child of an
        // AdapterView, whose items react through the adapter view instead.
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            // The position comes from the adapter view itself, and the item id from that position,
            // as a real item tap would report them.
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        // One second of main-looper time lets the click's consequences run, such as screens
        // started or lists reloaded.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the home screen has the drawer, and a tap there may open or close it.
        if (activity instanceof HomeActivity) slideDrawer(activity);
    }

    /** Robolectric draws no frames: runs the drawer's slide as frames would, until it settles. */
    public static void slideDrawer(Activity activity) {
        View drawer = activity.findViewById(R.id.drawer_layout);
        // Sixty 16 ms steps cover about 960 ms. computeScroll moves the drawer's scroller by the
        // elapsed time on each step, until the slide settles.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    public static void openDrawer(Activity activity) {
        activity.findViewById(R.id.actionbar_left_side_icon_container).performClick();
        slideDrawer(activity);
    }

    /**
     * Filled by seeded and read by other test classes, so seeded must run before their helpers;
     * each call replaces the values.
     */
    public static String home;
    public static String email;
    public static Activity login;

    /** An account with a location "Home", a room and a smart plug, logged in and synced. */
    public static String seeded() throws IOException {
        email = CloudTestSupport.newAccount(false);
        // serverChange returns each object's id; the ids link the room, gateway, plug and widget
        // to this location and to each other.
        home = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1,\"timezone\":\"Europe/Tallinn\"}");
        String room = CloudStandIn.serverChange(email, "room", "{\"name\":\"Kitchen\",\"description\":\"\",\"locationId\":\"" + home + "\"}");
        String gateway = CloudStandIn.serverChange(email, "device", "{\"name\":\"Gateway\",\"deviceTypeInternalId\":10031,\"serialNumber\":\"LCGW0001\",\"deviceStatus\":0,\"locationId\":\"" + home + "\"}");
        // The plug's only parameter, state-1, starts at "0", which DeviceJobsTest reads as off.
        String plug = CloudStandIn.serverChange(email, "device", "{\"name\":\"Kettle plug\",\"deviceTypeInternalId\":10035,\"isSlaveDevice\":true,\"gatewayId\":\"" + gateway + "\",\"locationId\":\""
                + home + "\",\"roomId\":\"" + room + "\",\"deviceStatus\":0,\"parameters\":[{\"id\":\"state-1\",\"name\":\"state\",\"type\":\"STATE_ON_OFF\",\"dataType\":\"boolean\",\"lastValue\":\"0\"}]}");
        // The widget's ref names the location and the plug by id; its label "Kettle" is the text
        // the main-screen test looks for.
        CloudStandIn.serverChange(email, "widget", "{\"type\":\"power\",\"label\":\"Kettle\",\"order\":0,\"ref\":\"l=" + home + ";d=" + plug + ";\",\"locationId\":\"" + home + "\"}");
        login = CloudTestSupport.logIn(email, PASSWORD);
        // Waits for log-in, the first sync and the widget row, so any screen built next shows the
        // seeded data.
        await(() -> SharedPreferencesWrapper.isAuthorized() && SharedPreferencesWrapper.getIsFirstSyncUpExecuted()
                && !UserDatabase.Companion.getInstance().widgetDao().getByLocation(home).blockingFirst().isEmpty());
        return plug;
    }

    @Test
    public void mainScreenShowsLocationDashboardAndDevices() throws IOException {
        seeded();
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> find(screen.get().getWindow().getDecorView(), "Kettle") != null);
        // recreate destroys the activity and builds it again from its saved state, so the
        // dashboard must come back without a fresh log-in.
        HomeActivity activity = screen.recreate().get();      // a rotation: the screen comes back from its saved state
        // The shown texts are printed whether or not the wait succeeds, so the screen's content
        // appears in the output.
        try { await(() -> find(activity.getWindow().getDecorView(), "Kettle") != null); } finally { System.out.println("SCREEN " + texts(activity.getWindow().getDecorView())); }
        assertNotNull(find(activity.getWindow().getDecorView(), "Kettle"));
        openDrawer(activity);
        tap(activity, activity.getString(R.string.main_menu_titles_devices));
        tap(activity, "Kettle plug");
        // Tapping the plug in the devices list must start the device detail screen.
        assertEquals(com.garleno.cloud.activity.device.DeviceDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
