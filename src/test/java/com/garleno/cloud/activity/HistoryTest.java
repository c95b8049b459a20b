package com.garleno.cloud.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;


import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.CloudTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera detail opens the history, and the history lists the camera's entries; a long press deletes an
 * uploaded video on the server. One class per log-in: a sync-up of an earlier test in the JVM would refuse the next.
 */
public class HistoryTest extends CloudTest {

    /**
     * With the zone set to UTC, the XXX pattern prints "Z" rather than a local offset, so the
     * stored date reads the same on any machine running the test.
     */
    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    @Test
    public void cameraHistoryListsEntries_longPressDeletesVideo() throws Exception {
        // The returned e-mail keys every server change and every server query below.
        String email = CloudTestSupport.newAccount(false);
        // serverChange returns the id of the new object, which is used here as the camera's
        // locationId.
        String place = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1}");
        String camera = CloudStandIn.serverChange(email, "device", "{\"name\":\"Porch\",\"deviceTypeInternalId\":70002,\"locationId\":\""
                + place + "\",\"serialNumber\":\"TESTCAMERA000000000000XA1\",\"parameters\":[]}");
        // The entry is tied to the camera by its id and is dated now; its uploadedVideo is what
        // the long press below removes.
        CloudStandIn.serverChange(email, "history", "{\"deviceId\":\"" + camera + "\",\"type\":\"MOTION\",\"value\":\"1\",\"date\":\""
                + now() + "\",\"uploadedVideo\":\"clip1.mp4\"}");
        CloudTestSupport.logIn(email, PASSWORD);
        await(SharedPreferencesWrapper::isAuthorized);
        UserDatabase db = UserDatabase.Companion.getInstance();
        // The detail screen is opened only after the camera has reached the local database, so it
        // does not race the sync.
        await(() -> db.deviceDao().get(camera).blockingFirst().size() == 1);

        HomeActivity main = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DeviceDetailActivity.start(main, camera);
        // Robolectric records started activities without running them, so the intent recorded by
        // start() is built into an activity by hand.
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The detail fills in asynchronously, so the history item is polled for rather than looked
        // up once.
        await(() -> detail.findViewById(R.id.camera_history_item) != null);
        detail.findViewById(R.id.camera_history_item).performClick();
        Intent history = shadowOf(detail).getNextStartedActivity();
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, history).setup().get();
        ListView list = activity.historyListView;
        // Rows are loaded asynchronously; the wait needs more than one child and the first row's
        // playback icon visible before it can be long-pressed.
        await(() -> list.getChildCount() > 1 && list.getChildAt(0).findViewById(R.id.video_playback_icon).getVisibility() == View.VISIBLE);

        CloudTestSupport.shown(list.getChildAt(0).findViewById(R.id.video_playback_icon)).performLongClick();
        // Idling the main looper lets the confirmation dialog be shown before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The delete reaches the server in the background, so the empty history is awaited.
        await(() -> CloudStandIn.objects(email, "history").isEmpty());
    }
}
