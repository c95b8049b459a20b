/*
 * Exercises schedule editing for a smart plug and a thermostat, checking the results in the server
 * data kept by CloudStandIn. The private helpers repeat user steps: openSchedule goes from the
 * device detail screen to the weekly schedule, openDay taps a weekday and checks which day editor
 * was started, and pickTime confirms an hour in an interval row's time dialog. The plug test
 * relies on HomeJobsTest.seeded() having created and logged in an account, and reads the email and
 * login activity from HomeJobsTest's static fields; the thermostat test builds its own account.
 * Plug changes are checked as schedule objects, thermostat changes as command objects.
 */
package com.garleno.cloud.activity.device.schedule;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.SeekBar;

import com.fasterxml.jackson.databind.JsonNode;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeJobsTest;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.activity.core.HomeJobsTest.await;
import static com.garleno.cloud.activity.core.HomeJobsTest.find;
import static com.garleno.cloud.activity.core.HomeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On/off schedule of a smart plug, thermostat weekly schedule, thermostat presets. */
public class ScheduleJobsTest extends CloudTest {

    /** Opens the device's detail screen as the devices list does, then taps its "Schedule" row. */
    private static ScheduleActivity openSchedule(Activity from, String deviceId) {
        // Robolectric does not launch activities itself. Each step takes the intent the previous
        // screen started from its shadow and builds the next activity from it, so every screen
        // gets the same extras it would on a device.
        DeviceDetailActivity.start(from, deviceId);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        tap(detail, detail.getString(R.string.device_detail_smart_plug_schedule_title));
        return Robolectric.buildActivity(ScheduleActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Taps a weekday row of the weekly screen and opens the day editor it starts. */
    private static <T extends Activity> T openDay(Activity week, String day, Class<T> type) {
        tap(week, day);
        Intent intent = shadowOf(week).getNextStartedActivity();
        // Checking the component class makes a wrong editor (for example the plug editor for a
        // thermostat) fail here instead of as a cast error later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks a time in the time picker the interval row opens. */
    private static void pickTime(Activity day, int row, int container, int hour) {
        androidx.recyclerview.widget.RecyclerView list = day.findViewById(R.id.schedule_intervals_list);
        // row is a zero-based child index and rows bind asynchronously, so waiting for more than
        // row children makes getChildAt(row) non-null.
        await(() -> list.getChildCount() > row);
        click(list.getChildAt(row).findViewById(container));
        await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only the hour is chosen and minutes are always 0, so hour 8 becomes "08:00:00" in the
        // stored interval.
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A tap; the looper then runs, as between two taps of a user (ButterKnife drops a tap that follows at once). */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void save(Activity activity) {
        click(activity.findViewById(R.id.actionbar_right_side_text_button));
    }

    private static JsonNode device(String email, String id) {
        // Throws NoSuchElementException from get() when no device has that id; callers use it
        // where the device already exists.
        return CloudStandIn.objects(email, "device").stream().filter(d -> d.path("id").asText().equals(id)).findFirst().get();
    }

    private static List<JsonNode> commands(String email, String command) {
        List<JsonNode> all = CloudStandIn.objects(email, "command");
        // Filters the list returned by objects down to the commands whose "command" field equals
        // the given path, for example "thermostat/presets".
        all.removeIf(c -> !c.path("command").asText().equals(command));
        return all;
    }

    @Test
    public void smartPlugDayIntervalsAndWeekdaySwitchReachTheCloud_overlapRefused() throws IOException {
        // seeded() returns the plug's device id; the account is already logged in through
        // HomeJobsTest.login.
        String plug = HomeJobsTest.seeded();
        String email = HomeJobsTest.email;
        ScheduleActivity week = openSchedule(HomeJobsTest.login, plug);
        await(() -> find(week.getWindow().getDecorView(), "Monday") != null);

        ScheduleDayActivity monday = openDay(week, "Monday", ScheduleDayActivity.class);
        await(() -> monday.findViewById(R.id.add_interval_button) != null);
        // Two new intervals both cover the whole day: the screen refuses to save them.
        click(monday.findViewById(R.id.add_interval_button));
        // The first click has already run the looper, so this second tap also registers and leaves
        // two rows.
        click(monday.findViewById(R.id.add_interval_button));
        save(monday);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(HomeJobsTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(monday.getString(R.string.schedule_intervals_intersect_error)));
        ShadowDialog.getLatestDialog().dismiss();
        // The refused save must not reach the server, so no schedule object exists yet.
        assertTrue(CloudStandIn.objects(email, "schedule").isEmpty());

        androidx.recyclerview.widget.RecyclerView list = monday.findViewById(R.id.schedule_intervals_list);
        await(() -> list.getChildCount() == 2);
        // Deleting the second row leaves one whole-day interval, which is then narrowed to 08 to
        // 17 so nothing overlaps.
        click(CloudTestSupport.shown(list.getChildAt(1).findViewById(R.id.schedule_delete_interval)));
        pickTime(monday, 0, R.id.start_time_container, 8);
        pickTime(monday, 0, R.id.end_time_container, 17);
        save(monday);
        // Both are awaited together because the upload and the closing of the screen happen
        // asynchronously after the save.
        await(() -> CloudStandIn.objects(email, "schedule").size() == 1 && monday.isFinishing());
        JsonNode interval = CloudStandIn.objects(email, "schedule").get(0);
        assertEquals("MONDAY", interval.path("dayOfWeek").asText());
        // Traced from pickTime: hours 8 and 17 with zero minutes give 08:00:00 and 17:00:00.
        assertEquals("08:00:00-17:00:00", interval.path("startTime").asText() + "-" + interval.path("endTime").asText());
        assertEquals("setOnOff", interval.path("templateInternalName").asText());

        // Back on the week: the Monday switch turns that day of the schedule on.
        android.view.View mondayRow = find(week.getWindow().getDecorView(), "Monday");
        ((android.view.View) mondayRow.getParent()).findViewById(R.id.schedule_day_switch).performClick();
        // The switch is uploaded on its own: the first scheduleConfig entry's daysOfWeek gains
        // MONDAY before the week screen's save is tapped. That save then finishes the screen at
        // once, as the next assertion checks.
        await(() -> device(email, plug).path("scheduleConfig").path(0).path("daysOfWeek").toString().contains("MONDAY"));
        save(week);
        assertTrue(week.isFinishing());
    }

    @Test
    public void thermostatDayScheduleAndOccupiedPresetsGoToTheThermostat() throws IOException {
        String email = CloudTestSupport.newAccount(false);
        // The returned location id becomes locationId for both devices; the thermostat is a slave
        // device whose gatewayId points at the gateway created next.
        String home = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1,\"timezone\":\"Europe/Tallinn\"}");
        String gateway = CloudStandIn.serverChange(email, "device", "{\"name\":\"Gateway\",\"deviceTypeInternalId\":10031,\"serialNumber\":\"LCGW0002\",\"deviceStatus\":0,\"locationId\":\"" + home + "\"}");
        // Gives the thermostat schedule mode on, one Monday transition from 08:00 to 17:00 and
        // four presets; later, cool 24.0 and saving heat 17.0 are expected to be sent unchanged.
        String thermostat = CloudStandIn.serverChange(email, "device", "{\"name\":\"Hall thermostat\",\"deviceTypeInternalId\":10037,\"isSlaveDevice\":true,\"gatewayId\":\""
                + gateway + "\",\"locationId\":\"" + home + "\",\"deviceStatus\":0,\"parameters\":["
                + "{\"id\":\"p-1\",\"name\":\"scheduleModeOn\",\"type\":\"COMMON\",\"dataType\":\"boolean\",\"lastValue\":\"1\"},"
                + "{\"id\":\"p-2\",\"name\":\"numberOfDailyTransitions\",\"type\":\"COMMON\",\"dataType\":\"integer\",\"lastValue\":\"4\"}],"
                + "\"thermostatSchedule\":{\"presets\":{\"comfortCool\":24.0,\"comfortHeat\":21.0,\"savingCool\":28.0,\"savingHeat\":17.0},"
                + "\"daysTransitions\":[{\"day\":\"MONDAY\",\"fromTime\":\"08:00:00\",\"toTime\":\"17:00:00\"}]}}");
        Activity login = CloudTestSupport.logIn(email, PASSWORD);
        // Waits for login, the first sync, and the Monday transition reaching the local interval
        // table; a day editor opened earlier would show an empty list.
        await(() -> SharedPreferencesWrapper.isAuthorized() && SharedPreferencesWrapper.getIsFirstSyncUpExecuted()
                && !UserDatabase.Companion.getInstance().thermostatScheduleIntervalDao().getByDeviceAndWeekday(thermostat, com.garleno.cloud.consts.WeekDay.MONDAY).blockingFirst().isEmpty());

        ScheduleActivity week = openSchedule(login, thermostat);
        // "21" in the occupied container means the comfortHeat preset 21.0 has been loaded into
        // the week screen.
        await(() -> find(week.getWindow().getDecorView(), "Monday") != null
                && HomeJobsTest.texts(week.findViewById(R.id.occupied_temperature_container)).contains("21"));

        // Monday gets a second period 18:00-20:00 next to the synced 08:00-17:00.
        ThermostatScheduleDayActivity monday = openDay(week, "Monday", ThermostatScheduleDayActivity.class);
        androidx.recyclerview.widget.RecyclerView list = monday.findViewById(R.id.schedule_intervals_list);
        // The synced 08 to 17 period is row 0, so the period added next is row 1.
        await(() -> list.getChildCount() == 1);
        click(monday.findViewById(R.id.add_interval_button));
        pickTime(monday, 1, R.id.start_time_container, 18);
        pickTime(monday, 1, R.id.end_time_container, 20);
        save(monday);
        // The thermostat editor sends a command instead of storing a schedule object; exactly one
        // command is expected.
        await(() -> commands(email, "thermostat/schedule").size() == 1 && monday.isFinishing());
        JsonNode sent = commands(email, "thermostat/schedule").get(0).path("body");
        assertEquals("MONDAY", sent.path("day").asText());
        // Both periods go in one command for the day, the existing one first: 08:00:00-17:00:00,
        // then 18:00:00-20:00:00.
        assertEquals("08:00:00-17:00:00,18:00:00-20:00:00", sent.path("transitions").path(0).path("fromTime").asText() + "-"
                + sent.path("transitions").path(0).path("toTime").asText() + "," + sent.path("transitions").path(1).path("fromTime").asText()
                + "-" + sent.path("transitions").path(1).path("toTime").asText());

        // The occupied preset's heat set-point is raised; all four presets go to the thermostat.
        week.findViewById(R.id.occupied_temperature_container).performClick();
        Intent presetsIntent = shadowOf(week).getNextStartedActivity();
        ScheduleTemperatureActivity presets = Robolectric.buildActivity(ScheduleTemperatureActivity.class, presetsIntent).setup().get();
        // The heat set-point is a parameter item that holds its own seek bar.
        SeekBar heat = presets.findViewById(R.id.thermostat_heat_setpoint_item).findViewById(R.id.device_param_seekbar);
        // Progress stays 0 until the preset is bound, so a positive value means the increment
        // starts from the loaded 21.0.
        await(() -> heat.getProgress() > 0);
        heat.setProgress(heat.getProgress() + 2);
        // setProgress does not fire the touch callbacks; calling onStopTrackingTouch is what makes
        // the screen take the new value, as at the end of a drag.
        shadowOf(heat).getOnSeekBarChangeListener().onStopTrackingTouch(heat);
        save(presets);
        await(() -> commands(email, "thermostat/presets").size() == 1);
        await(presets::isFinishing);
        JsonNode body = commands(email, "thermostat/presets").get(0).path("body");
        assertEquals(24.0, body.path("comfortCool").asDouble(), 0.01);
        assertEquals(17.0, body.path("savingHeat").asDouble(), 0.01);
        // Two progress steps must raise comfortHeat above 21.0; only the direction is asserted,
        // not the step size, and the message carries the body for diagnosis.
        assertTrue("comfortHeat " + body, body.path("comfortHeat").asDouble() > 21.0);
    }
}
