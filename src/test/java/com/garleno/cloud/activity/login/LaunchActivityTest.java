/*
 * Drives the landing screen under Robolectric, starting it with the showApiVersionDialog extra so
 * the API-version warning text is visible, then clicks each of its three buttons and checks the
 * screen class of the intent each click starts. The helper idles the main looper before reading
 * the started intent, so starts that a click posts are still found. It then builds the target
 * screen from that intent, so a screen that cannot set up with it fails this test as well.
 */
package com.garleno.cloud.activity.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.about.PrivacyPolicyActivity;
import com.garleno.cloud.activity.account.CreateAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Each button of the landing screen opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void buttonsOpenLoginSignUpAndPrivacyPolicy() {
        LaunchActivity landing = Robolectric.buildActivity(LaunchActivity.class,
                new Intent().putExtra("showApiVersionDialog", true)).setup().get();
        TextView warning = landing.findViewById(R.id.warning_text_view);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertEquals(landing.getString(R.string.common_error_api_version), warning.getText().toString());

        // A double tap opens the login screen once.
        landing.findViewById(R.id.login_button).performClick();
        assertOpens(landing, R.id.login_button, LoginActivity.class);
        // getNextStartedActivity removes one intent per call; null here means the two login clicks
        // queued only one start.
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertOpens(landing, R.id.sign_up_button, CreateAccountActivity.class);
        assertOpens(landing, R.id.privacy_policy_view, PrivacyPolicyActivity.class);
    }

    private void assertOpens(LaunchActivity landing, int buttonId, Class<?> screen) {
        landing.findViewById(buttonId).performClick();
        // Idling runs anything the click posted to the main thread, so a start queued through a
        // Handler is already recorded when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(landing).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Setting up the opened screen with the received intent makes a crash in its setup fail
        // the test too.
        Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), started).setup();
    }
}
