package com.garleno.cloud.activity.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.login.LoginActivity;
import com.garleno.cloud.activity.about.PrivacyPolicyActivity;
import com.garleno.cloud.async.UpdateUserTaskKt;
import com.garleno.cloud.async.asynctask.LogoutTask;
import com.garleno.cloud.db.DtoToEntityKt;
import com.garleno.cloud.model.Session;
import com.garleno.cloud.network.dto.UpdateUserDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.standin.cloud.CloudStandIn;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.CloudTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up, password recovery and change, profile, sessions, logout, privacy policy. */
public class AccountTest extends CloudTest {

    /**
     * Finds the field by its visible label and sets its text; the cast fails if the label belongs
     * to a control of another kind.
     */
    private static void type(Activity activity, String label, String text) {
        ((LabeledMaterialEditText) CloudTestSupport.control(activity, label)).setText(text);
    }

    /**
     * The ids of all server sessions of the account, as a set so the logout test can take a
     * difference.
     */
    private static Set<String> sessionIds(String email) {
        return CloudStandIn.objects(email, "session").stream().map(s -> s.path("id").asText()).collect(Collectors.toSet());
    }

    /**
     * Waits for a showing dialog other than before; with null, any dialog that is showing
     * satisfies it.
     */
    private static void awaitDialogAfter(Dialog before) {
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void createAccountThenLogInAutomatically() {
        CreateAccountActivity activity = Robolectric.setupActivity(CreateAccountActivity.class);
        type(activity, "First name", "Anna");
        type(activity, "Last name", "Tamm");
        type(activity, "E-mail", "anna.tamm@example.com");
        type(activity, "Password", PASSWORD);
        // The confirmation differs by one character, so the form must refuse: a dialog shows and
        // no account exists on the server.
        type(activity, "Confirm password", PASSWORD + "x");
        activity.findViewById(R.id.button_next).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(CloudStandIn.hasAccount("anna.tamm@example.com"));

        type(activity, "Confirm password", PASSWORD);
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take clicks again
        activity.findViewById(R.id.button_next).performClick();
        // A valid sign-up logs in on its own, leaving the new account with one session.
        await(SharedPreferencesWrapper::isAuthorized);
        assertEquals("Anna", CloudStandIn.objects("anna.tamm@example.com", "user").get(0).path("firstName").asText());
        assertEquals(1, CloudStandIn.objects("anna.tamm@example.com", "session").size());
    }

    @Test
    public void recoverPassword() {
        String email = CloudTestSupport.newAccount(false);
        PasswordRecoveryActivity activity = Robolectric.setupActivity(PasswordRecoveryActivity.class);
        type(activity, "E-mail", "nobody@example.com");
        CloudTestSupport.control(activity, "Send").performClick();
        // An unknown address brings up a dialog and leaves the activity open.
        awaitDialogAfter(null);
        assertFalse(activity.isFinishing());

        type(activity, "E-mail", email);
        CloudTestSupport.control(activity, "Send").performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(CloudStandIn.lastMail(email).contains("reset"));
    }

    @Test
    public void changePassword() throws Exception {
        CloudTestSupport.loggedIn();
        ChangeUserPasswordActivity activity = Robolectric.setupActivity(ChangeUserPasswordActivity.class);
        type(activity, "Current password", "not the password");
        type(activity, "New password", "Secret#456");
        type(activity, "Confirm new password", "Secret#456");
        activity.findViewById(R.id.reset_password_button).performClick();
        awaitDialogAfter(null);
        // A refused change leaves the stored password as it was.
        assertEquals(PASSWORD, SharedPreferencesWrapper.getPass());

        type(activity, "Current password", PASSWORD);
        activity.findViewById(R.id.reset_password_button).performClick();
        await(activity::isFinishing);
        assertEquals("Secret#456", SharedPreferencesWrapper.getPass());
        // The new password is proved on the server by logging in with it; the test fails if this
        // call throws.
        new CloudRestClient(activity).login(SharedPreferencesWrapper.getLogin(), "Secret#456");
    }

    @Test
    public void editProfileThenDeleteAccount() throws Exception {
        LoginActivity activity = CloudTestSupport.loggedIn();
        String email = SharedPreferencesWrapper.getLogin();
        String otherEmail = CloudTestSupport.newAccount(false);
        // Only the first name and e-mail of the predefined data are changed.
        UpdateUserDto dto = UpdateUserTaskKt.getCommonPredefinedUserDto();
        dto.setFirstName("Mari");
        dto.setEmail(otherEmail);
        try {
            // The task fails for an e-mail already used by another account; blockingGet rethrows
            // that error as a RuntimeException, and the server keeps the old e-mail.
            UpdateUserTaskKt.getUpdateUserTask(email, dto, activity).subscribeOn(Schedulers.io()).blockingGet();
            fail("an email in use is refused");
        } catch (RuntimeException expected) {
            assertEquals(email, CloudStandIn.objects(email, "user").get(0).path("email").asText());
        }
        dto.setEmail(email);
        // With the account's own e-mail the update succeeds and reports true.
        assertTrue(UpdateUserTaskKt.getUpdateUserTask(email, dto, activity).subscribeOn(Schedulers.io()).blockingGet());
        assertEquals("Mari", CloudStandIn.objects(email, "user").get(0).path("firstName").asText());

        new CloudRestClient(activity).deleteUser();
        assertFalse(CloudStandIn.hasAccount(email));
    }

    @Test
    public void listSessionsAndRevokeOne() throws Exception {
        LoginActivity activity = CloudTestSupport.loggedIn();
        String email = SharedPreferencesWrapper.getLogin();
        new CloudRestClient(activity).login(email, PASSWORD); // a second device of the same user
        CloudRestClient client = new CloudRestClient(activity);
        // Converting marks the current session, so the other one is picked by isCurrentSession.
        List<Session> sessions = DtoToEntityKt.convertToSessions(client.getUserTokens());
        assertEquals(2, sessions.size());
        Session other = sessions.get(0).isCurrentSession() ? sessions.get(1) : sessions.get(0);
        try {
            // Revoking a token the server does not know fails with HTTP 404.
            client.deleteUserToken("no-such-token");
            fail("an unknown session can't be revoked");
        } catch (CloudException expected) {
            assertEquals(404, expected.getHttpCode());
        }
        client.deleteUserToken(other.getId());
        // After revoking the other session only the current one remains.
        assertEquals(1, client.getUserTokens().size());
    }

    @Test
    public void logOut_offlineOnlyOnTheDevice() {
        LoginActivity activity = CloudTestSupport.loggedIn();
        String email = SharedPreferencesWrapper.getLogin();
        // The active network is kept so it can be restored; setting it to null makes the device
        // look offline.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new LogoutTask().execute(activity);
        await(() -> !SharedPreferencesWrapper.isAuthorized());
        // Offline the server is not told, so its session stays.
        assertEquals(1, CloudStandIn.objects(email, "session").size());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Sessions existing before the new login are recorded, so the difference below holds only
        // the session it created.
        Set<String> earlier = sessionIds(email);
        LoginActivity again = CloudTestSupport.logIn(email, PASSWORD);
        await(SharedPreferencesWrapper::isAuthorized);
        Set<String> current = sessionIds(email);
        current.removeAll(earlier);
        new LogoutTask().execute(again);
        await(() -> !SharedPreferencesWrapper.isAuthorized());
        // Online the server ends the session of this login.
        assertFalse(sessionIds(email).containsAll(current));
    }

    /** The held changes poll, answered 401 once the session ends, does not log this phone in again. */
    @Test
    public void logOut_leavesNoSessionOfThisPhone() throws InterruptedException {
        // Runs on a synced account, so the log out races only the held changes poll.
        LoginActivity activity = CloudTestSupport.loggedIn();
        String email = SharedPreferencesWrapper.getLogin();
        await(SharedPreferencesWrapper::getIsFirstSyncUpExecuted);    // synced: only the changes long poll is held
        new LogoutTask().execute(activity);
        Thread.sleep(1000);            // the main thread is busy a while: the held poll's answer comes before the log out ends
        await(() -> !SharedPreferencesWrapper.isAuthorized());
        assertEquals(0, CloudStandIn.objects(email, "session").size());
    }

    @Test
    public void acceptPrivacyPolicyAfterLogin() throws Exception {
        // The private properties of the shared settings instance are reached by reflection;
        // buildType is set to "eesti", and the finally block restores the earlier value so later
        // tests see it unchanged.
        Field field = AppSettingsRepository.class.getDeclaredField("properties");
        field.setAccessible(true);
        Properties properties = (Properties) field.get(AppSettingsRepository.INSTANCE);
        String buildType = properties.getProperty("buildType");
        properties.setProperty("buildType", "eesti");
        try {
            LoginActivity login = CloudTestSupport.loggedIn();
            String email = SharedPreferencesWrapper.getLogin();
            Intent splash = shadowOf(login).getNextStartedActivity();
            // The version already accepted is read from the intent the login started, -1 if the
            // extra is absent; it must be below the current version so the policy is due.
            int accepted = splash.getIntExtra("privacyPolicyVersion", -1);
            assertTrue(accepted < AppSettingsRepository.INSTANCE.getPrivacyPolicyVersion());

            PrivacyPolicyActivity.startAfterLogin(login, accepted);
            PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();
            CloudTestSupport.control(policy, "Accept").performClick();
            // Accepting raises the version stored on the server by exactly one.
            await(() -> CloudStandIn.objects(email, "user").get(0).path("privacyPolicyVersion").asInt() == accepted + 1);

            // Once accepted, the next log-in does not ask again.
            CloudTestSupport.stopAppWorkers();
            LoginActivity again = CloudTestSupport.logIn(email, PASSWORD);
            await(SharedPreferencesWrapper::isAuthorized);
            // After acceptance the intent the new login starts carries no privacyPolicyVersion
            // extra.
            assertFalse(shadowOf(again).getNextStartedActivity().hasExtra("privacyPolicyVersion"));
        } finally {
            properties.setProperty("buildType", buildType);
        }
    }
}
