/*
 * Drives the add-gateway wizard under Robolectric the way a user reaches it. openWizard starts it
 * from GatewaysActivity's action-bar icon, and register clicks through the scan and setup pages
 * until the wizard settles on the connection-test page (9) or the "could not be added" page (7).
 * The tests then check the device records that CloudStandIn holds for the account and, once, the
 * local UserDatabase. Pages are addressed by index, so every click depends on the wizard's page
 * order.
 */
package com.garleno.cloud.wizard.gateway;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.device.GatewaysActivity;
import com.garleno.cloud.async.asynctask.LogoutTask;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.wizard.device.init.DeviceWizardStartActivity;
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
import static com.garleno.cloud.wizard.WizardTestSupport.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add a gateway by scanning its serial, register it in the cloud, test the connection, name it. */
public class GatewayWizardTest extends CloudTest {

    /** Opens the add-gateway wizard from the location's gateways, as the user does. */
    static GatewayWizardActivity openWizard(String home) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        GatewaysActivity gateways = Robolectric.buildActivity(GatewaysActivity.class, new Intent()
                .putExtra("location", home).putExtra("locationName", "Home")).setup().get();
        // The click does not launch anything under Robolectric; the started intent is only
        // recorded on the activity's shadow.
        gateways.findViewById(R.id.actionbar_right_side_icon_container).performClick();
        // Building the wizard from the recorded intent gives it the extras the gateways screen
        // actually passed.
        return Robolectric.buildActivity(GatewayWizardActivity.class,
                shadowOf(gateways).getNextStartedActivity()).setup().get();
    }

    /** Registers the gateway of the serial through the wizard's first pages; returns the wizard. */
    private static GatewayWizardActivity register(GatewayWizardActivity wizard, String serial) {
        // Each click names the page its button should be on: start, the scan result on page 1,
        // then start buttons on pages 3, 5 and 6.
        click(wizard, 0, R.id.add_gateway_button_start);
        scan(wizard, serial);
        click(wizard, 1, R.id.success_qrcode_scan_next_button);
        click(wizard, 3, R.id.add_gateway_button_start);
        click(wizard, 5, R.id.add_gateway_button_start);
        click(wizard, 6, R.id.add_gateway_button_start);
        // Waiting for either outcome means a refused registration ends here with page 7, and the
        // caller's assertEquals(9, ...) then reports that page instead of timing out.
        await(() -> page(wizard) == 9 || page(wizard) == 7);      // the connection test, or "could not be added"
        return wizard;
    }

    @Test
    public void addGatewayAfterLogOutAndLogInAgain() throws IOException {
        // The first registration is not checked; it only leaves a registered gateway and a
        // logged-in session for the logout to clear.
        GatewayWizardActivity first = register(openWizard(loggedInWithLocation(CloudTestSupport.newAccount(false))), "LCGW00223344");
        new LogoutTask().execute(first);
        // The logout runs asynchronously, so the test waits until the stored authorization is gone
        // before logging in again.
        await(() -> !SharedPreferencesWrapper.isAuthorized());
        // A second, fresh account, so nothing registered under the first one should turn up for
        // it.
        String email = CloudTestSupport.newAccount(false);
        GatewayWizardActivity wizard = register(openWizard(loggedInWithLocation(email)), "LCGW00445566");
        assertEquals(9, page(wizard));
        String id = CloudStandIn.objects(email, "device").get(0).path("id").asText();
        // Exactly one local row for the new device id shows that the second login's data was
        // stored once.
        assertEquals(1, UserDatabase.Companion.getInstance().deviceDao().get(id).blockingFirst().size());
    }

    @Test
    public void addLcgwGatewayBySerial() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        String home = loggedInWithLocation(email);
        GatewayWizardActivity wizard = openWizard(home);

        String other = CloudTestSupport.newAccount(false);
        // Another account already owns serial GW350TAKEN1 before the scan below.
        CloudStandIn.serverChange(other, "device", "{\"name\":\"Theirs\",\"serialNumber\":\"GW350TAKEN1\"}");
        click(wizard, 0, R.id.add_gateway_button_start);
        scan(wizard, "G$S:GW350TAKEN1$M:GW350%W:001122334455$S:GW350TAKEN1-setup$P:setup-pass%M$U:admin$P:czNjcmV0LVBhc3M=");
        await(() -> page(wizard) == 2);               // a GW350 registered to another account: the error page
        // Try again goes back to page 0, where the next scan starts.
        click(wizard, 2, R.id.error_qr_code_scan_try_again_button);

        click(wizard, 0, R.id.add_gateway_button_start);
        scan(wizard, "ABC123");                       // not a gateway code: the error page, nothing sent
        await(() -> page(wizard) == 2);
        // No device record was created for this account, so the unreadable code never reached the
        // cloud.
        assertTrue(CloudStandIn.objects(email, "device").isEmpty());
        click(wizard, 2, R.id.error_qr_code_scan_try_again_button);

        register(wizard, "LCGW00112233");
        assertEquals(9, page(wizard));
        assertEquals("LCGW00112233", CloudStandIn.objects(email, "device").get(0).path("serialNumber").asText());
        // The location id is the one loggedInWithLocation returned, which openWizard passed to
        // GatewaysActivity.
        assertEquals(home, CloudStandIn.objects(email, "device").get(0).path("locationId").asText());

        pageView(wizard, 9).<LabeledMaterialEditText>findViewById(R.id.gateway_name).setText("   ");
        // The name is checked after trimming, so three spaces count as empty.
        click(wizard, 9, R.id.finish_button);          // a name of spaces only: a warning, nothing sent
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning != null && warning.isShowing());
        assertEquals(wizard.getString(R.string.add_gateway_connection_gw_info_name_required),
                ((TextView) warning.findViewById(R.id.message_text_view)).getText().toString());
        // The wizard stays on page 9 while the warning shows.
        assertEquals(9, page(wizard));
        warning.dismiss();
        pageView(wizard, 9).<LabeledMaterialEditText>findViewById(R.id.gateway_name).setText(" Hall gateway ");
        click(wizard, 9, R.id.finish_button);
        click(wizard, 11, R.id.add_sensors_button);
        // The leading and trailing spaces set above are trimmed before the name is sent.
        assertEquals("Hall gateway", CloudStandIn.objects(email, "device").get(0).path("name").asText());
        Intent addSensors = shadowOf(wizard).getNextStartedActivity();
        // The add-sensors button hands over to the device wizard and closes this one.
        assertEquals(DeviceWizardStartActivity.class.getName(), addSensors.getComponent().getClassName());
        assertTrue(wizard.isFinishing());
    }
}
