/*
 * Exercises a camera's settings flows under Robolectric against CloudStandIn. seeded builds one
 * account with a location, a room, a gateway and a camera, and stores their ids in static fields
 * that later helpers read. Screens are opened by draining the intents an activity started and
 * building the matching activity from the intent. Results of separately built activities are
 * handed back by hand. Cloud state is checked through CloudStandIn.objects, and local state
 * through UserDatabase. The await imported from HomeJobsTest idles the main looper between polls,
 * so UI callbacks run while a condition is waited on.
 */
package com.garleno.cloud.activity.camera;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fasterxml.jackson.databind.JsonNode;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.activity.device.DeviceEditActivity;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.standin.cloud.CloudStandIn;
import com.ixtevex.crypto.IvyCryptoJni;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.activity.core.HomeJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Change the stored camera password; camera settings: motion-detection upload through the gateway, name, room,
 * delete; play an uploaded motion video and view an uploaded snapshot.
 */
public class CameraSettingsTest extends CloudTest {

    /** A UID of the pairing kind: the simulated camera's factory password is derived from it. */
    private static final String UID = "TESTCAMERA000000000000AA1";

    /**
     * Set by seeded and read by cloudCamera and the tests; each seeded call replaces them with a
     * fresh account.
     */
    private static String email, home, camera;

    /** An account with a location, a room, a gateway and a camera (its password not saved on the phone); logged in and synced. */
    private static HomeActivity seeded() throws IOException {
        email = CloudTestSupport.newAccount(false);
        home = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1}");
        CloudStandIn.serverChange(email, "room", "{\"name\":\"Hall\",\"description\":\"\",\"locationId\":\"" + home + "\"}");
        CloudStandIn.serverChange(email, "device", "{\"name\":\"Gateway\",\"deviceTypeInternalId\":10031,\"serialNumber\":\"LCGW0001\","
                + "\"deviceStatus\":0,\"locationId\":\"" + home + "\"}");
        camera = CloudStandIn.serverChange(email, "device", "{\"name\":\"Porch\",\"deviceTypeInternalId\":70002,\"locationId\":\"" + home
                + "\",\"serialNumber\":\"" + UID + "\",\"cameraLogin\":\"admin\",\"parameters\":[]}");
        CloudTestSupport.logIn(email, PASSWORD);
        await(SharedPreferencesWrapper::isAuthorized);
        UserDatabase db = UserDatabase.Companion.getInstance();
        // Both the camera row and the location's rooms must be synced before the edit screen's
        // room picker can list Hall.
        await(() -> !db.deviceDao().get(camera).blockingFirst().isEmpty());
        await(() -> !db.roomDao().getByLocation(home).blockingFirst().isEmpty());
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Looks the camera up by id among the account's cloud devices. A MissingNode stands for "not
     * there", so deletion can be awaited with isMissingNode and path calls on it never throw.
     */
    private static JsonNode cloudCamera() {
        return CloudStandIn.objects(email, "device").stream().filter(d -> d.path("id").asText().equals(camera)).findFirst()
                .orElse(com.fasterxml.jackson.databind.node.MissingNode.getInstance());
    }

