package com.garleno.cloud.fragment.devicedetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.activity.core.HomeJobsTest;
import com.garleno.cloud.activity.device.DeviceDetailActivity;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.network.syncup.ChangesLongPolling;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.device.smartplug.ConsumptionUtils;
import com.garleno.cloud.widget.consumptionchart.ConsumptionChartView;
import com.garleno.standin.cloud.CloudStandIn;
import com.github.mikephil.charting.charts.BarChart;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static com.garleno.cloud.activity.core.HomeJobsTest.await;
import static com.garleno.cloud.activity.core.HomeJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Gateway detail and the controls of power meters, LED bulbs, thermostats and IR AC controllers. */
public class DeviceControlsTest extends CloudTest {

    private static String gateway() {
        return CloudStandIn.objects(HomeJobsTest.email, "device").stream()
                .filter(d -> d.path("deviceTypeInternalId").asInt() == 10031).findFirst().get().path("id").asText();
    }

    /**
     * Builds one parameter object with a fresh random id, so two calls never share an id even with
     * equal names. Arguments go in unescaped, so they must hold no quotes or backslashes. Example:
     * param("state", "STATE_ON_OFF", "boolean", "0") gives an object whose lastValue is the string
     * "0".
     */
    private static String param(String name, String type, String dataType, String value) {
        return "{\"id\":\"" + UUID.randomUUID() + "\",\"name\":\"" + name + "\",\"type\":\"" + type + "\",\"dataType\":\"" + dataType
                + "\",\"lastValue\":\"" + value + "\"}";
    }

    /** A device behind the seeded gateway, as another client or the gateway would add it; waits until the app has it all. */
    private static String device(int type, String name, String... params) throws IOException {
        // Seeding first makes sure the account, home and gateway exist before gateway() looks them
        // up.
        HomeJobsTest.seeded();
        // serverChange creates the device as a server-side change and returns its id; the
        // parameter objects join into one JSON array, which is empty when none are passed.
        String id = CloudStandIn.serverChange(HomeJobsTest.email, "device", "{\"name\":\"" + name + "\",\"deviceTypeInternalId\":" + type
                + ",\"isSlaveDevice\":true,\"gatewayId\":\"" + gateway() + "\",\"locationId\":\"" + HomeJobsTest.home
                + "\",\"deviceStatus\":0,\"parameters\":[" + String.join(",", params) + "]}");
        // The device row can reach the database before all its parameters, so the wait compares
        // the stored parameter count with the number passed; blockingFirst takes the stream's
        // current emission each time the condition is polled.
        await(() -> UserDatabase.Companion.getInstance().deviceDao().getWithParametersAndLocation(id).blockingFirst().stream()
                .anyMatch(d -> d.getParameters().size() == params.length));
        return id;
    }

