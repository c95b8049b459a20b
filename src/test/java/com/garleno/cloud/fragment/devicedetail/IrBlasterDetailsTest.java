package com.garleno.cloud.fragment.devicedetail;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.activity.device.irblaster.IrBlasterRemoteDetailActivity;
import com.garleno.cloud.db.UserDatabase;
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

/** The IR blaster screen lists its remotes, opens a valid one and deletes an invalid one on the server. */
public class IrBlasterDetailsTest extends CloudTest {

    @Test
    public void listsRemotes_opensValidOne_deletesInvalidOne() throws Exception {
        String email = CloudTestSupport.newAccount(false);
        String place = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1}");
        // The second profile's empty type is what sets it apart from the valid TV remote.
        String blaster = CloudStandIn.serverChange(email, "device", "{\"name\":\"Blaster\",\"deviceTypeInternalId\":10056,\"locationId\":\""
                + place + "\",\"isOnline\":false,\"parameters\":[],\"irBlasterProfiles\":[{\"id\":\"tv\",\"name\":\"Living room TV\",\"deviceId\":1,\"type\":\"TV\"},"
                + "{\"id\":\"broken\",\"name\":\"Old remote\",\"deviceId\":7,\"type\":\"\"}]}");
        CloudTestSupport.logIn(email, PASSWORD);
        // Login completes asynchronously, so the test waits for the authorized flag and then for
        // the blaster's row before opening any screen.
        await(SharedPreferencesWrapper::isAuthorized);
        UserDatabase db = UserDatabase.Companion.getInstance();
        await(() -> db.deviceDao().get(blaster).blockingFirst().size() == 1);

        HomeActivity main = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DeviceDetailActivity.start(main, blaster);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The list fills in after the device loads, so the wait needs both the view and its two
        // rows; the later taps rely on rows keeping the server's profile order.
        await(() -> detail.findViewById(R.id.remote_list) != null && ((RecyclerView) detail.findViewById(R.id.remote_list)).getChildCount() == 2);
        RecyclerView remotes = detail.findViewById(R.id.remote_list);

        // Offline: the plus icon warns instead of opening the add-remote wizard.
        detail.findViewById(R.id.icon_image_view).performClick();
        // Idling the main looper runs the posted dialog show, so the latest dialog is the offline
        // warning.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Row 0 is the valid TV remote, and tapping it opens its remote detail screen.
        remotes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(IrBlasterRemoteDetailActivity.class.getName(), opened.getComponent().getClassName());

        // Row 1 is the invalid remote; the tap posts a confirmation dialog, which the idle shows
        // before its positive button is pressed.
        remotes.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Only this device is created here, so index 0 is taken as the blaster; the server copy
        // must drop to one profile, and then the list must shrink to match.
        await(() -> CloudStandIn.objects(email, "device").get(0).path("irBlasterProfiles").size() == 1);
        await(() -> remotes.getAdapter().getItemCount() == 1);
    }
}
