/*
 * Drives one signed-in session through HomeActivity. On the Settings screen, the temperature-unit
 * dialog must change the unit both in the account's user object on CloudStandIn and in local
 * preferences. On the About screen, the two entries must start the privacy-policy and
 * contact-support activities. The contact screen is built from the intent About actually sent. An
 * app that accepts the send intent is registered before its e-mail row is tapped, so the chooser
 * has something to wrap.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.about.ContactSupportActivity;
import com.garleno.cloud.activity.about.PrivacyPolicyActivity;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.db.AppDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.widget.drawer.MainMenuItem;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.CloudTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Settings (the temperature unit goes to the server), about, privacy policy and contact support. */
public class SettingsTest extends CloudTest {

    @Test
    public void temperatureUnitChangeReachesTheServer_aboutOpensPolicyAndSupport() {
        // newAccount(false) creates a fresh account on CloudStandIn; its address is the key for
        // the server-side user object checked below.
        String email = CloudTestSupport.newAccount(false);
        CloudTestSupport.logIn(email, PASSWORD);
        // Login completes asynchronously, so HomeActivity is built only after the stored session
        // reports authorized.
        await(SharedPreferencesWrapper::isAuthorized);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.changeFragment(MainMenuItem.SETTINGS);
        // Idling the main looper runs the queued fragment change, so the settings views exist
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen changes the unit once the signed-in user's row is loaded.
        await(() -> !AppDatabase.Companion.getInstance().userDao().getById(SharedPreferencesWrapper.getUserId()).blockingFirst().isEmpty());
        // After the row appears, a further half second is waited out against the wall clock before
        // the tap; await polls until that deadline has passed.
        long loaded = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > loaded);
        home.findViewById(R.id.temperature_units_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap opens a MaterialDialog, and its RecyclerView holds the unit choices.
        RecyclerView choices = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // Tapping adapter position 1 must select F, which the next two lines check on the server
        // and in preferences.
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The change travels over the network, so the test polls the first user object
        // CloudStandIn holds for the account until its temperatureUnit field reads F.
        await(() -> "F".equals(CloudStandIn.objects(email, "user").get(0).path("temperatureUnit").asText()));
        assertEquals(TemperatureUnit.F, SharedPreferencesWrapper.getTemperatureUnits());

        home.changeFragment(MainMenuItem.ABOUT);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.privacy_policy).performClick();
        // getNextStartedActivity removes the recorded start it returns, so the contact-support
        // click below is read as the next one.
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.contact_support).performClick();
        Intent support = shadowOf(home).getNextStartedActivity();
        // The support screen is built with the exact intent About started, so whatever extras it
        // carries reach the screen.
        ContactSupportActivity contact = Robolectric.buildActivity(ContactSupportActivity.class, support).setup().get();
        // A mail app that takes the support e-mail, so that the chooser has one to offer.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.applicationInfo = new ApplicationInfo();
        mail.activityInfo.packageName = mail.activityInfo.applicationInfo.packageName = "org.example.mail";
        mail.activityInfo.name = "org.example.mail.Compose";
        // The entry is registered for an ACTION_SEND intent of type plain/text, so a lookup for
        // that intent finds this one app.
        shadowOf(contact.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("plain/text"), mail);
        contact.findViewById(R.id.contact_email_textview).performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        // The started intent wraps the send intent in EXTRA_INTENT, and the assertion unwraps it
        // to check its action.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
