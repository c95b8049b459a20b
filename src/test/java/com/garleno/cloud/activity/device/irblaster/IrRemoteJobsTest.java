/*
 * Tests IR remote and IR AC controller flows against an IR catalogue added once per class to
 * CloudStandIn. blasterDetail creates an account with an online blaster, syncs it, and opens the
 * blaster's detail screen; it also stores email and blaster, which commands and profiles read.
 * Wizards are stepped by page index with WizardTestSupport. Screens started for a result get their
 * results back through receiveResult. Checks read the cloud's command log and the blaster's
 * irBlasterProfiles. Pages are the wizard's own indices and are not consecutive in these flows.
 */
package com.garleno.cloud.activity.device.irblaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.consts.ACCommandType;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.core.HomeJobsTest;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.widget.RoundRectangleImageButtonWithDot;
import com.garleno.cloud.wizard.WizardTestSupport;
import com.garleno.cloud.wizard.device.accontroller.ACControllerWizardActivity;
import com.garleno.cloud.wizard.device.init.DeviceWizardStartActivity;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardActivity;
import com.garleno.cloud.wizard.device.irbremote.learningmode.IrbLearningRemoteWizardActivity;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.activity.core.HomeJobsTest.await;
import static com.garleno.cloud.activity.core.HomeJobsTest.find;
import static com.garleno.cloud.wizard.WizardTestSupport.click;
import static com.garleno.cloud.wizard.WizardTestSupport.page;
import static com.garleno.cloud.wizard.WizardTestSupport.pageView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Add an IR remote (region, type, brand, model; the code set is tried and the profile created and named), send a
 * key of a TV remote, learn a TV remote's key, and add a Zigbee IR AC controller and find its code set, against the IR database of the cloud stand-in.
 */
public class IrRemoteJobsTest extends CloudTest {

    /**
     * Runs once before all tests in the class, so every test sees the same regions, types, brands,
     * models, code sets and keys.
     */
    @BeforeClass
    public static void addIrCatalogue() throws IOException {
        // Code set 1234 belongs to brand 7 model X20 and has two keys, POWER with id 1 and MUTE
        // with id 5. Model X30 has no code set entry.
        for (String[] entry : new String[][]{
                {"ir.supported_regions", "{\"region\":\"GLOBAL\"}"},
                {"ir.supported_regions", "{\"region\":\"EU\"}"},
                {"ir.supported_devices", "{\"id\":1,\"name\":\"TV\",\"region\":\"EU\"}"},
                {"ir.supported_devices", "{\"id\":1,\"name\":\"TV\",\"region\":\"GLOBAL\"}"},   // TV is also a global type
                {"ir.supported_devices", "{\"id\":0,\"name\":\"AC\",\"region\":\"EU\"}"},
                {"ir.supported_brands", "{\"id\":7,\"name\":\"Sonar\",\"deviceId\":1,\"region\":\"EU\"}"},
                {"ir.supported_brands", "{\"id\":8,\"name\":\"Lumo\",\"deviceId\":1,\"region\":\"EU\"}"},
                {"ir.supported_models", "{\"devModelNum\":\"X20\",\"remoteModelNum\":\"RC20\",\"codeNum\":0,\"deviceId\":1,\"brandId\":7,\"region\":\"EU\"}"},
                {"ir.supported_models", "{\"devModelNum\":\"X30\",\"remoteModelNum\":\"RC30\",\"codeNum\":0,\"deviceId\":1,\"brandId\":7,\"region\":\"EU\"}"},
                {"ir.codes", "{\"devModelNum\":\"X20\",\"remoteModelNum\":\"RC20\",\"codeNum\":1234,\"deviceId\":1,\"brandId\":7,\"region\":\"EU\"}"},
                {"ir.supported_keys", "{\"id\":1,\"label\":\"POWER\",\"codeNum\":1234,\"deviceId\":1,\"region\":\"EU\"}"},
                {"ir.supported_keys", "{\"id\":5,\"label\":\"MUTE\",\"codeNum\":1234,\"deviceId\":1,\"region\":\"EU\"}"}}) {
            CloudStandIn.addCatalogue(entry[0], entry[1]);
        }
    }

