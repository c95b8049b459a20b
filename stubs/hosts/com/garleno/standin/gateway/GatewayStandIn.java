/*
 * Stand-in for the GW350 gateway device, which can't be had in a build or test run. It plays the
 * two faces of the gateway that com.garleno.gw350sdk talks to:
 *  - the local JSON-RPC interface (POST /ubus on 127.0.0.1, any port): session login with a
 *    token, the radio's Wi-Fi scan from the networks this stand-in holds, the wireless
 *    configuration (uci get/add/set/commit: adding the station connection stores it, committing
 *    applies it and switches the access point off and the station on), Wi-Fi provisioning hello
 *    and the LMCS (MQTT bridge) settings, which it keeps. Calls without a valid session get the
 *    JSON-RPC "Access denied" error, a wrong password the permission-denied status.
 *  - the DirectApi side: it connects to a real MQTT broker (mosquitto) with Paho, listens on
 *    "<gatewayId>/commands" and answers each command from its own devices, groups, scenes and
 *    install codes with events on "<gatewayId>/events", measurements and status on
 *    "<gatewayId>/device/<id>/..." and the result on "<gatewayId>/commands/status".
 * Under Robolectric it also answers mDNS: answerMdns(context) plays the gateway's announcement
 * into the NsdManager shadow (found + resolved to 127.0.0.1).
 * Only what the SDK calls is answered; every answer is computed from the request and the state.
 */
