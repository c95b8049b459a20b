// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. This part is the simulated camera itself: its settings and the
// JSON commands that read and change them. All access happens under IxteVexSdkJni.LOCK.
package com.ixtevex.sdk;

import com.ixtevex.crypto.IvyCryptoJni;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * One simulated camera, reachable by its UID. Cameras come into being on first use for any UID of
 * 20 to 32 letters and digits (others are unreachable); one of them, LAN_UID, also answers LAN
 * discovery at 127.0.0.1. A new camera is in factory state: user "admin" with the factory password
 * (IvyCryptoJni.generatePassword(uid) for UIDs of the two pairing kinds, else empty), wired
 * network, no Wi-Fi set, IR light automatic, full-size stream mode, PTZ head centred, and three
 * 4 s records made in the last three hours with a snapshot for each alarm record.
 */
final class SimCamera {

    static final String LAN_UID = "SIMCAMLAN0000000000001A7Q3";

    static final int CODE_OK = 0;
    static final int CODE_FAIL = 1;
    static final int CODE_USR_OR_PWD = 3;
    static final int CODE_ARGS = 4;
    static final int CODE_UNSUPPORTED = 12;

    private static final String REG_UID_PAIRING = "^[0-9A-Za-z]{22}[89AaBbCcDdEeFf][0-9A-Za-z]+$";
    private static final Map<String, SimCamera> CAMERAS = new HashMap<>();

    /** Stream modes of the main stream: resolution code, bit rate, picture width and height. */
    static final int[][] MODES = {
            {0, 2 * 1024 * 1024, 640, 360},
            {1, 1024 * 1024, 480, 270},
            {2, 512 * 1024, 320, 180},
    };
    /** The sub stream is always the smallest picture. */
    static final int[] SUB_STREAM = {2, 256 * 1024, 320, 180};
    static final int FPS = 15;
    static final int RECORD_FPS = 10;
    static final int RECORD_SECONDS = 4;

    private static final double PAN_MIN = -170, PAN_MAX = 170, TILT_MIN = -20, TILT_MAX = 90;
    private static final double PTZ_SPEED = 30; // degrees per second
    private static final long SD_TOTAL_KB = 32L * 1024 * 1024;

    final String uid;
    final int model = 1010;
    final int sensorType = 20;
    final String mac;
    final int rgb;
    String user = "admin";
    String password;
    String devName;

    int netType = 0;
    String wifiSsid = "";
    String wifiKey = "";
    int wifiEncType = 0;
    final List<JSONObject> accessPoints = new ArrayList<>();

    int irMode = 0;
    int irManualOn = 0;
    int streamMode = 0;
    int sleepState = 0;
    /** Handle of the client whose talk audio the speaker plays, 0 for none. */
    int talkOwner = 0;

    private double pan, tilt;
    private int moveCmd = 0;
    private long moveSince;
    private final LinkedHashMap<String, double[]> presets = new LinkedHashMap<>();
    private long cruiseSince = -1;

    long clockOffsetMs = 0;
    int timeZone;
    final Map<Integer, JSONObject> settings = new HashMap<>();
    private final Map<Integer, Integer> setToGet = new HashMap<>();
    String license = "";

    final List<Record> records = new ArrayList<>();
    final List<PictureInfo> pictures = new ArrayList<>();

    static final class Record {
        int channel;
        int recordType;
        int sTime;
        int eTime;
        String path;

        int frames() {
            return (eTime - sTime) * RECORD_FPS + 1;
        }
    }