    /** The activity of class cls started last (the log-in screen started others before). */
    private static Intent started(android.app.Activity from, Class<?> cls) {
        // Drains every intent the activity has started and keeps the last one whose component
        // matches cls. Earlier matches are overwritten, and the queue is empty afterwards, so a
        // later call needs a new start.
        Intent found = null;
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) found = next;
        }
        assertNotNull(cls.getName(), found);
        return found;
    }

    private static boolean dialogShown() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void configureMotionUpload_renameMove_changePassword_delete() throws IOException {
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        // The factory password is computed from the UID with the same library routine, so the test
        // can type the value the simulated camera accepts.
        String factory = IvyCryptoJni.generatePassword(UID);
        HomeActivity main = seeded();

        // From the camera's detail screen to its settings
        DeviceDetailActivity.start(main, camera);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, started(main, DeviceDetailActivity.class)).setup().get();
        // The camera history row appears only once the detail screen has loaded the camera; the
        // edit button is pressed after that.
        await(() -> detail.findViewById(R.id.camera_history_item) != null);
        detail.findViewById(R.id.actionbar_right_side_text_button).performClick();
        Intent editIntent = started(detail, DeviceEditActivity.class);
        DeviceEditActivity edit = Robolectric.buildActivity(DeviceEditActivity.class, editIntent).setup().get();
        await(() -> edit.findViewById(R.id.device_name) instanceof EditText
                && "Porch".contentEquals(((EditText) edit.findViewById(R.id.device_name)).getText()));

        // motion-detection upload: the camera's password is asked for (none is saved on the phone), the camera is
        // reached with it, gets the location's gateway and is configured
        edit.findViewById(R.id.reconfigure_button).performClick();
        await(CameraSettingsTest::dialogShown);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The one-element array lets the polling lambda keep a match found on an earlier pass,
        // because each getNextStartedActivityForResult call removes the entry it returns.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        await(() -> {   // skipping what the log-in screen started for a result
            for (ShadowActivity.IntentForResult next; (next = shadowOf(edit).getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent() != null
                        && CameraPasswordSetupActivity.class.getName().equals(next.intent.getComponent().getClassName())) asked[0] = next;
            }
            return asked[0] != null;
        });
        ShadowActivity.IntentForResult ask = asked[0];
        CameraPasswordSetupActivity setup = Robolectric.buildActivity(CameraPasswordSetupActivity.class, ask.intent).setup().get();
        await(() -> "admin".equals(((EditText) setup.findViewById(R.id.camera_login_edittext)).getText().toString()));
        ((EditText) setup.findViewById(R.id.camera_password_edittext)).setText(factory);
        setup.findViewById(R.id.actionbar_right_side_text_button).performClick();
        await(setup::isFinishing);
        // The setup screen was built on its own, so its result code and data are delivered to the
        // edit screen by hand, as Android would on finish.
        shadowOf(edit).receiveResult(ask.intent, shadowOf(setup).getResultCode(), shadowOf(setup).getResultIntent());
        // A foscam/configure command addressed to this camera in the cloud shows the configuration
        // was sent.
        await(() -> CloudStandIn.objects(email, "command").stream().anyMatch(c -> c.path("deviceId").asText().equals(camera)
                && c.path("command").asText().equals("foscam/configure")));
        // The gateway is the only seeded device with deviceTypeInternalId 10031; the camera's
        // gatewayId must now point at it.
        String gateway = CloudStandIn.objects(email, "device").stream().filter(d -> d.path("deviceTypeInternalId").asInt() == 10031)
                .findFirst().get().path("id").asText();
        assertEquals(gateway, cloudCamera().path("gatewayId").asText());
        // Waits for the progress indicator to clear so the next edits are not made while the
        // configuration is still running.
        await(() -> !edit.isProgressShown());

        // name and room
        ((EditText) edit.findViewById(R.id.device_name)).setText("Front door camera");
        edit.findViewById(R.id.device_room).performClick();
        // The room picker is a MaterialDialog whose list is a RecyclerView; both must exist before
        // a row can be tapped.
        await(() -> dialogShown() && ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView() != null);
        RecyclerView rooms = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // View holders exist only after layout, so the first row is awaited before being clicked;
        // Hall is the only room seeded.
        await(() -> rooms.findViewHolderForAdapterPosition(0) != null);
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> !edit.isProgressShown());
        edit.findViewById(R.id.actionbar_right_side_text_button).performClick();
        // Saving updates the cloud name and finishes the edit screen; both are awaited together.
        await(() -> "Front door camera".equals(cloudCamera().path("name").asText()) && edit.isFinishing());
        // Hall is the account's only room, so the first cloud room is the one the camera must now
        // reference.
        String hall = CloudStandIn.objects(email, "room").get(0).path("id").asText();
        assertEquals(hall, cloudCamera().path("roomId").asText());

        // A wrong old password is refused; the right one stores the new password in the cloud and on the phone.
        CameraChangePasswordActivity.start(main, camera);   // what the edit screen's change-password item sends
        CameraChangePasswordActivity change = Robolectric.buildActivity(CameraChangePasswordActivity.class,
                started(main, CameraChangePasswordActivity.class)).setup().get();
        ((LabeledMaterialEditText) change.findViewById(R.id.edit_old_password)).setText("not-it");
        ((LabeledMaterialEditText) change.findViewById(R.id.edit_new_password)).setText("Porch#2024");
        ((LabeledMaterialEditText) change.findViewById(R.id.edit_confirm_password)).setText("Porch#2024");
        // Clicking is retried until a dialog appears, because presses before the camera has loaded
        // have no effect.
        await(() -> {   // the button does nothing until the camera is loaded
            change.findViewById(R.id.reset_password_button).performClick();
            return dialogShown();
        });
        ShadowDialog.getLatestDialog().dismiss();
        // After the refused attempt the cloud object still has no cameraPassword field at all.
        assertTrue(cloudCamera().path("cameraPassword").isMissingNode());
        ((LabeledMaterialEditText) change.findViewById(R.id.edit_old_password)).setText(factory);
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per main-loop turn
        change.findViewById(R.id.reset_password_button).performClick();
        // Finishing means the old password matched the factory one and the change went through.
        await(change::isFinishing);
        assertEquals("Porch#2024", cloudCamera().path("cameraPassword").asText());
        assertEquals("Porch#2024", UserDatabase.Companion.getInstance().deviceDao().get(camera).blockingFirst().get(0).getCameraPassword());

        // delete
        DeviceEditActivity again = Robolectric.buildActivity(DeviceEditActivity.class, editIntent).setup().get();
        await(() -> again.findViewById(R.id.delete_device_button) != null);
        again.findViewById(R.id.delete_device_button).performClick();
        await(() -> dialogShown() && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming deletion removes the camera from the cloud; cloudCamera then returns a
        // MissingNode.
        await(() -> cloudCamera().isMissingNode());
    }

    /**
     * Formats the current time plus offsetMillis as an ISO-8601 instant in UTC with milliseconds.
     * XXX prints a zero offset as "Z", so now(-60_000) gives a time one minute earlier, ending in
     * "Z".
     */
    private static String now(long offsetMillis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    @Test
    public void historyShowsSnapshot_andPlaysUploadedVideo() throws Exception {
        HomeActivity main = seeded();
        // A base64 image sent as uploadedImage on the snapshot history entry; the snapshot screen
        // must be able to show it.
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
        CloudStandIn.serverChange(email, "history", "{\"deviceId\":\"" + camera + "\",\"type\":\"MOTION\",\"value\":\"1\",\"date\":\""
                + now(0) + "\",\"uploadedImage\":\"" + png + "\"}");
        // The video entry is dated a minute before the snapshot entry, so the two rows have
        // distinct times.
        CloudStandIn.serverChange(email, "history", "{\"deviceId\":\"" + camera + "\",\"type\":\"MOTION\",\"value\":\"1\",\"date\":\""
                + now(-60_000) + "\",\"uploadedVideo\":\"clip1.mp4\"}");

        DeviceDetailActivity.start(main, camera);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, started(main, DeviceDetailActivity.class)).setup().get();
        // The history row of the detail screen is the way into HistoryActivity.
        await(() -> detail.findViewById(R.id.camera_history_item) != null);
        detail.findViewById(R.id.camera_history_item).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, started(detail, HistoryActivity.class)).setup().get();
        ListView list = history.historyListView;
        View[] rows = new View[2];   // [snapshot, video]
        // Scans the list's visible children on each poll, because rows are laid out only after the
        // adapter loads the history.
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Rows without the playback icon carry no media and are skipped.
                if (row.findViewById(R.id.video_playback_icon) == null) continue;
                // The video row shows the playback icon. A row whose icon is hidden but whose
                // motion image is shown is the snapshot row.
                if (row.findViewById(R.id.video_playback_icon).getVisibility() == View.VISIBLE) rows[1] = row;
                else if (row.findViewById(R.id.motion_image_view).getVisibility() == View.VISIBLE) rows[0] = row;
            }
            return rows[0] != null && rows[1] != null;
        });

        // The snapshot opens full screen
        rows[0].findViewById(R.id.motion_image_view).performClick();
        Intent image = started(history, CameraImageActivity.class);
        CameraImageActivity snapshot = Robolectric.buildActivity(CameraImageActivity.class, image).setup().get();
        // A non-null drawable shows the uploaded image was decoded and set.
        assertNotNull(((ImageView) snapshot.findViewById(R.id.image)).getDrawable());

        // The video streams from the cloud with the session's cookie; once prepared the progress goes away
        CloudTestSupport.shown(rows[1].findViewById(R.id.video_playback_icon)).performClick();
        Intent video = started(history, MotionCameraVideoActivity.class);
        MotionCameraVideoActivity player = Robolectric.buildActivity(MotionCameraVideoActivity.class, video).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VideoView view = player.findViewById(R.id.video_stream_view);
        // VideoView keeps the URI and headers it was given in private fields, read here by
        // reflection to check the request the app set up.
        Uri uri = ReflectionHelpers.getField(view, "mUri");
        assertTrue(uri.toString(), uri.toString().endsWith("/devices/" + camera + "/files/clip1.mp4"));
        Map<String, String> headers = ReflectionHelpers.getField(view, "mHeaders");
        // The request carries the logged-in session's cookie so the cloud can serve the file.
        assertTrue(headers.get("cookie").contains("SESSION="));
        assertEquals(View.VISIBLE, player.findViewById(R.id.progress_view).getVisibility());
        // Registers the URI with ShadowMediaPlayer, with a 4000 ms duration and no preparation
        // delay, so a MediaPlayer given that source can prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri.toString()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(uri.toString());
        media.prepare();
        // The listener the activity set on the view is called with the test's prepared player. The
        // progress view going away and isPlaying then show that the listener hid it and started
        // playback.
        shadowOf(view).getOnPreparedListener().onPrepared(media);
        assertEquals(View.GONE, player.findViewById(R.id.progress_view).getVisibility());
        assertTrue(media.isPlaying());
    }
}