    /** Opens the detail screen the way the devices list does and waits for the device's name. */
    private static DeviceDetailActivity open(String deviceId, String name) {
        Activity from = HomeJobsTest.login;
        // Under Robolectric, start() only records the launch on the login activity, so the intent
        // is taken back from its shadow and the screen is built from it, carrying the same extras
        // the app passes.
        DeviceDetailActivity.start(from, deviceId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup() runs the lifecycle through resume, so the screen begins loading its device.
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        // The name appears only once the device has loaded, which makes it the signal that the
        // screen is ready.
        await(() -> find(activity.getWindow().getDecorView(), name) != null);
        return activity;
    }

    /** Whether the cloud received the command ("path?query") for the device and the gateway completed it. */
    private static boolean completed(String deviceId, String command) {
        // Rebuilds each stored command as its path plus a sorted query, so the caller's string
        // must list query keys alphabetically; a command whose query node is empty matches the
        // bare path. The deviceId match keeps commands of other devices, such as the seeded plug,
        // from counting.
        return CloudStandIn.objects(HomeJobsTest.email, "command").stream().anyMatch(c -> c.path("deviceId").asText().equals(deviceId)
                && command.equals(c.path("command").asText() + (c.path("query").size() == 0 ? "" : "?" + queryOf(c.path("query"))))
                && c.path("status").asInt() == 4);
    }

    /**
     * Sorting the key=value pairs makes the result independent of the order of the JSON fields.
     * Example: a query {timeout:1, colorTemperature:4000} gives colorTemperature=4000&timeout=1.
     */
    private static String queryOf(JsonNode query) {
        List<String> pairs = new ArrayList<>();
        query.fields().forEachRemaining(f -> pairs.add(f.getKey() + "=" + f.getValue().asText()));
        Collections.sort(pairs);
        return String.join("&", pairs);
    }

    /** Taps a choice in the list dialog that is showing. */
    private static void choose(String item) {
        // List dialogs open asynchronously after a tap, so this waits for a showing dialog that
        // already contains the item.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item) != null);
        // find returns the view holding the text, which is often a label inside the clickable row,
        // so the loop climbs through its parents to the first one with a click listener.
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Drags the seek bar of a section to the progress and lets go. */
    private static void slide(View section, int progress) {
        SeekBar bar = section.findViewById(R.id.device_param_seekbar);
        // Calls the screen's own listener in the order a real drag produces (start, change, stop),
        // so code that waits for the end of the drag runs as it would for a user.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    private static String value(View section) {
        // Reads the value label of a parameter row, the text the assertions compare against.
        return ((TextView) section.findViewById(R.id.device_param_value)).getText().toString();
    }

    @Test
    public void gatewayShowsItsDevicesAndOpensThem() throws IOException {
        // seeded() returns the seeded plug's id, which the gateway's device list is expected to
        // open.
        String plug = HomeJobsTest.seeded();
        DeviceDetailActivity activity = open(gateway(), "Gateway");
        // The count label and the plug's row fill in only after the gateway's devices load, so
        // both are awaited.
        await(() -> "1".contentEquals(((TextView) activity.findViewById(R.id.device_count_text_view)).getText())
                && find(activity.getWindow().getDecorView(), "Kettle plug") != null);
        HomeJobsTest.tap(activity, "Kettle plug");
        // The tap must start another detail screen whose "device" extra is the plug's id.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(plug, next.getStringExtra("device"));
    }

    @Test
    public void powerMeterShowsConsumptionSwitchesOnAndEnablesItsSchedule() throws IOException {
        // The meter starts off, with 2.5 as today's delivered consumption.
        String meter = device(10048, "Heater meter", param("state", "STATE_ON_OFF", "boolean", "0"),
                param("currentDayConsumptionDelivered", "COMMON", "float", "2.5"));
        DeviceDetailActivity activity = open(meter, "Heater meter");
        // Today's consumption so far, read from the cloud, is the chart's newest bar.
        BarChart chart = ((ConsumptionChartView) activity.findViewById(R.id.consumption_chart)).getBarChart();
        // A bar whose x equals the DAY period's bar count is the last bar; the exact float
        // comparison holds because 2.5 is exactly representable.
        await(() -> chart.getData() != null && chart.getData().getDataSets().get(0).getEntries().stream()
                .anyMatch(bar -> bar.getX() == ConsumptionUtils.Period.DAY.getBarsCount() && bar.getY() == 2.5f));
        TextView status = activity.findViewById(R.id.device_status_text_view);
        assertEquals(activity.getString(R.string.device_detail_param_val_off), status.getText().toString());

        // Tapping the status image toggles the state; the wait needs both the completed
        // set_on_off/true command and the label reading on.
        activity.findViewById(R.id.device_status_image).performClick();
        await(() -> completed(meter, "set_on_off/true") && activity.getString(R.string.device_detail_param_val_on).contentEquals(status.getText()));

        activity.findViewById(R.id.power_meter_schedule_item).findViewById(R.id.device_param_switch).performClick();
        await(() -> CloudStandIn.objects(HomeJobsTest.email, "device").stream().anyMatch(d -> d.path("id").asText().equals(meter)
                && d.path("scheduleConfig").path(0).path("enabled").asBoolean()));

        // The history row starts HistoryActivity directly, so the next started activity can be
        // read without waiting.
        activity.findViewById(R.id.history_item).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void powerMeterCommandUnconfirmedInTimeIsReportedAndNotApplied() throws IOException {
        String meter = device(10048, "Boiler meter", param("state", "STATE_ON_OFF", "boolean", "0"));
        DeviceDetailActivity activity = open(meter, "Boiler meter");
        // The gateway answers later than the cloud tells the app to wait: the screen reports the failure, keeps "off".
        CloudStandIn.commandTimeoutSeconds = 1;
        CloudStandIn.commandDelayMillis = 5000;
        try {
            activity.findViewById(R.id.device_status_image).performClick();
            // A showing dialog is the sign of the reported failure that this step waits for.
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            CloudStandIn.commandTimeoutSeconds = 30;
            CloudStandIn.commandDelayMillis = 200;
        }
        // After the failure the label still reads off and the stored state parameter is still 0,
        // so nothing was applied ahead of confirmation.
        assertEquals(activity.getString(R.string.device_detail_param_val_off), ((TextView) activity.findViewById(R.id.device_status_text_view)).getText().toString());
        assertEquals("0", ParametersUtilKt.findParameterByName(UserDatabase.Companion.getInstance().deviceDao()
                .getWithParametersAndLocation(meter).blockingFirst().get(0).getParameters(), "state").getLastValue());
    }

    @Test
    public void smartPlugOfUnknownStateSwitchesOnOnceItsStateIsKnown() throws IOException {
        // An empty lastValue stands for the unknown state. The same string is reused below, so the
        // update carries the same parameter id and replaces its value instead of adding a
        // parameter.
        String state = param("state", "STATE_ON_OFF", "boolean", "");
        String plug = device(10035, "Desk plug", state);
        DeviceDetailActivity activity = open(plug, "Desk plug");
        // The plug reports "off": the server announces the change, and the control works again.
        CloudStandIn.serverChange(HomeJobsTest.email, "device", "{\"id\":\"" + plug + "\",\"parameters\":["
                + state.replace("\"lastValue\":\"\"", "\"lastValue\":\"0\"") + "]}");
        // Waiting for the off label confirms that the app took in the change before the tap.
        TextView status = activity.findViewById(R.id.device_status_text_view);
        await(() -> activity.getString(R.string.device_detail_param_val_off).contentEquals(status.getText()));
        activity.findViewById(R.id.device_status_image).performClick();
        await(() -> completed(plug, "smart_plug_on_off/true") && activity.getString(R.string.device_detail_param_val_on).contentEquals(status.getText()));
    }

    @Test
    public void ledBulbSwitchesDimsAndChangesColour() throws IOException {
        // The bulb starts off at level 127, with a colour temperature of 3000 within a range of
        // 2700 to 6500.
        String bulb = device(10036, "Desk lamp", param("state", "LED_BULB_STATE", "boolean", "0"),
                param("currentLevel", "LED_BULB_LEVEL", "int", "127"), param("currentHue", "LED_BULB_HUE", "int", "0"),
                param("currentSaturation", "LED_BULB_SATURATION", "float", "1.0"), param("colorTemperature", "COMMON", "int", "3000"),
                param("colorTempPhyMin", "COMMON", "int", "2700"), param("colorTempPhyMax", "COMMON", "int", "6500"));
        DeviceDetailActivity activity = open(bulb, "Desk lamp");

        activity.findViewById(R.id.device_status_image).performClick();
        await(() -> completed(bulb, "led_bulb_on_off/true"));

        // The session ends on the server (password set elsewhere) while the long poll is paused, so the command meets
        // it first: the app logs in again and sends the same request once more, with the same query.
        ChangesLongPolling.getInstance().stop();
        CloudStandIn.setPassword(HomeJobsTest.email, CloudTestSupport.PASSWORD);
        View temperature = activity.findViewById(R.id.led_bulb_color_temperature_item);
        // The expected 4000 is the seeded minimum 2700 plus the progress 1300; the query keys are
        // in the sorted order that completed() builds.
        slide(temperature, 1300);
        await(() -> completed(bulb, "led_bulb_ccc_moveToColorTemperature?colorTemperature=4000&timeout=1"));
        // Polling resumes after the command completes, so the changes feed can bring the new value
        // to the label.
        ChangesLongPolling.getInstance().start();
        await(() -> "4000K".equals(value(temperature)));

        // The stored level comes back from the database as a new device, which redraws the screen.
        Object shownBefore = activity.provideDevice();
        View brightness = activity.findViewById(R.id.led_bulb_brightness_item);
        // 204 is 80 percent of 255; the command and the stored currentLevel must both carry it,
        // and the label must read 80%.
        slide(brightness, 80);
        // The identity check on provideDevice proves the screen received a new device object
        // rather than keeping the one it already held.
        await(() -> completed(bulb, "led_bulb_set_level/204") && "80%".equals(value(brightness)) && activity.provideDevice() != shownBefore
                && "204".equals(ParametersUtilKt.findParameterByName(activity.provideDevice().getParameters(), "currentLevel").getLastValue()));
        // Runs the main-thread work that the redraw posted before the colour row is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.led_bulb_color_item).performClick();
        // The colour picker is an AlertDialog; the instanceof check skips any other dialog still
        // recorded as the latest.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ColorPicker) picker.findViewById(R.id.picker)).setColor(Color.GREEN);
        ((AlertDialog) picker).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Color.GREEN is pure green, which in HSV is hue 120 at saturation 1.0, so those are the
        // values the expected query carries.
        await(() -> completed(bulb, "led_bulb_ccc_moveToHueSaturation?hue=120&saturation=1.0&timeout=2"));
        // The colour row's value includes the hue, so containing 120 confirms that the screen took
        // the new colour.
        await(() -> value(activity.findViewById(R.id.led_bulb_color_item)).contains("120"));
    }

    @Test
    public void thermostatChangesModeFanSetPointAndSchedule() throws IOException {
        // Seeded as systemMode 4 with fan mode 1, fan mode sequence 3, set points of 20 and 26,
        // and the schedule off.
        String thermostat = device(10037, "Hall thermostat", param("localTemperature", "TEMPERATURE", "float", "21.5"),
                param("systemMode", "COMMON", "byte", "4"), param("fanMode", "COMMON", "byte", "1"), param("fanModeSequence", "COMMON", "byte", "3"),
                param("controlSequenceOfOperation", "COMMON", "byte", "4"), param("occupiedHeatingSetpoint", "COMMON", "float", "20"),
                param("occupiedCoolingSetpoint", "COMMON", "float", "26"), param("scheduleModeOn", "COMMON", "boolean", "0"),
                param("numberOfDailyTransitions", "COMMON", "int", "4"));
        DeviceDetailActivity activity = open(thermostat, "Hall thermostat");
        View mode = activity.findViewById(R.id.thermostat_system_mode_item);
        // Before any change, the seeded systemMode 4 must be displayed as heat.
        await(() -> activity.getString(R.string.device_detail_param_val_heat).equals(value(mode)));

        mode.performClick();
        // choose taps the entry in the list dialog that the row opened; the expected command
        // carries the mode number sent for cool.
        choose(activity.getString(R.string.device_detail_param_val_cool));
        await(() -> completed(thermostat, "ct_system_mode?mode=3") && activity.getString(R.string.device_detail_param_val_cool).equals(value(mode)));

        // Fan mode sequence 3 offers low, high and auto.
        View fan = activity.findViewById(R.id.thermostat_fan_mode_item);
        fan.performClick();
        choose(activity.getString(R.string.fan_mode_high));
        await(() -> completed(thermostat, "ct_fan_mode?mode=3") && activity.getString(R.string.fan_mode_high).equals(value(fan)));

        View heat = activity.findViewById(R.id.thermostat_heat_setpoint_item);
        slide(heat, 15);
        // The label is checked by prefix, which leaves room for whatever follows the number.
        await(() -> completed(thermostat, "ct_set_point?localTemperature=22.0&mode=0") && value(heat).startsWith("22"));

        // Unlike the power meter's schedule, this switch is checked through a completed command.
        activity.findViewById(R.id.thermostat_schedule_item).findViewById(R.id.device_param_switch).performClick();
        await(() -> completed(thermostat, "thermostat/schedule/on_off/true"));
    }

    @Test
    public void eurotronicThermostatChangesModeAndSetPoint() throws IOException {
        // This type is seeded with only a temperature, mode 0 and a heating set point, so the
        // screen works from that smaller set of parameters.
        String thermostat = device(10040, "Radiator", param("localTemperature", "TEMPERATURE", "float", "19"),
                param("systemMode", "COMMON", "byte", "0"), param("occupiedHeatingSetpoint", "COMMON", "float", "18"));
        DeviceDetailActivity activity = open(thermostat, "Radiator");
        View mode = activity.findViewById(R.id.thermostat_system_mode_item);

        mode.performClick();
        choose(activity.getString(R.string.device_detail_param_val_heat));
        await(() -> completed(thermostat, "ct_system_mode?mode=4") && activity.getString(R.string.device_detail_param_val_heat).equals(value(mode)));

        View heat = activity.findViewById(R.id.thermostat_heat_setpoint_item);
        // Progress 14 is expected to give 21.0, one degree below what progress 15 gives in the
        // other thermostat test.
        slide(heat, 14);
        await(() -> completed(thermostat, "ct_set_point?localTemperature=21.0&mode=0") && value(heat).startsWith("21"));
    }

    @Test
    public void airConditionerChangesModeFanLouverAndTemperature() throws IOException {
        // The AC starts in mode 0 with fan 5 and louver 240; mode, fan and louver each change
        // through a list dialog, and the cooling set point through the slider.
        String ac = device(10054, "Bedroom AC", param("localTemperature", "TEMPERATURE", "float", "27"),
                param("systemMode", "COMMON", "byte", "0"), param("fanMode", "COMMON", "byte", "5"), param("louver", "COMMON", "byte", "240"),
                param("occupiedHeatingSetpoint", "COMMON", "float", "20"), param("occupiedCoolingSetpoint", "COMMON", "float", "25"));
        DeviceDetailActivity activity = open(ac, "Bedroom AC");

        View mode = activity.findViewById(R.id.ac_controller_system_mode_item);
        mode.performClick();
        choose(activity.getString(R.string.device_detail_param_val_cool));
        await(() -> completed(ac, "ct_system_mode?mode=3") && activity.getString(R.string.device_detail_param_val_cool).equals(value(mode)));

        View fan = activity.findViewById(R.id.ac_controller_fan_mode_item);
        fan.performClick();
        choose(activity.getString(R.string.fan_mode_low));
        await(() -> completed(ac, "ct_fan_mode?mode=1") && activity.getString(R.string.fan_mode_low).equals(value(fan)));

        View louver = activity.findViewById(R.id.ac_controller_louver_item);
        louver.performClick();
        choose(activity.getString(R.string.louver_mode_half_open));
        // The louver position is part of the command path rather than a query, so completed()
        // matches it with no question mark.
        await(() -> completed(ac, "thermostat/set_louver_position/4") && activity.getString(R.string.louver_mode_half_open).equals(value(louver)));

        View cool = activity.findViewById(R.id.ac_controller_cool_setpoint_item);
        slide(cool, 6);
        // In the set-point query, mode=1 goes with the cooling row, while the heating rows in the
        // thermostat tests expect mode=0.
        await(() -> completed(ac, "ct_set_point?localTemperature=23.0&mode=1") && value(cool).startsWith("23"));
    }
}
