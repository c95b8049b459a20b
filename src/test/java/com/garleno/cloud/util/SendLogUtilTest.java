/*
 * Calls SendLogUtil.sendLogsToServer twice and reads each outcome from the latest toast. The first
 * call comes from a LoginActivity with no session and must show the failure text. The second comes
 * after logging in and must show success and leave exactly one log object on CloudStandIn for the
 * account.
 */
package com.garleno.cloud.util;

import android.util.Base64;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.activity.login.LoginActivity;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static com.garleno.cloud.CloudTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The diagnostic log goes to the server; without a session it is refused and the user is told. */
public class SendLogUtilTest extends CloudTest {

    @Test
    public void sendLogsToServer() {
        SendLogUtil.sendLogsToServer(Robolectric.setupActivity(LoginActivity.class));
        await(() -> "Failed to send logs.".equals(ShadowToast.getTextOfLatestToast()));

        LoginActivity activity = CloudTestSupport.loggedIn();
        String email = SharedPreferencesWrapper.getLogin();
        SendLogUtil.sendLogsToServer(activity);
        await(() -> "Logs are sent successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, CloudStandIn.objects(email, "log").size());
        // The log is stored Base64-encoded in the object's logs field; once decoded, it must
        // mention onLogin from the login just performed.
        String log = new String(Base64.decode(CloudStandIn.objects(email, "log").get(0).path("logs").asText(), Base64.DEFAULT));
        assertTrue(log.contains("onLogin"));
    }
}
