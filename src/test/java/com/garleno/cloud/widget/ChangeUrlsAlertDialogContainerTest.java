/*
 * Drives ChangeUrlsAlertDialogContainer through its fields and positive button, then checks
 * AppSettingsRepository and real logins against CloudStandIn. A malformed URL keeps the dialog
 * open and changes nothing. A valid URL with an API version above the server's closes the dialog,
 * and the next login then fails with an ApiVersionException cause. Ticking the latest-version
 * option makes login succeed. Settings are reset before and after each test so that overrides do
 * not carry over.
 */
package com.garleno.cloud.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.exception.ApiVersionException;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The hidden dialog changes the cloud URL and the API version the app speaks. */
public class ChangeUrlsAlertDialogContainerTest extends CloudTest {
    private final AppSettingsRepository settings = AppSettingsRepository.INSTANCE;

    @Before
    @After
    public void restore() {
        settings.setDefaultSettings();
    }

    /**
     * Fills both fields, optionally taps the latest-version row, and confirms; the returned dialog
     * is still showing only when the input was refused.
     */
    private static AlertDialog enter(Activity activity, String url, String apiVersion, boolean latest) {
        AlertDialog dialog = new ChangeUrlsAlertDialogContainer(activity).show();
        ((EditText) dialog.findViewById(R.id.cloud_url_edit_text)).setText(url);
        ((EditText) dialog.findViewById(R.id.api_version_edit_text)).setText(apiVersion);
        if (latest) dialog.findViewById(R.id.latest_api_version_checkbox_container).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void changeCloudUrlAndApiVersion() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        String email = CloudTestSupport.newAccount(false);
        String cloudUrl = settings.getCloudUrl();

        // Text with a space and no scheme is refused, so the dialog stays up and the stored URL is
        // unchanged.
        assertTrue(enter(activity, "127.0.0.1 no scheme", "1", false).isShowing());
        assertEquals(cloudUrl, settings.getCloudUrl());

        // The slash is added back; a version newer than the server's is refused by the server.
        assertFalse(enter(activity, cloudUrl.substring(0, cloudUrl.length() - 1), String.valueOf(CloudStandIn.apiVersion + 1), false).isShowing());
        // The URL was entered without its last character, yet the stored value equals the
        // original.
        assertEquals(cloudUrl, settings.getCloudUrl());
        try {
            // A fresh client is built after the change, so it uses the newly stored version.
            new CloudRestClient(activity).login(email, PASSWORD);
            fail("the server refuses an API version it does not know");
        } catch (CloudException e) {
            assertTrue(e.getCause() instanceof ApiVersionException);
        }

        // Following the server's version sends none, and the login goes through.
        assertFalse(enter(activity, cloudUrl, "", true).isShowing());
        // The option is stored as the string true, not as a boolean.
        assertEquals("true", settings.getUseServerApiVersion());
        new CloudRestClient(activity).login(email, PASSWORD);
    }
}
