package com.garleno.cloud.wizard.gateway;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.activity.device.DeviceEditActivity;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.Gw350WifiWizardActivity;
import com.garleno.cloud.wizard.gateway.gw350.wifisetup.Gw350SetupWizardActivity;
import com.garleno.cloud.wizard.gateway.troubleshoot.GatewayTroubleshootWizardActivity;
import com.garleno.standin.cloud.CloudStandIn;
import com.garleno.standin.gateway.GatewayStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.garleno.cloud.activity.core.HomeJobsTest.await;
import static com.garleno.cloud.activity.core.HomeJobsTest.tap;
import static com.garleno.cloud.wizard.WizardTestSupport.click;
import static com.garleno.cloud.wizard.WizardTestSupport.loggedInWithLocation;
import static com.garleno.cloud.wizard.WizardTestSupport.page;
import static com.garleno.cloud.wizard.WizardTestSupport.pageView;
import static com.garleno.cloud.wizard.WizardTestSupport.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add a GW350 over Wi-Fi, re-configure its Wi-Fi, gateway troubleshooting. */
public class GatewayWifiJobsTest extends CloudTest {
    /**
     * The setup network's name is SERIAL + "-setup", as written in the QR text below, and joinWifi
     * uses that name later.
     */
    private static final String SERIAL = "GW350A1B2C3";
    /**
     * The scanned gateway code holds SERIAL twice: before "$M" and in the setup network's name.
     */
    private static final String QR = "G$S:" + SERIAL + "$M:GW350%W:001122334455$S:" + SERIAL + "-setup$P:setup-pass"
            + "%M$U:admin$P:czNjcmV0LVBhc3M=";
    /**
     * Local port the GatewayStandIn API listens on; the proxy below sends requests there.
     */
    private static final int GATEWAY_PORT = 18285;
    /**
     * One gateway serves every test in the class: started before the first, closed after the last.
     */
    private static GatewayStandIn gateway;

    @BeforeClass
    public static void startGateway() throws IOException {
        // The gateway is created with the serial and its login user and password.
        gateway = new GatewayStandIn(SERIAL, "admin", "s3cret-Pass");
        gateway.startLocalApi(GATEWAY_PORT);
        // The gateway's own Wi-Fi: its address (DHCP gateway 127.0.0.1, port 80) reaches the stand-in.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return "http".equals(uri.getScheme()) && "127.0.0.1".equals(uri.getHost()) && uri.getPort() <= 0
                        ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", GATEWAY_PORT)))
                        : Collections.singletonList(Proxy.NO_PROXY);
            }

            // A failed proxy connection is not reported anywhere; the request itself fails.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @AfterClass
    public static void stopGateway() throws Exception {
        // Runs after all tests, so the local API stays up for the whole test.
        gateway.close();
    }

    /** The phone is on the Wi-Fi network ssid; the network's DHCP gateway is 127.0.0.1. */
    private static void joinWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // A supplicant state of COMPLETED and a network id of 1 make the phone look joined, not
        // merely associating.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The callbacks are copied first so that any callback that registers or unregisters while
        // handling onAvailable does not change the list being walked.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }

    @Test
    public void addGw350OverWifi() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        String home = loggedInWithLocation(email);
        // Permissions are granted up front for the gateway wizard; Nearby Wi-Fi devices is taken
        // back later to test the rationale.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GatewayWizardActivity wizard = GatewayWizardTest.openWizard(home);

        click(wizard, 0, R.id.add_gateway_button_start);
        scan(wizard, QR);
        click(wizard, 1, R.id.success_qrcode_scan_next_button);
        // After the scan, the path through pages 3 and 4 ends at the Wi-Fi button, which starts
        // Gw350WifiWizardActivity.
        click(wizard, 3, R.id.add_gateway_button_start);
        click(wizard, 4, R.id.wifi_configure_button);
        Intent wifiWizard = shadowOf(wizard).getNextStartedActivityForResult().intent;
        assertEquals(Gw350WifiWizardActivity.class.getName(), wifiWizard.getComponent().getClassName());

