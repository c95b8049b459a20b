/*
 * Drives the IR remote profile edit screen end to end. It creates an account on the CloudStandIn
 * server with one location and one blaster whose profile has id "tv", logs in, and waits until
 * sync has put that profile in the local database. It then opens the edit screen from a home
 * screen and enters a whitespace-only name, expecting an error dialog. Finally it saves a real
 * name and checks it in both the server record and the local profile.
 */
package com.garleno.cloud.activity.device.irblaster;

import android.os.Looper;
import android.widget.EditText;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.CloudTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rename an IR remote profile (a blank name is refused), on the server and on the device. */
public class IrbProfileEditTest extends CloudTest {

    @Test
    public void renameRemote() throws Exception {
        String email = CloudTestSupport.newAccount(false);
        // serverChange returns the new object's id; the device JSON uses it as locationId, so the
        // blaster belongs to this location.
        String place = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1}");
        String blaster = CloudStandIn.serverChange(email, "device", "{\"name\":\"Blaster\",\"deviceTypeInternalId\":10056,\"locationId\":\""
                + place + "\",\"parameters\":[],\"irBlasterProfiles\":[{\"id\":\"tv\",\"name\":\"Living room TV\",\"deviceId\":1,\"type\":\"TV\"}]}");
        CloudTestSupport.logIn(email, PASSWORD);
        await(SharedPreferencesWrapper::isAuthorized);
        UserDatabase db = UserDatabase.Companion.getInstance();
        // The profile appears only after the first sync that follows login; reading it earlier
        // would call get(0) on an empty list.
        await(() -> db.irBlasterProfileDao().get("tv").blockingFirst().size() == 1);
        IrBlasterProfile profile = db.irBlasterProfileDao().get("tv").blockingFirst().get(0);

        HomeActivity main = Robolectric.buildActivity(HomeActivity.class).setup().get();
        IrbProfileEditActivity.start(main, profile);
        // start() only records an intent on the home activity's shadow. Building the edit activity
        // from that intent is what runs it, so it gets the profile the way the app passes it.
        IrbProfileEditActivity edit = Robolectric.buildActivity(IrbProfileEditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs posted main-thread work, so the profile is bound to the views before the name field
        // is edited.
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = edit.findViewById(R.id.remote_name);
        // Three spaces: a name that is blank once trimmed must open an error dialog instead of
        // saving, and the screen stays open for the second try.
        name.setText("   ");
        edit.findViewById(R.id.actionbar_right_side_text_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        name.setText("Bedroom TV");
        edit.findViewById(R.id.actionbar_right_side_text_button).performClick();
        // Finishing marks the end of the save; only then are the server and local values compared.
        await(edit::isFinishing);
        assertEquals("Bedroom TV", CloudStandIn.objects(email, "device").get(0).path("irBlasterProfiles").get(0).path("name").asText());
        assertEquals("Bedroom TV", db.irBlasterProfileDao().get("tv").blockingFirst().get(0).getName());
    }
}
