/*
 * Sends change notifications through the app's ContentResolver and checks App's needs-restart
 * flag. A notification for an unrelated system setting must leave the flag clear. Switching to
 * 24-hour time must set it. The next activity created while the flag is set must start
 * SplashActivity and clear the flag. After that, DateFormatUtil must render the same time
 * differently, showing that formats are read again. A locale broadcast must set the flag once
 * more.
 */
package com.garleno.cloud.util;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.garleno.cloud.App;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.activity.login.LaunchActivity;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Locale and date/time format changes make the next screen re-read the formats. */
@RunWith(RobolectricTestRunner.class)
public class FormatChangeRestartTest {

    @Test
    public void formatChangesRestartFromSplashWithNewFormats() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Thirteen hours past the epoch; time12 is its rendering before the 24-hour switch, the
        // baseline that the later assertNotEquals compares against.
        Date afternoon = new Date(13 * 3600 * 1000L);
        String time12 = DateFormatUtil.formatTime(afternoon);

        // Another setting is no format change.
        resolver.notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
        // The looper is idled so that any observer callback has run before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App.isNeedsRestart());

        // The new value is written before the notification, so an observer that reads the setting
        // sees 24.
        Settings.System.putString(resolver, Settings.System.TIME_12_24, "24");
        resolver.notifyChange(Settings.System.getUriFor(Settings.System.TIME_12_24), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.isNeedsRestart());
        LaunchActivity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals(time12, DateFormatUtil.formatTime(afternoon));
        assertFalse(App.isNeedsRestart());

        // The locale path goes through a broadcast receiver rather than the content resolver;
        // calling it directly, with the screen as context, must set the flag again.
        new LocaleChangeReceiver().onReceive(screen, new Intent(Intent.ACTION_LOCALE_CHANGED));
        assertTrue(App.isNeedsRestart());
    }
}