        Gw350WifiWizardActivity gw = Robolectric.buildActivity(Gw350WifiWizardActivity.class, wifiWizard).setup().get();
        // Nearby Wi-Fi devices not allowed yet: the reason first, then the system asks, and the user allows
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.NEARBY_WIFI_DEVICES);
        // Denied plus a rationale to show makes the wizard explain first, in an AlertDialog,
        // before the system request.
        shadowOf(gw.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.NEARBY_WIFI_DEVICES, true);
        click(gw, 0, R.id.next_button);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted, so the permission request is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(gw).getLastRequestedPermission();
        assertEquals(0, page(gw));                     // the wizard waits for the answer
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES);
        // The system's answer is delivered by hand, with the request code and permissions the
        // wizard actually asked for.
        gw.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> page(gw) == 2);                   // Wi-Fi is on: the phone asks to join the gateway's network
        // The phone is now on the gateway's setup network, so its requests reach the gateway
        // through the proxy.
        joinWifi(SERIAL + "-setup");
        // Picks the home network by its text in the list the gateway reports.
        tap(gw, "HomeNet");
        await(() -> page(gw) == 4);
        pageView(gw, 4).<LabeledMaterialEditText>findViewById(R.id.wifi_password_edit_text).setText("short");
        click(gw, 4, R.id.wifi_password_button_next);  // a key the gateway refuses: the error page, the access point stays on
        await(() -> page(gw) == 5);
        // After a refused key the gateway's access point is still on, so the user can retry.
        assertTrue(gateway.isAccessPointEnabled());
        click(gw, 5, R.id.wifi_error_try_again_button);
        await(() -> page(gw) == 4);
        pageView(gw, 4).<LabeledMaterialEditText>findViewById(R.id.wifi_password_edit_text).setText("homenet-secret");
        click(gw, 4, R.id.wifi_password_button_next);
        await(() -> page(gw) == 6);
        // The valid key is committed for HomeNet, and the access point is switched off afterwards.
        assertEquals("HomeNet", gateway.getCommittedStation().get("ssid").getAsString());
        assertFalse(gateway.isAccessPointEnabled());

        joinWifi("HomeNet");                            // the user goes back to the home network
        await(() -> page(gw) == 7);
        // The gateway announces itself over mDNS on the home network so the wizard can find it
        // there.
        gateway.answerMdns(RuntimeEnvironment.getApplication());
        // Moves the main looper's clock 31 s ahead, so delayed tasks posted within that time run
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        await(() -> page(gw) == 10);
        // The account's first device on the server is the newly registered gateway, identified by
        // SERIAL.
        assertEquals(SERIAL, CloudStandIn.objects(email, "device").get(0).path("serialNumber").asText());
        click(gw, 10, R.id.finish_button);
        assertTrue(gw.isFinishing());

        // Back in the gateway wizard the connection test gets no answer from the gateway: troubleshooting
        CloudStandIn.commandDelayMillis = 120_000;
        CloudStandIn.commandTimeoutSeconds = 1;
        shadowOf(wizard).receiveResult(wifiWizard, Activity.RESULT_OK, shadowOf(gw).getResultIntent());
        click(wizard, 10, R.id.troubleshoot_text_view);
        // Shorter delay and longer timeout again for the troubleshoot wizard and the later steps.
        CloudStandIn.commandDelayMillis = 200;
        CloudStandIn.commandTimeoutSeconds = 30;
        GatewayTroubleshootWizardActivity trouble = Robolectric.buildActivity(GatewayTroubleshootWizardActivity.class,
                shadowOf(wizard).getNextStartedActivityForResult().intent).setup().get();
        click(trouble, 0, R.id.start_button);
        await(() -> page(trouble) == 1);
        // The troubleshoot wizard shows the network the phone is joined to, set by
        // joinWifi("HomeNet").
        assertEquals("HomeNet", pageView(trouble, 1).<TextView>findViewById(R.id.wifi_network_name).getText().toString());
        ConnectivityManager cm = (ConnectivityManager) gw.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored once the no-internet page has
        // been reached.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));   // the home Wi-Fi has no internet
        click(trouble, 1, R.id.yes_button);
        // With the active network disconnected, answering yes leads to the no-internet page (3).
        await(() -> page(trouble) == 3);
        shadowOf(cm).setActiveNetworkInfo(online);
        click(trouble, 3, R.id.no_inet_cancel_button);
        assertTrue(trouble.isFinishing());

        // Re-configure the gateway's Wi-Fi from its edit screen, now to the network "Neighbour"
        String id = CloudStandIn.objects(email, "device").get(0).path("id").asText();
        await(() -> !UserDatabase.Companion.getInstance().deviceDao().get(id).blockingFirst().isEmpty());
        DeviceDetailActivity.start(wizard, id);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class,
                shadowOf(wizard).getNextStartedActivity()).setup().get();
        await(() -> detail.findViewById(R.id.actionbar_right_side_text_button) != null);
        detail.findViewById(R.id.actionbar_right_side_text_button).performClick();
        DeviceEditActivity edit = Robolectric.buildActivity(DeviceEditActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The Wi-Fi button on the edit screen may be hidden until the gateway is loaded, so the
        // test waits until it is shown.
        await(() -> edit.findViewById(R.id.wifi_configure_button) != null && edit.findViewById(R.id.wifi_configure_button).isShown());
        edit.findViewById(R.id.wifi_configure_button).performClick();
        Gw350SetupWizardActivity setup = Robolectric.buildActivity(Gw350SetupWizardActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        click(setup, 0, R.id.next_button);
        // Only the first serial, the one before "$M", becomes GW350FFFFFF; the setup network name
        // keeps SERIAL. The code then names a different gateway and is refused.
        scan(setup, QR.replace(SERIAL + "$M", "GW350FFFFFF$M"));     // another gateway's code is refused
        // A refused code leaves the wizard on page 1; back returns to page 0 for a new scan.
        await(() -> page(setup) == 1);
        setup.onBackPressed();
        click(setup, 0, R.id.next_button);
        scan(setup, QR);
        click(setup, 2, R.id.next_button);
        await(() -> page(setup) == 4);
        joinWifi(SERIAL + "-setup");
        tap(setup, "Neighbour");
        await(() -> page(setup) == 6);
        pageView(setup, 6).<LabeledMaterialEditText>findViewById(R.id.wifi_password_edit_text).setText("neighbour-secret");
        click(setup, 6, R.id.wifi_password_button_next);
        await(() -> page(setup) == 8);
        // The re-configuration commits the new network, Neighbour, on the same gateway.
        assertEquals("Neighbour", gateway.getCommittedStation().get("ssid").getAsString());
        joinWifi("Neighbour");
        await(() -> page(setup) == 9);
        gateway.answerMdns(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // After the mDNS answer and the clock jump the wizard reaches its last page (11).
        click(setup, 11, R.id.finish_button);
        assertTrue(setup.isFinishing());
        // Re-configuring the Wi-Fi does not add a device: the account still holds just the one
        // gateway.
        assertEquals(1, CloudStandIn.objects(email, "device").size());
    }
}