package com.garleno.standin.gateway;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNsdManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GatewayStandIn implements AutoCloseable {
    // ubus status codes and JSON-RPC errors, as the local interface answers them.
    private static final int UBUS_OK = 0;
    private static final int UBUS_INVALID_ARGUMENT = 2;
    private static final int UBUS_NOT_FOUND = 4;
    private static final int UBUS_PERMISSION_DENIED = 6;
    private static final int RPC_ACCESS_DENIED = -32002;
    private static final int RPC_METHOD_NOT_FOUND = -32601;
    private static final int PAGE_SIZE = 2;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String gatewayId;
    private final String username;
    private final String password;

    // ---- local interface state
    private final List<String> sessions = new ArrayList<>();
    private final JsonArray networks = new JsonArray();
    /** Staged wireless sections (uci), by section name; committed holds the applied copy. */
    private final Map<String, JsonObject> wireless = new LinkedHashMap<>();
    private final Map<String, JsonObject> committed = new LinkedHashMap<>();
    private boolean provisioning;
    private String lmcsIpv4;
    private String lmcsPort;
    private int logins;
    private HttpServer httpServer;

    // ---- DirectApi state
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<Integer, String> groups = new LinkedHashMap<>();
    private final Map<Integer, String> scenes = new LinkedHashMap<>();
    private final Map<String, String> installCodes = new LinkedHashMap<>();
    private final Map<String, String> gatewayValues = new LinkedHashMap<>();
    /** Device that joins once joining is permitted. */
    private JsonObject pendingDevice;
    private int activeScene = 1;
    private MqttClient mqtt;

    public GatewayStandIn(String gatewayId, String username, String password) {
        this.gatewayId = gatewayId;
        this.username = username;
        this.password = password;
        addNetwork("HomeNet", "aa:bb:cc:00:00:01", 6, -48, "2");
        addNetwork("Neighbour", "aa:bb:cc:00:00:02", 11, -80, "1");
        addNetwork("CoffeeShop", "aa:bb:cc:00:00:03", 1, -71, null);
        JsonObject ap = new JsonObject();
        ap.addProperty(".type", "wifi-iface");
        ap.addProperty("device", "radio0");
        ap.addProperty("network", "lan");
        ap.addProperty("mode", "ap");
        ap.addProperty("ssid", gatewayId + "-setup");
        ap.addProperty("disabled", "0");
        wireless.put("ap0", ap);
        committed.put("ap0", ap.deepCopy());

        addDevice("0011223344556601", "Living room plug", 10035);
        addDevice("0011223344556602", "Kitchen blind", 10042);
        addDevice("0011223344556603", "Hall light", 10018);
        pendingDevice = device("0011223344556604", "Door sensor", 10014);
        groups.put(1, "Blinds");
        groups.put(2, "Lights");
        groups.put(3, "Downstairs");
        devices.get("0011223344556602").addProperty("groupId", 1);
        devices.get("0011223344556603").addProperty("groupId", 2);
        scenes.put(1, "Home");
        scenes.put(2, "Away");
        scenes.put(3, "Night");
        installCodes.put("0011223344556699", "83B778AA589F8C6AC2E7D3E537CA7F80");
        gatewayValues.put("Manufacturer", "Garleno");
        gatewayValues.put("Model", "GW350");
        gatewayValues.put("Firmware", "1.0.0");
        gatewayValues.put("permitJoining", "false");
        gatewayValues.put("zbChannel", "15");
        gatewayValues.put("ipAddress", "127.0.0.1");
    }

    // ================================================================ local JSON-RPC interface

    /** Starts the local interface on 127.0.0.1; port 0 picks a free one. Returns the port. */
    public int startLocalApi(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/ubus", this::handleUbus);
        httpServer.start();
        return httpServer.getAddress().getPort();
    }

    public synchronized int getLogins() {
        return logins;
    }

    /** The station (Wi-Fi client) section as committed, or null while none is applied. */
    public synchronized JsonObject getCommittedStation() {
        return findSection(committed, "sta");
    }

    public synchronized boolean isAccessPointEnabled() {
        JsonObject ap = findSection(committed, "ap");
        return ap != null && "0".equals(string(ap, "disabled"));
    }

    /** Connected when the committed station names a network in range with a matching key. */
    public synchronized boolean isStationConnected() {
        JsonObject sta = getCommittedStation();
        if (sta == null || !"0".equals(string(sta, "disabled"))) {
            return false;
        }
        for (JsonElement n : networks) {
            JsonObject network = n.getAsJsonObject();
            if (network.get("ssid").getAsString().equals(string(sta, "ssid"))) {
                return network.has("key") ? network.get("key").getAsString().equals(string(sta, "key"))
                        : "none".equals(string(sta, "encryption"));
            }
        }
        return false;
    }

    public synchronized String getLmcsIpv4() {
        return lmcsIpv4;
    }

    public synchronized String getLmcsPort() {
        return lmcsPort;
    }

    private void handleUbus(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int httpCode = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            httpCode = 405;
            answer = new JsonObject();
        } else {
            JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8), JsonObject.class);
            answer = new JsonObject();
            answer.addProperty("jsonrpc", "2.0");
            answer.add("id", request.get("id"));
            synchronized (this) {
                answerCall(request, answer);
            }
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(httpCode, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void answerCall(JsonObject request, JsonObject answer) {
        JsonArray params = request.getAsJsonArray("params");
        if (!"call".equals(string(request, "method")) || params == null || params.size() != 4) {
            error(answer, RPC_METHOD_NOT_FOUND, "Method not found");
            return;
        }
        String token = params.get(0).isJsonNull() ? null : params.get(0).getAsString();
        String object = params.get(1).getAsString();
        String method = params.get(2).getAsString();
        JsonObject args = params.get(3).getAsJsonObject();

        if ("session".equals(object) && "login".equals(method)) {
            logins++;
            if (username.equals(string(args, "username")) && password.equals(string(args, "password"))) {
                String session = newToken();
                sessions.add(session);
                JsonObject data = new JsonObject();
                data.addProperty("ubus_rpc_session", session);
                // Login reports a 300-second timeout, but no token is ever removed from sessions,
                // so a session stays valid for the life of this object; an rpcd session on OpenWrt
                // expires after that much idle time.
                data.addProperty("timeout", 300);
                data.addProperty("expires", 300);
                result(answer, UBUS_OK, data);
            } else {
                result(answer, UBUS_PERMISSION_DENIED, null);
            }
            return;
        }
        if (token == null || !sessions.contains(token)) {
            error(answer, RPC_ACCESS_DENIED, "Access denied");
            return;
        }
        switch (object + "." + method) {
            case "iwinfo.scan":
                if (!"radio0".equals(string(args, "device"))) {
                    result(answer, UBUS_NOT_FOUND, null);
                    return;
                }
                JsonArray visible = new JsonArray();
                for (JsonElement n : networks) {
                    JsonObject copy = n.getAsJsonObject().deepCopy();
                    copy.remove("key");
                    visible.add(copy);
                }
                JsonObject scan = new JsonObject();
                scan.add("results", visible);
                result(answer, UBUS_OK, scan);
                return;
            case "wifi_provis.hello":
                provisioning = true;
                result(answer, UBUS_OK, null);
                return;
            case "uci.get":
                // The config argument is ignored here: any uci get lists the staged wireless
                // sections, filtered only by type and match, whereas ubus uci get answers for the
                // config it names.
                JsonObject values = new JsonObject();
                for (Map.Entry<String, JsonObject> e : wireless.entrySet()) {
                    if (matches(e.getValue(), args)) {
                        values.add(e.getKey(), e.getValue());
                    }
                }
                JsonObject got = new JsonObject();
                got.add("values", values);
                result(answer, UBUS_OK, got);
                return;
            case "uci.add":
            case "uci.set":
                // Unlike rpcd, whose uci add replies with the name of the new section, add and set
                // here reply with the status alone.
                result(answer, changeWireless("add".equals(method), args), null);
                return;
            case "uci.commit":
                if (!"wireless".equals(string(args, "config"))) {
                    result(answer, UBUS_NOT_FOUND, null);
                    return;
                }
                committed.clear();
                for (Map.Entry<String, JsonObject> e : wireless.entrySet()) {
                    committed.put(e.getKey(), e.getValue().deepCopy());
                }
                provisioning = false;
                result(answer, UBUS_OK, null);
                return;
            case "sgw_sysevt.mqtt_set_br":
                String ipv4 = string(args, "ipv4");
                String port = string(args, "tcpPort");
                if (ipv4 == null || !ipv4.matches("(\\d{1,3}\\.){3}\\d{1,3}") || !isPort(port)) {
                    result(answer, UBUS_INVALID_ARGUMENT, null);
                    return;
                }
                lmcsIpv4 = ipv4;
                lmcsPort = port;
                result(answer, UBUS_OK, null);
                return;
            default:
                error(answer, RPC_METHOD_NOT_FOUND, "Method not found");
        }
    }

    /** uci add (a new section) or set (the sections matched), only during provisioning. */
    private int changeWireless(boolean add, JsonObject args) {
        if (!"wireless".equals(string(args, "config"))) {
            return UBUS_NOT_FOUND;
        }
        if (!provisioning) {
            return UBUS_PERMISSION_DENIED;
        }
        JsonObject values = args.getAsJsonObject("values");
        if (values == null || !validWifiValues(values)) {
            return UBUS_INVALID_ARGUMENT;
        }
        if (add) {
            JsonObject section = values.deepCopy();
            section.addProperty(".type", string(args, "type"));
            wireless.put("cfg" + (wireless.size() + 1), section);
            return UBUS_OK;
        }
        boolean any = false;
        for (JsonObject section : wireless.values()) {
            if (matches(section, args)) {
                for (Map.Entry<String, JsonElement> v : values.entrySet()) {
                    section.add(v.getKey(), v.getValue());
                }
                any = true;
            }
        }
        return any ? UBUS_OK : UBUS_NOT_FOUND;
    }

    private boolean validWifiValues(JsonObject values) {
        String encryption = string(values, "encryption");
        String key = string(values, "key");
        if (encryption != null) {
            if (encryption.equals("psk") || encryption.equals("psk2")) {
                if (key == null || key.length() < 8 || key.length() > 63) {
                    return false;
                }
            } else if (!encryption.equals("none")) {
                return false;
            }
        }
        String disabled = string(values, "disabled");
        return disabled == null || disabled.equals("0") || disabled.equals("1");
    }

    private boolean matches(JsonObject section, JsonObject args) {
        String type = string(args, "type");
        if (type != null && !type.equals(string(section, ".type"))) {
            return false;
        }
        JsonObject match = args.getAsJsonObject("match");
        if (match != null) {
            for (Map.Entry<String, JsonElement> m : match.entrySet()) {
                if (!m.getValue().getAsString().equals(string(section, m.getKey()))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static JsonObject findSection(Map<String, JsonObject> sections, String mode) {
        for (JsonObject section : sections.values()) {
            if (mode.equals(string(section, "mode"))) {
                return section;
            }
        }
        return null;
    }

    private void addNetwork(String ssid, String bssid, int channel, int signal, String wpa) {
        JsonObject network = new JsonObject();
        network.addProperty("ssid", ssid);
        network.addProperty("bssid", bssid);
        network.addProperty("channel", channel);
        network.addProperty("signal", signal);
        network.addProperty("quality", Math.max(0, Math.min(70, signal + 110)));
        network.addProperty("quality_max", 70);
        network.addProperty("mode", "Master");
        JsonObject encryption = new JsonObject();
        encryption.addProperty("enabled", wpa != null);
        JsonArray wpas = new JsonArray();
        if (wpa != null) {
            wpas.add(Integer.parseInt(wpa));
            network.addProperty("key", ssid.toLowerCase() + "-secret");
        }
        encryption.add("wpa", wpas);
        network.add("encryption", encryption);
        networks.add(network);
    }

    private String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            token.append(String.format("%02x", random.nextInt(256)));
        }
        return token.toString();
    }

    private static void result(JsonObject answer, int status, JsonObject data) {
        JsonArray result = new JsonArray();
        result.add(status);
        if (data != null) {
            result.add(data);
        }
        answer.add("result", result);
    }

    private static void error(JsonObject answer, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        answer.add("error", error);
    }

    // ================================================================ mDNS (Robolectric)

    /**
     * Answers the mDNS searches running on this context's NsdManager (the Robolectric shadow):
     * every discovery of "_http._tcp." finds a service named after the gateway ID, and its
     * resolution gives 127.0.0.1 and the local interface's port.
     */
    public void answerMdns(Context context) {
        NsdManager nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        ShadowNsdManager shadow = Shadow.extract(nsdManager);
        String type = "_http._tcp.";
        NsdServiceInfo found = new NsdServiceInfo(gatewayId, type);
        for (NsdManager.DiscoveryListener discovery : shadow.getDiscoveryListeners(type)) {
            discovery.onServiceFound(found);
        }
        for (NsdManager.ResolveListener resolve : shadow.getResolveListeners(found)) {
            NsdServiceInfo resolved = new NsdServiceInfo(gatewayId, type);
            resolved.setHost(InetAddress.getLoopbackAddress());
            resolved.setPort(httpServer == null ? 80 : httpServer.getAddress().getPort());
            resolve.onServiceResolved(resolved);
        }
    }

    // ================================================================ DirectApi over MQTT

    /** Connects to the broker and answers commands on "<gatewayId>/commands". */
    public void connectBroker(String brokerUrl) throws MqttException {
        mqtt = new MqttClient(brokerUrl, "standin-" + gatewayId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        mqtt.connect(options);
        mqtt.subscribe(gatewayId + "/commands", 1, (topic, message) ->
                onCommand(new String(message.getPayload(), StandardCharsets.UTF_8)));
    }

    public synchronized Map<String, JsonObject> getDevices() {
        return devices;
    }

    public synchronized Map<String, String> getGatewayValues() {
        return gatewayValues;
    }

    public synchronized String getInstallCode(String ieeeAddress) {
        return installCodes.get(ieeeAddress);
    }

    private synchronized void onCommand(String payload) {
        JsonObject command = gson.fromJson(payload, JsonObject.class).getAsJsonObject("command");
        if (command == null) {
            return;
        }
        Reply reply = new Reply(command);
        Map<String, String> p = parameters(command);
        String name = string(command, "name");
        String entity = string(command, "deviceId");
        String rex = "rex." + gatewayId;
        JsonObject device = entity == null ? null : devices.get(entity);
        boolean toGateway = gatewayId.equals(entity);
        String status;
        switch (name == null ? "" : name) {
            case "list":
                status = !toGateway ? "UNKNOWN_DEVICE" : listDevices(reply);
                break;
            case "setParameter":
                status = !toGateway ? "UNKNOWN_DEVICE" : setParameter(reply, p);
                break;
            case "get_measurements":
                status = toGateway ? postMeasurements(reply, gatewayId, gatewayValues)
                        : device == null ? "UNKNOWN_DEVICE" : postMeasurements(reply, entity, deviceValues(device));
                break;
            case "identify":
            case "upgrade":
                status = toGateway || device != null ? "COMPLETED" : "UNKNOWN_DEVICE";
                break;
            case "reset":
                status = !toGateway ? "UNKNOWN_DEVICE" : "COMPLETED";
                if (toGateway) {
                    reply.event("readyToWork");
                }
                break;
            case "delete":
                status = device == null ? "UNKNOWN_DEVICE" : removeDevice(reply, entity);
                break;
            case "delete_all":
                status = !toGateway ? "UNKNOWN_DEVICE" : "COMPLETED";
                if (toGateway) {
                    for (String id : new ArrayList<>(devices.keySet())) {
                        removeDevice(reply, id);
                    }
                }
                break;
            case "setTime":
                status = !("sysctrl." + gatewayId).equals(entity) ? "UNKNOWN_DEVICE"
                        : p.get("time") == null || p.get("timeZone") == null ? "INVALID_PARAM" : "COMPLETED";
                if ("COMPLETED".equals(status)) {
                    gatewayValues.put("time", p.get("time"));
                    gatewayValues.put("timeZone", p.get("timeZone"));
                }
                break;
            case "channelChange":
                status = !toGateway ? "UNKNOWN_DEVICE" : isInt(p.get("channel"), 11, 26) ? "COMPLETED" : "INVALID_PARAM";
                if ("COMPLETED".equals(status)) {
                    gatewayValues.put("zbChannel", p.get("channel"));
                }
                break;
            case "ic.list":
                status = !toGateway ? "UNKNOWN_DEVICE" : "COMPLETED";
                for (Map.Entry<String, String> code : installCodes.entrySet()) {
                    reply.event("listInstallcode").put("ieeeAddress", code.getKey()).put("installcode", code.getValue());
                }
                reply.event("listInstallcodeLast");
                break;
            case "ic.add":
                String ieee = p.get("deviceIeee");
                String code = p.get("installcode");
                status = ieee != null && ieee.matches("[0-9A-Fa-f]{16}") && code != null
                        && code.matches("[0-9A-Fa-f]{32}|[0-9A-Fa-f]{36}") ? "COMPLETED" : "INVALID_PARAM";
                if ("COMPLETED".equals(status)) {
                    installCodes.put(ieee, code);
                }
                break;
            case "ic.del":
                if (p.containsKey("deviceIeee")) {
                    status = installCodes.remove(p.get("deviceIeee")) != null ? "COMPLETED" : "INVALID_PARAM";
                } else {
                    installCodes.clear();
                    status = "COMPLETED";
                }
                break;
            case "mqtt.set_br":
                status = p.get("ipv4") != null && isPort(p.get("tcpPort")) ? "COMPLETED" : "INVALID_PARAM";
                if ("COMPLETED".equals(status)) {
                    gatewayValues.put("mqttBridge", p.get("ipv4") + ":" + p.get("tcpPort"));
                }
                break;
            case "setOnOff":
                status = device == null ? "UNKNOWN_DEVICE" : !isBoolean(p.get("switchOn")) ? "INVALID_PARAM"
                        : setValue(reply, entity, "switchOn", p.get("switchOn"));
                break;
            case "wcc.goToLiftPercentage":
                status = device == null ? "UNKNOWN_DEVICE" : !isInt(p.get("liftPercentage"), 0, 100) ? "INVALID_PARAM"
                        : setValue(reply, entity, "liftPercentage", p.get("liftPercentage"));
                break;
            case "qmwcc.setLowerLimit":
            case "qmwcc.setUpperLimit":
                String limit = name.endsWith("LowerLimit") ? "lowerLimit" : "upperLimit";
                status = device == null ? "UNKNOWN_DEVICE" : !isInt(p.get("liftUnits"), 0, 1) || !isInt(p.get("liftValue"), 0, 100000)
                        ? "INVALID_PARAM" : setValue(reply, entity, limit, p.get("liftValue"));
                break;
            case "ha.addBind":
            case "ha.removeBind":
            case "ha.addToGroup":
            case "ha.removeFromGroup":
                String src = p.containsKey("srcDev") ? p.get("srcDev") : p.get("deviceId");
                status = !toGateway || src == null || !devices.containsKey(src) ? "UNKNOWN_DEVICE" : "COMPLETED";
                break;
            case "rexList":
                status = !rex.equals(entity) ? "UNKNOWN_DEVICE" : rexList(reply, p.get("type"));
                break;
            case "rexAddDevice":
                Integer group = intOrNull(p.get("groupId"));
                JsonObject added = devices.get(p.get("deviceId"));
                status = !rex.equals(entity) ? "UNKNOWN_DEVICE" : group == null || !groups.containsKey(group)
                        ? "INVALID_PARAM" : added == null ? "UNKNOWN_DEVICE" : "COMPLETED";
                if ("COMPLETED".equals(status)) {
                    added.addProperty("groupId", group);
                }
                break;
            case "rexRemoveDevice":
                JsonObject removed = devices.get(p.get("deviceId"));
                status = !rex.equals(entity) ? "UNKNOWN_DEVICE" : removed == null ? "UNKNOWN_DEVICE" : "COMPLETED";
                if (removed != null) {
                    removed.remove("groupId");
                }
                break;
            case "rexGetDevicesInGroup":
                Integer inGroup = intOrNull(p.get("groupId"));
                status = !rex.equals(entity) ? "UNKNOWN_DEVICE" : inGroup == null || !groups.containsKey(inGroup)
                        ? "INVALID_PARAM" : devicesInGroup(reply, inGroup);
                break;
            case "rexSendToGroup":
                status = !rex.equals(entity) ? "UNKNOWN_DEVICE" : sendToGroup(reply, command);
                break;
            case "rexGetScene":
                status = !rex.equals(entity) ? "UNKNOWN_DEVICE" : "COMPLETED";
                reply.event("rexScene").put("deviceId", rex).put("sceneId", activeScene);
                break;
            case "rexSetScene":
                Integer scene = intOrNull(p.get("sceneId"));
                status = !rex.equals(entity) ? "UNKNOWN_DEVICE" : scene == null || !scenes.containsKey(scene)
                        ? "INVALID_PARAM" : "COMPLETED";
                if ("COMPLETED".equals(status)) {
                    activeScene = scene;
                    reply.event("rexScene").put("deviceId", rex).put("sceneId", activeScene);
                }
                break;
            case "rexGetSceneList":
                status = !rex.equals(entity) ? "UNKNOWN_DEVICE" : "COMPLETED";
                if (rex.equals(entity)) {
                    List<JsonObject> items = new ArrayList<>();
                    for (Map.Entry<Integer, String> s : scenes.entrySet()) {
                        items.add(item("sceneId", s.getKey(), s.getValue()));
                    }
                    reply.pages("scenes", rex, items);
                }
                break;
            default:
                status = "UNKNOWN_CMD";
        }
        reply.send(status);
    }

    private String listDevices(Reply reply) {
        for (Map.Entry<String, JsonObject> d : devices.entrySet()) {
            reply.event("listDevice").put("deviceId", d.getKey()).put("name", string(d.getValue(), "name"))
                    .put("deviceType", d.getValue().get("deviceType").getAsInt())
                    .put("status", d.getValue().get("status").getAsInt());
        }
        reply.event("listDeviceLast");
        return "COMPLETED";
    }

    private String setParameter(Reply reply, Map<String, String> p) {
        String parameter = p.get("parameterName");
        String value = p.get("parameterValue");
        if (parameter == null || !gatewayValues.containsKey(parameter) || value == null) {
            return "INVALID_PARAM";
        }
        if ("permitJoining".equals(parameter)) {
            if (!isBoolean(value)) {
                return "INVALID_PARAM";
            }
            // While joining is permitted, the device waiting nearby joins.
            if ("true".equals(value) && pendingDevice != null) {
                String id = string(pendingDevice, "deviceId");
                devices.put(id, pendingDevice);
                reply.event("addDevice").put("deviceId", id).put("name", string(pendingDevice, "name"))
                        .put("deviceType", pendingDevice.get("deviceType").getAsInt());
                reply.status(id, 0);
                pendingDevice = null;
            }
        }
        gatewayValues.put(parameter, value);
        return "COMPLETED";
    }

    private String postMeasurements(Reply reply, String deviceId, Map<String, String> values) {
        JsonArray measurements = new JsonArray();
        for (Map.Entry<String, String> v : values.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("deviceId", deviceId);
            m.addProperty("name", v.getKey());
            m.addProperty("value", v.getValue());
            measurements.add(m);
        }
        reply.measurements(deviceId, measurements);
        return "COMPLETED";
    }

    private String setValue(Reply reply, String deviceId, String name, String value) {
        JsonObject device = devices.get(deviceId);
        device.addProperty(name, value);
        Map<String, String> changed = new LinkedHashMap<>();
        changed.put(name, value);
        return postMeasurements(reply, deviceId, changed);
    }

    private String removeDevice(Reply reply, String deviceId) {
        devices.remove(deviceId);
        reply.event("removedDevice").put("deviceId", deviceId);
        reply.status(deviceId, 2);
        return "COMPLETED";
    }

    private String rexList(Reply reply, String type) {
        List<JsonObject> items = new ArrayList<>();
        if ("group".equals(type)) {
            for (Map.Entry<Integer, String> g : groups.entrySet()) {
                items.add(item("groupId", g.getKey(), g.getValue()));
            }
        } else if ("device".equals(type)) {
            for (Map.Entry<String, JsonObject> d : devices.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("deviceId", d.getKey());
                item.addProperty("name", string(d.getValue(), "name"));
                items.add(item);
            }
        } else {
            return "INVALID_PARAM";
        }
        reply.pages(type, "rex." + gatewayId, items);
        return "COMPLETED";
    }

    private String devicesInGroup(Reply reply, int groupId) {
        List<JsonElement> items = new ArrayList<>();
        for (Map.Entry<String, JsonObject> d : devices.entrySet()) {
            JsonElement g = d.getValue().get("groupId");
            if (g != null && g.getAsInt() == groupId) {
                items.add(new JsonPrimitive(d.getKey()));
            }
        }
        reply.pages("devices_in_group", "rex." + gatewayId, items);
        return "COMPLETED";
    }

    /** Runs the inner command (e.g. wcc.goToLiftPercentage) on every device of the group. */
    private String sendToGroup(Reply reply, JsonObject command) {
        Map<String, String> p = new LinkedHashMap<>();
        JsonArray inner = null;
        for (JsonElement e : command.getAsJsonArray("parameters")) {
            JsonObject parameter = e.getAsJsonObject();
            if (parameter.get("value").isJsonArray()) {
                inner = parameter.getAsJsonArray("value");
            } else {
                p.put(string(parameter, "name"), string(parameter, "value"));
            }
        }
        Integer groupId = intOrNull(p.get("groupId"));
        if (groupId == null || !groups.containsKey(groupId) || inner == null
                || !"wcc.goToLiftPercentage".equals(p.get("name"))) {
            return "INVALID_PARAM";
        }
        String lift = null;
        for (JsonElement e : inner) {
            if ("liftPercentage".equals(string(e.getAsJsonObject(), "name"))) {
                lift = string(e.getAsJsonObject(), "value");
            }
        }
        if (!isInt(lift, 0, 100)) {
            return "INVALID_PARAM";
        }
        for (Map.Entry<String, JsonObject> d : devices.entrySet()) {
            JsonElement g = d.getValue().get("groupId");
            if (g != null && g.getAsInt() == groupId
                    && String.valueOf(d.getValue().get("deviceType").getAsInt()).equals(p.get("deviceType"))) {
                setValue(reply, d.getKey(), "liftPercentage", lift);
            }
        }
        return "COMPLETED";
    }

    /** Collects command parameters from either form: parameterName/Value or a parameters list. */
    private static Map<String, String> parameters(JsonObject command) {
        Map<String, String> p = new LinkedHashMap<>();
        if (command.has("parameterName")) {
            p.put(string(command, "parameterName"), string(command, "parameterValue"));
            p.put("parameterName", string(command, "parameterName"));
            p.put("parameterValue", string(command, "parameterValue"));
        }
        if (command.has("parameters") && command.get("parameters").isJsonArray()) {
            for (JsonElement e : command.getAsJsonArray("parameters")) {
                JsonObject parameter = e.getAsJsonObject();
                if (parameter.has("value") && parameter.get("value").isJsonPrimitive()) {
                    p.put(string(parameter, "name"), parameter.get("value").getAsString());
                }
            }
        }
        return p;
    }

    private Map<String, String> deviceValues(JsonObject device) {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> v : device.entrySet()) {
            values.put(v.getKey(), v.getValue().getAsString());
        }
        return values;
    }

    private void addDevice(String id, String name, int type) {
        devices.put(id, device(id, name, type));
    }

    private static JsonObject device(String id, String name, int type) {
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", id);
        device.addProperty("name", name);
        device.addProperty("deviceType", type);
        device.addProperty("status", 0);
        return device;
    }

    private static JsonObject item(String idName, int id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty(idName, id);
        item.addProperty("name", name);
        return item;
    }

    private static boolean isBoolean(String value) {
        return "true".equals(value) || "false".equals(value);
    }

    private static boolean isPort(String value) {
        return isInt(value, 1, 65535);
    }

    private static boolean isInt(String value, int min, int max) {
        Integer i = intOrNull(value);
        return i != null && i >= min && i <= max;
    }

    private static Integer intOrNull(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Messages answering one command: events, measurements and status in the order added, then
     * the command's result. Replies carry the command's commandId and clientId.
     */
    private class Reply {
        private final int commandId;
        private final int clientId;
        private final List<String> topics = new ArrayList<>();
        private final List<JsonObject> bodies = new ArrayList<>();

        Reply(JsonObject command) {
            commandId = command.has("commandId") ? command.get("commandId").getAsInt() : 0;
            clientId = command.has("clientId") ? command.get("clientId").getAsInt() : 0;
        }

        private JsonObject head() {
            JsonObject message = new JsonObject();
            message.addProperty("commandId", commandId);
            message.addProperty("clientId", clientId);
            message.addProperty("gatewayId", gatewayId);
            return message;
        }

        Fields event(String event) {
            JsonObject message = head();
            message.addProperty("event", event);
            add("events", message);
            return new Fields(message);
        }

        void status(String deviceId, int status) {
            JsonObject message = new JsonObject();
            message.addProperty("gatewayId", gatewayId);
            message.addProperty("deviceId", deviceId);
            message.addProperty("status", status);
            add("device/" + deviceId + "/status", message);
        }

        void measurements(String deviceId, JsonArray measurements) {
            JsonObject message = head();
            message.add("measurements", measurements);
            add("device/" + deviceId + "/measurements", message);
        }

        /** A list reply in pages of PAGE_SIZE items; an empty list is one empty page. */
        void pages(String type, String deviceId, List<? extends JsonElement> items) {
            int first = 0;
            do {
                JsonObject message = head();
                message.addProperty("event", "rexListResp");
                message.addProperty("type", type);
                message.addProperty("deviceId", deviceId);
                message.addProperty("totalItemsCnt", items.size());
                message.addProperty("firstItemIndex", first);
                JsonArray page = new JsonArray();
                for (int i = first; i < Math.min(items.size(), first + PAGE_SIZE); i++) {
                    page.add(items.get(i));
                }
                message.add("items", page);
                add("events", message);
                first += PAGE_SIZE;
            } while (first < items.size());
        }

        private void add(String topic, JsonObject message) {
            topics.add(topic);
            bodies.add(message);
        }

        void send(String resultCode) {
            JsonObject result = head();
            result.addProperty("resultCode", resultCode);
            add("commands/status", result);
            for (int i = 0; i < topics.size(); i++) {
                publish(topics.get(i), bodies.get(i));
            }
        }
    }

    private static class Fields {
        private final JsonObject message;

        Fields(JsonObject message) {
            this.message = message;
        }

        Fields put(String name, String value) {
            message.addProperty(name, value);
            return this;
        }

        Fields put(String name, int value) {
            message.addProperty(name, value);
            return this;
        }
    }

    private void publish(String topic, JsonObject message) {
        try {
            mqtt.publish(gatewayId + "/" + topic, gson.toJson(message).getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (MqttException e) {
            throw new IllegalStateException("Stand-in gateway can't publish on " + topic, e);
        }
    }

    @Override
    public void close() throws MqttException {
        if (httpServer != null) {
            httpServer.stop(0);
        }
        if (mqtt != null && mqtt.isConnected()) {
            mqtt.disconnect();
            mqtt.close();
        }
    }
}
