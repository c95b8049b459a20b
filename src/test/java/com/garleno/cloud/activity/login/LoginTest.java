/*
 * Runs the login flows against CloudStandIn through the shared helpers newAccount, logIn and
 * await, and judges each outcome by SharedPreferencesWrapper's authorization flag and the intents
 * the screens start. A rejection shows up as a new showing dialog, compared with the one seen
 * before so an earlier dialog is not mistaken for it. The offline case clears the active network
 * on the shadow ConnectivityManager. The re-login case ends or changes the password on
 * CloudStandIn's side and lets a REST call discover it.
 */
package com.garleno.cloud.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.network.dto.UserTokenDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.CloudTestSupport.await;
import static com.garleno.cloud.CloudTestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, offline fallback, two-factor code, re-login on 401 and forced logout. */
public class LoginTest extends CloudTest {

    /**
     * Waits until the latest dialog is a different object from before and is showing; passing null
     * accepts any showing dialog.
     */
    private static void awaitNewDialog(Dialog before) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logInWithPassword_thenOfflineWithTheSavedOne() {
        String email = CloudTestSupport.newAccount(false);
        logIn(email, "wrong password");
        // The wrong password is answered with a dialog and leaves the user unauthorized.
        awaitNewDialog(null);
        assertFalse(SharedPreferencesWrapper.isAuthorized());

        LoginActivity activity = logIn(email, PASSWORD);
        await(SharedPreferencesWrapper::isAuthorized);
        // The stored user id must equal the id of the first "user" object CloudStandIn holds for
        // that email.
        assertEquals(CloudStandIn.objects(email, "user").get(0).path("id").asText(), SharedPreferencesWrapper.getUserId());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Without network the saved login and password are checked on the device; no session is opened.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The dialog from the earlier wrong password is remembered, so the wait below needs the
        // offline rejection's own dialog rather than passing at once.
        Dialog before = ShadowDialog.getLatestDialog();
        logIn(email, "wrong password");
        awaitNewDialog(before);
        LoginActivity offline = logIn(email, PASSWORD);
        // peek leaves the intent queued for the next line, which removes it with
        // getNextStartedActivity.
        await(() -> shadowOf(offline).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        // Only the earlier online login created a session; the two offline attempts added none.
        assertEquals(1, CloudStandIn.objects(email, "session").size());
    }

    @Test
    public void twoFactorCodeCompletesTheLogin() {
        // With true, the login below leads to the code screen instead of Splash and leaves the
        // user unauthorized.
        String email = CloudTestSupport.newAccount(true);
        LoginActivity login = logIn(email, PASSWORD);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent codeScreen = shadowOf(login).getNextStartedActivity();
        assertEquals(AuthenticationCodeActivity.class.getName(), codeScreen.getComponent().getClassName());
        assertFalse(SharedPreferencesWrapper.isAuthorized());

        AuthenticationCodeActivity activity = Robolectric.buildActivity(AuthenticationCodeActivity.class, codeScreen).setup().get();
        LabeledMaterialEditText code = activity.findViewById(R.id.edit_authentication_code);
        // A code typed by hand is answered with a dialog and does not authorize.
        code.setText("12345");
        activity.findViewById(R.id.send_code_button).performClick();
        awaitNewDialog(null);
        assertFalse(SharedPreferencesWrapper.isAuthorized());

        // Keeps only the digits of the last mail sent to the address and uses them as the code.
        code.setText(CloudStandIn.lastMail(email).replaceAll("\\D", ""));
        activity.findViewById(R.id.send_code_button).performClick();
        await(SharedPreferencesWrapper::isAuthorized);
        // The server's auto-login token replaces the code for later re-logins.
        assertFalse(SharedPreferencesWrapper.getToken().isEmpty());
    }

    @Test
    public void endedSessionIsRenewed_failedReloginLogsOut() throws Exception {
        String email = CloudTestSupport.newAccount(false);
        LoginActivity activity = logIn(email, PASSWORD);
        await(SharedPreferencesWrapper::isAuthorized);
        String firstSession = CloudStandIn.objects(email, "session").get(0).path("id").asText();

        CloudStandIn.setPassword(email, PASSWORD); // ends every session, password unchanged
        // The call made with the ended session still succeeds, and the returned tokens exclude the
        // first session's id, so the client got a new session without the user doing anything.
        List<UserTokenDto> tokens = new CloudRestClient(activity).getUserTokens();
        assertFalse(tokens.isEmpty());
        assertTrue(tokens.stream().noneMatch(token -> token.getId().equals(firstSession)));

        CloudStandIn.setPassword(email, "Changed#456"); // changed on another device
        // The call runs through AsyncTaskWrapper on the activity; handleResult is empty because
        // the test checks only the logout that follows the rejected re-login.
        new AsyncTaskWrapper<List<UserTokenDto>>() {
            @Override
            protected List<UserTokenDto> operation() throws Exception {
                return new CloudRestClient(getActivity()).getUserTokens();
            }

            @Override
            protected void handleResult(List<UserTokenDto> result) {
            }
        }.execute(activity);
        await(() -> !SharedPreferencesWrapper.isAuthorized());
        // Earlier starts such as Splash may still be queued, so intents are removed until one
        // carries the logout-dialog extra or the queue runs out.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !next.hasExtra(SplashActivity.SHOW_LOGOUT_DIALOG_EXTRA)) next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next != null);
    }
}
