package com.garleno.cloud.fragment.mainmenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.core.HomeJobsTest;
import com.garleno.cloud.activity.scene.UpdateGlobalSceneActivity;
import com.garleno.cloud.activity.scene.UpdateSceneActivity;
import com.garleno.cloud.async.asynctask.LogoutTask;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.network.syncup.SyncUpManager;
import com.garleno.cloud.network.syncup.SyncUpSuccess;
import com.garleno.cloud.network.syncup.steps.SyncUpCommandTemplatesStep;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.drawer.MainMenuItem;
import com.garleno.cloud.widget.drawer.AppDrawer;
import com.garleno.standin.cloud.CloudStandIn;
import com.fasterxml.jackson.databind.JsonNode;

import com.mobeta.android.dslv.DragSortListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.garleno.cloud.activity.core.HomeJobsTest.find;
import static com.garleno.cloud.activity.core.HomeJobsTest.tap;
import static com.garleno.cloud.CloudTestSupport.await;
import static com.garleno.cloud.wizard.WizardTestSupport.loggedInWithLocation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List and reorder scenes, create one with a command and edit it, global scene, delete, dashboard. */
public class ScenesTest extends CloudTest {

    /**
     * Adds the rule template needed by linked rules and a smart-plug command template. Its "Switch
     * on" name and "State" parameter title are the texts addCommand waits for.
     */
    @BeforeClass
    public static void addTemplates() throws IOException {
        RulesTest.addTemplate();
        CloudStandIn.addCatalogue("commandTemplate", "{\"name\":\"switchOn\",\"humanReadableName\":\"Switch on\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_PLUG.getCode() + ",\"parameters\":[{\"name\":\"onOff\",\"humanReadableName\":\"State\",\"dataType\":\"boolean\","
                + "\"visibleType\":\"SWITCH\",\"values\":[{\"value\":\"true\",\"description\":\"On\"},{\"value\":\"false\",\"description\":\"Off\"}]}]}");
    }