    private SimCamera(String uid) {
        this.uid = uid;
        int h = uid.hashCode();
        this.mac = String.format(Locale.US, "00%02X%02X%02X%02X%02X", 0x62, (h >> 24) & 0xff, (h >> 16) & 0xff, (h >> 8) & 0xff, h & 0xff);
        this.rgb = 0x3060A0 ^ (h & 0x1F3F1F);
        this.password = uid.matches(REG_UID_PAIRING) ? IvyCryptoJni.generatePassword(uid) : "";
        this.devName = "Camera " + uid.substring(uid.length() - 4);
        this.timeZone = -TimeZone.getDefault().getRawOffset() / 1000;
        Random random = new Random(h);
        for (int i = 0; i < 12; i++) {
            JSONObject ap = new JSONObject();
            put(ap, "ssid", b64("Net-" + Integer.toHexString(0x1000 + random.nextInt(0xefff)).toUpperCase(Locale.US)));
            put(ap, "mac", String.format(Locale.US, "%012X", random.nextLong() & 0xffffffffffffL));
            int enc = i % 4 == 3 ? 0 : 4;
            put(ap, "encryption", enc == 0 ? 0 : 1);
            put(ap, "quality", 30 + random.nextInt(70));
            put(ap, "encryptType", enc);
            accessPoints.add(ap);
        }
        defaults();
        int now = localSeconds();
        int[] types = {1, 0, 1};
        for (int k = 3; k >= 1; k--) {
            Record r = new Record();
            r.recordType = types[k - 1];
            r.sTime = now - k * 3600;
            r.eTime = r.sTime + RECORD_SECONDS;
            r.path = String.format(Locale.US, "/mnt/sd/record/%s_%d.mp4", r.recordType == 1 ? "alarm" : "schedule", r.sTime);
            records.add(r);
            if (r.recordType == 1) {
                PictureInfo p = new PictureInfo();
                p.type = 1;
                p.time = r.sTime;
                p.format = 0;
                pictures.add(p);
            }
        }
    }

    /** The camera for uid, made on first use; null when no camera can have that UID. */
    static SimCamera forUid(String uid) {
        if (uid == null || !uid.matches("^[0-9A-Za-z]{20,32}$")) {
            return null;
        }
        SimCamera camera = CAMERAS.get(uid);
        if (camera == null) {
            camera = new SimCamera(uid);
            CAMERAS.put(uid, camera);
        }
        return camera;
    }

    static List<SimCamera> onLan() {
        List<SimCamera> list = new ArrayList<>();
        list.add(forUid(LAN_UID));
        return list;
    }

    // ---- settings kept as JSON: get command -> (set command, defaults)

    private void defaults() {
        setting(24037, 24035, "{\"mirror\":0,\"flip\":0}");
        setting(24049, 24047, "{\"volume\":50}");
        setting(24033, 24031, "{\"enable\":0,\"linkage\":0,\"snapInterval\":2,\"triggerInterval\":1,"
                + "\"moveAlarmEnable\":1,\"pirAlarmEnable\":0,\"sensitivity\":2,\"schedule\":[0,0,0,0,0,0,0],"
                + "\"area\":[0,0,0,0,0,0,0,0,0,0]}");
        setting(32021, 32019, "{\"enable\":0,\"linkage\":0,\"snapInterval\":2,\"triggerInterval\":1,"
                + "\"sensitivity\":1,\"schedule\":[0,0,0,0,0,0,0]}");
        setting(32043, 32041, "{\"isEnable\":0,\"linkage\":0,\"snapInterval\":2,\"triggerInterval\":1,"
                + "\"sensitivity\":1,\"isTrackEnable\":0}");
        setting(26133, 26079, "{\"mode\":0}");
        setting(24041, 24039, "{\"mode\":0}");
        setting(26067, 26065, "{\"isEnable\":1}");
        setting(30043, 30041, "{\"enable\":1}");
        setting(24045, 24043, "{\"osdType\":1,\"dispPos\":0}");
        setting(24059, 24057, "{\"startHour0\":19,\"startMin0\":0,\"endHour0\":7,\"endMin0\":0,"
                + "\"startHour1\":0,\"startMin1\":0,\"endHour1\":0,\"endMin1\":0,"
                + "\"startHour2\":0,\"startMin2\":0,\"endHour2\":0,\"endMin2\":0}");
        setting(26063, 26061, "{\"isEnable\":1}");
        setting(28049, 28051, "{\"isEnable\":0,\"isEnableAudio\":1,\"recordLevel\":1,\"spaceFullMode\":0,"
                + "\"streamType\":0,\"schedule\":[0,0,0,0,0,0,0]}");
        setting(34021, 34019, "{\"isEnable\":0,\"pushServer\":0,\"fosTag\":\"\",\"server\":\"\",\"port\":0,"
                + "\"richMediaEnable\":0,\"richMediaType\":0,\"supportRichMedia\":0}");
        setting(34029, 34027, "{\"isEnable\":0,\"iProperty\":0,\"isEnableAudio\":0,\"szStreamId\":\"\","
                + "\"isMainStream\":1,\"szPublishToken\":\"\",\"szGuid\":\"\",\"szDevId\":\"\","
                + "\"szAccessToken\":\"\",\"szPortal\":\"\"}");
    }

