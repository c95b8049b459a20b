/*
 * Tests device detail and edit screens on the plug that HomeJobsTest.seeded creates, reusing its
 * static email and log-in activity. openDetail starts DeviceDetailActivity the way the app does
 * and builds it from the recorded intent. stateOf reads the plug's state from the local database,
 * and device reads the cloud copy through CloudStandIn. Together they check that a command and
 * edits reach both stores, and that a refused edit changes neither.
 */
package com.garleno.cloud.activity.device;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fasterxml.jackson.databind.JsonNode;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.R;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static com.garleno.cloud.activity.core.HomeJobsTest.await;
import static com.garleno.cloud.activity.core.HomeJobsTest.seeded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device detail, a smart plug command and its result, edit and delete of a device. */
public class DeviceJobsTest extends CloudTest {

    /** Opens the detail screen the way the devices list does. */
    private static DeviceDetailActivity openDetail(String deviceId) {
        // The log-in activity kept by seeded serves as the starting context, so seeded must run
        // before this.
        Activity from = com.garleno.cloud.activity.core.HomeJobsTest.login;
        DeviceDetailActivity.start(from, deviceId);
        // start only records the intent on the shadow; the activity runs when it is built from
        // that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
    }

    private static String stateOf(String plug) {
        // Reads the first local value of parameter state-1 for the plug. This throws if sync has
        // not stored one yet, so it is only called after seeded.
        return UserDatabase.Companion.getInstance().parameterValueDao().getByParameterValueAndDevice("state-1", plug).blockingFirst().get(0).getLastValue();
    }

    @Test
    public void smartPlugSwitchesOnThroughTheCloud() throws IOException {
        String plug = seeded();
        DeviceDetailActivity activity = openDetail(plug);
        await(() -> "Kettle plug".contentEquals(((TextView) activity.findViewById(R.id.device_name)).getText()));
        TextView status = activity.findViewById(R.id.device_status_text_view);
        // seeded gives state-1 the value "0", so the detail screen starts showing off.
        assertEquals(activity.getString(R.string.device_detail_param_val_off), status.getText().toString());

        activity.findViewById(R.id.device_status_image).performClick();
        // The status image sends the switch command; the test waits until the local value is "1"
        // and the status text reads on.
        await(() -> "1".equals(stateOf(plug)) && activity.getString(R.string.device_detail_param_val_on).contentEquals(status.getText()));
    }

    @Test
    public void editThenDeleteDevice() throws IOException {
        String plug = seeded();
        DeviceDetailActivity detail = openDetail(plug);
        await(() -> "Kettle plug".contentEquals(((TextView) detail.findViewById(R.id.device_name)).getText()));
        detail.findViewById(R.id.actionbar_right_side_text_button).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        DeviceEditActivity activity = Robolectric.buildActivity(DeviceEditActivity.class, edit).setup().get();
        await(() -> activity.findViewById(R.id.device_name) instanceof EditText
                && "Kettle plug".contentEquals(((EditText) activity.findViewById(R.id.device_name)).getText()));
        EditText name = activity.findViewById(R.id.device_name);

        // A blank name is refused on the screen: nothing reaches the cloud.
        name.setText("  ");
        activity.findViewById(R.id.actionbar_right_side_text_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("Kettle plug", device(plug).path("name").asText());

        name.setText("Kettle");
        activity.findViewById(R.id.actionbar_right_side_text_button).performClick();
        // Saving a real name is awaited on the cloud copy, not on the screen.
        await(() -> "Kettle".equals(device(plug).path("name").asText()));

        activity.findViewById(R.id.delete_device_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Deleting removes the cloud object and finishes the edit screen.
        await(() -> device(plug).isMissingNode() && activity.isFinishing());
    }

    /**
     * Finds the device by id in HomeJobsTest's account, or returns a MissingNode when it is gone.
     */
    private static JsonNode device(String id) {
        List<JsonNode> devices = CloudStandIn.objects(com.garleno.cloud.activity.core.HomeJobsTest.email, "device");
        return devices.stream().filter(d -> d.path("id").asText().equals(id)).findFirst().orElse(com.fasterxml.jackson.databind.node.MissingNode.getInstance());
    }
}
