package com.garleno.gw350sdk.directapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.garleno.gw350sdk.directapi.model.entity.events.ActiveSceneEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.AddDeviceEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.CommandResultEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.DeletedDeviceEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.DeviceStatusEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.GetTimeEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDeviceLastEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDeviceNamesEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDevicesEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListDevicesInGroupEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListGroupEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListInstallCodeEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListInstallCodeLastEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListSceneEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.PostMeasurementsEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ReadyToWorkEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.SsdpDiscoveryEvent;
import com.garleno.gw350sdk.directapi.model.enums.CommandStatus;
import com.garleno.gw350sdk.directapi.model.enums.DeviceStatus;
import com.garleno.gw350sdk.directapi.model.enums.DeviceTypes;
import com.garleno.gw350sdk.directapi.model.error.SgwClientError;
import com.garleno.gw350sdk.directapi.util.ConnectionListener;
import com.garleno.gw350sdk.directapi.util.DevicesAllEventListener;
import com.garleno.gw350sdk.directapi.util.GatewayEventListener;
import com.garleno.gw350sdk.directapi.util.SceneEventListener;
import com.garleno.standin.gateway.GatewayStandIn;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * ConnectionDirectApi and its gateway, device and scene clients over the
 * mosquitto broker on 127.0.0.1:1883, answered by the stand-in gateway.
 * The SDK needs no app: a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DirectApiTest {
    private static final String GW_ID = "GW350A1B2C3";
    private static final String BROKER_HOST = "127.0.0.1";
    /**
     * Integer.getInteger reads the mqtt.port system property and falls back to 1883 when it is
     * unset or not a number.
     */
    private static final int BROKER_PORT = Integer.getInteger("mqtt.port", 1883);
    /**
     * PLUG and HALL_LIGHT are device ids the gateway answers for; an unknown id gets
     * UNKNOWN_DEVICE instead.
     */
    private static final String PLUG = "0011223344556601";
    private static final String HALL_LIGHT = "0011223344556603";

    /**
     * JUnit builds a new instance for each test, and each instance takes the next number, so no
     * two tests in a run connect with the same MQTT client id.
     */
    private static int nextClientId = 71;

    private GatewayStandIn gateway;
    private ConnectionDirectApi api;
    private final int clientId = nextClientId++;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        gateway = new GatewayStandIn(GW_ID, "admin", "unused");
        // The gateway joins the broker before the API object exists.
        gateway.connectBroker("tcp://" + BROKER_HOST + ":" + BROKER_PORT);
        // MqttAndroidClient binds to Paho's MqttService; Robolectric hands it the service's binder.
        Application app = RuntimeEnvironment.getApplication();
        MqttService service = Robolectric.setupService(MqttService.class);
        // Without this, bindService for MqttService would get no binder under Robolectric, and
        // MqttAndroidClient could not reach the service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MqttService.class), service.onBind(new Intent()));
        // The per-test clientId is what connectSendAndLoseConnection reuses to force a disconnect.
        api = new ConnectionDirectApi(app, clientId, GW_ID, BROKER_HOST, BROKER_PORT);
    }

    @After
    public void tearDown() throws Exception {
        // JUnit 4 runs @After even when @Before throws, so api may still be null here.
        if (api != null) {
            api.disconnect(null);
        }
        gateway.close();
    }

    // A command before connecting is not sent; after connecting, an unknown command comes
    // back as UNKNOWN_CMD to the event listener; losing the connection reaches the status
    // listener; disconnect reports success.
    @Test
    public void connectSendAndLoseConnection() throws Exception {
        // Not yet connected: the id is 0 and nothing reaches the gateway.
        assertEquals(0, api.sendCommand("identify", PLUG));
        connect();
        // Results sent to the API-level subscriber are stored by command id, the same map
        // Events.result waits on.
        api.subscribeEvents(event -> events.results.put(event.getCommandId(), event));
        List<SgwClientError> lost = new ArrayList<>();
        api.setConnectionListener(lost::add);

        int unknown = api.sendCommand("fly", GW_ID);
        int identify = api.sendCommand("identify", PLUG);
        // The gateway answers the unknown command "fly" with UNKNOWN_COMMAND, while identify on
        // the plug completes.
        assertEquals(CommandStatus.UNKNOWN_COMMAND, events.result(unknown));
        assertEquals(CommandStatus.COMPLETED, events.result(identify));

        // The broker drops a client when another connects with the same client ID.
        MqttClient other = new MqttClient("tcp://" + BROKER_HOST + ":" + BROKER_PORT,
                String.valueOf(clientId), new MemoryPersistence());
        other.connect();
        // The broker's takeover shows up as an error passed to the connection listener.
        await(() -> !lost.isEmpty());
        // After the loss, sendCommand again returns 0.
        assertEquals(0, api.sendCommand("identify", PLUG));
        other.disconnect();
        other.close();
    }

    // Gateway commands: a channel out of the Zigbee range is refused; install codes are
    // listed and added; joining lets the waiting device in; reset announces readiness.
    @Test
    public void gatewayCommands() throws Exception {
        connect();
        GatewayApi gatewayApi = api.getGatewayClient();
        gatewayApi.subscribe(events);
        // The device client is subscribed to the same Events too, so device-side callbacks are
        // recorded during this test.
        api.getDeviceClient().subscribe(events);

        // Channel 30 is refused with INVALID_PARAM; 20 is accepted and stored by the gateway as
        // zbChannel.
        assertEquals(CommandStatus.INVALID_PARAM, events.result(gatewayApi.channelChange("30")));
        assertEquals(CommandStatus.COMPLETED, events.result(gatewayApi.channelChange("20")));
        assertEquals("20", gateway.getGatewayValues().get("zbChannel"));

        int list = gatewayApi.getInstallCodes();
        assertEquals(CommandStatus.COMPLETED, events.result(list));
        // listInstallCodeEvent appends each event, so index 0 is the first one received.
        assertEquals("0011223344556699", events.installCodes.get(0).getIeeeAddress());
        assertEquals(CommandStatus.COMPLETED, events.result(
                gatewayApi.addTheInstallCode("00112233445566AA", "83B778AA589F8C6AC2E7D3E537CA7F80")));
        assertNotNull(gateway.getInstallCode("00112233445566AA"));

        assertEquals(CommandStatus.COMPLETED, events.result(gatewayApi.setPermitJoining(true)));
        // Once joining is allowed, a device joins and is reported as a door/window sensor.
        await(() -> events.added != null);
        assertEquals(DeviceTypes.DOOR_WINDOW_SENSOR, events.added.getDeviceType());
        assertEquals(CommandStatus.COMPLETED, events.result(
                gatewayApi.setTime(System.currentTimeMillis(), TimeZone.getTimeZone("Europe/Berlin"), 0, 0)));
        assertEquals(CommandStatus.COMPLETED, events.result(gatewayApi.reset()));
        // After the reset, the gateway sends a ready-to-work event.
        await(() -> events.ready != null);
    }

    // Device and group commands: switching an unknown device is refused; switching the plug
    // posts its new value; the group list arrives over several pages; a device added to a group is
    // listed in it; a deleted device is reported gone.
    @Test
    public void deviceAndGroupCommands() throws Exception {
        connect();
        DeviceApi deviceApi = api.getDeviceClient();
        deviceApi.subscribe(events);

        assertEquals(CommandStatus.UNKNOWN_DEVICE, events.result(deviceApi.setOnOff("00000000DEADBEEF", true)));
        assertEquals(CommandStatus.COMPLETED, events.result(deviceApi.setOnOff(PLUG, true)));
        // The switch posts a measurement for the plug, named switchOn with the value given as
        // text.
        assertEquals("switchOn", events.measurements.get(PLUG).getMeasurements().get(0).getName());
        assertEquals("true", events.measurements.get(PLUG).getMeasurements().get(0).getValue());

        deviceApi.groupList();
        // groupList's id is not used; the wait ends at the first ListGroupEvent, since
        // listGroupsEvent only replaces the field.
        await(() -> events.groups != null);
        assertEquals(3, events.groups.getGroups().size());
        assertEquals("Downstairs", events.groups.getGroups().get(2).getName());

        assertEquals(CommandStatus.COMPLETED, events.result(
                deviceApi.addToGroup("Hall light", HALL_LIGHT, 1, DeviceTypes.LIGHT)));
        deviceApi.devicesInGroup(1);
        await(() -> events.inGroup != null);
        // Group 1 then holds two devices, including the hall light just added.
        assertEquals(2, events.inGroup.getDevicesInGroup().size());
        assertTrue(events.inGroup.getDevicesInGroup().contains(HALL_LIGHT));

        assertEquals(CommandStatus.COMPLETED, events.result(deviceApi.delete(PLUG)));
        assertEquals(PLUG, events.deleted.getDeviceId());
        await(() -> events.status != null);
        // The deletion is also reported as a status change, OFFLINE_LEFT, which may arrive later,
        // so the test waits for it.
        assertEquals(DeviceStatus.OFFLINE_LEFT, events.status.getStatus());
    }

    // Scenes: the scene list, an unknown scene refused, a known one made active.
    @Test
    public void sceneCommands() throws Exception {
        connect();
        SceneApi sceneApi = api.getSceneClient();
        sceneApi.subscribe(events);

        sceneApi.getSceneLists();
        await(() -> events.scenes != null);
        assertEquals(3, events.scenes.getScenes().size());

        // Scene 99 is refused with INVALID_PARAM; scene 2 is then made active and read back.
        assertEquals(CommandStatus.INVALID_PARAM, events.result(sceneApi.setActiveScene(99)));
        assertEquals(CommandStatus.COMPLETED, events.result(sceneApi.setActiveScene(2)));
        int get = sceneApi.getActiveScene();
        assertEquals(CommandStatus.COMPLETED, events.result(get));
        assertEquals(2, events.activeScene.getSceneId());
    }

    /**
     * Connects and blocks until the success callback sets the flag; a one-element array lets the
     * anonymous listener write it.
     */
    private void connect() throws InterruptedException {
        boolean[] connected = new boolean[1];
        api.connect(new ConnectionListener() {
            @Override
            public void onSuccess() {
                connected[0] = true;
            }

            @Override
            public void onFailure(SgwClientError error) {
                // A failure delivered while await idles the main looper surfaces in the test as
                // this AssertionError.
                throw new AssertionError("Can't connect to the broker", error);
            }
        }, false);
        await(() -> connected[0]);
    }

    /** Runs the main looper, where MqttAndroidClient delivers, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            // The wait fails once 60,000 ms have passed without the condition holding.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the gateway");
            }
            // Each pass runs the main-looper tasks posted so far, then sleeps 5 ms so the MQTT
            // threads can deliver more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Keeps what the listeners receive. */
    private static class Events implements GatewayEventListener, DevicesAllEventListener, SceneEventListener {
        /**
         * Three result callbacks all write here, keyed by command id, and a later event for the
         * same id replaces an earlier one.
         */
        final Map<Integer, CommandResultEvent> results = new ConcurrentHashMap<>();
        final Map<String, PostMeasurementsEvent> measurements = new ConcurrentHashMap<>();
        /**
         * Every install-code event is appended in arrival order.
         */
        final List<ListInstallCodeEvent> installCodes = new ArrayList<>();
        /**
         * These fields hold only the latest event of their kind and are null until one arrives,
         * which is what the tests' awaits check for.
         */
        ListGroupEvent groups;
        ListDevicesInGroupEvent inGroup;
        ListSceneEvent scenes;
        ActiveSceneEvent activeScene;
        AddDeviceEvent added;
        DeletedDeviceEvent deleted;
        DeviceStatusEvent status;
        ReadyToWorkEvent ready;

        CommandStatus result(int commandId) throws InterruptedException {
            // An id of 0 means the command was never sent, so waiting for it would only end in the
            // timeout.
            assertTrue(commandId > 0);
            await(() -> results.containsKey(commandId));
            // The wait ends as soon as any of the three result callbacks has stored this id.
            return results.get(commandId).getResultCode();
        }

        @Override
        public void commandResultEvent(CommandResultEvent event) {
            results.put(event.getCommandId(), event);
        }

        @Override
        public void commandStatusEvent(CommandResultEvent event) {
            results.put(event.getCommandId(), event);
        }

        @Override
        public void commandsResultEvent(CommandResultEvent event) {
            results.put(event.getCommandId(), event);
        }

        @Override
        public void readyToWorkEvent(ReadyToWorkEvent event) {
            ready = event;
        }

        @Override
        public void listInstallCodeEvent(ListInstallCodeEvent event) {
            installCodes.add(event);
        }

        /**
         * Events that the tests do not check are received and ignored.
         */
        @Override
        public void getTimeEvent(GetTimeEvent event) {
        }

        @Override
        public void listInstallCodeLastEvent(ListInstallCodeLastEvent event) {
        }

        @Override
        public void postMeasurementsEvent(PostMeasurementsEvent event) {
            // Stored under the device of the event's first measurement, replacing any earlier post
            // for that device.
            measurements.put(event.getMeasurements().get(0).getDeviceId(), event);
        }

        @Override
        public void deviceStatusEvent(DeviceStatusEvent event) {
            status = event;
        }

        @Override
        public void listDevicesEvent(ListDevicesEvent event) {
        }

        @Override
        public void listDeviceLastEvent(ListDeviceLastEvent event) {
        }

        @Override
        public void listDeviceNamesEvent(ListDeviceNamesEvent event) {
        }

        @Override
        public void listDevicesInGroupEvent(ListDevicesInGroupEvent event) {
            inGroup = event;
        }

        @Override
        public void addDeviceEvent(AddDeviceEvent event) {
            added = event;
        }

        @Override
        public void deletedDeviceEvent(DeletedDeviceEvent event) {
            deleted = event;
        }

        @Override
        public void ssdpDiscoveryEvent(SsdpDiscoveryEvent event) {
        }

        @Override
        public void listGroupsEvent(ListGroupEvent event) {
            groups = event;
        }

        @Override
        public void activeScenesEvent(ActiveSceneEvent event) {
            activeScene = event;
        }

        @Override
        public void listScenesEvent(ListSceneEvent event) {
            scenes = event;
        }
    }
}