    private void setting(int getCmd, int setCmd, String json) {
        try {
            settings.put(getCmd, new JSONObject(json));
            setToGet.put(setCmd, getCmd);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the keys of in that the setting has, each to a value of the same kind (number, text or
     * list); "channel" is ignored. Any other key or kind is an argument error.
     */
    private void merge(JSONObject target, JSONObject in) throws CmdError {
        Iterator<String> keys = in.keys();
        JSONObject updated;
        try {
            updated = new JSONObject(target.toString());
        } catch (JSONException e) {
            throw new CmdError(CODE_FAIL);
        }
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals("channel")) {
                continue;
            }
            Object old = target.opt(key);
            Object value = in.opt(key);
            boolean sameKind = old != null && (old instanceof Number ? value instanceof Number
                    : old instanceof JSONArray ? value instanceof JSONArray : value instanceof String);
            if (!sameKind) {
                throw new CmdError(CODE_ARGS);
            }
            put(updated, key, value);
        }
        Iterator<String> all = updated.keys();
        while (all.hasNext()) {
            String key = all.next();
            put(target, key, updated.opt(key));
        }
    }

    // ---- clock

    /** The camera's local wall time in seconds since 1970. */
    int localSeconds() {
        return (int) ((System.currentTimeMillis() + clockOffsetMs) / 1000 - timeZone);
    }

