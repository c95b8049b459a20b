package com.garleno.cloud.fragment.devicedetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeJobsTest;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.activity.device.DeviceEditActivity;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.DateUtil;
import com.garleno.cloud.wizard.device.common.DeviceCommonWizardActivity;
import com.garleno.cloud.wizard.gateway.gw350.wifisetup.Gw350SetupWizardActivity;
import com.garleno.standin.cloud.CloudStandIn;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static com.garleno.cloud.activity.core.HomeJobsTest.await;
import static com.garleno.cloud.activity.core.HomeJobsTest.email;
import static com.garleno.cloud.activity.core.HomeJobsTest.find;
import static com.garleno.cloud.activity.core.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Detail screens of shutters, valves, locks, sirens, sensors and the blood pressure monitor; gateway maintenance. */
public class SensorsAndActuatorsTest extends CloudTest {

    /** Runs what a last click posted: ButterKnife enables clicks again only then, for the next test too. */
    @After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A device of the seeded account behind its gateway, created on the server after log-in: it reaches the app through "changes". */
    private static String device(String name, int type, String parameters) throws IOException {
        // Same as the four-argument form, with no extra fields.
        return device(name, type, parameters, "");
    }

    /** As above, with more fields of the device ({@code extra} starts with a comma; its fields win over the ones before). */
    private static String device(String name, int type, String parameters, String extra) throws IOException {
        String gateway = CloudStandIn.objects(email, "device").stream().filter(d -> d.path("deviceTypeInternalId").asInt() == 10031)
                .findFirst().get().path("id").asText();
        // parameters is the comma-joined param objects, or empty for none, and extra is appended
        // after the array inside the same object.
        String id = CloudStandIn.serverChange(email, "device", "{\"name\":\"" + name + "\",\"deviceTypeInternalId\":" + type
                + ",\"isSlaveDevice\":true,\"gatewayId\":\"" + gateway + "\",\"locationId\":\"" + HomeJobsTest.home
                + "\",\"deviceStatus\":0,\"parameters\":[" + parameters + "]" + extra + "}");
        // This waits only for the device row, not for every parameter to arrive.
        await(() -> !UserDatabase.Companion.getInstance().deviceDao().getWithParametersAndLocation(id).blockingFirst().isEmpty());
        return id;
    }

