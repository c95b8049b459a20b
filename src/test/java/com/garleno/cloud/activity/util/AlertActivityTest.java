/*
 * Starts an alert from a worker thread with only the application context, then builds
 * AlertActivity from the intent that was started and reads the message shown in its dialog. A
 * second intent built by hand, with a type but no message, checks the fallback text.
 */
package com.garleno.cloud.activity.util;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garleno.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Code without a screen pops up an alert. */
@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    @Test
    public void alertFromBackgroundThreadShowsItsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The thread is joined before the intent is read, so the start must have been recorded on
        // the worker thread itself.
        Thread worker = new Thread(() -> AlertActivity.start(app, "Server not responding", AlertActivity.AlertType.ERROR));
        worker.start();
        worker.join();

        // The intent is read from the application's shadow because no activity started it.
        Intent alert = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(AlertActivity.class, alert).setup();
        // AlertActivity shows its message in a dialog, so the check goes through the latest dialog
        // rather than the activity's own views.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Server not responding", ((TextView) dialog.findViewById(R.id.message_text_view)).getText().toString());

        // Without a message the alert says that something unexpected happened.
        Intent noMessage = new Intent(app, AlertActivity.class).putExtra("type", AlertActivity.AlertType.WARN);
        Robolectric.buildActivity(AlertActivity.class, noMessage).setup();
        assertEquals(app.getString(R.string.common_error_unexpected),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_text_view)).getText().toString());
    }
}
