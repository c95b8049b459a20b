package com.garleno.cloud.fragment.mainmenu;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fasterxml.jackson.databind.JsonNode;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.core.HomeJobsTest;
import com.garleno.cloud.activity.rule.UpdateRuleActivity;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.drawer.MainMenuItem;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static com.garleno.cloud.CloudTestSupport.await;
import static com.garleno.cloud.activity.core.HomeJobsTest.find;
import static com.garleno.cloud.activity.core.HomeJobsTest.tap;
import static com.garleno.cloud.wizard.WizardTestSupport.loggedInWithLocation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List rules, create and edit a rule, delete a rule. */
public class RulesTest extends CloudTest {

    /**
     * Runs once before any test in the class, so the template is already in the catalogue when the
     * account's first sync-up fetches it.
     */
    @BeforeClass
    public static void addTemplates() throws IOException {
        addTemplate();
    }

    /**
     * The id "tpl-door-open" must match the templateId written by rule() and asserted after
     * creation. The label "Door opened" is the text the creation flow looks for in the template
     * dialog. DOOR_STATUS matches the sensor's parameter type.
     */
    static void addTemplate() throws IOException {
        CloudStandIn.addCatalogue("ruleTemplate", "{\"id\":\"tpl-door-open\",\"humanReadableName\":\"Door opened\","
                + "\"internalName\":\"door_opened\",\"parameterType\":\"DOOR_STATUS\",\"label\":\"Door opened\",\"targets\":[\"SENSORS\",\"LOCATIONS\"],\"variables\":[]}");
    }

    /** A rule made on the server; its all-day scheduler carries "days": null, as the server may send it. */
    static String rule(String email, String home, String name, String sensor) throws IOException {
        // Name, location and sensor are pasted into the JSON without escaping, so they must not
        // contain quotes. The returned value is used as the rule's id in later changes and
        // assertions.
        return CloudStandIn.serverChange(email, "rule", "{\"name\":\"" + name + "\",\"locationId\":\"" + home + "\",\"managedByServer\":false,"
                + "\"condition\":{\"target\":\"SENSORS\",\"targetIds\":[\"" + sensor + "\"],\"templateId\":\"tpl-door-open\",\"templateParametersValues\":[]},"
                + "\"ruleScheduler\":{\"type\":\"ALL_DAY\",\"days\":null},\"sceneIds\":[],"
                + "\"actions\":[{\"type\":\"notification\",\"message\":\"Door open\",\"frequencyInSec\":60,\"notificationTypes\":[\"PUSH\"]}]}");
    }

    /**
     * May return null until the editor's layout is in place, so callers wait on it before reading
     * or writing.
     */
    private static TextView name(UpdateRuleActivity editor) {
        return editor.findViewById(R.id.rule_name);
    }

