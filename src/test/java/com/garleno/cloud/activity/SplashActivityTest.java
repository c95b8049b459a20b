/*
 * Runs SplashActivity twice in one test and checks which activity it starts for a result. With no
 * user id stored it starts LaunchActivity with REQUEST_CODE_FOR_FINISH. After setUserId it starts
 * HomeActivity even when given a "notification" extra of blanks, and that home screen is then set
 * up from the same intent.
 */
package com.garleno.cloud.activity;

import android.content.Intent;

import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.login.LaunchActivity;
import com.garleno.cloud.util.SharedPreferencesWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launcher routes by the stored login. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void routesToLandingWhenLoggedOutAndHomeWhenLoggedIn() {
        ShadowActivity.IntentForResult landing = shadowOf(launch()).getNextStartedActivityForResult();
        assertEquals(LaunchActivity.class.getName(), landing.intent.getComponent().getClassName());
        assertEquals(SplashActivity.REQUEST_CODE_FOR_FINISH, landing.requestCode);

        // Storing a user id is what makes the second launch count as logged in.
        SharedPreferencesWrapper.setUserId("user-1");
        // A push extra of blanks names no notification, so it is plain home.
        Intent push = new Intent().putExtra("notification", "  ");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // No assertion follows: setup must simply run without throwing on the intent the splash
        // built.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
    }

    /**
     * The intent the system sends when the app is opened from the launcher.
     */
    private SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }
}
