package com.garleno.standin.cloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the vendor's cloud REST server, which can't be had. It listens on 127.0.0.1 at the port
 * of app.properties' cloudUrl, keeps in memory what clients create (accounts, sessions and tokens,
 * locations, rooms, devices, widgets, scenes, rules, schedules, notifications, history, logs) and
 * answers the app's request paths from that state: cookie sessions (SESSION), the api-version header,
 * two-factor codes and password-reset mails put into an in-memory outbox, sync-up against the
 * client's {id, lastModifiedDate} lists, a long poll on "changes" that hands each session the changes
 * queued since its last poll, and gateway commands answered with an id and timeout whose outcome is
 * queued later as a COMMAND change. A real gateway is not involved: a command to a device the account
 * owns completes, any other ends as UNKNOWN_DEVICE. Start it from tests with start()/stop() or from
 * the command line with main().
 */
public final class CloudStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String COOKIE = "SESSION";
    // Result codes of the cloud API (the app's CloudResultCode).
    static final int VALIDATION_ERROR = 1, BAD_CREDENTIALS = 3, NO_ACCESS_RIGHTS = 4, USER_NOT_FOUND = 13,
            ALREADY_REGISTERED_BY_SAME_USER = 16, ALREADY_REGISTERED_BY_ANOTHER_USER = 17, EMAIL_IN_USE = 18,
            INVALID_OLD_PASSWORD = 19, USERNAME_IN_USE = 20, TWO_FA_REQUIRED = 22, WRONG_TWO_FA_CODE = 23, RESET_PASSWORD_EMAIL_TIMEOUT = 26,
            LOGIN_LIMIT_EXCEEDED = 27, API_VERSION_EXCEPTION = 28;
    // Command states (the app's CommandStatus codes).
    static final int ENQUEUED = 0, COMPLETED = 4, UNKNOWN_DEVICE = 9;
    private static final int MAX_FAILED_LOGINS = 5;
    private static final int GATEWAY_LCGW = 10031, GATEWAY_SMART = 20000, CAMERA = 70002;
    /** Store names that are announced through "changes", mapped to the app's ChangesDto.ObjectType. */
    private static final Map<String, String> CHANGE_TYPES = new HashMap<>();

    static {
        for (String type : new String[]{"location", "room", "widget", "device", "scene", "rule", "schedule", "notification"}) {
            CHANGE_TYPES.put(type, type.toUpperCase());
        }
    }

    /** Highest API version the server speaks; the lowest is 1. */
    public static volatile int apiVersion = readAppProperty("apiVersion", 1);
    /** How long a "changes" poll is held open when nothing is queued. */
    public static volatile int pollSeconds = 20;
    /** Seconds a client is told to wait for a command's outcome, and the delay of that outcome. */
    public static volatile int commandTimeoutSeconds = 30;
    public static volatile int commandDelayMillis = 200;

    private static volatile ServerSocket server;
    private static final java.util.Set<Socket> connections = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private static ExecutorService pool;
    private static ScheduledExecutorService timer;
    private static final List<Route> ROUTES = new ArrayList<>();

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, Session> sessions = new java.util.concurrent.ConcurrentHashMap<>();
    private static final Map<String, ObjectNode> commands = new HashMap<>();
    /** Reference data the server owns (rule and command templates, IR and AC databases), by kind. */
    private static final Map<String, ArrayNode> catalogue = new HashMap<>();
    private static final List<ObjectNode> outbox = new ArrayList<>();
    private static long lastStamp;

    private static final class Account {
        ObjectNode user = JSON.createObjectNode();
        String password;
        boolean twoFactor;
        String pendingCode;
        List<String> autoLoginTokens = new ArrayList<>();
        int failedLogins;
        long lockedUntil;
        long resetMailedAt;
        Map<String, Map<String, ObjectNode>> store = new HashMap<>();

        Map<String, ObjectNode> of(String type) {
            return store.computeIfAbsent(type, t -> new LinkedHashMap<>());
        }
    }

    private static final class Session {
        final String cookie = UUID.randomUUID().toString();
        final ObjectNode token = JSON.createObjectNode();
        Account account;
        final List<ObjectNode> queue = new ArrayList<>();
    }

    private static final class Fail extends RuntimeException {
        final int status, resultCode;

        Fail(int status, int resultCode, String message) {
            super(message);
            this.status = status;
            this.resultCode = resultCode;
        }
    }

    /** A reply with a status other than 200 and/or extra headers. */
    private static final class Reply {
        final int status;
        final Object body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Call {
        String method;
        Matcher path;
        Map<String, String> query = new HashMap<>();
        JsonNode body;
        Session session;

        String p(int group) {
            return path.group(group);
        }

        Account acc() {
            if (session == null) throw new Fail(401, NO_ACCESS_RIGHTS, "Not logged in");
            return session.account;
        }

        ObjectNode obj() {
            if (body == null || !body.isObject()) throw new Fail(400, VALIDATION_ERROR, "JSON object expected");
            return (ObjectNode) body;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Function<Call, Object> handler;

        Route(String method, String pattern, boolean open, Function<Call, Object> handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.open = open;
            this.handler = handler;
        }
    }

    private CloudStandIn() {
    }

    // ---------------------------------------------------------------- life cycle

    /** Starts on the port of app.properties' cloudUrl (18080 when it names none). */
    public static synchronized void start() throws IOException {
        start(URI.create(readAppProperty("cloudUrl", "http://127.0.0.1:18080/")).getPort());
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        if (ROUTES.isEmpty()) routes();
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool = Executors.newCachedThreadPool(daemon("cloud-stand-in"));
        timer = Executors.newSingleThreadScheduledExecutor(daemon("cloud-stand-in-gateway"));
        ServerSocket listening = server;
        pool.execute(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket connection = listening.accept();
                    connections.add(connection);
                    pool.execute(() -> serve(connection));
                } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                    return;
                }
            }
        });
    }

    /** Stops the server, wakes every held poll and forgets all state. */
    public static synchronized void stop() {
        if (server == null) return;
        try {
            server.close();
            for (Socket connection : connections) connection.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        connections.clear();
        server = null;
        for (Session s : sessions.values()) {
            synchronized (s) {
                s.notifyAll();
            }
        }
        accounts.clear();
        sessions.clear();
        commands.clear();
        catalogue.clear();
        outbox.clear();
        pool.shutdownNow();
        timer.shutdownNow();
    }

    /** Command line: [port] [--user email:password[:2fa]]... Runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = -1;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--user") && i + 1 < args.length) {
                String[] u = args[++i].split(":");
                addAccount(u[0], u[1], u.length > 2 && u[2].equals("2fa"));
            } else {
                port = Integer.parseInt(args[i]);
            }
        }
        if (port > 0) start(port); else start();
        System.out.println("Cloud stand-in listening on http://127.0.0.1:" + server.getLocalPort()
                + "/ (api-version " + apiVersion + "); mails are printed here");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- operator side (tests, main)

    /** Creates an account as sign-up would, optionally with two-factor login switched on. */
    public static synchronized void addAccount(String email, String password, boolean twoFactor) {
        Account a = newAccount(email, password);
        a.twoFactor = twoFactor;
    }

    public static synchronized boolean hasAccount(String username) {
        return find(username) != null;
    }

    public static synchronized void setTwoFactor(String username, boolean on) {
        account(username).twoFactor = on;
    }

    /** A password change made elsewhere: it ends every session and auto-login token of the account. */
    public static synchronized void setPassword(String username, String password) {
        Account a = account(username);
        a.password = password;
        a.autoLoginTokens.clear();
        sessionsOf(a).forEach(CloudStandIn::end);
    }

    /** The last mail the server sent to this address (one-time codes, password resets), or null. */
    public static synchronized String lastMail(String address) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).path("to").asText().equalsIgnoreCase(address)) return outbox.get(i).path("text").asText();
        }
        return null;
    }

    /** Copy of what the server keeps of one kind for an account ("user", "session", "location", "log", "command" with its query, ...). */
    public static synchronized List<JsonNode> objects(String username, String type) {
        Account a = account(username);
        if (type.equals("user")) return Collections.singletonList(a.user.deepCopy());
        if (type.equals("session")) return sessionsOf(a).stream().map(s -> (JsonNode) s.token.deepCopy()).collect(Collectors.toList());
        return a.of(type).values().stream().map(o -> (JsonNode) o.deepCopy()).collect(Collectors.toList());
    }

    /**
     * A change made on the server side (by another client, a gateway or a rule): the object is stored
     * (merged when its id exists) and announced to every session of the account. Returns its id.
     */
    public static synchronized String serverChange(String username, String type, String json) throws IOException {
        Account a = account(username);
        ObjectNode o = (ObjectNode) JSON.readTree(json);
        String id = o.path("id").asText(null);
        if (id != null && a.of(type).containsKey(id)) return update(a, null, type, id, o).path("id").asText();
        return create(a, null, type, o);
    }

    /** A deletion made on the server side, announced to every session of the account. */
    public static synchronized void serverDelete(String username, String type, String id) {
        delete(account(username), null, type, id);
    }

    /** Adds reference data the server owns: kind is e.g. "ruleTemplate", "commandTemplate", "acBrand". */
    public static synchronized void addCatalogue(String kind, String json) throws IOException {
        catalogue.computeIfAbsent(kind, k -> JSON.createArrayNode()).add(JSON.readTree(json));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /**
     * One HTTP/1.1 connection: requests are read one after the other (Content-Length bodies, as the
     * app's client sends them) until the client closes it. A plain socket server rather than the JDK's
     * HttpServer, which takes a path starting with "//" (cloudUrl ending in "/" plus "/users") for an
     * authority and finds no resource for it.
     */
    private static void serve(Socket connection) {
        try (Socket closing = connection; InputStream in = new java.io.BufferedInputStream(connection.getInputStream());
             OutputStream out = new java.io.BufferedOutputStream(connection.getOutputStream())) {
            for (String requestLine; (requestLine = readLine(in)) != null && !requestLine.isEmpty(); ) {
                Map<String, String> headers = new HashMap<>();
                for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                    int colon = line.indexOf(':');
                    if (colon > 0) headers.merge(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim(), (a, b) -> a + "; " + b);
                }
                byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
                for (int read = 0, n; read < body.length && (n = in.read(body, read, body.length - read)) > 0; ) read += n;
                String[] parts = requestLine.split(" ");
                Reply reply;
                try {
                    reply = dispatch(parts[0], parts[1], headers, body);
                } catch (Fail f) {
                    reply = new Reply(f.status, JSON.createObjectNode().put("resultCode", f.resultCode).put("message", f.getMessage()));
                } catch (RuntimeException e) {
                    reply = new Reply(500, JSON.createObjectNode().put("resultCode", 2).put("message", String.valueOf(e)));
                }
                byte[] bytes = reply.body == null ? new byte[0] : JSON.writeValueAsBytes(reply.body);
                StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status).append(' ').append(reason(reply.status))
                        .append("\r\napi-version: ").append(apiVersion).append("\r\nContent-Length: ").append(bytes.length).append("\r\n");
                if (reply.body != null) head.append("Content-Type: application/json;charset=UTF-8\r\n");
                reply.headers.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
                out.write(head.append("\r\n").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) return;
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            connections.remove(connection);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return line.length() == 0 ? null : line.toString();
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            case 409: return "Conflict";
            default: return "Internal Server Error";
        }
    }

    private static Reply dispatch(String method, String target, Map<String, String> headers, byte[] bytes) throws IOException {
        Call c = new Call();
        c.method = method;
        int question = target.indexOf('?');
        String path = decode((question < 0 ? target : target.substring(0, question)).replaceAll("/+", "/").replaceAll("^/|/$", ""));
        String q = question < 0 ? null : target.substring(question + 1);
        if (q != null) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                c.query.put(decode(kv[0]),
                        kv.length > 1 ? decode(kv[1].replace("+", "%2B")) : "");
            }
        }
        c.body = bytes.length == 0 ? null : JSON.readTree(bytes);
        String version = headers.get("api-version");
        if (version != null) {
            int v = Integer.parseInt(version.trim());
            if (v < 1 || v > apiVersion) throw new Fail(409, API_VERSION_EXCEPTION, "Unsupported API version " + v);
        }
        String cookies = headers.get("cookie");
        Matcher m = Pattern.compile(COOKIE + "=\"?([^;\"\\s]+)").matcher(cookies == null ? "" : cookies);
        for (Route r : ROUTES) {
            Matcher pm = r.pattern.matcher(path);
            if (!r.method.equals(c.method) || !pm.matches()) continue;
            c.path = pm;
            Object result;
            if (r.method.equals("GET") && path.equals("changes")) {
                synchronized (CloudStandIn.class) {
                    c.session = m.find() ? sessions.get(m.group(1)) : null;
                    c.acc();
                }
                result = r.handler.apply(c);
            } else {
                synchronized (CloudStandIn.class) {
                    c.session = m.find() ? sessions.get(m.group(1)) : null;
                    if (!r.open) c.acc();
                    result = r.handler.apply(c);
                }
            }
            return result instanceof Reply ? (Reply) result : new Reply(200, result);
        }
        throw new Fail(404, 2, "No resource " + c.method + " " + path);
    }

    private static void route(String method, String pattern, Function<Call, Object> handler) {
        ROUTES.add(new Route(method, pattern, false, handler));
    }

    private static void open(String method, String pattern, Function<Call, Object> handler) {
        ROUTES.add(new Route(method, pattern, true, handler));
    }

    // ---------------------------------------------------------------- the API

    private static void routes() {
        // account and sessions
        open("POST", "login", CloudStandIn::login);
        open("POST", "login/token", CloudStandIn::loginWithToken);
        route("POST", "logout", c -> {
            end(c.session);
            return null;
        });
        open("POST", "users", CloudStandIn::signUp);
        route("GET", "users", c -> c.acc().user);
        route("PUT", "users", CloudStandIn::updateUser);
        route("DELETE", "users", c -> {
            Account a = c.acc();
            sessionsOf(a).forEach(CloudStandIn::end);
            accounts.values().remove(a);
            return null;
        });
        route("PUT", "users/privacy_policy", c -> none(c.acc().user.put("privacyPolicyVersion", c.obj().path("privacyPolicyVersion").asInt())));
        open("POST", "users/([^/]+)/resetpassword", c -> {
            Account a = find(c.p(1));
            if (a == null) throw new Fail(404, USER_NOT_FOUND, "User not found");
            // One reset mail a minute per account.
            if (System.currentTimeMillis() - a.resetMailedAt < 60_000) throw new Fail(409, RESET_PASSWORD_EMAIL_TIMEOUT, "Reset already requested");
            a.resetMailedAt = System.currentTimeMillis();
            mail(a.user.path("email").asText(), "Password reset code: " + code());
            return new Reply(200, JSON.createObjectNode().put("id", a.user.path("id").asText()));
        });
        route("GET", "users/tokens", c -> {
            ArrayNode list = JSON.createArrayNode();
            for (Session s : sessionsOf(c.acc())) list.add(s.token.deepCopy().put("currentSession", s == c.session));
            return list;
        });
        route("POST", "users/tokens", c -> JSON.createObjectNode().put("token", UUID.randomUUID().toString()));
        route("DELETE", "users/tokens/([^/]+)", c -> {
            Session s = sessionsOf(c.acc()).stream().filter(x -> x.token.path("id").asText().equals(c.p(1))).findFirst()
                    .orElseThrow(() -> new Fail(404, 2, "No such token"));
            end(s);
            return null;
        });
        route("POST", "users/client_diagnostic_info", c -> JSON.createObjectNode()
                .put("id", create(c.acc(), c.session, "log", c.obj().put("receivedAt", stamp()))));
        route("PUT", "push", c -> {
            c.session.token.set("push", JSON.valueToTree(c.query));
            return null;
        });

        // locations, rooms, widgets
        route("POST", "locations", c -> id(create(c.acc(), c.session, "location", c.obj()
                .put("role", "OWNER").put("ownerUsername", c.acc().user.path("username").asText()))));
        route("POST", "locations/sync", c -> sync(c, "location"));
        route("POST", "locations/rooms/sync", c -> sync(c, "room"));
        route("PUT", "locations/empty_address/([^/]+)", c -> none(update(c.acc(), c.session, "location", c.p(1), c.obj())));
        route("GET", "locations/([^/]+)", c -> get(c.acc(), "location", c.p(1)));
        route("PUT", "locations/([^/]+)", c -> none(update(c.acc(), c.session, "location", c.p(1), c.obj())));
        route("DELETE", "locations/([^/]+)", c -> {
            get(c.acc(), "location", c.p(1));
            for (Map<String, ObjectNode> objects : c.acc().store.values()) {
                objects.values().removeIf(o -> o.path("locationId").asText().equals(c.p(1)));
            }
            return delete(c.acc(), c.session, "location", c.p(1));
        });
        route("POST", "locations/([^/]+)/rooms", c -> {
            get(c.acc(), "location", c.p(1));
            return id(create(c.acc(), c.session, "room", c.obj().put("locationId", c.p(1))));
        });
        route("GET", "locations/([^/]+)/rooms", c -> list(c.acc(), "room", o -> o.path("locationId").asText().equals(c.p(1))));
        route("PUT", "locations/([^/]+)/rooms/([^/]+)", c -> none(update(c.acc(), c.session, "room", c.p(2), c.obj())));
        route("DELETE", "locations/([^/]+)/rooms/([^/]+)", c -> delete(c.acc(), c.session, "room", c.p(2)));
        route("POST", "widgets/sync", c -> sync(c, "widget"));
        route("GET", "widgets/widget/([^/]+)", c -> get(c.acc(), "widget", c.p(1)));
        route("PUT", "widgets/([^/]+)/update_list", c -> {
            for (JsonNode w : c.body) update(c.acc(), c.session, "widget", w.path("id").asText(), (ObjectNode) w);
            return null;
        });
        route("PUT", "widgets/([^/]+)/([^/]+)", c -> id(update(c.acc(), c.session, "widget", c.p(2), c.obj()).path("id").asText()));
        route("POST", "widgets/([^/]+)", c -> {
            get(c.acc(), "location", c.p(1));
            return id(create(c.acc(), c.session, "widget", c.obj().put("locationId", c.p(1)).put("isManagedByServer", false)));
        });
        route("GET", "widgets/([^/]+)", c -> list(c.acc(), "widget", o -> o.path("locationId").asText().equals(c.p(1))));
        route("DELETE", "widgets/([^/]+)", c -> delete(c.acc(), c.session, "widget", c.p(1)));

        // devices, gateways, cameras, history
        route("POST", "devices/sync", c -> sync(c, "device"));
        route("GET", "devices/history/latest", c -> {
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "10"));
            ArrayNode result = JSON.createArrayNode();
            for (String deviceId : c.acc().of("device").keySet()) {
                history(c.acc(), deviceId, null).stream().limit(limit).forEach(result::add);
            }
            return result;
        });
        route("GET", "devices/ir_ac_controller/brands", c -> JSON.createArrayNode().addAll(catalogue("acBrand").stream()
                .map(b -> b.path("brand")).distinct().collect(Collectors.toList())));
        route("GET", "devices/ir_ac_controller/remote_controls", c -> JSON.createArrayNode().addAll(catalogue("acBrand").stream()
                .filter(b -> b.path("brand").asText().equals(c.query.get("brand"))).map(b -> b.path("remote")).collect(Collectors.toList())));
        route("POST", "devices/camera", c -> {
            ObjectNode b = c.obj();
            registrable(b.path("serialNumber").asText(), c.acc());   // UpdateCameraDto sends the camera UID as serialNumber
            return id(create(c.acc(), c.session, "device", device(b.path("name").asText(), CAMERA, b.path("locationId").asText(null))
                    .put("roomId", b.path("roomId").asText(null)).put("serialNumber", b.path("serialNumber").asText())
                    .put("gatewayId", b.path("gatewayId").asText(null)).put("cameraManufacturer", b.path("cameraManufacturer").asText(null))
                    .put("cameraModel", b.path("cameraModel").asText(null)).put("cameraLogin", b.path("cameraLogin").asText(null))));
        });
        route("PUT", "devices/camera/([^/]+)", c -> none(update(c.acc(), c.session, "device", c.p(1), c.obj())));
        route("POST", "devices/camera/status/([^/]+)/check", c -> registrable(c.p(1), c.acc()));
        route("GET", "devices/([^/]+)/history", c -> page(history(c.acc(), c.p(1), null), c));
        route("GET", "devices/([^/]+)/parameter_values/([^/]+)/history", c -> page(history(c.acc(), c.p(1), c.p(2)), c));
        route("GET", "devices/([^/]+)/parameter_values/([^/]+)", c -> {
            for (JsonNode p : get(c.acc(), "device", c.p(1)).path("parameters")) if (p.path("id").asText().equals(c.p(2))) return p;
            throw new Fail(404, 2, "No such parameter");
        });
        route("POST", "devices/([^/]+)/replace", c -> {
            ObjectNode old = get(c.acc(), "device", c.p(1));
            ObjectNode with = get(c.acc(), "device", c.query.get("with"));
            update(c.acc(), c.session, "device", with.path("id").asText(), JSON.createObjectNode()
                    .put("name", old.path("name").asText()).put("roomId", old.path("roomId").asText(null)));
            delete(c.acc(), c.session, "device", c.p(1));
            return true;
        });
        route("DELETE", "devices/([^/]+)/files/([^/]+)", c -> {
            c.acc().of("history").values().removeIf(h -> h.path("deviceId").asText().equals(c.p(1))
                    && (c.p(2).equals(h.path("uploadedVideo").asText()) || c.p(2).equals(h.path("uploadedImage").asText())));
            return null;
        });
        route("POST", "devices/([^/]+)/ir_blaster/profiles", c -> {
            ObjectNode profile = c.obj().deepCopy().put("id", UUID.randomUUID().toString());
            // a profile with a code set from the IR database is a "REMOTEBLE" one, one without is learned key by key
            if (!profile.hasNonNull("type")) profile.put("type", profile.path("codeNum").asInt() > 0 ? "REMOTEBLE" : "LEARNING");
            ObjectNode device = get(c.acc(), "device", c.p(1));
            ArrayNode profiles = device.has("irBlasterProfiles") ? (ArrayNode) device.get("irBlasterProfiles") : device.putArray("irBlasterProfiles");
            profiles.add(profile);
            touch(c.acc(), c.session, "device", device, "UPDATE");
            return profile;
        });
        route("PUT", "devices/([^/]+)/ir_blaster/profiles/([^/]+)", c -> {
            ObjectNode device = get(c.acc(), "device", c.p(1));
            for (JsonNode p : device.path("irBlasterProfiles")) if (p.path("id").asText().equals(c.p(2))) ((ObjectNode) p).setAll(c.obj());
            touch(c.acc(), c.session, "device", device, "UPDATE");
            return null;
        });
        route("DELETE", "devices/([^/]+)/ir_blaster/profiles/([^/]+)", c -> {
            ObjectNode device = get(c.acc(), "device", c.p(1));
            for (Iterator<JsonNode> it = device.path("irBlasterProfiles").iterator(); it.hasNext(); ) {
                if (it.next().path("id").asText().equals(c.p(2))) it.remove();
            }
            touch(c.acc(), c.session, "device", device, "UPDATE");
            return null;
        });
        route("GET", "devices/([^/]+)", c -> get(c.acc(), "device", c.p(1)));
        route("PUT", "devices/([^/]+)", c -> none(update(c.acc(), c.session, "device", c.p(1), c.obj())));
        route("DELETE", "devices/([^/]+)", c -> delete(c.acc(), c.session, "device", c.p(1)));
        route("POST", "gateways", c -> {
            ObjectNode b = c.obj();
            String serial = b.path("serialNumber").asText();
            registrable(serial, c.acc());
            get(c.acc(), "location", b.path("locationId").asText());
            return id(create(c.acc(), c.session, "device", device(b.path("name").asText(),
                    serial.startsWith("LCGW") ? GATEWAY_LCGW : GATEWAY_SMART, b.path("locationId").asText()).put("serialNumber", serial)));
        });
        route("PUT", "gateways/([^/]+)", c -> none(update(c.acc(), c.session, "device", c.p(1), c.obj())));
        route("POST", "gateways/status/([^/]+)/check", c -> registrable(c.p(1), c.acc()));

        // scenes, rules, schedules, templates
        route("POST", "scenes/sync", c -> sync(c, "scene"));
        route("PUT", "scenes/order_update", c -> {
            for (JsonNode o : c.body) update(c.acc(), c.session, "scene", o.path("sceneId").asText(),
                    JSON.createObjectNode().set("order", o.path("order")));
            return null;
        });
        route("PUT", "scenes/([^/]+)/enable", c -> none(update(c.acc(), c.session, "scene", c.p(1), JSON.createObjectNode()
                .put("isEnabled", Boolean.parseBoolean(c.query.get("enable_value"))))));
        route("POST", "scenes", c -> id(create(c.acc(), c.session, "scene", c.obj().put("isEnabled", false)
                .put("isManagedByServer", false).put("global", false).put("order", c.acc().of("scene").size()))));
        route("GET", "scenes/([^/]+)", c -> get(c.acc(), "scene", c.p(1)));
        route("PUT", "scenes/([^/]+)", c -> none(update(c.acc(), c.session, "scene", c.p(1), c.obj())));
        route("DELETE", "scenes/([^/]+)", c -> delete(c.acc(), c.session, "scene", c.p(1)));
        route("POST", "regulations/rules/sync", c -> sync(c, "rule"));
        route("POST", "regulations/templates/sync", c -> sync(c, "ruleTemplate"));
        route("POST", "regulations/rules", c -> id(create(c.acc(), c.session, "rule", c.obj().put("managedByServer", false))));
        route("GET", "regulations/rules/([^/]+)", c -> get(c.acc(), "rule", c.p(1)));
        route("PUT", "regulations/rules/([^/]+)", c -> none(update(c.acc(), c.session, "rule", c.p(1), c.obj())));
        route("DELETE", "regulations/rules/([^/]+)", c -> delete(c.acc(), c.session, "rule", c.p(1)));
        route("GET", "device_types/command_templates", c -> JSON.createArrayNode().addAll(catalogue("commandTemplate")));
        route("POST", "schedule/sync", c -> sync(c, "schedule"));
        route("PUT", "schedule/config/([^/]+)/([^/]+)", c -> scheduleConfig(c, config -> config.setAll(c.obj())));
        route("POST", "schedule/config/([^/]+)/([^/]+)/smartDays", c -> scheduleConfig(c, config -> {
            ArrayNode days = config.has("smartDays") ? (ArrayNode) config.get("smartDays") : config.putArray("smartDays");
            for (Iterator<JsonNode> it = days.iterator(); it.hasNext(); ) {
                if (it.next().path("dayOfWeek").equals(c.obj().path("dayOfWeek"))) it.remove();
            }
            return days.add(c.obj());
        }));
        route("POST", "schedule", c -> {
            get(c.acc(), "device", c.obj().path("deviceId").asText());
            return id(create(c.acc(), c.session, "schedule", c.obj()));
        });
        route("GET", "schedule/([^/]+)", c -> get(c.acc(), "schedule", c.p(1)));
        route("PUT", "schedule/([^/]+)", c -> none(update(c.acc(), c.session, "schedule", c.p(1), c.obj())));
        route("DELETE", "schedule/([^/]+)", c -> delete(c.acc(), c.session, "schedule", c.p(1)));

        // notifications, changes, gateway commands, IR database
        route("GET", "notifications", CloudStandIn::notifications);
        route("GET", "notifications/([^/]+)", c -> get(c.acc(), "notification", c.p(1)));
        route("GET", "changes", CloudStandIn::changes);
        route("GET", "gateway_interaction/check_command_status/([^/]+)", c -> {
            ObjectNode command = commands.get(c.p(1));
            if (command == null || !command.path("account").asText().equals(c.acc().user.path("id").asText())) {
                throw new Fail(404, 2, "No such command");
            }
            return JSON.createObjectNode().put("commandStatus", command.path("status").asInt()).put("message", command.path("message").asText(null));
        });
        route("GET", "gateway_interaction/([^/]+)/irrc/search_status", c -> get(c.acc(), "device", c.p(1)).path("acSearchStatus").asInt(0));
        // IR blaster: a download fills the profile's keys from the IR database (by its region, type and code set);
        // storing a learned signal adds the key the body names. Both then go on as a command.
        route("POST", "gateway_interaction/([^/]+)/(irb_download_data|irb_store_learned_ir_data)/([^/]+)", c -> {
            ObjectNode device = get(c.acc(), "device", c.p(1));
            for (JsonNode p : device.path("irBlasterProfiles")) {
                if (!p.path("id").asText().equals(c.p(3))) continue;
                ArrayNode keys = p.has("supportedKeys") ? (ArrayNode) p.get("supportedKeys") : ((ObjectNode) p).putArray("supportedKeys");
                if (c.p(2).equals("irb_store_learned_ir_data")) {
                    int id = keys.size() + 1;
                    keys.addObject().put("id", id).put("label", c.obj().path("keyName").asText());
                } else {
                    for (JsonNode k : catalogue("ir.supported_keys")) {
                        if (k.path("region").asText().equals(p.path("region").asText()) && k.path("deviceId").asInt() == p.path("deviceId").asInt()
                                && k.path("codeNum").asInt() == p.path("codeNum").asInt()) keys.addObject().put("id", k.path("id").asInt()).put("label", k.path("label").asText());
                    }
                }
            }
            touch(c.acc(), null, "device", device, "UPDATE");
            return command(c);
        });
        route("POST", "gateway_interaction/([^/]+)/(.+)", CloudStandIn::command);
        route("GET", "remoteble/([^/]+)/([a-z_]+)", c -> {
            get(c.acc(), "device", c.p(1));
            return JSON.createArrayNode().addAll(catalogue("ir." + c.p(2)).stream().filter(e -> {
                for (Map.Entry<String, String> q : c.query.entrySet()) {
                    if (e.has(q.getKey()) && !e.path(q.getKey()).asText().equals(q.getValue())) return false;
                }
                return true;
            }).collect(Collectors.toList()));
        });
    }

    private static Object login(Call c) {
        ObjectNode b = c.obj();
        Account a = find(b.path("username").asText());
        if (a == null) throw new Fail(401, BAD_CREDENTIALS, "Bad credentials");
        if (System.currentTimeMillis() < a.lockedUntil) throw new Fail(401, LOGIN_LIMIT_EXCEEDED, "Too many failed logins");
        if (!a.password.equals(b.path("password").asText())) {
            // Five wrong passwords in a row lock the account's password login for a minute.
            if (++a.failedLogins >= MAX_FAILED_LOGINS) {
                a.failedLogins = 0;
                a.lockedUntil = System.currentTimeMillis() + 60_000;
            }
            throw new Fail(401, BAD_CREDENTIALS, "Bad credentials");
        }
        String oneTimeCode = b.path("oneTimeCode").asText("");
        if (a.twoFactor && oneTimeCode.isEmpty()) {
            a.pendingCode = code();
            mail(a.user.path("email").asText(), "Your one-time login code: " + a.pendingCode);
            throw new Fail(409, TWO_FA_REQUIRED, "Two-factor code required");
        }
        if (a.twoFactor && !oneTimeCode.equals(a.pendingCode)) throw new Fail(401, WRONG_TWO_FA_CODE, "Wrong code");
        return openSession(a, b, "");
    }

    /** Completes a two-factor login with the mailed code, or logs in again with an auto-login token. */
    private static Object loginWithToken(Call c) {
        ObjectNode b = c.obj();
        Account a = find(b.path("username").asText());
        String token = b.path("token").asText();
        if (a == null || token.isEmpty()) throw new Fail(401, WRONG_TWO_FA_CODE, "Wrong code");
        if (token.equals(a.pendingCode)) {
            a.pendingCode = null;
            a.autoLoginTokens.add(token = UUID.randomUUID().toString());
        } else if (!a.autoLoginTokens.contains(token)) {
            throw new Fail(401, WRONG_TWO_FA_CODE, "Wrong code");
        }
        return openSession(a, b, token);
    }

    private static Reply openSession(Account a, ObjectNode login, String autoLoginToken) {
        a.failedLogins = 0;
        Session s = new Session();
        s.account = a;
        s.token.put("id", UUID.randomUUID().toString()).put("platform", login.path("platform").asText(null))
                .put("osVersion", login.path("osVersion").asText(null)).put("appVersion", login.path("appVersion").asText(null))
                .put("creationTime", stamp()).put("mobileDeviceId", login.path("mobileDeviceId").asText(null));
        sessions.put(s.cookie, s);
        ObjectNode body = JSON.createObjectNode().put("isUnpaid", false)
                .put("privacyPolicyVersion", a.user.path("privacyPolicyVersion").asInt()).put("id", a.user.path("id").asText())
                .put("autoLoginToken", autoLoginToken);
        ArrayNode locations = body.putArray("locations");
        a.of("location").keySet().forEach(id -> locations.addObject().put("id", id));
        Reply reply = new Reply(200, body);
        reply.headers.put("Set-Cookie", COOKIE + "=" + s.cookie + "; Path=/; Max-Age=43200; HttpOnly");
        return reply;
    }

    private static Object signUp(Call c) {
        ObjectNode b = c.obj();
        String username = b.path("username").asText(""), email = b.path("email").asText(""), password = b.path("password").asText("");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password.isEmpty()) {
            throw new Fail(400, VALIDATION_ERROR, "Email and password are required");
        }
        if (find(email) != null) throw new Fail(409, EMAIL_IN_USE, "Email is already in use");
        if (find(username) != null) throw new Fail(409, USERNAME_IN_USE, "Username is already in use");
        Account a = newAccount(email, password);
        a.user.put("username", username.isEmpty() ? email : username);
        for (String field : new String[]{"firstName", "lastName", "locale", "temperatureUnit", "privacyPolicyVersion"}) {
            if (b.hasNonNull(field)) a.user.set(field, b.get(field));
        }
        return new Reply(201, a.user.path("id"));
    }

    private static Object updateUser(Call c) {
        Account a = c.acc();
        ObjectNode b = c.obj();
        if (b.hasNonNull("password")) {
            if (!a.password.equals(b.path("oldPassword").asText())) throw new Fail(400, INVALID_OLD_PASSWORD, "Old password is invalid");
            if (b.hasNonNull("confirmPassword") && !b.get("confirmPassword").asText().equals(b.get("password").asText())) {
                throw new Fail(400, VALIDATION_ERROR, "Passwords differ");
            }
            if (b.get("password").asText().isEmpty()) throw new Fail(400, VALIDATION_ERROR, "Empty password");
            a.password = b.get("password").asText();
        }
        for (String field : new String[]{"username", "email"}) {
            Account other = b.hasNonNull(field) ? find(b.get(field).asText()) : null;
            if (other != null && other != a) throw new Fail(409, field.equals("email") ? EMAIL_IN_USE : USERNAME_IN_USE, field + " is already in use");
        }
        for (String field : new String[]{"username", "email", "firstName", "lastName", "locale", "temperatureUnit"}) {
            if (b.hasNonNull(field)) a.user.set(field, b.get(field));
        }
        return null;
    }

    private static Object sync(Call c, String type) {
        Map<String, ObjectNode> objects = type.equals("ruleTemplate") ? catalogue("ruleTemplate").stream()
                .collect(Collectors.toMap(o -> o.path("id").asText(), o -> (ObjectNode) o, (x, y) -> y, LinkedHashMap::new))
                : c.acc().of(type);
        Map<String, String> known = new HashMap<>();
        if (c.body != null) for (JsonNode e : c.body) known.put(e.path("id").asText(), e.path("lastModifiedDate").asText(null));
        ObjectNode result = JSON.createObjectNode();
        ArrayNode changed = result.putArray("changedObjects");
        ArrayNode deleted = result.putArray("deletedObjects");
        for (ObjectNode o : objects.values()) {
            String date = o.path("lastModifiedDate").asText(null);
            if (!known.containsKey(o.path("id").asText()) || date == null || !date.equals(known.get(o.path("id").asText()))) changed.add(o);
        }
        known.keySet().stream().filter(id -> !objects.containsKey(id)).forEach(id -> deleted.addObject().put("id", id));
        return result;
    }

    /** The long poll: answers at once when changes are queued for this session, else waits for one. */
    private static Object changes(Call c) {
        Session s = c.session;
        synchronized (s) {
            long until = System.currentTimeMillis() + pollSeconds * 1000L;
            while (s.queue.isEmpty() && server != null && sessions.containsKey(s.cookie)) {
                long left = until - System.currentTimeMillis();
                if (left <= 0) break;
                try {
                    s.wait(left);
                } catch (InterruptedException e) {
                    break;
                }
            }
            if (!sessions.containsKey(s.cookie)) throw new Fail(401, NO_ACCESS_RIGHTS, "Session closed");
            ArrayNode result = JSON.createArrayNode().addAll(s.queue);
            s.queue.clear();
            return result;
        }
    }

    /** A gateway command: stored as ENQUEUED, completed by the "gateway" after a short delay. */
    private static Object command(Call c) {
        Account a = c.acc();
        ObjectNode device = a.of("device").get(c.p(1));
        String id = UUID.randomUUID().toString();
        ObjectNode command = JSON.createObjectNode().put("status", ENQUEUED).put("account", a.user.path("id").asText())
                .put("deviceId", c.p(1)).put("command", c.p(2));
        command.set("query", JSON.valueToTree(c.query));
        commands.put(id, command);
        if (c.body != null) command.set("body", c.body);
        a.of("command").put(id, command);
        timer.schedule(() -> {
            synchronized (CloudStandIn.class) {
                command.put("status", device != null ? COMPLETED : UNKNOWN_DEVICE);
                if (device == null) command.put("message", "Unknown device " + c.p(1));
                ObjectNode change = JSON.createObjectNode().put("id", id).put("objectType", "COMMAND")
                        .put("operationType", "UPDATE").put("commandStatus", command.path("status").asInt());
                if (device != null) change.put("locationId", device.path("locationId").asText(null));
                for (Session s : sessionsOf(a)) queue(s, change);
            }
        }, commandDelayMillis, TimeUnit.MILLISECONDS);
        return JSON.createObjectNode().put("id", id).put("timeout", commandTimeoutSeconds);
    }

    private static Object notifications(Call c) {
        List<ObjectNode> all = new ArrayList<>(c.acc().of("notification").values());
        String from = c.query.get("start_date"), to = c.query.get("end_date");
        all.removeIf(n -> from != null && time(n.path("createdAt").asText()) < time(from)
                || to != null && time(n.path("createdAt").asText()) > time(to));
        Comparator<ObjectNode> byDate = Comparator.comparingLong(n -> time(n.path("createdAt").asText()));
        all.sort("ASC".equals(c.query.get("order")) ? byDate : byDate.reversed());
        return page(all, c);
    }

    private static Object scheduleConfig(Call c, Function<ObjectNode, Object> change) {
        ObjectNode device = get(c.acc(), "device", c.p(1));
        ArrayNode configs = device.has("scheduleConfig") ? (ArrayNode) device.get("scheduleConfig") : device.putArray("scheduleConfig");
        ObjectNode config = null;
        for (JsonNode cfg : configs) if (cfg.path("templateInternalName").asText().equals(c.p(2))) config = (ObjectNode) cfg;
        if (config == null) config = configs.addObject().put("templateInternalName", c.p(2));
        change.apply(config);
        config.put("templateInternalName", c.p(2));
        touch(c.acc(), c.session, "device", device, "UPDATE");
        return null;
    }

    // ---------------------------------------------------------------- state helpers

    private static String create(Account a, Session origin, String type, ObjectNode o) {
        String id = UUID.randomUUID().toString();
        o.put("id", id);
        a.of(type).put(id, o);
        touch(a, origin, type, o, "CREATE");
        return id;
    }

    private static ObjectNode update(Account a, Session origin, String type, String id, ObjectNode patch) {
        ObjectNode o = get(a, type, id);
        patch.fields().forEachRemaining(f -> {
            if (!f.getValue().isNull() && !f.getKey().equals("id")) o.set(f.getKey(), f.getValue());
        });
        touch(a, origin, type, o, "UPDATE");
        return o;
    }

    private static Object delete(Account a, Session origin, String type, String id) {
        ObjectNode o = get(a, type, id);
        a.of(type).remove(id);
        touch(a, origin, type, o, "DELETE");
        return null;
    }

    /** Stamps the object and queues the change for every other session of the account. */
    private static void touch(Account a, Session origin, String type, ObjectNode o, String operation) {
        o.put("lastModifiedDate", stamp());
        String objectType = CHANGE_TYPES.get(type);
        if (objectType == null) return;
        ObjectNode change = JSON.createObjectNode().put("id", o.path("id").asText()).put("objectType", objectType)
                .put("operationType", operation).put("locationId", type.equals("location") ? o.path("id").asText() : o.path("locationId").asText(null));
        for (Session s : sessionsOf(a)) if (s != origin) queue(s, change);
    }

    private static void end(Session s) {
        sessions.remove(s.cookie);
        synchronized (s) {
            s.notifyAll();
        }
    }

    private static void queue(Session s, ObjectNode change) {
        synchronized (s) {
            s.queue.add(change);
            s.notifyAll();
        }
    }

    private static ObjectNode get(Account a, String type, String id) {
        ObjectNode o = a.of(type).get(id);
        if (o == null) throw new Fail(404, NO_ACCESS_RIGHTS, "No " + type + " " + id);
        return o;
    }

    private static ArrayNode list(Account a, String type, java.util.function.Predicate<ObjectNode> filter) {
        return JSON.createArrayNode().addAll(a.of(type).values().stream().filter(filter).collect(Collectors.toList()));
    }

    private static List<ObjectNode> history(Account a, String deviceId, String parameterId) {
        return a.of("history").values().stream()
                .filter(h -> h.path("deviceId").asText().equals(deviceId) && (parameterId == null || h.path("parameterId").asText().equals(parameterId)))
                .sorted(Comparator.comparingLong((ObjectNode h) -> time(h.path("date").asText())).reversed())
                .collect(Collectors.toList());
    }

    private static ObjectNode page(List<ObjectNode> all, Call c) {
        int limit = Integer.parseInt(c.query.getOrDefault("limit", "50")), offset = Integer.parseInt(c.query.getOrDefault("offset", "0"));
        ObjectNode result = JSON.createObjectNode();
        result.putArray("data").addAll(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
        return result.put("hasMore", offset + limit < all.size());
    }

    /** A serial may be registered once: by this account (16) or by another (17). */
    private static Object registrable(String serial, Account me) {
        for (Account a : accounts.values()) {
            for (ObjectNode d : a.of("device").values()) {
                if (serial.equalsIgnoreCase(d.path("serialNumber").asText())) {
                    throw new Fail(409, a == me ? ALREADY_REGISTERED_BY_SAME_USER : ALREADY_REGISTERED_BY_ANOTHER_USER, "Already registered");
                }
            }
        }
        return null;
    }

    private static ObjectNode device(String name, int type, String locationId) {
        ObjectNode d = JSON.createObjectNode().put("name", name).put("deviceTypeInternalId", type).put("locationId", locationId)
                .put("isNewDevice", true).put("isSlaveDevice", false).put("isPendingForDeletion", false);
        d.putArray("parameters");
        return d;
    }

    private static Account newAccount(String email, String password) {
        Account a = new Account();
        a.password = password;
        a.user.put("id", UUID.randomUUID().toString()).put("username", email).put("email", email).put("privacyPolicyVersion", 0);
        accounts.put(a.user.path("id").asText(), a);
        return a;
    }

    private static Account find(String login) {
        for (Account a : accounts.values()) {
            if (a.user.path("username").asText().equalsIgnoreCase(login) || a.user.path("email").asText().equalsIgnoreCase(login)) return a;
        }
        return null;
    }

    private static Account account(String username) {
        Account a = find(username);
        if (a == null) throw new IllegalArgumentException("No account " + username);
        return a;
    }

    private static List<Session> sessionsOf(Account a) {
        return sessions.values().stream().filter(s -> s.account == a).collect(Collectors.toList());
    }

    private static List<JsonNode> catalogue(String kind) {
        List<JsonNode> result = new ArrayList<>();
        catalogue.getOrDefault(kind, JSON.createArrayNode()).forEach(result::add);
        return result;
    }

    private static void mail(String to, String text) {
        outbox.add(JSON.createObjectNode().put("to", to).put("text", text).put("sentAt", stamp()));
        System.out.println("[cloud stand-in] mail to " + to + ": " + text);
    }

    private static String code() {
        return String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object none(Object ignored) {
        return null;
    }

    private static ObjectNode id(String id) {
        return JSON.createObjectNode().put("id", id);
    }

    /** Cloud date form ("2024-03-01T12:30:00.000Z"), strictly increasing so sync sees every edit. */
    private static synchronized String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return format().format(new Date(lastStamp));
    }

    private static long time(String date) {
        try {
            return format().parse(date.replace(' ', '+')).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    @SuppressWarnings("unchecked")
    private static <T> T readAppProperty(String name, T fallback) {
        try (InputStream in = CloudStandIn.class.getClassLoader().getResourceAsStream("app.properties")) {
            Properties p = new Properties();
            if (in != null) p.load(in);
            String value = p.getProperty(name);
            if (value == null) return fallback;
            return fallback instanceof Integer ? (T) Integer.valueOf(value.trim()) : (T) value.trim();
        } catch (IOException | NumberFormatException e) {
            return fallback;
        }
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }
}
