package com.garleno.cloud.fragment.mainmenu;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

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

/** Jobs 5.4 (list and reorder scenes), 5.5 (edit a scene), 5.7 (delete a scene). */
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
    static HomeActivity openMenu(MainMenuItem item) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        AppDrawer appDrawer = home.findViewById(R.id.main_menu_drawer);
        RecyclerView menu = home.findViewById(R.id.main_menu_list);
        await(() -> menu.findViewHolderForAdapterPosition(appDrawer.getMenuOptions().indexOf(item)) != null);
        menu.findViewHolderForAdapterPosition(appDrawer.getMenuOptions().indexOf(item)).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    static String scene(String email, String home, String name, String plug, int order) throws IOException {
        return CloudStandIn.serverChange(email, "scene", "{\"name\":\"" + name + "\",\"locationId\":\"" + home + "\",\"order\":" + order
                + ",\"isEnabled\":false,\"isManagedByServer\":false,\"global\":false,\"switchOffCommands\":[],\"commands\":[{\"commandName\":\"setOnOff\","
                + "\"commandParameters\":[{\"name\":\"onOff\",\"value\":\"true\"}],\"targetIds\":[\"" + plug + "\"],\"target\":\"SENSORS\","
                + "\"deviceTypeInternalId\":" + DeviceTypeInternalIds.SMART_PLUG.getCode() + "}]}");
    }

    @Test
    public void listReorderEditAndDeleteScenes() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        String home = CloudStandIn.serverChange(email, "location", "{\"name\":\"Flat\",\"iconId\":1}");
        String plug = CloudStandIn.serverChange(email, "device", "{\"name\":\"Plug\",\"deviceTypeInternalId\":"
                + DeviceTypeInternalIds.SMART_PLUG.getCode() + ",\"deviceStatus\":0,\"locationId\":\"" + home + "\"}");
        String morning = scene(email, home, "Morning", plug, 0);
        String evening = scene(email, home, "Evening", plug, 1);
        String night = scene(email, home, "Night", plug, 2);
        loggedInWithLocation(email);

        HomeActivity activity = openMenu(MainMenuItem.SCENES);
        DragSortListView list = activity.findViewById(R.id.scene_listview);
        await(() -> list.getCount() == 3);
        list.moveItem(2, 1);                                   // drag "Night" above "Evening"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> CloudStandIn.objects(email, "scene").stream().anyMatch(s -> s.path("id").asText().equals(night) && s.path("order").asInt() == 1));

        list.performItemClick(null, 0, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        UpdateSceneActivity editor = Robolectric.buildActivity(UpdateSceneActivity.class, edit).setup().get();
        await(() -> "Morning".equals(((android.widget.TextView) editor.findViewById(R.id.scene_name)).getText().toString()));
        ((android.widget.TextView) editor.findViewById(R.id.scene_name)).setText(" ");
        editor.findViewById(R.id.actionbar_right_side_text_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());    // no name: a warning, nothing sent
        ShadowDialog.getLatestDialog().dismiss();
        ((android.widget.TextView) editor.findViewById(R.id.scene_name)).setText("Sunrise");
        editor.findViewById(R.id.actionbar_right_side_text_button).performClick();
        await(() -> CloudStandIn.objects(email, "scene").stream().anyMatch(s -> s.path("name").asText().equals("Sunrise")));

        UpdateSceneActivity deleter = Robolectric.buildActivity(UpdateSceneActivity.class,
                new Intent(edit).putExtra("scene", evening)).setup().get();
        await(() -> "Evening".equals(((android.widget.TextView) deleter.findViewById(R.id.scene_name)).getText().toString()));
        deleter.findViewById(R.id.delete_scene_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> CloudStandIn.objects(email, "scene").size() == 2 && deleter.isFinishing());
        assertEquals(morning, CloudStandIn.objects(email, "scene").get(0).path("id").asText());
    }
}
