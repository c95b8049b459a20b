/*
 * Drives the app's add-device flows end to end under Robolectric against CloudStandIn: a cabled IP
 * camera, a camera on Wi-Fi set through the camera, a second camera joined by a QR code shown on
 * the phone, a Matter plug paired through a gateway, and the replacement of a door sensor. Each
 * flow creates server objects with CloudStandIn.serverChange and waits for them in the local
 * UserDatabase. It then builds each wizard activity from the intent its caller started, steps
 * through pages with the WizardTestSupport helpers, and checks what CloudStandIn stored. Results
 * of child wizards are handed back by hand with receiveResult, because Robolectric does not return
 * them on its own.
 */
package com.garleno.cloud.wizard.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.activity.device.DeviceEditActivity;
import com.garleno.cloud.com.dsr.cloud.consts.Protocol;
import com.garleno.cloud.wizard.WizardTestSupport;
import com.garleno.cloud.wizard.device.common.DeviceCommonWizardActivity;
import com.garleno.cloud.wizard.device.foscam.FoscamWizardActivity;
import com.garleno.cloud.wizard.device.replace.ReplaceDeviceWizardActivity;
import com.garleno.cloud.wizard.device.foscam.wificonfiguration.WifiConfigureActivity;
import com.garleno.cloud.wizard.device.foscam.wificonnection.WifiConnectionActivity;
import com.garleno.cloud.wizard.device.init.DeviceWizardStartActivity;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.util.ArrayList;

import static com.garleno.cloud.activity.core.HomeJobsTest.await;
import static com.garleno.cloud.wizard.WizardTestSupport.click;
import static com.garleno.cloud.wizard.WizardTestSupport.loggedInWithLocation;
import static com.garleno.cloud.wizard.WizardTestSupport.page;
import static com.garleno.cloud.wizard.WizardTestSupport.pageView;
import static com.garleno.cloud.wizard.WizardTestSupport.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add a Matter device, an IP camera, camera Wi-Fi through the camera, a device by QR code; replace a device. */
public class DeviceAddJobsTest extends CloudTest {
    /**
     * Serial of the first camera; it is scanned into the wizard and later used to find that camera
     * among the account's devices, which also hold gateways.
     */
    private static final String CAMERA_UID = "FSCAM00000000000CAM1";
    private static final String SECOND_UID = "FSCAM00000000000CAM2";

