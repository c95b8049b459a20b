package com.garleno.cloud.wizard;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeJobsTest;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.standin.cloud.CloudStandIn;

import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.CloudTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the tests that walk through the ViewPager wizards (WizardActivity). */
public final class WizardTestSupport {

    private WizardTestSupport() {
    }

    /** Logs the account in once it owns a location "Home" on the stand-in; returns the location id. */
    public static String loggedInWithLocation(String email) throws IOException {
        String home = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1}");
        CloudTestSupport.logIn(email, PASSWORD);
        await(() -> SharedPreferencesWrapper.isAuthorized()
                && !UserDatabase.Companion.getInstance().locationDao().getById(home).blockingFirst().isEmpty());
        return home;
    }

    /**
     * The device joins: the stand-in announces it, then again every half second until the wizard leaves its search
     * page, which may start listening after the first announcement. Returns the device id.
     */
    public static String join(Activity wizard, int searchPage, String email, String device) throws IOException {
        String id = CloudStandIn.serverChange(email, "device", device);
        announceUntil(email, device.replace("{", "{\"id\":\"" + id + "\","), () -> page(wizard) != searchPage);
        return id;
    }

    /** Announces the device change every half second until the app has heard of it. */
    public static void announceUntil(String email, String device, BooleanSupplier heard) {
        long[] resend = {System.currentTimeMillis() + 500};
        HomeJobsTest.await(() -> {
            if (heard.getAsBoolean()) return true;
            if (System.currentTimeMillis() > resend[0]) {
                resend[0] = System.currentTimeMillis() + 500;
                try {
                    CloudStandIn.serverChange(email, "device", device);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
            return false;
        });
    }

    public static int page(Activity wizard) {
        return ((ViewPager) wizard.findViewById(R.id.pager)).getCurrentItem();
    }

    /** The view of a wizard page (the pager tags its fragments "android:switcher:<pager id>:<page>"). */
    public static View pageView(Activity wizard, int page) {
        return ((FragmentActivity) wizard).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).requireView();
    }

    /** Waits until the wizard shows the page, then taps the view on it. */
    public static void click(Activity wizard, int page, int id) {
        await(() -> page(wizard) == page);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        pageView(wizard, page).findViewById(id).performClick();
    }

    /** Answers the QR scanner the app started for a result (com.google.zxing.client.android.CaptureActivity). */
    public static void scan(Activity activity, String code) {
        ShadowActivity.IntentForResult scanner = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scanner.intent.getAction());
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }
}
