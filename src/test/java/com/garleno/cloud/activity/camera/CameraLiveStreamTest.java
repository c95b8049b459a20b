/*
 * Drives a camera's live view end to end under Robolectric against CloudStandIn. An account with a
 * location and one device carrying cameraLogin "admin" is created on the server side, then the app
 * logs in and syncs. Opening the live screen must start the password setup screen. There a wrong
 * password must bring up a dialog and leave the screen open. Clearing the field and confirming
 * must finish it, with an empty password in the local device row and a textual cameraPassword on
 * the cloud object.
 */
package com.garleno.cloud.activity.camera;

import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.CloudTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live view of a camera without a saved password asks for it, and the password is tried on the camera: a wrong
 * one is refused, the right one is saved on the device and sent to the cloud.
 */
public class CameraLiveStreamTest extends CloudTest {

    @Test
    public void liveViewAsksForPassword_rightOneIsSaved() throws Exception {
        // SUPPORTED_ABIS is a static field, so this single arm64-v8a entry is what Build reports
        // for the rest of the run.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        String email = CloudTestSupport.newAccount(false);
        // serverChange returns the new object's id, which ties the camera to this location.
        String place = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1}");
        String camera = CloudStandIn.serverChange(email, "device", "{\"name\":\"Porch\",\"deviceTypeInternalId\":70002,\"locationId\":\""
                + place + "\",\"serialNumber\":\"TESTCAMERA000000000000XA1\",\"cameraLogin\":\"admin\",\"parameters\":[]}");
        CloudTestSupport.logIn(email, PASSWORD);
        await(SharedPreferencesWrapper::isAuthorized);
        UserDatabase db = UserDatabase.Companion.getInstance();
        // Waits until sync has written exactly one local row for the camera id, so the screens
        // opened next can find it.
        await(() -> db.deviceDao().get(camera).blockingFirst().size() == 1);

        HomeActivity main = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CameraLiveStreamActivity.start(main, camera);
        // start only records an intent on the home activity's shadow; building an activity from
        // that intent is what actually runs the live screen.
        CameraLiveStreamActivity live = Robolectric.buildActivity(CameraLiveStreamActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Intent[] setup = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so the one-element array keeps
        // the first non-null intent for use outside the lambda.
        await(() -> (setup[0] = shadowOf(live).getNextStartedActivity()) != null);
        assertEquals(CameraPasswordSetupActivity.class.getName(), setup[0].getComponent().getClassName());

        CameraPasswordSetupActivity screen = Robolectric.buildActivity(CameraPasswordSetupActivity.class, setup[0]).setup().get();
        // The login field is filled from the synced cameraLogin, so waiting for "admin" also waits
        // for the screen to have loaded the camera.
        await(() -> "admin".equals(((EditText) screen.findViewById(R.id.camera_login_edittext)).getText().toString()));
        ((EditText) screen.findViewById(R.id.camera_password_edittext)).setText("not-the-password");
        screen.findViewById(R.id.actionbar_right_side_text_button).performClick();
        // A refused password shows a dialog and does not finish the screen.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!screen.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) screen.findViewById(R.id.camera_password_edittext)).setText("");
        screen.findViewById(R.id.actionbar_right_side_text_button).performClick();
        // Finishing the screen is the sign that the entered value was accepted.
        await(screen::isFinishing);
        assertEquals("", db.deviceDao().get(camera).blockingFirst().get(0).getCameraPassword());
        // The cloud object only needs a textual cameraPassword here; the exact value is checked on
        // the local row above.
        assertTrue(CloudStandIn.objects(email, "device").get(0).path("cameraPassword").isTextual());
    }
}