    /** Opens a main-menu screen the way the user does: drawer open, tap the item, drawer closes. */
    static HomeActivity openMenu(MainMenuItem item, int listId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        AppDrawer appDrawer = home.findViewById(R.id.main_menu_drawer);
        RecyclerView menu = home.findViewById(R.id.main_menu_list);
        // The item's index in the drawer's options is its adapter position; the wait lasts until
        // that row is bound to a view holder.
        await(() -> menu.findViewHolderForAdapterPosition(appDrawer.getMenuOptions().indexOf(item)) != null);
        menu.findViewHolderForAdapterPosition(appDrawer.getMenuOptions().indexOf(item)).itemView.performClick();
        drawer.closeDrawer(GravityCompat.START, false);        // the slide-out animation, which needs drawing
        // Each poll advances the main looper by 100 ms until the screen's list view exists, since
        // the new screen is not attached immediately.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return home.findViewById(listId) != null;
        });
        return home;
    }

    /** A location "Home" with a gateway and a plug, logged in; returns {location, plug}. */
    static String[] homeWithPlug(String email) throws IOException {
        // The gateway comes before the plug because the plug refers to it through gatewayId.
        String home = loggedInWithLocation(email);            // the rest arrives through the long poll
        String gateway = CloudStandIn.serverChange(email, "device", "{\"name\":\"Gateway\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_GATEWAY.getCode() + ",\"deviceStatus\":0,\"isSlaveDevice\":false,\"locationId\":\"" + home + "\"}");
        String plug = CloudStandIn.serverChange(email, "device", "{\"name\":\"Plug\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_PLUG.getCode() + ",\"deviceStatus\":0,\"isSlaveDevice\":true,\"gatewayId\":\"" + gateway + "\",\"locationId\":\"" + home + "\"}");
        return new String[]{home, plug};
    }

    /**
     * Passing a null plug makes a global scene with an empty command list; any other plug gives a
     * non-global scene with one setOnOff command on that plug. For example, scene(email, home,
     * "Away", null, 0) writes "global":true and "commands":[]. The order value sets the scene's
     * list position, and the returned value is used as the scene id.
     */
    static String scene(String email, String home, String name, String plug, int order) throws IOException {
        return CloudStandIn.serverChange(email, "scene", "{\"name\":\"" + name + "\",\"locationId\":\"" + home + "\",\"order\":" + order
                + ",\"isEnabled\":false,\"isManagedByServer\":false,\"global\":" + (plug == null) + ",\"switchOffCommands\":[],\"commands\":["
                + (plug == null ? "" : "{\"commandName\":\"setOnOff\",\"commandParameters\":[{\"name\":\"onOff\",\"value\":\"true\"}],\"targetIds\":[\""
                + plug + "\"],\"target\":\"SENSORS\",\"deviceTypeInternalId\":" + DeviceTypeInternalIds.SMART_PLUG.getCode() + "}") + "]}");
    }

    private static JsonNode stored(String email, String name) {
        return CloudStandIn.objects(email, "scene").stream().filter(s -> s.path("name").asText().equals(name)).findFirst().orElse(null);
    }

    /**
     * Reads the names straight from the adapter, so the check sees the list's data even for rows
     * that are not drawn.
     */
    private static List<String> names(DragSortListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) names.add(((Scene) list.getItemAtPosition(i)).getName());
        return names;
    }

    /** Taps a text in the host's list and builds the screen the app starts for it. */
    static <T extends Activity> T open(Activity host, String text, Class<T> screen) {
        tap(host, text);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Checking the started class first makes a wrong screen fail here with a clear message
        // rather than later on a missing view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static TextView name(Activity editor) {
        return editor.findViewById(R.id.scene_name);
    }

    @Test
    public void listReorderEditAndDeleteScenes() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        String[] home = homeWithPlug(email);
        String morning = scene(email, home[0], "Morning", home[1], 0);
        String evening = scene(email, home[0], "Evening", home[1], 1);
        String night = scene(email, home[0], "Night", home[1], 2);

        HomeActivity activity = openMenu(MainMenuItem.SCENES, R.id.scene_listview);
        DragSortListView list = activity.findViewById(R.id.scene_listview);
        // The orders 0, 1 and 2 given at creation set this initial sequence.
        await(() -> names(list).equals(List.of("Morning", "Evening", "Night")));    // in their order
        // Moving position 2 to 1 turns [Morning, Evening, Night] into [Morning, Night, Evening].
        list.moveItem(2, 1);                                   // drag "Night" above "Evening"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));          // the upload waits for more drops
        // The new positions go up as orders Morning 0, Night 1, Evening 2.
        await(() -> order(email, night) == 1 && order(email, evening) == 2 && order(email, morning) == 0);
        await(() -> names(list).equals(List.of("Morning", "Night", "Evening")));   // also once stored

        UpdateSceneActivity editor = open(activity, "Morning", UpdateSceneActivity.class);
        await(() -> name(editor) != null && "Morning".contentEquals(name(editor).getText()));
        // A name of a single blank is treated like no name, so the save that follows must show the
        // warning.
        name(editor).setText(" ");
        editor.findViewById(R.id.actionbar_right_side_text_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());    // no name: a warning, nothing sent
        ShadowDialog.getLatestDialog().dismiss();
        name(editor).setText("Sunrise");
        editor.findViewById(R.id.actionbar_right_side_text_button).performClick();
        await(() -> stored(email, "Sunrise") != null && editor.isFinishing());

        UpdateSceneActivity deleter = open(activity, "Evening", UpdateSceneActivity.class);
        await(() -> name(deleter) != null && "Evening".contentEquals(name(deleter).getText()));
        deleter.findViewById(R.id.delete_scene_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> CloudStandIn.objects(email, "scene").size() == 2 && deleter.isFinishing());
        // The renamed scene keeps Morning's id, so renaming updates the existing object instead of
        // creating a new one.
        assertEquals(morning, stored(email, "Sunrise").path("id").asText());
        await(() -> names(list).equals(List.of("Sunrise", "Night")));
    }

    /**
     * asInt(-1) yields -1 when the scene has no order field; get() throws if no scene has that id.
     */
    private static int order(String email, String scene) {
        return CloudStandIn.objects(email, "scene").stream().filter(s -> s.path("id").asText().equals(scene))
                .findFirst().get().path("order").asInt(-1);
    }

    /** Ticks a rule on the scene's rules screen and comes back to the scene screen. */
    private static void linkRule(Activity editor, String rule) {
        await(() -> editor.findViewById(R.id.rules_section_container) != null);
        // The rules section opens a list where tapping a rule's name ticks it; the left icon then
        // goes back.
        editor.findViewById(R.id.rules_section_container).performClick();
        tap(editor, rule);
        editor.findViewById(R.id.actionbar_left_side_icon_container).performClick();
        // Back on the scene screen only once both the rules section and the save button are
        // showing again.
        await(() -> editor.findViewById(R.id.rules_section_container) != null
                && editor.findViewById(R.id.actionbar_right_side_text_button).isShown());
    }

    /** Adds a switch-on command named {@code name}: the plug's type, the whole location, all its plugs, "Switch on". */
    private static void addCommand(Activity editor, String name) {
        // The command chooser is empty until the first sync-up has brought the command templates.
        await(SharedPreferencesWrapper::getIsFirstSyncUpExecuted);    // the command templates come with the first sync-up
        RulesTest.click(editor, R.id.switch_on_commands_section_container);
        RulesTest.click(editor, R.id.actionbar_right_side_icon_container);
        HomeJobsTest.await(() -> editor.findViewById(R.id.device_type_list) != null
                && ((RecyclerView) editor.findViewById(R.id.device_type_list)).findViewHolderForAdapterPosition(1) != null);
        RecyclerView types = editor.findViewById(R.id.device_type_list);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();    // icons by type name: gateway, smart socket
        // The wait is for the smart plug's type name in lower case (US locale), as the screen
        // lists it after the type is picked.
        HomeJobsTest.await(() -> find(editor.getWindow().getDecorView(),
                ConvertUtil.getDeviceTypeName(DeviceTypeInternalIds.SMART_PLUG, editor).toLowerCase(Locale.US)) != null);
        // The room header selects the whole location; after the plug's row appears, the sensor
        // header selects all the location's plugs.
        RulesTest.click(editor, R.id.room_header_listview);
        HomeJobsTest.await(() -> find(editor.getWindow().getDecorView(), "Plug") != null);
        RulesTest.click(editor, R.id.sensor_header_listview);
        RulesTest.click(editor, R.id.command_container);
        HomeJobsTest.await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Switch on") != null);
        View template = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Switch on");
        while (!template.hasOnClickListeners()) template = (View) template.getParent();
        template.performClick();
        // The template's "State" parameter only appears once the template has been applied, so the
        // name is set after it.
        HomeJobsTest.await(() -> find(editor.getWindow().getDecorView(), "State") != null);
        ((TextView) editor.findViewById(R.id.command_name)).setText(name);
        RulesTest.click(editor, R.id.actionbar_right_side_text_button);
        HomeJobsTest.await(() -> find(editor.getWindow().getDecorView(), name) != null);     // on the commands list
        RulesTest.click(editor, R.id.actionbar_left_side_icon_container);
    }

    @Test
    public void createSceneWithCommandThenLinkRuleToGlobalScene() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        String[] home = homeWithPlug(email);
        String alarm = RulesTest.rule(email, home[0], "Door alarm", home[1]);
        String window = RulesTest.rule(email, home[0], "Window alarm", home[1]);
        scene(email, home[0], "Away", null, 0);

        HomeActivity activity = openMenu(MainMenuItem.SCENES, R.id.scene_listview);
        DragSortListView list = activity.findViewById(R.id.scene_listview);
        // Only the global scene seeded above is listed at first.
        await(() -> names(list).equals(List.of("Away")));
        activity.findViewById(R.id.actionbar_right_side_icon_container).performClick();
        UpdateSceneActivity creator = Robolectric.buildActivity(UpdateSceneActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> name(creator) != null);
        name(creator).setText("Sunset");
        creator.findViewById(R.id.actionbar_right_side_text_button).performClick();
        // A named scene with no command and no linked rule is rejected with a warning before
        // anything is sent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());    // neither rules nor commands: a warning
        ShadowDialog.getLatestDialog().dismiss();
        addCommand(creator, "Lamp on");
        RulesTest.click(creator, R.id.actionbar_right_side_text_button);
        await(() -> stored(email, "Sunset") != null && creator.isFinishing());
        JsonNode command = stored(email, "Sunset").path("commands").path(0);
        assertEquals("switchOn", command.path("commandName").asText());
        // With the whole location chosen, the command targets the location id rather than the
        // plug.
        assertEquals(home[0], command.path("targetIds").path(0).asText());     // the whole location
        assertEquals(home[0], stored(email, "Sunset").path("locationId").asText());

        await(() -> names(list).size() == 2);                 // a global scene shows under a name of the app's own
        // The global scene is tapped by the app's own title string, not by its stored name "Away".
        tap(activity, activity.getString(R.string.server_global_rules));
        ActivityController<UpdateGlobalSceneActivity> editor = Robolectric.buildActivity(UpdateGlobalSceneActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        linkRule(editor.get(), "Door alarm");
        UpdateGlobalSceneActivity global = editor.recreate().get();    // a rotation before saving: the linked rule stays
        linkRule(global, "Window alarm");
        global.findViewById(R.id.actionbar_right_side_text_button).performClick();
        // Waits for both rule ids to be stored; only then is their order checked.
        await(() -> stored(email, "Away").path("ruleIds").size() == 2 && global.isFinishing());
        JsonNode linked = stored(email, "Away").path("ruleIds");
        // Joining the two ids gives one comparison that checks both which rules were linked and
        // their order: first "Door alarm", then "Window alarm".
        assertEquals(alarm + "|" + window, linked.path(0).asText() + "|" + linked.path(1).asText());    // the rule linked before it too
    }

    /** Creating a scene, for the next account logged in after a log out, in the same process: it is offered the command templates too. */
    @Test
    public void commandTemplatesAfterLogOutAndLogInAsAnotherAccount() throws IOException {
        homeWithPlug(CloudTestSupport.newAccount(false));
        // The first account's sync-up must finish, so the templates are already in place before
        // the log out.
        await(SharedPreferencesWrapper::getIsFirstSyncUpExecuted);    // the templates came with this account's sync-up
        // The logout task is started with a freshly built home screen, and the test then waits
        // until authorization is cleared.
        new LogoutTask().execute(Robolectric.buildActivity(HomeActivity.class).setup().get());
        await(() -> !SharedPreferencesWrapper.isAuthorized());
        homeWithPlug(CloudTestSupport.newAccount(false));
        // Waits until the latest sync-up records success for its command-templates step, for the
        // second account.
        await(() -> SyncUpManager.INSTANCE.getLastStepsStatuses().get(SyncUpCommandTemplatesStep.NAME) instanceof SyncUpSuccess);
        HomeActivity activity = openMenu(MainMenuItem.SCENES, R.id.scene_listview);
        activity.findViewById(R.id.actionbar_right_side_icon_container).performClick();
        // addCommand waits for the "Switch on" template in the chooser, so the test depends on the
        // second account being offered the templates.
        addCommand(Robolectric.buildActivity(UpdateSceneActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get(), "Lamp on");
    }

    /** The clickable item of a scene in the dashboard's scenes strip. */
    private static View dashboardScene(Activity activity, String name) {
        // Returns null while the name is not yet shown; otherwise it returns the nearest ancestor
        // that has a click listener.
        View item = find(activity.getWindow().getDecorView(), name);
        while (item != null && !item.hasOnClickListeners()) item = (View) item.getParent();
        return item;
    }

    /** A tap on a scene in the dashboard's scenes strip switches it on in the cloud, a second tap off. */
    @Test
    public void activateAndDeactivateSceneFromDashboard() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        String[] home = homeWithPlug(email);
        // The scene is seeded switched off, so the first tap turns it on.
        scene(email, home[0], "Movie", home[1], 0);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeJobsTest.await(() -> dashboardScene(activity, "Movie") != null);
        View off = dashboardScene(activity, "Movie");
        off.performClick();
        // the app redraws the strip from its answer (new items); a tap before that would act on the old state
        HomeJobsTest.await(() -> stored(email, "Movie").path("isEnabled").asBoolean() && !activity.isProgressShown()
                && dashboardScene(activity, "Movie") != off && dashboardScene(activity, "Movie").isSelected());
        // The strip has been redrawn, so the new view is taken before tapping; the old one would
        // act on the earlier state.
        View on = dashboardScene(activity, "Movie");
        on.performClick();
        // Comparing views by identity shows the strip was rebuilt from the server's answer after
        // the second tap too.
        HomeJobsTest.await(() -> !stored(email, "Movie").path("isEnabled").asBoolean() && !activity.isProgressShown()
                && dashboardScene(activity, "Movie") != on && !dashboardScene(activity, "Movie").isSelected());
    }
}
