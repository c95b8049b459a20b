/*
 * Tests the device wizard's gateway choice and a Zigbee join. With one online and one offline
 * gateway, the start wizard shows the gateway page, refuses the offline one with a dialog and
 * starts DeviceCommonWizardActivity with the online one. Once the offline gateway is deleted,
 * choosing the type skips the gateway page. The started intent is then built into the common
 * wizard, which joins a door sensor through WizardTestSupport.join and saves it with a room and a
 * name. The name step is checked to keep a typed name when the user goes back and picks the same
 * room again.
 */
package com.garleno.cloud.wizard.device.init;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.ListView;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.wizard.WizardTestSupport;
import com.garleno.cloud.wizard.device.common.DeviceCommonWizardActivity;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static com.garleno.cloud.CloudTestSupport.await;
import static com.garleno.cloud.wizard.WizardTestSupport.click;
import static com.garleno.cloud.wizard.WizardTestSupport.loggedInWithLocation;
import static com.garleno.cloud.wizard.WizardTestSupport.page;
import static com.garleno.cloud.wizard.WizardTestSupport.pageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose the kind of device and its gateway, and add a Zigbee device: search, room, name. */
public class DeviceWizardTest extends CloudTest {

    /**
     * Creates a gateway with the given deviceStatus (this test uses 0 for its online gateway and 1
     * for its offline one) and waits until the local table holds it, returning its server id.
     */
    private static String gateway(String email, String home, String serial, int status) throws IOException {
        String id = CloudStandIn.serverChange(email, "device", "{\"name\":\"" + serial + "\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_GATEWAY.getCode() + ",\"serialNumber\":\"" + serial + "\",\"deviceStatus\":" + status
                + ",\"locationId\":\"" + home + "\"}");
        await(() -> !UserDatabase.Companion.getInstance().deviceDao().get(id).blockingFirst().isEmpty());
        return id;
    }

    private static DeviceWizardStartActivity startWizard(String home) {
        return Robolectric.buildActivity(DeviceWizardStartActivity.class, new Intent()
                .putExtra("KEY_LOCATION_ID", home).putExtra("KEY_LOCATION_NAME", "Home")).setup().get();
    }

    private static void chooseType(DeviceWizardStartActivity wizard, DeviceGroupType type) {
        await(() -> page(wizard) == 0);
        ListView types = pageView(wizard, 0).findViewById(R.id.device_types_list);
        for (int i = 0; i < types.getCount(); i++) {
            if (types.getItemAtPosition(i) == type) types.performItemClick(null, i, i);
        }
    }