    private Calendar localCalendar() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
        c.setTimeInMillis(localSeconds() * 1000L);
        return c;
    }

    // ---- PTZ: the head moves at PTZ_SPEED while a move command is active

    private static final int[][] DIRECTIONS = {
            // cmd, pan sign, tilt sign
            {2, 0, 1}, {3, 0, -1}, {4, -1, 0}, {5, 1, 0}, {6, -1, 1}, {7, -1, -1}, {8, 1, 1}, {9, 1, -1},
    };

    private void settleHead() {
        long now = System.currentTimeMillis();
        if (cruiseSince >= 0 && !presets.isEmpty()) {
            List<double[]> points = new ArrayList<>(presets.values());
            double[] p = points.get((int) ((now - cruiseSince) / 5000 % points.size()));
            pan = p[0];
            tilt = p[1];
            return;
        }
        for (int[] d : DIRECTIONS) {
            if (d[0] == moveCmd) {
                double step = PTZ_SPEED * (now - moveSince) / 1000.0;
                pan = clamp(pan + d[1] * step, PAN_MIN, PAN_MAX);
                tilt = clamp(tilt + d[2] * step, TILT_MIN, TILT_MAX);
            }
        }
        moveSince = now;
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }

    // ---- what the camera shows

    boolean irLightOn() {
        if (irMode == 1) {
            return irManualOn == 1;
        }
        Calendar c = localCalendar();
        int minute = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        if (irMode == 0) {
            return minute < 6 * 60 || minute >= 18 * 60;
        }
        JSONObject s = settings.get(24059);
        for (int i = 0; i < 3; i++) {
            int from = s.optInt("startHour" + i) * 60 + s.optInt("startMin" + i);
            int to = s.optInt("endHour" + i) * 60 + s.optInt("endMin" + i);
            if (from != to && (from < to ? minute >= from && minute < to : minute >= from || minute < to)) {
                return true;
            }
        }
        return false;
    }

    /** The live picture of the main (streamType 0) or sub stream. */
    SimPicture picture(int streamType, long seq) {
        settleHead();
        int[] mode = streamType == 0 ? MODES[streamMode] : SUB_STREAM;
        JSONObject mf = settings.get(24037);
        float x = (float) ((pan - PAN_MIN) / (PAN_MAX - PAN_MIN));
        float y = (float) ((TILT_MAX - tilt) / (TILT_MAX - TILT_MIN));
        if (mf.optInt("mirror") == 1) {
            x = 1 - x;
        }
        if (mf.optInt("flip") == 1) {
            y = 1 - y;
        }
        return new SimPicture(mode[2], mode[3], rgb, irLightOn(), x, y, seq);
    }

    /** Frame number n of a record, from the recorded scene. */
    SimPicture recordPicture(Record r, long n) {
        float x = (n % (RECORD_SECONDS * RECORD_FPS)) / (float) (RECORD_SECONDS * RECORD_FPS);
        return new SimPicture(SUB_STREAM[2], SUB_STREAM[3], rgb ^ (r.sTime & 0x3F3F3F), false, x, 0.5f, n);
    }

    Record recordByPath(String path) {
        for (Record r : records) {
            if (r.path.equals(path)) {
                return r;
            }
        }
        return null;
    }

    /** The record that covers the time from, or else the first one starting before to. */
    Record recordByTime(long from, long to) {
        for (Record r : records) {
            if (r.sTime <= from && from < r.eTime) {
                return r;
            }
        }
        for (Record r : records) {
            if (from <= r.sTime && r.sTime < to) {
                return r;
            }
        }
        return null;
    }

    List<Record> findRecords(long from, long to, int typeBits) {
        List<Record> found = new ArrayList<>();
        for (Record r : records) {
            if (r.eTime > from && r.sTime < to && (typeBits == 0 || (typeBits & (1 << r.recordType)) != 0)) {
                found.add(r);
            }
        }
        return found;
    }

    List<PictureInfo> findPictures(long from, long to, int type) {
        List<PictureInfo> found = new ArrayList<>();
        for (PictureInfo p : pictures) {
            if (p.time >= from && p.time <= to && (type == 0 || p.type == type)) {
                found.add(p);
            }
        }
        return found;
    }

    /** The stream parameter event (42033) and the stream type event (42035) for the main stream. */
    List<Event> streamEvents() {
        List<Event> events = new ArrayList<>();
        JSONObject param = new JSONObject();
        JSONArray list = new JSONArray();
        for (int[] mode : new int[][]{MODES[streamMode], SUB_STREAM}) {
            JSONObject p = new JSONObject();
            put(p, "resolution", mode[0]);
            put(p, "bitRate", mode[1]);
            put(p, "frameRate", FPS);
            list.put(p);
        }
        put(param, "param", list);
        events.add(event(42033, param));
        JSONObject type = new JSONObject();
        put(type, "streamType", 0);
        events.add(event(42035, type));
        return events;
    }

    private static Event event(int id, JSONObject data) {
        Event e = new Event();
        e.id = id;
        e.data = data.toString();
        return e;
    }

    // ---- commands

    static final class CmdError extends Exception {
        final int code;

        CmdError(int code) {
            this.code = code;
        }
    }

    /**
     * Runs command cmd with its JSON argument and returns the JSON reply. Events the command
     * raises for every logged-in client are added to events.
     */
    JSONObject command(int cmd, JSONObject in, List<Event> events) throws CmdError {
        JSONObject out = new JSONObject();
        if (settings.containsKey(cmd)) {
            return copy(settings.get(cmd));
        }
        if (setToGet.containsKey(cmd)) {
            merge(settings.get(setToGet.get(cmd)), in);
            return out;
        }
        switch (cmd) {
            case 22025: // device info
                put(out, "devType", 1);
                put(out, "platType", 0);
                put(out, "sensorType", sensorType);
                put(out, "wifiType", 0);
                put(out, "language", 0);
                put(out, "productName", "SIM-IPC-" + model);
                put(out, "devName", b64(devName));
                put(out, "firmwareVersion", "1.0.0.1");
                put(out, "hardwareVersion", "1.0.0");
                put(out, "serialNo", "SN" + uid.substring(0, 12));
                put(out, "uid", uid);
                put(out, "mac", mac);
                put(out, "oemCode", 0);
                return out;
            case 22029: // ability flag words
                put(out, "val0", bits(0, 2, 7, 9, 10, 12, 14, 16, 21));
                put(out, "val1", bits(7, 8));
                put(out, "val2", bits(1, 6));
                put(out, "val3", bits(1));
                put(out, "val4", bits(1, 2, 6, 8, 9));
                for (int i = 5; i <= 8; i++) {
                    put(out, "val" + i, 0);
                }
                return out;
            case 22023: { // change user name and password
                String usr = in.optString("usr"), pwd = in.optString("pwd");
                String newUsr = in.optString("newUsr"), newPwd = in.optString("newPwd");
                if (!usr.equals(user) || !pwd.equals(password)) {
                    throw new CmdError(CODE_USR_OR_PWD);
                }
                if (newUsr.isEmpty() || !newUsr.matches("[0-9A-Za-z_@.\\-]{1,20}") || newPwd.length() > 64) {
                    throw new CmdError(CODE_ARGS);
                }
                user = newUsr;
                password = newPwd;
                return out;
            }
            case 30029: { // Wi-Fi scan, a page of at most cnt networks from startNo
                int start = in.optInt("startNo"), cnt = Math.max(0, Math.min(in.optInt("cnt", 10), 10));
                JSONArray page = new JSONArray();
                for (int i = start; i < accessPoints.size() && page.length() < cnt; i++) {
                    page.put(accessPoints.get(i));
                }
                put(out, "totalCnt", accessPoints.size());
                put(out, "curCnt", page.length());
                put(out, "APInfo", page);
                return out;
            }
            case 30025: // Wi-Fi setting
                put(out, "ret", 0);
                put(out, "ssid", b64(wifiSsid));
                put(out, "encType", wifiEncType);
                put(out, "isEnable", wifiSsid.isEmpty() ? 0 : 1);
                return out;
            case 30023: { // set Wi-Fi: the camera joins the network when it is in range
                String ssid = unb64(in.optString("ssid"));
                if (ssid == null || ssid.isEmpty() || !in.has("encType")) {
                    throw new CmdError(CODE_ARGS);
                }
                wifiSsid = ssid;
                wifiKey = in.optString("password");
                wifiEncType = in.optInt("encType");
                boolean inRange = false;
                for (JSONObject ap : accessPoints) {
                    inRange |= ssid.equals(unb64(ap.optString("ssid")));
                }
                netType = inRange ? 1 : 0;
                return out;
            }
            case 30021: // network state
                put(out, "netType", netType);
                put(out, "ip", "127.0.0.1");
                put(out, "mask", "255.0.0.0");
                put(out, "gate", "127.0.0.1");
                put(out, "dns1", "127.0.0.1");
                put(out, "isDHCP", 1);
                return out;
            case 30035: // ports
                put(out, "port", 88);
                put(out, "mediaPort", 88);
                return out;
            case 24055: // IR light
                put(out, "mode", irMode);
                put(out, "onoff", irLightOn() ? 1 : 0);
                return out;
            case 24053: { // set IR light
                int mode = in.optInt("mode", -1), onoff = in.optInt("onoff", 0);
                if (mode < 0 || mode > 2 || (onoff != 0 && onoff != 1)) {
                    throw new CmdError(CODE_ARGS);
                }
                irMode = mode;
                irManualOn = onoff;
                return out;
            }
            case 24023: { // stream mode of the main stream
                int mode = in.optInt("streamMode", -1);
                if (mode < 0 || mode >= MODES.length) {
                    throw new CmdError(CODE_ARGS);
                }
                streamMode = mode;
                events.addAll(streamEvents());
                return out;
            }
            case 24025: // which stream mode has this bit rate and resolution
                for (int i = 0; i < MODES.length; i++) {
                    if (MODES[i][0] == in.optInt("resolution", -1) && MODES[i][1] == in.optInt("bitRate", -1)) {
                        put(out, "streamMode", i);
                    }
                }
                return out;
            case 26029:
                return ptz(in, out);
            case 26037: { // SD card
                long used = 0;
                for (Record r : records) {
                    used += (long) (r.eTime - r.sTime) * MODES[0][1] / 8 / 1024;
                }
                put(out, "isExist", 1);
                put(out, "totalSpace", SD_TOTAL_KB);
                put(out, "freeSpace", SD_TOTAL_KB - used);
                return out;
            }
            case 26039: // format SD card
                records.clear();
                pictures.clear();
                return out;
            case 26021: { // clock
                Calendar c = localCalendar();
                put(out, "timeSource", 0);
                put(out, "ntpServer", "pool.ntp.org");
                put(out, "dateFormat", 0);
                put(out, "timeFormat", 1);
                put(out, "timeZone", timeZone);
                put(out, "isDst", 0);
                put(out, "Dst", 0);
                put(out, "year", c.get(Calendar.YEAR));
                put(out, "month", c.get(Calendar.MONTH) + 1);
                put(out, "day", c.get(Calendar.DAY_OF_MONTH));
                put(out, "hour", c.get(Calendar.HOUR_OF_DAY));
                put(out, "min", c.get(Calendar.MINUTE));
                put(out, "sec", c.get(Calendar.SECOND));
                return out;
            }
            case 26019: { // set clock from local date and time plus zone
                int month = in.optInt("month");
                if (month < 1 || month > 12 || in.optInt("day") < 1 || in.optInt("day") > 31
                        || in.optInt("hour") > 23 || in.optInt("min") > 59 || in.optInt("sec") > 59 || in.optInt("year") < 1970) {
                    throw new CmdError(CODE_ARGS);
                }
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
                c.clear();
                c.set(in.optInt("year"), month - 1, in.optInt("day"), in.optInt("hour"), in.optInt("min"), in.optInt("sec"));
                timeZone = in.optInt("timeZone");
                long utcMs = c.getTimeInMillis() + timeZone * 1000L;
                clockOffsetMs = utcMs - System.currentTimeMillis();
                return out;
            }
            case 34039:
                put(out, "state", sleepState);
                return out;
            case 34035:
                sleepState = 1;
                return out;
            case 34041:
                sleepState = 0;
                return out;
            case 26023: // reboot: the head returns home
                moveCmd = 0;
                cruiseSince = -1;
                pan = 0;
                tilt = 0;
                return out;
            case 26035: { // online upgrade from a URL
                String url = unb64(in.optString("url"));
                if (url == null || !url.matches("^https?://.+")) {
                    throw new CmdError(CODE_ARGS);
                }
                put(out, "upgradeState", 1);
                return out;
            }
            case 28043:
                put(out, "license", license);
                return out;
            case 28041:
                license = IvyCryptoJni.generatePassword("license:" + uid);
                return out;
            default:
                throw new CmdError(CODE_UNSUPPORTED);
        }
    }

    private JSONObject ptz(JSONObject in, JSONObject out) throws CmdError {
        int cmd = in.optInt("cmd", -1);
        String name = in.optString("name");
        settleHead();
        switch (cmd) {
            case 0:
                moveCmd = 0;
                return out;
            case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                cruiseSince = -1;
                moveCmd = cmd;
                moveSince = System.currentTimeMillis();
                return out;
            case 21:
                if (name.isEmpty() || name.length() > 20 || (presets.size() >= 16 && !presets.containsKey(name))) {
                    throw new CmdError(CODE_ARGS);
                }
                presets.put(name, new double[]{pan, tilt});
                return out;
            case 22: {
                double[] p = presets.get(name);
                if (p == null) {
                    throw new CmdError(CODE_ARGS);
                }
                moveCmd = 0;
                cruiseSince = -1;
                pan = p[0];
                tilt = p[1];
                return out;
            }
            case 23:
                if (presets.remove(name) == null) {
                    throw new CmdError(CODE_ARGS);
                }
                put(out, "point", new JSONArray(presets.keySet()));
                return out;
            case 24:
                put(out, "point", new JSONArray(presets.keySet()));
                return out;
            case 27:
                if (presets.size() < 2) {
                    throw new CmdError(CODE_FAIL);
                }
                moveCmd = 0;
                cruiseSince = System.currentTimeMillis();
                return out;
            case 28:
                settleHead();
                cruiseSince = -1;
                return out;
            default:
                throw new CmdError(CODE_ARGS);
        }
    }

    /** Answer of a CGI request "cmd=...&usr=...&pwd=..." as the XML the CGI interface sends. */
    String cgi(String request) {
        Map<String, String> params = new HashMap<>();
        for (String part : request.replaceFirst("^.*\\?", "").split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        StringBuilder xml = new StringBuilder("<CGI_Result>");
        String cmd = params.get("cmd");
        if (params.containsKey("usr") && (!user.equals(params.get("usr")) || !password.equals(params.get("pwd")))) {
            xml.append("<result>-2</result>");
        } else if ("getDevInfo".equals(cmd)) {
            xml.append("<result>0</result>")
                    .append("<productName>SIM-IPC-").append(model).append("</productName>")
                    .append("<devName>").append(urlEncode(devName)).append("</devName>")
                    .append("<firmwareVer>1.0.0.1</firmwareVer>")
                    .append("<mac>").append(mac).append("</mac>")
                    .append("<uid>").append(uid).append("</uid>");
        } else if ("getIPInfo".equals(cmd)) {
            xml.append("<result>0</result><ip>127.0.0.1</ip><mask>255.0.0.0</mask>");
        } else {
            xml.append("<result>-1</result>");
        }
        return xml.append("</CGI_Result>").toString();
    }

    // ---- helpers

    private static int bits(int... positions) {
        int v = 0;
        for (int p : positions) {
            v |= 1 << p;
        }
        return v;
    }

    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String unb64(String text) {
        try {
            return new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String urlEncode(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return text;
        }
    }

    static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
