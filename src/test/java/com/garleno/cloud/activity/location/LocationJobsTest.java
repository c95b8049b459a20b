/*
 * Walks through location and dashboard widget flows as a user would, checking each change in the
 * CloudStandIn server objects and, for widgets and parameters, in the local database. Screens are
 * chained by taking the intent a screen asked for (started) and building the matching activity
 * from it (next). tapIn finds a view by its shown text and climbs to the nearest clickable parent.
 * Most tests start from HomeJobsTest.seeded(), an account whose dashboard shows a "Kettle" widget
 * for a device "Kettle plug", and read its email and location id from HomeJobsTest's static
 * fields. Because app state lives for the whole process, stopWorkers runs the app's logout before
 * and after each test.
 */
package com.garleno.cloud.activity.location;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fasterxml.jackson.databind.JsonNode;

import com.garleno.cloud.App;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.RoomsActivity;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.core.HomeJobsTest;
import com.garleno.cloud.activity.core.WelcomeActivity;
import com.garleno.cloud.activity.device.CommonWidgetDetailsActivity;
import com.garleno.cloud.activity.device.GatewaysActivity;
import com.garleno.cloud.activity.login.LoginActivity;
import com.garleno.cloud.activity.widget.AddWidgetActivity;
import com.garleno.cloud.activity.widget.UpdateWidgetActivity;
import com.garleno.cloud.adapter.recyclerview.MenuHeaderLocationsAdapter;
import com.garleno.cloud.async.asynctask.LogoutTask;
import com.garleno.cloud.com.dsr.cloud.adapter.gridview.widgets.WidgetItemTouchHelper;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.wizard.location.LocationWizardActivity;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.activity.core.HomeJobsTest.await;
import static com.garleno.cloud.activity.core.HomeJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Welcome, location wizard; switch location, edit and delete it, its rooms and gateways; add, reorder, open,
 * switch, edit and delete a dashboard widget.
 */
public class LocationJobsTest extends CloudTest {

    /** Each test is another account: log out as the app does, so no account's data outlives its test. */
    @Before
    @After
    @Override
    public void stopWorkers() {
        // The base class stops the workers first; onLogout then drops the account's data, so the
        // next login starts without it.
        super.stopWorkers();
        App.onLogout(RuntimeEnvironment.getApplication());
    }

