package com.garleno.cloud.fragment.mainmenu;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.scene.UpdateSceneActivity;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.entity.Scene;
import com.garleno.cloud.widget.drawer.MainMenuItem;
import com.garleno.cloud.widget.drawer.AppDrawer;
import com.garleno.standin.cloud.CloudStandIn;

import com.mobeta.android.dslv.DragSortListView;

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
import java.time.Duration;

import static com.garleno.cloud.CloudTestSupport.await;
import static com.garleno.cloud.wizard.WizardTestSupport.loggedInWithLocation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5.4 (list and reorder scenes), 5.5 (edit a scene), 5.7 (delete a scene), 5.8 (activate a scene). */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {

    @BeforeClass
    public static void startCloud() throws IOException {
        CloudStandIn.start();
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

    /** Opens a main-menu screen the way the user does: drawer open, tap the item, drawer closes. */
    static HomeActivity openMenu(MainMenuItem item, int listId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        AppDrawer appDrawer = home.findViewById(R.id.main_menu_drawer);
        RecyclerView menu = home.findViewById(R.id.main_menu_list);
        await(() -> menu.findViewHolderForAdapterPosition(appDrawer.getMenuOptions().indexOf(item)) != null);
        menu.findViewHolderForAdapterPosition(appDrawer.getMenuOptions().indexOf(item)).itemView.performClick();
        drawer.closeDrawer(GravityCompat.START, false);        // the slide-out animation, which needs drawing
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return home.findViewById(listId) != null;
        });
        return home;
    }

    static String scene(String email, String home, String name, String plug, int order) throws IOException {
        return CloudStandIn.serverChange(email, "scene", "{\"name\":\"" + name + "\",\"locationId\":\"" + home + "\",\"order\":" + order
                + ",\"isEnabled\":false,\"isManagedByServer\":false,\"global\":false,\"switchOffCommands\":[],\"commands\":[{\"commandName\":\"setOnOff\","
                + "\"commandParameters\":[{\"name\":\"onOff\",\"value\":\"true\"}],\"targetIds\":[\"" + plug + "\"],\"target\":\"SENSORS\","
                + "\"deviceTypeInternalId\":" + DeviceTypeInternalIds.SMART_PLUG.getCode() + "}]}");
    }

    private static int order(String email, String scene) {
        return CloudStandIn.objects(email, "scene").stream().filter(s -> s.path("id").asText().equals(scene))
                .findFirst().get().path("order").asInt(-1);
    }

    @Test
    public void listReorderEditAndDeleteScenes() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        String home = loggedInWithLocation(email);            // the rest arrives through the long poll
        String gateway = CloudStandIn.serverChange(email, "device", "{\"name\":\"Gateway\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_GATEWAY.getCode() + ",\"deviceStatus\":0,\"isSlaveDevice\":false,\"locationId\":\"" + home + "\"}");
        String plug = CloudStandIn.serverChange(email, "device", "{\"name\":\"Plug\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_PLUG.getCode() + ",\"deviceStatus\":0,\"isSlaveDevice\":true,\"gatewayId\":\"" + gateway + "\",\"locationId\":\"" + home + "\"}");
        String morning = scene(email, home, "Morning", plug, 0);
        String evening = scene(email, home, "Evening", plug, 1);
        String night = scene(email, home, "Night", plug, 2);

        HomeActivity activity = openMenu(MainMenuItem.SCENES, R.id.scene_listview);
        DragSortListView list = activity.findViewById(R.id.scene_listview);
        await(() -> list.getCount() == 3);
        list.moveItem(2, 1);                                   // the list is by name: drag "Night" above "Morning"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> order(email, night) == 1);
        assertEquals(0, order(email, evening));
        assertEquals(2, order(email, morning));

        for (int i = 0; i < list.getCount(); i++) {
            if (((Scene) list.getItemAtPosition(i)).getName().equals("Morning")) list.performItemClick(null, i, i);
        }
        Intent edit = shadowOf(activity).getNextStartedActivity();
        UpdateSceneActivity editor = Robolectric.buildActivity(UpdateSceneActivity.class, edit).setup().get();
        await(() -> editor.findViewById(R.id.scene_name) != null && "Morning".equals(((android.widget.TextView) editor.findViewById(R.id.scene_name)).getText().toString()));
        ((android.widget.TextView) editor.findViewById(R.id.scene_name)).setText(" ");
        editor.findViewById(R.id.actionbar_right_side_text_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());    // no name: a warning, nothing sent
        ShadowDialog.getLatestDialog().dismiss();
        ((android.widget.TextView) editor.findViewById(R.id.scene_name)).setText("Sunrise");
        editor.findViewById(R.id.actionbar_right_side_text_button).performClick();
        await(() -> CloudStandIn.objects(email, "scene").stream().anyMatch(s -> s.path("name").asText().equals("Sunrise")));

        UpdateSceneActivity deleter = Robolectric.buildActivity(UpdateSceneActivity.class,
                new Intent(edit).putExtra("scene", evening)).setup().get();
        await(() -> deleter.findViewById(R.id.scene_name) != null && "Evening".equals(((android.widget.TextView) deleter.findViewById(R.id.scene_name)).getText().toString()));
        deleter.findViewById(R.id.delete_scene_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> CloudStandIn.objects(email, "scene").size() == 2 && deleter.isFinishing());
        assertEquals(morning, CloudStandIn.objects(email, "scene").get(0).path("id").asText());
        assertEquals("Sunrise", CloudStandIn.objects(email, "scene").get(0).path("name").asText());
    }

    private static android.view.View withText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Job 5.8: a tap on a scene in the dashboard's scenes strip switches it on in the cloud. */
    @Test
    public void activateSceneFromDashboard() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        String home = loggedInWithLocation(email);
        String gateway = CloudStandIn.serverChange(email, "device", "{\"name\":\"Gateway\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_GATEWAY.getCode() + ",\"deviceStatus\":0,\"isSlaveDevice\":false,\"locationId\":\"" + home + "\"}");
        String plug = CloudStandIn.serverChange(email, "device", "{\"name\":\"Plug\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_PLUG.getCode() + ",\"deviceStatus\":0,\"isSlaveDevice\":true,\"gatewayId\":\"" + gateway + "\",\"locationId\":\"" + home + "\"}");
        String movie = scene(email, home, "Movie", plug, 0);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        await(() -> withText(root, "Movie") != null);
        android.view.View item = withText(root, "Movie");
        while (!item.hasOnClickListeners()) item = (android.view.View) item.getParent();
        item.performClick();
        await(() -> CloudStandIn.objects(email, "scene").get(0).path("isEnabled").asBoolean());
        assertEquals(movie, CloudStandIn.objects(email, "scene").get(0).path("id").asText());
    }
}