    /**
     * Unlike DeviceAddJobsTest's tapItem this does not wait, so callers wait for the list first.
     */
    private static void tapItem(ListView list, java.util.function.Predicate<Object> which) {
        for (int i = 0; i < list.getCount(); i++) {
            if (which.test(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
    }

    @Test
    public void addDoorSensorThroughTheOnlineGateway() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        String home = loggedInWithLocation(email);
        String online = gateway(email, home, "GW350A1B2C3", 0);
        String offline = gateway(email, home, "GW350D4E5F6", 1);

        DeviceWizardStartActivity wizard = Robolectric.buildActivity(DeviceWizardStartActivity.class, new Intent()
                .putExtra("KEY_LOCATION_ID", home).putExtra("KEY_LOCATION_NAME", "Home")).setup().get();
        tapItem(pageView(wizard, 0).findViewById(R.id.device_types_list), t -> t == DeviceGroupType.DOOR_WINDOW_SENSOR);
        // Two gateways make the wizard show the gateway page (2); the list must show both before
        // either is tapped.
        await(() -> page(wizard) == 2);
        ListView gateways = pageView(wizard, 2).findViewById(R.id.gateways_list);
        await(() -> gateways.getCount() == 2);

        tapItem(gateways, g -> !((DeviceAndParameter) g).isOnline());   // offline: a warning, the page stays
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, page(wizard));

        while (shadowOf(wizard).getNextStartedActivityForResult() != null) ; // what the log-in screen started
        // Tapping the online gateway ends the start wizard's part and starts the common wizard for
        // result.
        tapItem(gateways, g -> ((DeviceAndParameter) g).isOnline());
        await(() -> shadowOf(wizard).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(wizard).getNextStartedActivityForResult().intent;
        assertEquals(DeviceCommonWizardActivity.class.getName(), next.getComponent().getClassName());
        // The chosen gateway and the device type travel as intent extras; the same intent is used
        // again at step 381.
        assertEquals(online, next.getStringExtra("KEY_DEVICE_GATEWAY_ID"));
        assertEquals(DeviceTypeInternalIds.DOOR_WINDOW_SENSOR, next.getSerializableExtra("KEY_DEVICE_TYPE_ID"));

        // back to the kinds of device; the offline gateway is gone, so the one online gateway is taken without asking
        wizard.onBackPressed();
        // Back leads to the type page (0), so the type can be chosen once more.
        await(() -> page(wizard) == 0);
        CloudStandIn.serverDelete(email, "device", offline);
        // Until the local table drops the offline gateway, the wizard would still count two
        // gateways and ask again.
        await(() -> UserDatabase.Companion.getInstance().deviceDao().get(offline).blockingFirst().isEmpty());
        // With a single gateway left, choosing the type starts the next activity at once with that
        // gateway.
        tapItem(pageView(wizard, 0).findViewById(R.id.device_types_list), t -> t == DeviceGroupType.DOOR_WINDOW_SENSOR);
        await(() -> shadowOf(wizard).peekNextStartedActivityForResult() != null);
        assertEquals(online, shadowOf(wizard).getNextStartedActivityForResult().intent.getStringExtra("KEY_DEVICE_GATEWAY_ID"));

        // No install code, the gateway permits joining, the sensor joins, then room and name
        String hall = CloudStandIn.serverChange(email, "room", "{\"name\":\"Hall\",\"description\":\"\",\"locationId\":\"" + home + "\"}");
        shadowOf((android.net.wifi.WifiManager) wizard.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE))
                .setScanResults(new java.util.ArrayList<>());   // the phone sees no Wi-Fi (Robolectric's default is null)
        // The common wizard is built from the intent captured at step 363, which names the online
        // gateway.
        DeviceCommonWizardActivity common = Robolectric.buildActivity(DeviceCommonWizardActivity.class, next).setup().get();
        click(common, 0, R.id.button_next);
        // Page 4 is where the install code would be scanned; skipping it moves on to the join page
        // (7).
        click(common, 4, R.id.skip_scan_button);
        await(() -> page(common) == 7);
        String joined = "{\"name\":\"Door sensor\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.DOOR_WINDOW_SENSOR.getCode() + ",\"gatewayId\":\"" + online + "\",\"locationId\":\"" + home
                + "\",\"isNewDevice\":true,\"isSlaveDevice\":true,\"deviceStatus\":0}";
        // join makes the sensor appear on the server and returns its id, which is used to find the
        // stored device.
        String sensor = WizardTestSupport.join(common, 7, email, joined);
        await(() -> page(common) == 9);
        // After the join, page 9 must not keep the screen on.
        assertEquals(0, common.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ListView rooms = pageView(common, 9).findViewById(R.id.rooms_list);
        await(() -> rooms.getCount() > 0);
        tapItem(rooms, r -> ((com.garleno.cloud.db.entity.Room) r).getId().equals(hall));
        await(() -> page(common) == 10);
        LabeledMaterialEditText name = pageView(common, 10).findViewById(R.id.device_name_edit_text);
        await(() -> name.getText().toString().equals("Hall - Door sensor 1"));     // the name the wizard proposes
        name.setText("Front door");
        common.onBackPressed();                                                     // back to the rooms, the same room again
        // Both the page and the reloaded room list are awaited before the room is tapped again.
        await(() -> page(common) == 9 && rooms.getCount() > 0);
        tapItem(rooms, r -> ((com.garleno.cloud.db.entity.Room) r).getId().equals(hall));
        await(() -> page(common) == 10);
        // Wall-clock time, 1.5 s after now; the await below simply lets that time pass.
        long reloaded = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > reloaded);                         // let any name reload finish
        // Choosing the same room again must not overwrite the name the user typed with the
        // proposed one.
        assertEquals("Front door", name.getText().toString());
        click(common, 10, R.id.button_next);
        await(() -> page(common) == 11);
        // The saved sensor carries the typed name and the Hall room id.
        com.fasterxml.jackson.databind.JsonNode stored = CloudStandIn.objects(email, "device").stream()
                .filter(d -> d.path("id").asText().equals(sensor)).findFirst().get();
        assertEquals("Front door", stored.path("name").asText());
        assertEquals(hall, stored.path("roomId").asText());
    }
}