    /**
     * The caller chooses each parameter id, so a later server change or history entry can name the
     * same parameter; the update time is set to now.
     */
    private static String param(String id, String name, String type, String dataType, String value) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"type\":\"" + type + "\",\"dataType\":\"" + dataType
                + "\",\"lastValue\":\"" + value + "\",\"lastTimeParametersUpdated\":\"" + cloudDate(new Date()) + "\"}";
    }

    private static String cloudDate(Date date) {
        // The pattern gives milliseconds and an ISO offset; with the zone set to UTC the offset
        // prints as Z, so every date is sent in UTC whatever the JVM's default zone is.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** Opens the detail screen the way the devices list does. */
    private static DeviceDetailActivity openDetail(String deviceId, String name) {
        Activity from = HomeJobsTest.login;
        DeviceDetailActivity.start(from, deviceId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        // If the name never appears, the failure message lists every text on the screen, which
        // shows what appeared instead.
        try {
            await(() -> find(activity.getWindow().getDecorView(), name) != null);
        } catch (AssertionError e) {
            throw new AssertionError("Screen shows " + texts(activity.getWindow().getDecorView()), e);
        }
        return activity;
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is missing from the layout or names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String value(String device, String parameter) {
        // Reads the first stored value for the parameter id and device from the app database;
        // get(0) throws when nothing is stored.
        return UserDatabase.Companion.getInstance().parameterValueDao().getByParameterValueAndDevice(parameter, device).blockingFirst().get(0).getLastValue();
    }

    /** The last command the stand-in received for the device, or a missing node. */
    private static JsonNode command(String device, String name) {
        return CloudStandIn.objects(email, "command").stream()
                .filter(c -> c.path("deviceId").asText().equals(device) && c.path("command").asText().equals(name))
                .reduce((a, b) -> b).orElse(com.fasterxml.jackson.databind.node.MissingNode.getInstance());
    }

    /** Ends a drag of the slider at the value, as the user's finger would. */
    private static void slide(View container, int progress) {
        // Only onStopTrackingTouch runs, after the progress is set, so the screen reacts as at the
        // end of a drag while its start callback never runs.
        SeekBar bar = container.findViewById(R.id.device_param_seekbar);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void shutterMovesToLiftAndTiltPercentages() throws IOException {
        HomeJobsTest.seeded();
        // Lift 100 and tilt 0 are the seeded positions, and lift 100 must show as closed.
        String shutter = device("Blinds", 10042, param("lift-1", "curPosLiftPercentage", "COMMON", "byte", "100") + ","
                + param("tilt-1", "curPosTiltPercentage", "COMMON", "byte", "0"));
        DeviceDetailActivity activity = openDetail(shutter, "Blinds");
        assertEquals(activity.getString(R.string.device_detail_param_val_close), text(activity, R.id.device_status_text_view));
        View lift = activity.findViewById(R.id.shutter_lift_item);
        View tilt = activity.findViewById(R.id.shutter_tilt_item);

        slide(lift, 40);
        // The lift percentage is read back as text from the command's query; after lift 40 the
        // status must read open.
        await(() -> "40".equals(command(shutter, "shutter_wcc_goToLiftPercentage").path("query").path("liftPercentage").asText())
                && activity.getString(R.string.device_detail_param_val_open).equals(text(activity, R.id.device_status_text_view)));
        // While the tilt command runs the lift slider is dimmed; the command's result brings it back.
        slide(tilt, 60);
        // Checked right after the slide, before the tilt command finishes; the zero delta demands
        // exactly half opacity.
        assertEquals(0.5f, lift.findViewById(R.id.device_param_seekbar).getAlpha(), 0f);
        await(() -> "60".equals(command(shutter, "shutter_wcc_goToTiltPercentage").path("query").path("tiltPercentage").asText())
                && lift.findViewById(R.id.device_param_seekbar).getAlpha() == 1f);
        // Once both commands finish, each row still shows the value it was slid to.
        assertEquals("40%", ((TextView) lift.findViewById(R.id.device_param_value)).getText().toString());
        assertEquals("60%", ((TextView) tilt.findViewById(R.id.device_param_value)).getText().toString());
    }

    @Test
    public void valveOpensAndDoorLockUnlocks() throws IOException {
        HomeJobsTest.seeded();
        // The valve starts with state 0, shown as off.
        String valve = device("Water main", 10041, param("valve-1", "state", "STATE_ON_OFF", "boolean", "0"));
        DeviceDetailActivity detail = openDetail(valve, "Water main");
        assertEquals(detail.getString(R.string.device_detail_param_val_off), text(detail, R.id.device_status_text_view));
        detail.findViewById(R.id.device_status_image).performClick();
        await(() -> "1".equals(value(valve, "valve-1")) && detail.getString(R.string.device_detail_param_val_on).equals(text(detail, R.id.device_status_text_view)));
        assertTrue(command(valve, "set_on_off/true").isObject());

        // The lock starts at lockState 1, shown as locked; unlocking must store 2 and send
        // door_lock_set_state with state false.
        String lock = device("Front door", 10050, param("lock-1", "lockState", "DOOR_LOCK_STATE", "byte", "1"));
        DeviceDetailActivity activity = openDetail(lock, "Front door");
        assertEquals(activity.getString(R.string.device_detail_door_lock_state_locked), text(activity, R.id.device_status_text_view));
        activity.findViewById(R.id.device_status_image).performClick();
        await(() -> "2".equals(value(lock, "lock-1"))
                && activity.getString(R.string.device_detail_door_lock_state_unlocked).equals(text(activity, R.id.device_status_text_view)));
        assertEquals("false", command(lock, "door_lock_set_state").path("query").path("state").asText());
    }

    @Test
    public void sirenStartsWarning() throws IOException {
        HomeJobsTest.seeded();
        String siren = device("Hall siren", 10046, param("lqi-1", "lqi", "COMMON", "int", "200"));
        DeviceDetailActivity activity = openDetail(siren, "Hall siren");
        activity.findViewById(R.id.on_button).performClick();
        // Waiting for the progress indicator to hide as well as for the command means the screen
        // has handled the result before the query is read.
        await(() -> !command(siren, "ias_wdc_startWarning").isMissingNode() && !activity.isProgressShown());
        JsonNode query = command(siren, "ias_wdc_startWarning").path("query");
        // The warning command carries mode 1, strobe true and duration 30.
        assertEquals("1", query.path("mode").asText());
        assertEquals("true", query.path("strobe").asText());
        assertEquals("30", query.path("duration").asText());
    }

    @Test
    public void sensorsShowTheirStateAndReadings() throws IOException {
        HomeJobsTest.seeded();
        // A door sensor with an open status and a 21.5 reading, which the screen is expected to
        // round to 22°C.
        String door = device("Back door", 10014, param("door-1", "doorStatus", "DOOR_STATUS", "boolean", "1") + ","
                + param("temp-1", "degC", "TEMPERATURE", "float", "21.5"));
        DeviceDetailActivity activity = openDetail(door, "Back door");
        assertEquals(activity.getString(R.string.device_detail_param_val_open), text(activity, R.id.device_status_text_view));
        assertTrue(shows(activity, "22°C"));
        // The sensor reports "closed": the server announces the change and the open screen follows it.
        CloudStandIn.serverChange(email, "device", "{\"id\":\"" + door + "\",\"parameters\":[" + param("door-1", "doorStatus", "DOOR_STATUS", "boolean", "0") + "]}");
        await(() -> activity.getString(R.string.device_detail_param_val_close).equals(text(activity, R.id.device_status_text_view)));
        // History opens through an intent that is read back from the shadow.
        activity.findViewById(R.id.history_item).performClick();
        assertEquals(com.garleno.cloud.activity.HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The other read-only sensors: type, reading, and what the screen says about it.
        Object[][] sensors = {
                {10038, "motionStatus", "MOTION_STATUS", "boolean", "1", R.string.device_detail_motion_true},
                {10019, "vibrationStatus", "VIBRATION_STATUS", "boolean", "1", R.string.device_detail_movement_true},
                {10017, "waterLeak", "WATER_LEAK", "boolean", "1", R.string.device_detail_leak_true},
                {10053, "alarmStatus1", "GLASS_BREAK_ALARM_STATUS", "boolean", "1", R.string.device_detail_fire_smoke_alarm},
                {10044, "alarmStatus1", "FIRE_ALARM_STATUS", "boolean", "1", R.string.device_detail_fire_smoke_alarm},
                {10047, "alarmStatus1", "CO_ALARM_STATUS", "boolean", "1", R.string.device_detail_fire_smoke_alarm},
                {10045, "alarmStatus1", "PANIC_ALARM_STATUS", "boolean", "1", R.string.device_detail_key_fob_history_value_alarm},
                {10057, "ace.panic", "PANIC_ALARM_STATUS", "boolean", "1", R.string.device_detail_key_fob_history_value_alarm},
                {10018, "illuminance", "ILLUMINANCE", "int", "300", 0},
                {10043, "state", "STATE_ON_OFF", "boolean", "1", R.string.common_unknown_value},
                {10099, "state", "STATE_ON_OFF", "boolean", "1", R.string.device_type_unknown},
        };
        for (Object[] s : sensors) {
            String name = "Sensor " + s[0];
            // Each parameter id is p- plus the type id, so ids differ from row to row.
            String id = device(name, (Integer) s[0], param("p-" + s[0], (String) s[1], (String) s[2], (String) s[3], (String) s[4]));
            DeviceDetailActivity screen = openDetail(id, name);
            // A resource of 0 means the raw reading is expected, as for illuminance's "300".
            // Otherwise only the text before the first % is kept, so a string with a format
            // placeholder still matches as a prefix.
            String expected = (Integer) s[5] == 0 ? (String) s[4] : screen.getString((Integer) s[5]).split("%")[0];
            assertTrue(name + " shows " + texts(screen.getWindow().getDecorView()), shows(screen, expected));
        }
    }

    /** Whether a shown text starts with the prefix. */
    private static boolean shows(Activity activity, String prefix) {
        // Looks for a bar followed by the prefix in the joined texts of the screen.
        return texts(activity.getWindow().getDecorView()).contains("|" + prefix);
    }

    @Test
    public void temperatureAndHumidityChartTheirHistory() throws IOException {
        HomeJobsTest.seeded();
        // A home west of UTC: each day is still labelled with its own date.
        CloudStandIn.serverChange(email, "location", "{\"id\":\"" + HomeJobsTest.home + "\",\"timezone\":\"America/New_York\"}");
        // The new timezone must reach the app's database before any sensor screen opens.
        await(() -> "America/New_York".equals(UserDatabase.Companion.getInstance().locationDao().getById(HomeJobsTest.home).blockingFirst().get(0).getTimezone()));
        // The expected label is today in UTC, the same zone as the history dates.
        String today = DateUtil.getShortDateInstanceWithoutYearsByTimezone(TimeZone.getTimeZone("UTC")).format(new Date());
        // Type, reading (with its unit), what the screen makes of it, and the newest of the readings in the history.
        Object[][] sensors = {{10033, "degC", "TEMPERATURE", "float", "19.5\",\"unitSymbol\":\"C", "20°C", "19"},
                {10034, "relativeHumidity", "HUMIDITY", "int", "45\",\"unitSymbol\":\"%", "45%", "40"}};
        // For temperature, reading 19.5 shows as 20°C; the history holds 19 today, 20 yesterday
        // and 21 two days back, so the chart's maximum is 19 + 2 = 21 and its last point is 19.
        for (Object[] s : sensors) {
            String name = "Sensor " + s[0];
            // The value string closes lastValue early and adds a unitSymbol field, which gives the
            // reading its unit; a deviceStatus parameter of 1 comes with it.
            String sensor = device(name, (Integer) s[0], param("v-" + s[0], (String) s[1], (String) s[2], (String) s[3], (String) s[4]) + ","
                    + param("st-" + s[0], "deviceStatus", "DEVICE_STATUS", "int", "1"));
            // Readings of today and the two days before, newest first: the chart shows one point a day.
            for (int day = 0; day < 3; day++) {
                // Each day back subtracts 86,400,000 ms, one day, and adds one to the value, so
                // the newest reading is the smallest.
                CloudStandIn.serverChange(email, "history", "{\"deviceId\":\"" + sensor + "\",\"parameterId\":\"v-" + s[0] + "\",\"type\":\"" + s[2]
                        + "\",\"value\":\"" + (Integer.parseInt((String) s[6]) + day) + "\",\"date\":\"" + cloudDate(new Date(System.currentTimeMillis() - day * 86_400_000L)) + "\"}");
            }
            DeviceDetailActivity activity = openDetail(sensor, name);
            LineChart chart = activity.findViewById(R.id.history_chart_line_chart);
            assertEquals(s[5], text(activity, R.id.device_status_text_view));
            float newest = Float.parseFloat((String) s[6]);
            // A maximum of newest + 2 shows that the oldest, largest reading has loaded along with
            // the others.
            await(() -> chart.getData() != null && chart.getData().getYMax() == newest + 2);
            java.util.List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> sets = chart.getData().getDataSets();
            // The last entry of the last data set is taken as the newest day.
            java.util.List<com.github.mikephil.charting.data.Entry> days = sets.get(sets.size() - 1).getEntries();
            assertEquals(newest, days.get(days.size() - 1).getY(), 0f);
            // The axis formatter turns the entry's x back into a date label, which must equal
            // today's UTC label.
            assertEquals(today, chart.getXAxis().getValueFormatter().getFormattedValue(days.get(days.size() - 1).getX()));
        }
    }

    @Test
    public void bloodPressureMonitorShowsLastReading() throws IOException {
        HomeJobsTest.seeded();
        // The history entries below reuse ids 2, 3, 5 and 7, so they attach to these parameters.
        String monitor = device("Blood pressure", 40001, param("2", "hc.systolicPressure", "COMMON", "int", "118") + ","
                + param("3", "hc.diastolicPressure", "COMMON", "int", "76") + ","
                + param("5", "hc.heartRate", "COMMON", "int", "64") + ","
                + param("6", "hc.irregularHeartbeat", "COMMON", "boolean", "1") + ","
                + param("7", "validity", "COMMON", "boolean", "1"));
        // The wait looks for 118, the systolic value, instead of the device name.
        DeviceDetailActivity activity = openDetail(monitor, "118");
        // 118 over 76 is expected to read as optimal, and the irregular heartbeat value of 1 makes
        // the warning visible.
        assertEquals(activity.getString(R.string.blood_pressure_status_optimal), text(activity, R.id.device_status_text_view));
        assertTrue(shows(activity, "76") && shows(activity, "64"));
        assertTrue(activity.findViewById(R.id.irregular_heartbeat_warning).isShown());

        // An earlier measurement in the history: its values share one time and make one row there.
        String then = cloudDate(new Date(System.currentTimeMillis() - 3_600_000L));
        // All four entries share one time an hour ago, so the history is expected to group them
        // into one row, with 152 over 95 reading as abnormal.
        String[][] earlier = {{"2", "152"}, {"3", "95"}, {"5", "80"}, {"7", "1"}};
        for (String[] v : earlier) {
            CloudStandIn.serverChange(email, "history", "{\"deviceId\":\"" + monitor + "\",\"parameterId\":\"" + v[0] + "\",\"type\":\"COMMON\",\"value\":\""
                    + v[1] + "\",\"date\":\"" + then + "\"}");
        }
        // The history screen is built from the intent the button starts, then polled until that
        // row shows.
        activity.findViewById(R.id.history_button).performClick();
        com.garleno.cloud.activity.HistoryActivity history = Robolectric.buildActivity(com.garleno.cloud.activity.HistoryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> shows(history, "152") && shows(history, "95") && shows(history, "80")
                && shows(history, history.getString(R.string.blood_pressure_status_abnormal)));
    }

    @Test
    public void gatewayMaintenance() throws IOException {
        HomeJobsTest.seeded();
        // This hub is not a slave device and has a permitJoining parameter and a chip service; its
        // edit screen is expected to show the permit switch and the Matter entry and to hide Wi-Fi
        // setup.
        String matter = device("Hub", 20000, param("pj-1", "permitJoining", "COMMON", "boolean", "0"),
                ",\"isSlaveDevice\":false,\"serialNumber\":\"GW350M0001\",\"services\":[{\"service\":\"chip\"}]");
        // The main screen picks the current location, in which the Matter wizard adds the device.
        com.garleno.cloud.activity.core.HomeActivity home = Robolectric.buildActivity(com.garleno.cloud.activity.core.HomeActivity.class).setup().get();
        // Waiting for the seeded Kettle text means the home screen has loaded its location.
        await(() -> find(home.getWindow().getDecorView(), "Kettle") != null);
        DeviceDetailActivity detail = openDetail(matter, "Hub");
        // The right-hand action bar button starts the edit screen, which is built from the intent
        // read back from the shadow.
        detail.findViewById(R.id.actionbar_right_side_text_button).performClick();
        DeviceEditActivity edit = Robolectric.buildActivity(DeviceEditActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        await(() -> edit.findViewById(R.id.permit_join_switch) != null && edit.findViewById(R.id.permit_join_switch).isShown());

        // The click goes to the inner state_switch; success stores 1 for pj-1 and sends
        // permit_joining/true.
        edit.findViewById(R.id.permit_join_switch).findViewById(R.id.state_switch).performClick();
        await(() -> "1".equals(value(matter, "pj-1")));
        assertTrue(command(matter, "permit_joining/true").isObject());

        // Clearing install codes must send ic/del_all.
        edit.findViewById(R.id.clean_install_codes_button).performClick();
        await(() -> command(matter, "ic/del_all").isObject());

        // Adding a Matter device must start the common device wizard.
        edit.findViewById(R.id.add_matter_button).performClick();
        assertEquals(DeviceCommonWizardActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, edit.findViewById(R.id.wifi_configure_button).getVisibility());

        // The second hub has no parameters and no services.
        String plain = device("Hub 2", 20000, "", ",\"isSlaveDevice\":false,\"serialNumber\":\"GW350M0002\"");
        DeviceDetailActivity detail2 = openDetail(plain, "Hub 2");
        detail2.findViewById(R.id.actionbar_right_side_text_button).performClick();
        DeviceEditActivity edit2 = Robolectric.buildActivity(DeviceEditActivity.class, shadowOf(detail2).getNextStartedActivity()).setup().get();
        // The Wi-Fi button shows only after the screen loads, so the wait comes before the
        // visibility checks.
        await(() -> edit2.findViewById(R.id.wifi_configure_button) != null && edit2.findViewById(R.id.wifi_configure_button).isShown());
        // Without a permitJoining parameter there is no switch; without Matter, no Matter entry.
        assertEquals(View.GONE, edit2.findViewById(R.id.permit_join_switch).getVisibility());
        assertEquals(View.GONE, edit2.findViewById(R.id.add_matter_button).getVisibility());
        // Wi-Fi setup must open its own setup wizard.
        edit2.findViewById(R.id.wifi_configure_button).performClick();
        assertEquals(Gw350SetupWizardActivity.class.getName(), shadowOf(edit2).getNextStartedActivity().getComponent().getClassName());
    }
}