    /**
     * Waits until the list has items, then clicks every row whose item passes the predicate; the
     * null view and id equal to the position are enough for performItemClick to reach the list's
     * item-click listener.
     */
    private static void tapItem(ListView list, java.util.function.Predicate<Object> which) {
        await(() -> list.getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            if (which.test(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
    }

    /**
     * Creates a SMART_GATEWAY device, online (deviceStatus 0), in the home, with the given
     * services JSON. It waits until the row is in the local device table, so the wizard's gateway
     * choice can already see it, and returns the server id.
     */
    private static String gateway(String email, String home, String serial, String services) throws IOException {
        String id = CloudStandIn.serverChange(email, "device", "{\"name\":\"" + serial + "\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_GATEWAY.getCode() + ",\"serialNumber\":\"" + serial + "\",\"deviceStatus\":0"
                + ",\"services\":" + services + ",\"locationId\":\"" + home + "\"}");
        // blockingFirst takes the table's current query result; an empty list means the server
        // change has not synced yet.
        await(() -> !UserDatabase.Companion.getInstance().deviceDao().get(id).blockingFirst().isEmpty());
        return id;
    }

    /** Opens "add device" and picks the kind of device and, when given, the gateway; returns the wizard. */
    private static DeviceWizardStartActivity startAdding(String home, DeviceGroupType type, String gatewayId) {
        // The intent carries the home's location id and name. After setup, whatever was already
        // started for result is drained, so a later call to started returns only what the wizard
        // opens after these choices.
        DeviceWizardStartActivity start = Robolectric.buildActivity(DeviceWizardStartActivity.class, new Intent()
                .putExtra("KEY_LOCATION_ID", home).putExtra("KEY_LOCATION_NAME", "Home")).setup().get();
        while (shadowOf(start).getNextStartedActivityForResult() != null) ;
        tapItem(pageView(start, 0).findViewById(R.id.device_types_list), t -> t == type);
        // A camera gets an extra manufacturer page (page 1) before any gateway page; the predicate
        // accepts every row in that list.
        if (type == DeviceGroupType.CAMERA) {
            await(() -> page(start) == 1);
            tapItem(pageView(start, 1).findViewById(R.id.manufacturers_list), m -> true);
        }
        if (gatewayId != null) {                      // more than one gateway: the user picks one
            await(() -> page(start) == 2);
            tapItem(pageView(start, 2).findViewById(R.id.gateways_list), g -> ((DeviceAndParameter) g).getId().equals(gatewayId));
        }
        return start;
    }

    /**
     * Waits for an activity started for result, then takes it off the queue, so the next call sees
     * the activity started after it.
     */
    private static Intent started(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /**
     * Clicks the row-th laid-out child of a RecyclerView on a wizard page; waiting for more than
     * row children keeps getChildAt from returning null before the adapter has bound.
     */
    private static void tapRow(Activity wizard, int page, int list, int row) {
        RecyclerView rows = pageView(wizard, page).findViewById(list);
        await(() -> rows.getChildCount() > row);
        rows.getChildAt(row).performClick();
    }

    /** Reads the QR code shown in the image view, as the camera's lens would. */
    private static String decodeQr(android.widget.ImageView view) {
        // Only a BitmapDrawable works here; any other drawable makes this cast throw.
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        // Pixels are read as packed ARGB ints, row by row, with the bitmap's width as stride,
        // which is the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // HybridBinarizer turns the luminance into black and white before QRCodeReader reads
            // the code's text.
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            // A picture with no readable code fails the test instead of surfacing a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /**
     * LabeledMaterialEditText is set through its own setText; any other view is assumed to be a
     * TextView.
     */
    private static void type(Activity wizard, int page, int id, String text) {
        View field = pageView(wizard, page).findViewById(id);
        if (field instanceof LabeledMaterialEditText) ((LabeledMaterialEditText) field).setText(text);
        else ((android.widget.TextView) field).setText(text);
    }

    @Test
    public void addDevicesThroughTheWizards() throws IOException {
        // One account and home serve all five flows, so the gateways, the room and the devices
        // created here build up across the test.
        String email = CloudTestSupport.newAccount(false);
        String home = loggedInWithLocation(email);
        // The Hall room's id is kept to pick it by id in the room lists and to check the roomId
        // stored on the devices.
        String hall = CloudStandIn.serverChange(email, "room", "{\"name\":\"Hall\",\"description\":\"\",\"locationId\":\"" + home + "\"}");
        // The phone reports an empty Wi-Fi scan list, not Robolectric's null.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setScanResults(new ArrayList<>());

        // An IP camera on the cable: scan its UID, log in with the factory login, set a password
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
        // With this as the home's only gateway, startAdding is given no gateway id and the start
        // wizard takes it without showing the gateway page.
        String zigbee = gateway(email, home, "GW350A1B2C3", "[{\"service\":\"zb\"}]");
        Intent foscamIntent = started(startAdding(home, DeviceGroupType.CAMERA, null));   // the only gateway
        assertEquals(FoscamWizardActivity.class.getName(), foscamIntent.getComponent().getClassName());
        FoscamWizardActivity camera = Robolectric.buildActivity(FoscamWizardActivity.class, foscamIntent).setup().get();
        // Cable path: intro, UID scan, then the network button, which leads to the login page (3).
        click(camera, 0, R.id.button_next);
        scan(camera, CAMERA_UID);
        click(camera, 2, R.id.button_network);
        await(() -> page(camera) == 3);
        type(camera, 3, R.id.login, "admin");
        click(camera, 3, R.id.next_button);
        await(() -> page(camera) == 6);                 // factory login: a new password is asked for
        // Page 6 takes the login again together with the new password and its confirmation; both
        // passwords must match.
        type(camera, 6, R.id.camera_login_edittext, "admin");
        type(camera, 6, R.id.camera_new_password_edittext, "Cam#Pass1");
        type(camera, 6, R.id.camera_confirm_new_password_edittext, "Cam#Pass1");
        click(camera, 6, R.id.button_next);

        // The camera joins a Wi-Fi network it sees, set through the camera
        click(camera, 7, R.id.button_yes);
        // The Yes click has already started the Wi-Fi wizard, so it is taken straight off the
        // queue.
        Intent wifiIntent = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(WifiConfigureActivity.class.getName(), wifiIntent.getComponent().getClassName());
        WifiConfigureActivity wifi = Robolectric.buildActivity(WifiConfigureActivity.class, wifiIntent).setup().get();
        // Picks the first network row on page 0; the phone's own scan list is empty, so the rows
        // come from what the camera reports.
        tapRow(wifi, 0, R.id.wifi_list, 0);
        await(() -> page(wifi) == 1);
        type(wifi, 1, R.id.password, "wifi-secret");
        click(wifi, 1, R.id.button_next);
        click(wifi, 3, R.id.button_next);               // check the camera's connection over Wi-Fi
        click(wifi, 5, R.id.finish_button);
        assertTrue(wifi.isFinishing());
        // Once the Wi-Fi wizard is done, its window must no longer keep the screen on.
        assertEquals(0, wifi.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The result is delivered with the same intent that started the Wi-Fi wizard, so the
        // camera wizard can match it to its request.
        shadowOf(camera).receiveResult(wifiIntent, shadowOf(wifi).getResultCode(), shadowOf(wifi).getResultIntent());

        await(() -> page(camera) == 8);
        tapItem(pageView(camera, 8).findViewById(R.id.rooms_list), r -> ((Room) r).getId().equals(hall));
        await(() -> page(camera) == 9);
        // The name field is on page 9, after the room on page 8; page 10 follows once the camera
        // is saved.
        pageView(camera, 9).<LabeledMaterialEditText>findViewById(R.id.device_name_edit_text).setText("Hall camera");
        click(camera, 9, R.id.button_next);
        await(() -> page(camera) == 10);
        // The camera is found by serial number, not by position, because the account's devices
        // also include the gateway.
        JsonNode stored = CloudStandIn.objects(email, "device").stream().filter(d -> CAMERA_UID.equals(d.path("serialNumber").asText())).findFirst().get();
        assertEquals(CAMERA_UID, stored.path("serialNumber").asText());
        assertEquals("Hall camera", stored.path("name").asText());
        assertEquals(hall, stored.path("roomId").asText());
        assertEquals("admin", stored.path("cameraLogin").asText());
        // Only the prefix of the model is checked; the rest comes from CloudStandIn.
        assertTrue(stored.path("cameraModel").asText().startsWith("SIM-IPC"));

        // A second camera joins the phone's 2.4 GHz Wi-Fi by a QR code the phone shows it
        WifiInfo onHomeNet = ShadowWifiInfo.newInstance();
        // Network id 1 marks the phone as joined to HomeNet; 2437 MHz lies in the 2.4 GHz band,
        // which is the band this QR path needs.
        shadowOf(onHomeNet).setSSID("HomeNet");
        shadowOf(onHomeNet).setNetworkId(1);
        shadowOf(onHomeNet).setFrequency(2437);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(onHomeNet);
        // Connectivity has to report Wi-Fi as CONNECTED too, not just the WifiManager connection
        // info.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        FoscamWizardActivity second = Robolectric.buildActivity(FoscamWizardActivity.class,
                started(startAdding(home, DeviceGroupType.CAMERA, null))).setup().get();
        click(second, 0, R.id.button_next);
        scan(second, SECOND_UID);
        // The Wi-Fi button on page 2 leads to the QR path (WifiConnectionActivity) instead of the
        // cable login.
        click(second, 2, R.id.button_wifi);
        Intent qrIntent = started(second);
        assertEquals(WifiConnectionActivity.class.getName(), qrIntent.getComponent().getClassName());
        WifiConnectionActivity qr = Robolectric.buildActivity(WifiConnectionActivity.class, qrIntent).setup().get();
        click(qr, 0, R.id.button_next);
        await(() -> page(qr) == 1);
        type(qr, 1, R.id.password, "homenet-secret");
        click(qr, 1, R.id.button_next);
        await(() -> page(qr) == 2);
        // The code carries the network name inside S tags and the password inside P tags, read
        // back from the picture as a camera would.
        assertEquals("<S>HomeNet</S><P>homenet-secret</P><T>255</T>", decodeQr(pageView(qr, 2).findViewById(R.id.qr_code)));
        click(qr, 2, R.id.button_next);
        await(() -> page(qr) == 4);                    // the camera is on the network: log in with its factory login
        // Even while the wizard is still running, page 4 must not keep the screen on.
        assertEquals(0, qr.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        type(qr, 4, R.id.login, "admin");
        click(qr, 4, R.id.next_button);
        await(() -> page(qr) == 6);
        type(qr, 6, R.id.camera_new_password_edittext, "Cam#Pass2");
        type(qr, 6, R.id.camera_confirm_new_password_edittext, "Cam#Pass2");
        click(qr, 6, R.id.button_next);
        click(qr, 7, R.id.finish_button);
        // The QR wizard's result goes back to the second camera wizard, as at step 166.
        shadowOf(second).receiveResult(qrIntent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        await(() -> page(second) == 8);                // on to the room, as after the cable set-up
        // The room and name steps were already covered by the first camera, so this wizard is
        // closed here.
        second.finish();

        // A Matter plug joins the home Wi-Fi through a gateway that speaks Matter, by its manual pairing code
        String matter = gateway(email, home, "GW350D4E5F6", "[{\"service\":\"zb\"},{\"service\":\"chip\"}]");
        // One WPA2 network at -50 dBm is all the phone now sees, so the Matter Wi-Fi list holds
        // just HomeNet.
        ScanResult homeNet = new ScanResult();
        homeNet.SSID = "HomeNet";
        homeNet.capabilities = "[WPA2-PSK-CCMP][ESS]";
        homeNet.level = -50;
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setScanResults(java.util.Collections.singletonList(homeNet));
        DeviceWizardStartActivity start = startAdding(home, DeviceGroupType.SMART_PLUG, matter);
        await(() -> page(start) == 3);
        // Page 3 asks for the protocol; choosing Matter starts DeviceCommonWizardActivity.
        tapItem(pageView(start, 3).findViewById(R.id.protocols_list), p -> p == Protocol.MATTER);
        DeviceCommonWizardActivity common = Robolectric.buildActivity(DeviceCommonWizardActivity.class, started(start)).setup().get();
        click(common, 0, R.id.button_next);
        click(common, 1, R.id.matter_network_type_wifi);
        await(() -> page(common) == 2);
        // Taps every listed network, which here is only HomeNet.
        tapItem(pageView(common, 2).findViewById(R.id.wifi_list), w -> true);
        await(() -> page(common) == 3);
        type(common, 3, R.id.wifi_password_field, "homenet-secret");
        click(common, 3, R.id.next_button);
        click(common, 4, R.id.use_manual_code_button);
        await(() -> page(common) == 5);
        // Pairs by the manual code instead of scanning, after skipping the scan on page 4.
        type(common, 5, R.id.manual_code_field, "34970112332");
        click(common, 5, R.id.add_next_button);
        await(() -> page(common) == 7);
        // The wizard is expected to send a chip/pair command to the Matter gateway, carrying the
        // Wi-Fi network and the typed code in its body.
        JsonNode pair = CloudStandIn.objects(email, "command").stream()
                .filter(c -> c.path("command").asText().equals("chip/pair")).findFirst().get();
        assertEquals(matter, pair.path("deviceId").asText());
        assertEquals("HomeNet", pair.path("body").path("network").path("ssid").asText());
        assertEquals("homenet-secret", pair.path("body").path("network").path("key").asText());
        assertEquals("34970112332", pair.path("body").path("payload").path("payload").asText());
        common.finish();

        // A failed door sensor is replaced by a new one, which takes over its name
        String old = CloudStandIn.serverChange(email, "device", "{\"name\":\"Front door\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.DOOR_WINDOW_SENSOR.getCode() + ",\"gatewayId\":\"" + zigbee + "\",\"locationId\":\"" + home
                + "\",\"roomId\":\"" + hall + "\",\"isSlaveDevice\":true,\"deviceStatus\":1}");
        // The detail screen reads the device from the local table, so the test waits for the sync
        // first.
        await(() -> !UserDatabase.Companion.getInstance().deviceDao().get(old).blockingFirst().isEmpty());
        // Any activity serves as the context here; the detail screen is then built from the intent
        // it was sent.
        DeviceDetailActivity.start(start, old);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        await(() -> detail.findViewById(R.id.actionbar_right_side_text_button) != null);
        detail.findViewById(R.id.actionbar_right_side_text_button).performClick();
        DeviceEditActivity edit = Robolectric.buildActivity(DeviceEditActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The replace button exists but may be hidden until the device is loaded, so the test
        // waits until it is shown.
        await(() -> edit.findViewById(R.id.replace_device_button) != null && edit.findViewById(R.id.replace_device_button).isShown());
        edit.findViewById(R.id.replace_device_button).performClick();
        ReplaceDeviceWizardActivity replace = Robolectric.buildActivity(ReplaceDeviceWizardActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        click(replace, 0, R.id.button_next);
        await(() -> page(replace) == 1);
        // The newcomer joins under its own name, Door sensor, marked isNewDevice, on the same
        // Zigbee gateway.
        String joined = "{\"name\":\"Door sensor\",\"deviceTypeInternalId\":" + DeviceTypeInternalIds.DOOR_WINDOW_SENSOR.getCode()
                + ",\"gatewayId\":\"" + zigbee + "\",\"locationId\":\"" + home + "\",\"isNewDevice\":true,\"isSlaveDevice\":true,\"deviceStatus\":0}";
        // join makes the new device appear while the wizard waits on page 1 and returns its server
        // id.
        String fresh = WizardTestSupport.join(replace, 1, email, joined);
        if (page(replace) == 3) click(replace, 3, R.id.button_next);   // heard of only as an update: "replace by this one?"
        click(replace, 4, R.id.button_next);
        await(() -> page(replace) == 5);
        // After the replacement the old device no longer exists on the server.
        assertTrue(CloudStandIn.objects(email, "device").stream().noneMatch(d -> d.path("id").asText().equals(old)));
        // The new device has taken over the old one's name, Front door, and not kept the name it
        // joined with.
        assertEquals("Front door", CloudStandIn.objects(email, "device").stream()
                .filter(d -> d.path("id").asText().equals(fresh)).findFirst().get().path("name").asText());
    }
}