    /** Waits until the screen shows the view, then taps it. */
    static void click(Activity screen, int id) {
        // Waiting for isShown, and not just for the view to exist, means the click lands only once
        // the section and all its ancestors are visible.
        HomeJobsTest.await(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
        screen.findViewById(id).performClick();
    }

    /**
     * Returns the first stored rule whose name matches exactly, or null when there is none. The
     * delete step relies on that null.
     */
    private static JsonNode stored(String email, String name) {
        return CloudStandIn.objects(email, "rule").stream().filter(r -> r.path("name").asText().equals(name)).findFirst().orElse(null);
    }

    @Test
    public void listCreateEditAndDeleteRules() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        String home = loggedInWithLocation(email);            // the rest arrives through the long poll
        // The gateway is created first because the sensor below refers to its id as gatewayId.
        String gateway = CloudStandIn.serverChange(email, "device", "{\"name\":\"Gateway\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_GATEWAY.getCode() + ",\"deviceStatus\":0,\"isSlaveDevice\":false,\"locationId\":\"" + home + "\"}");
        String sensor = CloudStandIn.serverChange(email, "device", "{\"name\":\"Front door\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.DOOR_WINDOW_SENSOR.getCode() + ",\"deviceStatus\":0,\"isSlaveDevice\":true,\"gatewayId\":\"" + gateway + "\",\"locationId\":\""
                + home + "\",\"parameters\":[{\"id\":\"door-1\",\"name\":\"door\",\"type\":\"DOOR_STATUS\",\"dataType\":\"boolean\",\"lastValue\":\"0\"}]}");
        // Created as an all-day rule with null days; the next change then switches the same id to
        // a timed schedule.
        String alarm = rule(email, home, "Door alarm", sensor);
        // Then it runs at 07:30 only: the server writes the time as "HH" and "MI".
        CloudStandIn.serverChange(email, "rule", "{\"id\":\"" + alarm + "\",\"ruleScheduler\":{\"type\":\"AT\",\"at\":{\"HH\":7,\"MI\":30},\"days\":null}}");

        HomeActivity activity = ScenesTest.openMenu(MainMenuItem.RULES, R.id.rules_listview);
        HomeJobsTest.await(() -> find(activity.getWindow().getDecorView(), "Door alarm") != null);
        // Waits until the local database holds the 30 minutes, so the edit further down starts
        // from the timed schedule rather than the all-day one.
        await(() -> Integer.valueOf(30).equals(UserDatabase.Companion.getInstance().ruleDao().getFullInfo(alarm).blockingFirst().getScheduleAtMI()));

        // The right-side icon starts the editor; getNextStartedActivity hands over that intent so
        // the test can build the activity itself.
        activity.findViewById(R.id.actionbar_right_side_icon_container).performClick();
        UpdateRuleActivity creator = Robolectric.buildActivity(UpdateRuleActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        HomeJobsTest.await(() -> name(creator) != null);
        name(creator).setText("Door open");
        click(creator, R.id.metric_section_container);
        tap(creator, ConvertUtil.getParameterTypeNameTitle(ParameterType.DOOR_STATUS, creator));
        click(creator, R.id.target_section_container);
        tap(creator, creator.getString(R.string.common_whole_location));
        // The same right-side text button closes each section (here, after metric and target) and,
        // once every section is done, saves the rule.
        click(creator, R.id.actionbar_right_side_text_button);
        click(creator, R.id.condition_section_container);
        click(creator, R.id.template_container);
        HomeJobsTest.await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Door opened") != null);
        View template = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Door opened");
        while (!template.hasOnClickListeners()) template = (View) template.getParent();
        template.performClick();
        click(creator, R.id.actionbar_right_side_text_button);
        click(creator, R.id.notify_section_container);
        click(creator, R.id.types_section_container);
        HomeJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        types.setSelectedIndices(new Integer[]{0});            // "Push"
        types.getActionButton(DialogAction.POSITIVE).performClick();
        click(creator, R.id.actionbar_right_side_text_button);
        click(creator, R.id.actionbar_right_side_text_button);  // save; "no scenes yet": save without one
        // The dialog is shown asynchronously, so the cast waits until a showing MaterialDialog is
        // the latest one.
        HomeJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // Waits for both the server object and the editor finishing, so the assertions below never
        // see a half-saved state.
        await(() -> stored(email, "Door open") != null && creator.isFinishing());
        assertEquals("tpl-door-open", stored(email, "Door open").path("condition").path("templateId").asText());
        // Choosing the whole location stores the location id, not the sensor id, as the first
        // target.
        assertEquals(home, stored(email, "Door open").path("condition").path("targetIds").path(0).asText());

        tap(activity, "Door alarm");
        // The controller is kept so the editor can be recreated later, as on a rotation.
        ActivityController<UpdateRuleActivity> editing = Robolectric.buildActivity(UpdateRuleActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        await(() -> name(editing.get()) != null && "Door alarm".contentEquals(name(editing.get()).getText()));
        UpdateRuleActivity editor = editing.recreate().get();      // rotated: the rule being edited is kept
        await(() -> name(editor) != null && "Door alarm".contentEquals(name(editor).getText()));
        name(editor).setText("");
        editor.findViewById(R.id.actionbar_right_side_text_button).performClick();
        // Checked right after the click, with no waiting, so the empty-name warning must be shown
        // synchronously.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());     // no name: a warning, nothing sent
        ShadowDialog.getLatestDialog().dismiss();
        name(editor).setText("Front door alarm");
        editor.findViewById(R.id.actionbar_right_side_text_button).performClick();
        // Runs the queued main-thread work so the no-scenes dialog exists before it is cast.
        shadowOf(Looper.getMainLooper()).idle();                   // "no scenes yet": save without one
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        await(() -> stored(email, "Front door alarm") != null);
        // The hour 7 from the server's timed schedule must survive a save that changed only the
        // name.
        assertEquals(7, stored(email, "Front door alarm").path("ruleScheduler").path("at").path("HH").asInt());

        UpdateRuleActivity deleter = ScenesTest.open(activity, "Front door alarm", UpdateRuleActivity.class);
        await(() -> name(deleter) != null && "Front door alarm".contentEquals(name(deleter).getText()));
        deleter.findViewById(R.id.delete_rule_button).performClick();
        // Lets the delete confirmation appear; its positive button confirms the deletion.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> stored(email, "Front door alarm") == null && deleter.isFinishing());
        // Of the two rules, only the newly created "Door open" should remain, and the deleted one
        // is checked by id rather than by name.
        assertEquals(1, CloudStandIn.objects(email, "rule").size());
        assertTrue(CloudStandIn.objects(email, "rule").stream().noneMatch(r -> r.path("id").asText().equals(alarm)));
    }
}