    /** The next intent for the {@code type} screen that the app asked for (started intents are app-wide here). */
    private static Intent started(Activity from, Class<?> type) {
        // The one-element array lets the await lambda keep its result, since a lambda can only
        // capture effectively final locals.
        Intent[] found = new Intent[1];
        await(() -> {
            // getNextStartedActivity removes intents one by one, and intents for other screens are
            // dropped. The loop stops at the first match, so later intents stay queued for the
            // next call.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts, as Android would, the {@code type} screen that {@code from} asked for. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // setup() takes the activity through create, start, post-create, resume and visible, so it
        // is ready for taps when returned.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Taps the shown text inside {@code root}: the nearest view that reacts to clicks. */
    private static void tapIn(View root, String text) {
        await(() -> find(root, text) != null);
        // The found view is often a text inside a row whose listener sits on an ancestor, so the
        // loop climbs parents until one has a click listener.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void welcomeLeadsThroughTheLocationWizard() {
        String email = CloudTestSupport.newAccount(false);
        LoginActivity login = CloudTestSupport.logIn(email, PASSWORD);
        // Login leads to splash, then home, then welcome: this is the path a new account without
        // any location takes here.
        SplashActivity splash = next(login, SplashActivity.class);
        HomeActivity home = next(splash, HomeActivity.class);
        WelcomeActivity welcome = next(home, WelcomeActivity.class);
        assertNotNull(find(welcome.getWindow().getDecorView(), welcome.getString(R.string.common_skip)));
        welcome.findViewById(R.id.button_next).performClick();
        LocationWizardActivity wizard = next(welcome, LocationWizardActivity.class);

        ((LabeledMaterialEditText) wizard.findViewById(R.id.location_name_edit_text)).setText("Summer house");
        wizard.findViewById(R.id.location_name_button_next).performClick();
        RecyclerView icons = wizard.findViewById(R.id.locations_list);
        await(() -> icons.findViewHolderForAdapterPosition(2) != null);
        // Icon position 2: the created location's iconId is later expected to be 2.
        icons.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((View) icons.getParent()).findViewById(R.id.button_next).performClick();
        ListView address = wizard.findViewById(R.id.list_view);
        await(address::isShown);
        Dialog before = ShadowDialog.getLatestDialog();
        // Row 2 of the address list opens the country picker. The dialog captured just before lets
        // the wait tell the new MaterialDialog apart from an older one.
        address.performItemClick(address.getChildAt(2), 2, 2);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Albania");
        // Once the picker closes, the chosen country name shows in the address list; it is stored
        // as the code "AL". Rows 0 and 1, filled next, are the street and city fields.
        await(() -> find(address, "Albania") != null);
        ((LabeledMaterialEditText) address.getChildAt(0).findViewById(R.id.address_edit_text)).setText("Rruga e Kavajes 1");
        ((LabeledMaterialEditText) address.getChildAt(1).findViewById(R.id.address_edit_text)).setText("Tirana");
        ((View) address.getParent()).findViewById(R.id.button_next).performClick();
        await(() -> !CloudStandIn.objects(email, "location").isEmpty());
        // The new account has no other location, so the first location object is the one the
        // wizard just created.
        JsonNode created = CloudStandIn.objects(email, "location").get(0);
        // Joins the five stored fields, so a single assertion shows all of them on failure.
        assertEquals("Summer house|2|Rruga e Kavajes 1|Tirana|AL", created.path("name").asText() + "|" + created.path("iconId").asInt()
                + "|" + created.path("address").asText() + "|" + created.path("city").asText() + "|" + created.path("country").asText());

        View success = wizard.findViewById(R.id.finish_text_view);
        await(success::isShown);
        success.performClick();
        // Tapping the finish text asks for the home screen; started only confirms that intent, and
        // the existing home instance must then list the new location.
        started(wizard, HomeActivity.class);
        await(() -> find(home.getWindow().getDecorView(), "Summer house") != null);
    }

    @Test
    public void switchLocationThenEditItsNameRoomsAndGateways() throws IOException {
        HomeJobsTest.seeded();
        String email = HomeJobsTest.email;
        // A second location with its own gateway is added on the server after seeding; it reaches
        // the app through sync.
        String office = CloudStandIn.serverChange(email, "location", "{\"name\":\"Office\",\"iconId\":3,\"city\":\"Tartu\",\"country\":\"EE\"}");
        CloudStandIn.serverChange(email, "device", "{\"name\":\"Office gateway\",\"deviceTypeInternalId\":10031,\"serialNumber\":\"LCGW0002\",\"deviceStatus\":0,\"locationId\":\"" + office + "\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> find(home.getWindow().getDecorView(), "Kettle") != null);

        // The drawer's location strip switches the dashboard to another location.
        HomeJobsTest.openDrawer(home);
        RecyclerView strip = home.findViewById(R.id.main_menu_locations_list);
        MenuHeaderLocationsAdapter locations = (MenuHeaderLocationsAdapter) strip.getAdapter();
        await(() -> locations.getItemCount() == 2);
        // The strip's order is not fixed, so the office's index is looked up instead of assumed.
        int officeAt = locations.getLocations().get(0).first.getId().equals(office) ? 0 : 1;
        // Scrolling makes the row bind, so findViewHolderForAdapterPosition can return it.
        strip.scrollToPosition(officeAt);
        await(() -> strip.findViewHolderForAdapterPosition(officeAt) != null);
        strip.findViewHolderForAdapterPosition(officeAt).itemView.findViewById(R.id.locations_item_container).performClick();
        HomeJobsTest.slideDrawer(home);
        // The dashboard now shows the office and no longer the seeded location's Kettle widget.
        await(() -> find(home.getWindow().getDecorView(), "Office") != null && find(home.getWindow().getDecorView(), "Kettle") == null);
        assertEquals(office, SharedPreferencesWrapper.getLastSelectedLocationId());

        // Edit the current location from the drawer.
        HomeJobsTest.openDrawer(home);
        // shown(...) passes the edit button on; the drawer has to be open for it to be visible.
        CloudTestSupport.shown(home.findViewById(R.id.main_menu_header_edit_btn)).performClick();
        LocationDetailsActivity details = next(home, LocationDetailsActivity.class);
        EditText name = details.findViewById(R.id.location_name_edit_text);
        // Waits until the loaded name is shown, so the new name is typed on top of it.
        await(() -> "Office".contentEquals(name.getText()));
        name.setText("Studio");
        // Opening rooms saves the new name first.
        HomeJobsTest.tap(details, details.getString(R.string.location_details_rooms));
        // Opening rooms is what saves the typed name, which is why the server check follows right
        // after.
        ActivityController<RoomsActivity> roomsScreen = Robolectric.buildActivity(RoomsActivity.class, started(details, RoomsActivity.class)).setup();
        RoomsActivity rooms = roomsScreen.recreate().get();    // a rotation first: the toolbar's add still reaches the rooms list
        assertEquals("Studio", location(email, office).path("name").asText());
        await(() -> find(rooms.getWindow().getDecorView(), rooms.getString(R.string.common_no_rooms)) != null);

        // Create, refuse a duplicate name, rename, delete.
        nameRoom(rooms, null, "Desk");
        await(() -> find(rooms.getWindow().getDecorView(), "Desk") != null);
        // A second create with the same name must show the unique-name error; the server still
        // holds one room for this location.
        nameRoom(rooms, null, "Desk");
        await(() -> ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), rooms.getString(R.string.rooms_error_unique_name_msg)) != null);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(1, rooms(email, office).size());
        // With a room name given, nameRoom taps that row, which opens the dialog for a rename.
        nameRoom(rooms, "Desk", "Meeting room");
        await(() -> find(rooms.getWindow().getDecorView(), "Meeting room") != null);
        assertEquals("Meeting room", rooms(email, office).get(0).path("name").asText());
        View row = find(rooms.getWindow().getDecorView(), "Meeting room");
        CloudTestSupport.shown(((View) row.getParent()).findViewById(R.id.delete_icon_container)).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Deletion is confirmed through the MaterialDialog's positive button; both the server room
        // and the row must disappear.
        await(() -> rooms(email, office).isEmpty() && find(rooms.getWindow().getDecorView(), "Meeting room") == null);

        // The gateways of this location only.
        HomeJobsTest.tap(details, details.getString(R.string.location_details_gateways));
        GatewaysActivity gateways = next(details, GatewaysActivity.class);
        await(() -> find(gateways.getWindow().getDecorView(), "Office gateway") != null);
        // Only the current location's gateways are listed; the seeded location's "Gateway" must be
        // absent.
        assertNull(find(gateways.getWindow().getDecorView(), "Gateway"));

        // Its picture and address.
        details.findViewById(R.id.common_image_with_border).performClick();
        LocationDetailsImageActivity image = next(details, LocationDetailsImageActivity.class);
        // Type position 5: picking it stores iconId 5 and closes the picture screen.
        await(() -> image.findViewById(R.id.types_list) != null && ((RecyclerView) image.findViewById(R.id.types_list)).findViewHolderForAdapterPosition(5) != null);
        ((RecyclerView) image.findViewById(R.id.types_list)).findViewHolderForAdapterPosition(5).itemView.performClick();
        await(() -> location(email, office).path("iconId").asInt() == 5 && image.isFinishing());
        details.findViewById(R.id.address_container).performClick();
        LocationDetailsAddressActivity address = next(details, LocationDetailsAddressActivity.class);
        await(() -> find(address.getWindow().getDecorView(), "Tartu") != null);
        ListView fields = address.findViewById(R.id.list_view);
        ((LabeledMaterialEditText) fields.getChildAt(0).findViewById(R.id.address_edit_text)).setText("Riia 1");
        address.findViewById(R.id.actionbar_right_side_text_button).performClick();
        // Only the first field, the street, is changed; the next assertion checks that city and
        // country kept their values and that the earlier rename holds.
        await(() -> "Riia 1".equals(location(email, office).path("address").asText()) && address.isFinishing());
        assertEquals("Studio|Tartu|EE", location(email, office).path("name").asText() + "|" + location(email, office).path("city").asText()
                + "|" + location(email, office).path("country").asText());

        // A location with devices is deleted only with the account password.
        confirmDeletion(details, "not my password");
        // A wrong password shows the wrong-password error, and the location stays under its
        // current name.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                details.getString(R.string.confirm_password_wrong_password_error)) != null);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("Studio", location(email, office).path("name").asText());
        confirmDeletion(details, PASSWORD);
        // location() returns MissingNode once the object is gone; afterwards only the seeded
        // location remains.
        await(() -> location(email, office).isMissingNode() && details.isFinishing());
        assertEquals(1, CloudStandIn.objects(email, "location").size());
    }

    private static void confirmDeletion(Activity details, String password) {
        // The dialog captured before the tap lets the wait spot the new one. The password goes
        // into the dialog's input field and the positive button submits it.
        Dialog before = ShadowDialog.getLatestDialog();
        details.findViewById(R.id.delete_location_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(password);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Opens the room name dialog (create when {@code room} is null, else rename) and confirms {@code name}. */
    private static void nameRoom(RoomsActivity rooms, String room, String name) {
        // A null room takes the toolbar's add icon to create one; otherwise tapping the row's text
        // renames it.
        if (room == null) rooms.findViewById(R.id.actionbar_right_side_icon_container).performClick();
        else HomeJobsTest.tap(rooms, room);
        await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.alert_dialog_edit_text)).setText(name);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static java.util.List<JsonNode> rooms(String email, String location) {
        // Keeps only the rooms whose locationId matches, so rooms of the seeded location are not
        // counted.
        return CloudStandIn.objects(email, "room").stream().filter(r -> r.path("locationId").asText().equals(location)).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void widgetsAreAddedReorderedSwitchedEditedAndDeleted() throws IOException {
        String plug = HomeJobsTest.seeded();
        String email = HomeJobsTest.email;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> find(home.getWindow().getDecorView(), "Kettle") != null);

        // Add a widget from the dashboard's toolbar.
        home.findViewById(R.id.actionbar_right_side_icon_container).performClick();
        // The ActivityController is kept so the add screen can be taken through lifecycle steps
        // later.
        ActivityController<AddWidgetActivity> adding = Robolectric.buildActivity(AddWidgetActivity.class, started(home, AddWidgetActivity.class)).setup();
        AddWidgetActivity add = adding.get();
        await(() -> add.findViewById(R.id.widget_types_list) != null
                && ((RecyclerView) add.findViewById(R.id.widget_types_list)).findViewHolderForAdapterPosition(0) != null);
        // Takes the add screen through pause, stop, restart, start and resume while the type list
        // is shown; the taps after it check that the screen still works.
        adding.pause().stop().restart().start().resume();     // the user leaves and comes back before picking a type
        RecyclerView types = add.findViewById(R.id.widget_types_list);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Chooses the room, then the device to group in the new widget.
        HomeJobsTest.tap(add, "Kitchen");
        HomeJobsTest.tap(add, "Kettle plug");
        ((TextView) add.findViewById(R.id.widget_name_edittext)).setText("Plugs");
        add.findViewById(R.id.actionbar_right_side_text_button).performClick();
        await(() -> widget(email, "Plugs") != null && add.isFinishing());
        // Expected are type "power"; order 1, because Kettle already holds 0; and ref "l=" plus
        // the location id, then ";d=" plus the plug id.
        assertEquals("power|1|l=" + HomeJobsTest.home + ";d=" + plug, widget(email, "Plugs").path("type").asText() + "|"
                + widget(email, "Plugs").path("order").asInt() + "|" + widget(email, "Plugs").path("ref").asText());
        await(() -> find(home.getWindow().getDecorView(), "Plugs") != null);

        // Drag "Plugs" onto "Kettle", as the grid's touch helper reports a drag.
        RecyclerView grid = home.findViewById(R.id.dynamic_grid);
        await(() -> grid.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder dragged = grid.findViewHolderForAdapterPosition(1);
        // A fresh helper is called directly instead of sending touch events; non-zero movement
        // flags mean the item may be dragged.
        WidgetItemTouchHelper drag = new WidgetItemTouchHelper();
        assertTrue(drag.getMovementFlags(grid, dragged) != 0);
        // onMove swaps adapter positions 1 and 0, and clearView ends the drag as a finger lift
        // would. The server then shows Plugs at order 0 and Kettle at 1.
        drag.onMove(grid, dragged, grid.findViewHolderForAdapterPosition(0));
        drag.clearView(grid, dragged);
        await(() -> widget(email, "Plugs").path("order").asInt() == 0 && widget(email, "Kettle").path("order").asInt() == 1);

        // The group widget switches all its plugs.
        HomeJobsTest.tap(home, "Plugs");
        CommonWidgetDetailsActivity detail = next(home, CommonWidgetDetailsActivity.class);
        // The detail screen lists the grouped device by name once loaded.
        await(() -> find(detail.getWindow().getDecorView(), "Kettle plug") != null);
        detail.findViewById(R.id.widget_view).performClick();
        // Tapping the widget view switches the plug on: its local parameter value "state-1"
        // becomes "1".
        await(() -> "1".equals(UserDatabase.Companion.getInstance().parameterValueDao().getByParameterValueAndDevice("state-1", plug).blockingFirst().get(0).getLastValue()));

        // Edit the widget from its detail screen, then delete it.
        detail.findViewById(R.id.actionbar_right_side_text_button).performClick();
        UpdateWidgetActivity edit = next(detail, UpdateWidgetActivity.class);
        // The edit screen is used only after the widget's name and its device list have both
        // loaded.
        await(() -> edit.findViewById(R.id.widget_name_edittext) != null && "Plugs".contentEquals(((TextView) edit.findViewById(R.id.widget_name_edittext)).getText())
                && find(edit.getWindow().getDecorView(), "Kettle plug") != null);
        ((TextView) edit.findViewById(R.id.widget_name_edittext)).setText("Kitchen plugs");
        edit.findViewById(R.id.actionbar_right_side_text_button).performClick();
        // Renaming keeps the same widget; the home screen then shows the new label, which is
        // tapped next.
        await(() -> widget(email, "Kitchen plugs") != null && edit.isFinishing());
        HomeJobsTest.tap(home, "Kitchen plugs");
        CommonWidgetDetailsActivity again = next(home, CommonWidgetDetailsActivity.class);
        await(() -> find(again.getWindow().getDecorView(), "Kitchen plugs") != null);
        again.findViewById(R.id.actionbar_right_side_text_button).performClick();
        UpdateWidgetActivity remove = next(again, UpdateWidgetActivity.class);
        // The remove button is tapped only once it is laid out and shown.
        await(() -> remove.findViewById(R.id.remove_widget_button) != null && remove.findViewById(R.id.remove_widget_button).isShown());
        remove.findViewById(R.id.remove_widget_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // widget() returns null once no widget carries the label, and the edit screen must have
        // closed.
        await(() -> widget(email, "Kitchen plugs") == null && remove.isFinishing());
        await(() -> find(home.getWindow().getDecorView(), "Kitchen plugs") == null);
    }

    /** Renames the seeded account's widget "Kettle" on its edit screen; the edit screen closes once stored. */
    private static void renameKettle(String label) {
        // The server id is passed as the "widget" extra, since the edit screen is built directly
        // here without a preceding screen.
        String id = widget(HomeJobsTest.email, "Kettle").path("id").asText();
        UpdateWidgetActivity edit = Robolectric.buildActivity(UpdateWidgetActivity.class, new Intent().putExtra("widget", id)).setup().get();
        TextView name = edit.findViewById(R.id.widget_name_edittext);
        await(() -> "Kettle".contentEquals(name.getText()) && find(edit.getWindow().getDecorView(), "Kettle plug") != null);
        name.setText(label);
        edit.findViewById(R.id.actionbar_right_side_text_button).performClick();
        await(() -> widget(HomeJobsTest.email, label) != null);          // stored on the server; then on the phone
        await(edit::isFinishing);
        // The location's first local widget carries the new label, so the rename also reached the
        // phone's database.
        assertEquals(label, UserDatabase.Companion.getInstance().widgetDao().getByLocation(HomeJobsTest.home).blockingFirst().get(0).getLabel());
    }

    @Test
    public void editWidgetAfterLogOutAndLogInAgain() throws IOException {
        HomeJobsTest.seeded();
        renameKettle("Tea");
        // Logs out through the app's own task; seeded() then makes a new account in the same
        // process, which must still be able to rename its own Kettle widget.
        new LogoutTask().execute(HomeJobsTest.login);
        await(() -> !SharedPreferencesWrapper.isAuthorized());
        HomeJobsTest.seeded();                                    // another account, in the same process
        renameKettle("Coffee");
    }

    private static JsonNode widget(String email, String label) {
        // Returns null when no widget has the label, which await conditions use to wait for
        // creation or deletion.
        return CloudStandIn.objects(email, "widget").stream().filter(w -> w.path("label").asText().equals(label)).findFirst().orElse(null);
    }

    private static JsonNode location(String email, String id) {
        // Returns MissingNode instead of null, so chained path() calls on a deleted location yield
        // missing values instead of throwing.
        return CloudStandIn.objects(email, "location").stream().filter(l -> l.path("id").asText().equals(id)).findFirst()
                .orElse(com.fasterxml.jackson.databind.node.MissingNode.getInstance());
    }
}