    /**
     * Set by blasterDetail, or by the AC test for email, and read by commands and profiles; each
     * test replaces them.
     */
    private static String email, blaster;

    /** An account with an online IR blaster, logged in; returns the blaster's detail screen. */
    private static DeviceDetailActivity blasterDetail() throws IOException {
        email = CloudTestSupport.newAccount(false);
        String home = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1}");
        blaster = CloudStandIn.serverChange(email, "device", "{\"name\":\"Blaster\",\"deviceTypeInternalId\":10056,\"locationId\":\""
                + home + "\",\"deviceStatus\":0,\"parameters\":[],\"irBlasterProfiles\":[]}");
        CloudTestSupport.logIn(email, PASSWORD);
        await(SharedPreferencesWrapper::isAuthorized);
        UserDatabase db = UserDatabase.Companion.getInstance();
        await(() -> db.deviceDao().get(blaster).blockingFirst().size() == 1);
        HomeActivity main = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DeviceDetailActivity.start(main, blaster);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, started(main, DeviceDetailActivity.class)).setup().get();
        // The remote list's presence shows the detail screen has loaded the blaster.
        await(() -> detail.findViewById(R.id.remote_list) != null);
        return detail;
    }

    /** Taps the list item showing text on a wizard page, once it is loaded. */
    private static void tapItem(Activity wizard, int page, String text) {
        // Waits both for the wizard to be on that page and for the text to appear, since items
        // load after the page changes.
        await(() -> page(wizard) == page && find(pageView(wizard, page), text) != null);
        View view = find(pageView(wizard, page), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Idling runs the click's effects, such as a page change, before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity of class cls started last (the log-in screen started others before). */
    private static Intent started(Activity from, Class<?> cls) {
        Intent found = null;
        // Drains all started intents and keeps the last match, so an intent already taken cannot
        // be found again.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) found = next;
        }
        assertTrue(cls.getName(), found != null);
        return found;
    }

    /** Waits for the app to start an activity of class cls for a result (skipping what the log-in screen started). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> cls) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        await(() -> {
            // Each poll drains the for-result queue; a match seen on an earlier poll stays in the
            // array.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(cls.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Matches by prefix, so "irb_execute" also returns commands sent to a profile, whose names add
     * "/" and the profile id.
     */
    private static List<JsonNode> commands(String name) {
        return CloudStandIn.objects(email, "command").stream().filter(c -> c.path("command").asText().startsWith(name)).collect(Collectors.toList());
    }

    /**
     * Reads the blaster's current profile list from the cloud; get throws if the blaster object is
     * gone.
     */
    private static JsonNode profiles() {
        return CloudStandIn.objects(email, "device").stream().filter(d -> d.path("id").asText().equals(blaster)).findFirst().get()
                .path("irBlasterProfiles");
    }

    @Test
    public void addTvRemoteByModel_thenSendItsPowerKey() throws IOException {
        DeviceDetailActivity detail = blasterDetail();
        detail.findViewById(R.id.icon_image_view).performClick();
        Intent start = started(detail, IrbRemoteWizardActivity.class);
        IrbRemoteWizardActivity wizard = Robolectric.buildActivity(IrbRemoteWizardActivity.class, start).setup().get();

        tapItem(wizard, 0, "EU");
        // TV is both a global and an EU type: the type list shows it once (TV, AC)
        await(() -> page(wizard) == 2 && find(pageView(wizard, 2), wizard.getString(R.string.irb_remote_detail_title_av)) != null);
        // The count of 2 comes from the EU entries TV and AC; the GLOBAL entry with the same TV id
        // 1 is not listed a second time.
        assertEquals(2, ((RecyclerView) pageView(wizard, 2).findViewById(R.id.list)).getAdapter().getItemCount());
        tapItem(wizard, 2, wizard.getString(R.string.irb_remote_detail_title_av));
        tapItem(wizard, 4, "Sonar");
        click(wizard, 6, R.id.text_view_button);               // no signal recognition: choose the model from the list
        // Pressing next with no model selected shows a dialog and keeps the wizard on the same
        // page.
        click(wizard, 10, R.id.next_button);                   // no model chosen yet: refused
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(10, page(wizard));
        // Models are listed as devModelNum with remoteModelNum in brackets, so X20 with RC20 reads
        // "X20 (RC20)".
        tapItem(wizard, 10, "X20 (RC20)");
        click(wizard, 10, R.id.next_button);
        // the model's code set is looked up and its power key sent through the blaster; the TV reacted
        click(wizard, 13, R.id.next_button);
        await(() -> page(wizard) == 19);
        // The first irb_execute command is the wizard's trial. It uses the code set 1234 looked up
        // for X20 and key id 1, POWER.
        JsonNode tried = commands("irb_execute").get(0).path("body");
        assertEquals(1234, tried.path("codeNum").asInt());
        assertEquals(1, tried.path("keyId").asInt());
        LabeledMaterialEditText name = pageView(wizard, 19).findViewById(R.id.name);
        // The proposed name joins brand and model, "Sonar" with "X20".
        await(() -> "Sonar X20".contentEquals(name.getText()));
        name.setText("Living room TV");
        click(wizard, 19, R.id.finish_button);
        await(wizard::isFinishing);
        JsonNode profile = profiles().get(0);
        assertEquals("Living room TV", profile.path("name").asText());
        assertEquals(1234, profile.path("codeNum").asInt());
        // The saved profile keeps both catalogue keys of code set 1234, POWER and MUTE.
        assertEquals(2, profile.path("supportedKeys").size());

        // The new remote opens from the blaster's list; its power key goes to the blaster
        RecyclerView remotes = detail.findViewById(R.id.remote_list);
        await(() -> remotes.findViewHolderForAdapterPosition(0) != null);
        remotes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = started(detail, IrBlasterRemoteDetailActivity.class);
        IrBlasterRemoteDetailActivity remote = Robolectric.buildActivity(IrBlasterRemoteDetailActivity.class, open).setup().get();
        // The power key is pressed only once it exists and is enabled, so the click is not lost.
        await(() -> remote.findViewById(R.id.power_key) != null && remote.findViewById(R.id.power_key).isEnabled());
        CloudTestSupport.shown(remote.findViewById(R.id.power_key)).performClick();
        // Commands sent from the remote screen are named after the profile id, which keeps the
        // wizard's earlier trial out of this check.
        String executeOnProfile = "irb_execute/" + profile.path("id").asText();
        await(() -> !commands(executeOnProfile).isEmpty() && !remote.isProgressShown());
        assertEquals(1, commands(executeOnProfile).get(0).path("body").path("keyId").asInt());
    }

    @Test
    public void learnTvRemotesPowerKey() throws IOException {
        DeviceDetailActivity detail = blasterDetail();
        detail.findViewById(R.id.icon_image_view).performClick();
        IrbRemoteWizardActivity wizard = Robolectric.buildActivity(IrbRemoteWizardActivity.class, started(detail, IrbRemoteWizardActivity.class)).setup().get();
        tapItem(wizard, 0, "EU");
        tapItem(wizard, 2, wizard.getString(R.string.irb_remote_detail_title_av));
        tapItem(wizard, 4, "Lumo");
        click(wizard, 6, R.id.text_view_button);
        // Choosing learning mode creates a LEARNING profile in the cloud before the learning
        // screen is opened for a result.
        click(wizard, 10, R.id.text_view_button);              // learning mode: an empty profile is made for the keys
        ShadowActivity.IntentForResult learn = startedForResult(wizard, IrbLearningRemoteWizardActivity.class);
        assertEquals("LEARNING", profiles().get(0).path("type").asText());
        IrbLearningRemoteWizardActivity learning = Robolectric.buildActivity(IrbLearningRemoteWizardActivity.class, learn.intent).setup().get();

        await(() -> page(learning) == 0);                       // the key to learn; the blaster listens for it
        CloudTestSupport.shown(((RoundRectangleImageButtonWithDot) pageView(learning, 0).findViewById(R.id.power_key)).getKey()).performClick();
        await(() -> page(learning) == 2);
        // One key press sends exactly one learn command to the blaster.
        assertEquals(1, commands("irb_learn_ir_data").size());
        click(learning, 2, R.id.save_button);                   // the learned signal is stored as POWER of the profile
        // until the screen has seen the profile with its new key
        WizardTestSupport.announceUntil(email, "{\"id\":\"" + blaster + "\"}", () -> page(learning) == 0);
        assertEquals("POWER", profiles().get(0).path("supportedKeys").get(0).path("label").asText());
        await(() -> ((RoundRectangleImageButtonWithDot) pageView(learning, 0).findViewById(R.id.power_key)).getRedDot().getVisibility() == View.VISIBLE);
        CloudTestSupport.shown(((RoundRectangleImageButtonWithDot) pageView(learning, 0).findViewById(R.id.power_key)).getRedDot());
        CloudTestSupport.shown(pageView(learning, 0).findViewById(R.id.next_button)).performClick();
        await(learning::isFinishing);

        // The learning screen was built separately, so its result is handed back to the remote
        // wizard, which then moves to naming.
        shadowOf(wizard).receiveResult(learn.intent, shadowOf(learning).getResultCode(), shadowOf(learning).getResultIntent());
        await(() -> page(wizard) == 19);
        LabeledMaterialEditText name = pageView(wizard, 19).findViewById(R.id.name);
        // With no model chosen in learning mode, the proposed name is just the brand.
        await(() -> "Lumo".contentEquals(name.getText()));
        name.setText("Bedroom TV");
        click(wizard, 19, R.id.finish_button);
        await(wizard::isFinishing);
        assertEquals("Bedroom TV", profiles().get(0).path("name").asText());
        // the blaster's list, from the phone's own store; a device change fetched before the rename may still land after it
        WizardTestSupport.announceUntil(email, "{\"id\":\"" + blaster + "\"}", () -> find(detail.findViewById(R.id.remote_list), "Bedroom TV") != null);
    }

    private static void tapListItem(ListView list, String text) {
        // Waits for the adapter to fill before scanning, since items load after the page shows.
        await(() -> list.getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            // Compares each item's string form with text and clicks every match, passing the
            // position as the id and no view.
            if (String.valueOf(list.getItemAtPosition(i)).equals(text)) list.performItemClick(null, i, i);
        }
    }

    @Test
    public void addIrAcControllerAndChooseItsRemote() throws IOException {
        // These AC brand entries are added by this test alone: Breeze has two remotes and Polar
        // one.
        CloudStandIn.addCatalogue("acBrand", "{\"brand\":\"Breeze\",\"remote\":\"BR-100\"}");
        CloudStandIn.addCatalogue("acBrand", "{\"brand\":\"Breeze\",\"remote\":\"BR-200\"}");
        CloudStandIn.addCatalogue("acBrand", "{\"brand\":\"Polar\",\"remote\":\"PL-1\"}");
        email = CloudTestSupport.newAccount(false);
        String home = WizardTestSupport.loggedInWithLocation(email);
        String hall = CloudStandIn.serverChange(email, "room", "{\"name\":\"Hall\",\"description\":\"\",\"locationId\":\"" + home + "\"}");
        String gateway = CloudStandIn.serverChange(email, "device", "{\"name\":\"Gateway\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_GATEWAY.getCode() + ",\"serialNumber\":\"GW350A1B2C3\",\"deviceStatus\":0,\"locationId\":\"" + home + "\"}");
        // The gateway must be in the local store before the wizard looks for one that can permit
        // joining.
        await(() -> !UserDatabase.Companion.getInstance().deviceDao().get(gateway).blockingFirst().isEmpty());

        // the add-device wizard: the kind of device, then how it connects
        DeviceWizardStartActivity start = Robolectric.buildActivity(DeviceWizardStartActivity.class, new Intent()
                .putExtra("KEY_LOCATION_ID", home).putExtra("KEY_LOCATION_NAME", "Home")).setup().get();
        ListView types = pageView(start, 0).findViewById(R.id.device_types_list);
        for (int i = 0; i < types.getCount(); i++) {
            // Items are DeviceGroupType values compared by identity, so the AC controller type is
            // found without its label.
            if (types.getItemAtPosition(i) == DeviceGroupType.IR_AC_CONTROLLER) types.performItemClick(null, i, i);
        }
        await(() -> page(start) == 3);
        HomeJobsTest.tap(start, "Zigbee");
        // Choosing Zigbee starts the AC controller wizard for a result from the start screen.
        Intent next = startedForResult(start, ACControllerWizardActivity.class).intent;
        ACControllerWizardActivity wizard = Robolectric.buildActivity(ACControllerWizardActivity.class, next).setup().get();

        // The gateway permits joining, the controller joins; room and name
        click(wizard, 0, R.id.button_next);
        await(() -> page(wizard) == 1);
        String joined = "{\"name\":\"AC controller\",\"deviceTypeInternalId\":" + DeviceTypeInternalIds.IR_AC_CONTROLLER.getCode()
                + ",\"gatewayId\":\"" + gateway + "\",\"locationId\":\"" + home + "\",\"isNewDevice\":true,\"isSlaveDevice\":true,\"deviceStatus\":0}";
        // join returns the id of the device created from the joined JSON; it identifies the
        // controller in the commands and the stored device below.
        String controller = WizardTestSupport.join(wizard, 1, email, joined);
        await(() -> page(wizard) == 3);
        ListView rooms = pageView(wizard, 3).findViewById(R.id.rooms_list);
        await(() -> rooms.getCount() > 0);
        for (int i = 0; i < rooms.getCount(); i++) {
            // Room items are Room entities, matched by the Hall id rather than by label.
            if (((com.garleno.cloud.db.entity.Room) rooms.getItemAtPosition(i)).getId().equals(hall)) rooms.performItemClick(null, i, i);
        }
        await(() -> page(wizard) == 4);
        LabeledMaterialEditText name = pageView(wizard, 4).findViewById(R.id.device_name_edit_text);
        // Waits for a proposed name before replacing it, so the screen's later fill cannot
        // overwrite the typed one.
        await(() -> name.getText().length() > 0);
        name.setText("Bedroom AC");
        click(wizard, 4, R.id.button_next);

        // the code set: brand, then the remote control it came with; the controller is configured with it
        await(() -> page(wizard) == 5);
        tapListItem(pageView(wizard, 5).findViewById(R.id.list_view), "Breeze");
        await(() -> page(wizard) == 6);
        ListView remotesList = pageView(wizard, 6).findViewById(R.id.list_view);
        // Only Breeze's two remotes, BR-100 and BR-200, are listed; Polar's PL-1 is not.
        await(() -> remotesList.getCount() == 2);
        tapListItem(remotesList, "BR-200");
        await(() -> page(wizard) == 10);
        // The configure command carries the chosen brand and remote in its query, addressed to the
        // joined controller.
        JsonNode configure = commands("irrc/configure").get(0);
        assertEquals(controller, configure.path("deviceId").asText());
        assertEquals("Breeze", configure.path("query").path("brand").asText());
        assertEquals("BR-200", configure.path("query").path("remote_control").asText());
        click(wizard, 10, R.id.button_yes);                    // the AC reacted as set
        await(() -> page(wizard) == 11);
        // The name and room chosen earlier in the wizard have reached the cloud object.
        JsonNode stored = CloudStandIn.objects(email, "device").stream().filter(d -> d.path("id").asText().equals(controller)).findFirst().get();
        assertEquals("Bedroom AC", stored.path("name").asText());
        assertEquals(hall, stored.path("roomId").asText());
        // a failed step of the code-set search is reported under that step's own name
        assertEquals("Pause search", wizard.getString(ACCommandType.getCommandNameResId(ACCommandType.PAUSE_AC_SEARCH, false)));
    }
}
