package com.garleno.cloud.fragment.mainmenu;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.rule.UpdateRuleActivity;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.widget.drawer.MainMenuItem;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static com.garleno.cloud.CloudTestSupport.await;
import static com.garleno.cloud.wizard.WizardTestSupport.loggedInWithLocation;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5.1 (list rules), 5.2 (edit a rule and save it), 5.3 (delete a rule). */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @BeforeClass
    public static void startCloud() throws IOException {
        CloudStandIn.start();
        CloudStandIn.addCatalogue("ruleTemplate", "{\"id\":\"tpl-door-open\",\"humanReadableName\":\"Door opened\","
                + "\"internalName\":\"door_opened\",\"parameterType\":\"DOOR_STATUS\",\"label\":\"Door\",\"targets\":[\"SENSORS\"],\"variables\":[]}");
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }

    @Before
    @After
    public void stopWorkers() {
        CloudTestSupport.stopAppWorkers();
    }

    private static String rule(String email, String home, String name, String sensor) throws IOException {
        return CloudStandIn.serverChange(email, "rule", "{\"name\":\"" + name + "\",\"locationId\":\"" + home + "\",\"managedByServer\":false,"
                + "\"condition\":{\"target\":\"SENSORS\",\"targetIds\":[\"" + sensor + "\"],\"templateId\":\"tpl-door-open\",\"templateParametersValues\":[]},"
                + "\"ruleScheduler\":{\"type\":\"ALL_DAY\"},\"sceneIds\":[],"
                + "\"actions\":[{\"type\":\"notification\",\"message\":\"Door open\",\"frequencyInSec\":60,\"notificationTypes\":[\"PUSH\"]}]}");
    }

    private static UpdateRuleActivity openRule(HomeActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.rules_listview);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(UpdateRuleActivity.class, intent).setup().get();
    }

    private static TextView name(UpdateRuleActivity editor) {
        return editor.findViewById(R.id.rule_name);
    }

    @Test
    public void listEditAndDeleteRules() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        String home = loggedInWithLocation(email);            // the rest arrives through the long poll
        String gateway = CloudStandIn.serverChange(email, "device", "{\"name\":\"Gateway\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_GATEWAY.getCode() + ",\"deviceStatus\":0,\"isSlaveDevice\":false,\"locationId\":\"" + home + "\"}");
        String sensor = CloudStandIn.serverChange(email, "device", "{\"name\":\"Front door\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.DOOR_WINDOW_SENSOR.getCode() + ",\"deviceStatus\":0,\"isSlaveDevice\":true,\"gatewayId\":\"" + gateway + "\",\"locationId\":\"" + home + "\"}");
        String alarm = rule(email, home, "Door alarm", sensor);

        HomeActivity activity = ScenesTest.openMenu(MainMenuItem.RULES, R.id.rules_listview);
        UpdateRuleActivity editor = openRule(activity, 0);
        await(() -> name(editor) != null && "Door alarm".contentEquals(name(editor).getText()));
        name(editor).setText("");
        editor.findViewById(R.id.actionbar_right_side_text_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());     // no name: a warning, nothing sent
        ShadowDialog.getLatestDialog().dismiss();
        name(editor).setText("Front door alarm");
        editor.findViewById(R.id.actionbar_right_side_text_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();                   // "no scenes yet": save without one
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        await(() -> CloudStandIn.objects(email, "rule").get(0).path("name").asText().equals("Front door alarm"));

        UpdateRuleActivity deleter = Robolectric.buildActivity(UpdateRuleActivity.class,
                new Intent(editor.getIntent()).putExtra("rule", alarm)).setup().get();
        await(() -> name(deleter) != null && "Front door alarm".contentEquals(name(deleter).getText()));
        deleter.findViewById(R.id.delete_rule_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> CloudStandIn.objects(email, "rule").isEmpty() && deleter.isFinishing());
    }
}
