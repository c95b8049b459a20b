// Stand-in for the camera vendor's native SDK: com.ixtevex.sdk.IxteVexSdkJni, the static JNI
// entry points of a .so that is not available. It is a simulated camera (SimCamera) in the same
// process: handles, login, JSON commands, live video and audio, talk, local recording, snapshots,
// SD card records and pictures, playback and LAN discovery (127.0.0.1 only). Pictures are plain
// drawings (SimPicture), not H.264: "raw" frames and snapshots are BMP files, decoded frames RGBA.
// Only the members the app calls, plus setStreamCallback, by which a client gets live frames
// pushed through InternalStreamCallback instead of polling.
package com.ixtevex.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result codes: 0 OK, 1 fail, 2 bad handle, 3 wrong user or password, 4 bad arguments, 6 access
 * denied (not logged in), 9 talk used by another client, 12 unsupported, 14 camera offline, 18 no
 * such record. Handle states (checkHandle): 0 created, 2 online, 3 offline, 6 wrong user or
 * password, 9 no such handle. Stream reads return -1 when no frame is ready.
 */
public class IxteVexSdkJni {

    static final Object LOCK = new Object();

    private static final int OK = 0, FAIL = 1, HANDLE_ERROR = 2, USR_OR_PWD_ERROR = 3, ARGS_ERROR = 4,
            ACCESS_DENIED = 6, TALK_BUSY = 9, OFFLINE = 14, RECORD_NOT_EXIST = 18, NO_DATA = -1;
    private static final int ST_INIT = 0, ST_ONLINE = 2, ST_OFFLINE = 3, ST_USR_OR_PWD = 6, ST_INVALID = 9;
    /** Frame tags of playback: first frame after a seek, and last frame of the record. */
    private static final int TAG_SEEK_DONE = 0x46534250, TAG_END = 0x46454250;
    private static final int AUDIO_FRAME_BYTES = 960; // 60 ms of 8 kHz 16 bit mono
    private static final int MAX_QUEUED = 8;
    private static final long READ_WAIT_MS = 40;
    private static final long EVENT_WAIT_MS = 20;

    private static final Map<Integer, Session> SESSIONS = new HashMap<>();
    private static int nextHandle = 1;
    private static boolean discovering = false;
    private static int logLevel = 0;

    private static final class Session {
        final int handle;
        final String uid;
        final SimCamera camera;
        final String user;
        final String password;
        int state = ST_INIT;
        boolean video;
        int videoStreamType;
        boolean audio;
        boolean talk;
        long talkBytes;
        OutputStream recording;
        StreamCallback streamCallback;
        Thread streamer;
        long videoSeq;
        long audioSamples;
        final ArrayDeque<long[]> videoQueue = new ArrayDeque<>(); // {seq, pts}
        final ArrayDeque<long[]> audioQueue = new ArrayDeque<>(); // {first sample, pts}
        final ArrayDeque<Event> events = new ArrayDeque<>();
        Playback playback;
        boolean downloadCancelled;

        Session(int handle, String uid, SimCamera camera, String user, String password) {
            this.handle = handle;
            this.uid = uid;
            this.camera = camera;
            this.user = user;
            this.password = password;
        }

        boolean live() {
            return state == ST_ONLINE && (video || audio || recording != null);
        }
    }

    /** An open playback: frames from the start second to the end second of a record. */
    private static final class Playback {
        final SimCamera.Record record;
        final long fromSec;
        final long toSec;
        final boolean byTime;
        int next;
        int nextAudio;
        boolean paused;
        boolean seekMarker;

        Playback(SimCamera.Record record, long fromSec, long toSec, boolean byTime) {
            this.record = record;
            this.fromSec = fromSec;
            this.toSec = toSec;
            this.byTime = byTime;
        }

        int frames() {
            return (int) ((toSec - fromSec) * SimCamera.RECORD_FPS) + 1;
        }

        int audioFrames() {
            return (int) ((toSec - fromSec) * 1000 / 60);
        }
    }

    // ---- library

    public static void init() {
        synchronized (LOCK) {
            discovering = true;
        }
    }

    public static String version() {
        return "1.0.0-sim";
    }

    public static void setLog(int level, String fileName, int maxSize) {
        synchronized (LOCK) {
            logLevel = level;
        }
    }

    /** 0 while discovery runs, 1 when it is stopped (before init). */
    public static int getDiscoveryState() {
        synchronized (LOCK) {
            return discovering ? 0 : 1;
        }
    }

    public static void restartDiscovery() {
        init();
    }

    /** Fills nodes with the cameras on the LAN and returns how many. */
    public static int discovery(DiscoveryNode[] nodes, int maxNum) {
        synchronized (LOCK) {
            if (!discovering) {
                return 0;
            }
            int n = 0;
            for (SimCamera camera : SimCamera.onLan()) {
                if (n >= Math.min(maxNum, nodes.length)) {
                    break;
                }
                DiscoveryNode node = new DiscoveryNode();
                node.version = "1.0.0.1";
                node.type = 1;
                node.ip = "127.0.0.1";
                node.mask = "255.0.0.0";
                node.dns = "127.0.0.1";
                node.port = 88;
                node.mac = camera.mac;
                node.uid = camera.uid;
                node.name = camera.devName;
                node.state = camera.netType;
                nodes[n++] = node;
            }
            return n;
        }
    }

    // ---- handles and login

    public static int createEx(String ip, String uid, String mac, String usr, String pwd, int port, int timeout) {
        synchronized (LOCK) {
            int handle = nextHandle++;
            SESSIONS.put(handle, new Session(handle, uid, SimCamera.forUid(uid), usr == null ? "" : usr, pwd == null ? "" : pwd));
            return handle;
        }
    }

    public static int checkHandle(int handle) {
        synchronized (LOCK) {
            Session s = SESSIONS.get(handle);
            return s == null ? ST_INVALID : s.state;
        }
    }

    public static int login(int handle, int timeout) {
        synchronized (LOCK) {
            Session s = SESSIONS.get(handle);
            if (s == null) {
                return HANDLE_ERROR;
            }
            if (s.camera == null) {
                s.state = ST_OFFLINE;
                return OFFLINE;
            }
            if (!s.user.equals(s.camera.user) || !s.password.equals(s.camera.password)) {
                s.state = ST_USR_OR_PWD;
                return USR_OR_PWD_ERROR;
            }
            if (s.state != ST_ONLINE) {
                s.state = ST_ONLINE;
                s.events.addAll(s.camera.streamEvents());
                LOCK.notifyAll();
            }
            return OK;
        }
    }

    public static void logout(int handle) {
        synchronized (LOCK) {
            Session s = SESSIONS.get(handle);
            if (s != null) {
                stopAll(s);
                s.state = ST_INIT;
            }
        }
    }

    public static void destroy(int handle) {
        synchronized (LOCK) {
            Session s = SESSIONS.remove(handle);
            if (s != null) {
                stopAll(s);
                s.state = ST_INVALID;
            }
        }
    }

    private static void stopAll(Session s) {
        s.video = false;
        s.audio = false;
        closeRecording(s);
        if (s.talk && s.camera != null && s.camera.talkOwner == s.handle) {
            s.camera.talkOwner = 0;
        }
        s.talk = false;
        s.playback = null;
        s.videoQueue.clear();
        s.audioQueue.clear();
        LOCK.notifyAll();
    }

    /** The session of handle when it is logged in; otherwise null with the error in code[0]. */
    private static Session online(int handle, int[] code) {
        Session s = SESSIONS.get(handle);
        if (s == null) {
            code[0] = HANDLE_ERROR;
            return null;
        }
        if (s.state != ST_ONLINE) {
            code[0] = ACCESS_DENIED;
            return null;
        }
        if (!s.user.equals(s.camera.user) || !s.password.equals(s.camera.password)) {
            // the credentials were changed by another client
            s.state = ST_USR_OR_PWD;
            stopAll(s);
            code[0] = USR_OR_PWD_ERROR;
            return null;
        }
        return s;
    }

    public static int devSdkVer(int handle) {
        synchronized (LOCK) {
            return SESSIONS.containsKey(handle) ? 0 : -1;
        }
    }

    public static int getModel(int handle, IxteVexInteger model, int timeout) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s != null) {
                model.value = s.camera.model;
            }
            return code[0];
        }
    }

    /** Takes the next event of handle, waiting up to EVENT_WAIT_MS for one; 1 when none came. */
    public static int getEvent(int handle, Event event) {
        synchronized (LOCK) {
            long until = System.currentTimeMillis() + EVENT_WAIT_MS;
            Session s = SESSIONS.get(handle);
            while ((s == null || s.events.isEmpty()) && System.currentTimeMillis() < until) {
                try {
                    LOCK.wait(Math.max(1, until - System.currentTimeMillis()));
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
                s = SESSIONS.get(handle);
            }
            Event e = s == null ? null : s.events.poll();
            if (e == null) {
                return FAIL;
            }
            event.id = e.id;
            event.data = e.data;
            return OK;
        }
    }

    // ---- commands

    public static int sendCommand(int handle, int cmd, String cmdData, Response response, int timeout) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            JSONObject in;
            try {
                in = cmdData == null || cmdData.trim().isEmpty() ? new JSONObject() : new JSONObject(cmdData);
            } catch (JSONException e) {
                return ARGS_ERROR;
            }
            List<Event> events = new ArrayList<>();
            try {
                JSONObject out = s.camera.command(cmd, in, events);
                response.resp = out.toString();
            } catch (SimCamera.CmdError e) {
                return e.code;
            }
            for (Session other : SESSIONS.values()) {
                if (other.camera == s.camera && other.state == ST_ONLINE) {
                    other.events.addAll(events);
                }
            }
            LOCK.notifyAll();
            return OK;
        }
    }

    public static int doCGI(int handle, String cgi, Response response, int timeout) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            response.resp = s.camera.cgi(cgi == null ? "" : cgi);
            return OK;
        }
    }

    // ---- live video and audio

    /** Registers a receiver of the live frames of handle (null removes it). */
    public static void setStreamCallback(int handle, StreamCallback callback) {
        synchronized (LOCK) {
            Session s = SESSIONS.get(handle);
            if (s != null) {
                s.streamCallback = callback;
            }
        }
    }

    public static int openVideo(int handle, OpenVideoArgsType0 args, int timeout, int channel) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (args == null || args.streamType < 0 || args.streamType > 1) {
                return ARGS_ERROR;
            }
            s.video = true;
            s.videoStreamType = args.streamType;
            startStreamer(s);
            return OK;
        }
    }

    public static int closeVideo(int handle, int timeout, int channel) {
        synchronized (LOCK) {
            Session s = SESSIONS.get(handle);
            if (s == null) {
                return HANDLE_ERROR;
            }
            s.video = false;
            s.videoQueue.clear();
            LOCK.notifyAll();
            return OK;
        }
    }

    public static int openAudio(int handle, int streamType, int timeout, int channel) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            s.audio = true;
            startStreamer(s);
            return OK;
        }
    }

    public static int closeAudio(int handle, int timeout, int channel) {
        synchronized (LOCK) {
            Session s = SESSIONS.get(handle);
            if (s == null) {
                return HANDLE_ERROR;
            }
            s.audio = false;
            s.audioQueue.clear();
            return OK;
        }
    }

    /**
     * One daemon thread per session while it streams: every frame interval it queues a video
     * frame (and pushes it to the stream callback, if any), every 60 ms an audio frame. The queues
     * hold at most MAX_QUEUED frames; older ones are dropped.
     */
    private static void startStreamer(final Session s) {
        if (s.streamer != null) {
            return;
        }
        s.streamer = new Thread("sim-camera-stream-" + s.handle) {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                long nextVideo = start, nextAudio = start;
                while (true) {
                    SimPicture pushed = null;
                    StreamCallback callback;
                    long pts;
                    synchronized (LOCK) {
                        if (!s.live() || SESSIONS.get(s.handle) != s) {
                            s.streamer = null;
                            return;
                        }
                        long now = System.currentTimeMillis();
                        pts = now;
                        callback = s.streamCallback;
                        if (now >= nextVideo) {
                            nextVideo += 1000 / SimCamera.FPS;
                            long seq = s.videoSeq++;
                            if (s.video) {
                                offer(s.videoQueue, new long[]{seq, now});
                                if (callback != null) {
                                    pushed = s.camera.picture(s.videoStreamType, seq);
                                }
                            }
                            writeRecording(s, seq, now);
                        }
                        if (now >= nextAudio) {
                            nextAudio += 60;
                            if (s.audio) {
                                offer(s.audioQueue, new long[]{s.audioSamples, now});
                            }
                            s.audioSamples += AUDIO_FRAME_BYTES / 2;
                        }
                        LOCK.notifyAll();
                    }
                    if (pushed != null) {
                        FrameData frame = new FrameData();
                        frame.data = pushed.rgba(null);
                        frame.dataLen = frame.data.length;
                        frame.video_w = pushed.width;
                        frame.video_h = pushed.height;
                        frame.video_frameRate = SimCamera.FPS;
                        frame.pts = pts;
                        frame.key = 1;
                        InternalStreamCallback.callback(frame, callback);
                    }
                    try {
                        Thread.sleep(Math.max(1, Math.min(nextVideo, nextAudio) - System.currentTimeMillis()));
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        s.streamer.setDaemon(true);
        s.streamer.start();
    }

    private static void offer(ArrayDeque<long[]> queue, long[] item) {
        if (queue.size() >= MAX_QUEUED) {
            queue.poll();
        }
        queue.add(item);
    }

    /**
     * Waits up to READ_WAIT_MS for a queued frame of the session, also while its stream is not
     * open (yet); null when none came.
     */
    private static long[] take(Session s, boolean audio) {
        long until = System.currentTimeMillis() + READ_WAIT_MS;
        ArrayDeque<long[]> queue = audio ? s.audioQueue : s.videoQueue;
        while (queue.isEmpty() && SESSIONS.get(s.handle) == s && s.state == ST_ONLINE && System.currentTimeMillis() < until) {
            try {
                LOCK.wait(Math.max(1, until - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return queue.poll();
    }

    /**
     * Next live frame of type 0 (video) or 1 (audio), decoded: video as RGBA pixels. flow gets the
     * stream's rate in KB/s.
     */
    public static int getStreamData(int handle, int type, FrameData frame, IxteVexInteger flow, int decodeFormat, int timeout) {
        return readLive(handle, type, frame, flow, true);
    }

    /** Next live frame of type 0 (video, a BMP picture) or 1 (audio PCM). */
    public static int getRawStreamData(int handle, int type, FrameData frame, IxteVexInteger flow, int timeout) {
        return readLive(handle, type, frame, flow, false);
    }

    private static int readLive(int handle, int type, FrameData frame, IxteVexInteger flow, boolean decoded) {
        SimPicture picture;
        long[] item;
        int rate;
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (type != 0 && type != 1) {
                return ARGS_ERROR;
            }
            item = take(s, type == 1);
            if (item == null) {
                return NO_DATA;
            }
            if (type == 1) {
                frame.data = SimPicture.tone(item[0], AUDIO_FRAME_BYTES);
                frame.dataLen = AUDIO_FRAME_BYTES;
                frame.pts = item[1];
                if (flow != null) {
                    flow.value = 16;
                }
                return OK;
            }
            picture = s.camera.picture(s.videoStreamType, item[0]);
            rate = (s.videoStreamType == 0 ? SimCamera.MODES[s.camera.streamMode][1] : SimCamera.SUB_STREAM[1]) / 8 / 1024;
        }
        fillVideo(frame, picture, decoded, item[1]);
        frame.video_frameRate = SimCamera.FPS;
        if (flow != null) {
            flow.value = rate;
        }
        return OK;
    }

    private static void fillVideo(FrameData frame, SimPicture picture, boolean decoded, long pts) {
        frame.data = decoded ? picture.rgba(frame.data) : picture.bmp();
        frame.dataLen = frame.data.length;
        frame.video_w = picture.width;
        frame.video_h = picture.height;
        frame.pts = pts;
        frame.key = 1;
        frame.fmt = 0;
        frame.frameTag = 0;
    }

    /** Turns a raw key frame into a picture file (the BMP it already is). */
    public static int keyFrame2Picture(int handle, byte[] keyFrame, byte[] picture, IxteVexInteger len, int timeout) {
        if (!SimPicture.isBmp(keyFrame) || picture == null || picture.length < keyFrame.length) {
            return ARGS_ERROR;
        }
        System.arraycopy(keyFrame, 0, picture, 0, keyFrame.length);
        len.value = keyFrame.length;
        return OK;
    }

    /** Saves the current picture of the main stream as a BMP file at filePath. */
    public static int netSnapPicture(int handle, String filePath, int timeout) {
        SimPicture picture;
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            picture = s.camera.picture(0, s.videoSeq);
        }
        return writeFile(filePath, picture.bmp()) ? OK : FAIL;
    }

    // ---- talk

    public static int openTalk(int handle, int timeout, int channel) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (s.camera.talkOwner != 0 && s.camera.talkOwner != handle && SESSIONS.containsKey(s.camera.talkOwner)) {
                return TALK_BUSY;
            }
            s.camera.talkOwner = handle;
            s.talk = true;
            return OK;
        }
    }

    public static int closeTalk(int handle, int timeout, int channel) {
        synchronized (LOCK) {
            Session s = SESSIONS.get(handle);
            if (s == null) {
                return HANDLE_ERROR;
            }
            if (s.camera != null && s.camera.talkOwner == handle) {
                s.camera.talkOwner = 0;
            }
            s.talk = false;
            return OK;
        }
    }

    /** Talk audio for the camera's speaker; counted, and dropped while talk is closed. */
    public static void sendTalkData(int handle, byte[] data, int len, int timeout) {
        synchronized (LOCK) {
            Session s = SESSIONS.get(handle);
            if (s != null && s.talk && s.state == ST_ONLINE && data != null) {
                s.talkBytes += Math.min(len, data.length);
            }
        }
    }

    // ---- local recording of the live stream

    /** Records the live stream into filePath: a header line, then one line per video frame. */
    public static int startRecord(int handle, int type, String filePath, int maxSize, int timeout) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (s.recording != null) {
                return FAIL;
            }
            try {
                s.recording = new FileOutputStream(filePath);
                int[] mode = SimCamera.MODES[s.camera.streamMode];
                s.recording.write(("IVSIMREC uid=" + s.uid + " width=" + mode[2] + " height=" + mode[3]
                        + " fps=" + SimCamera.FPS + "\n").getBytes(StandardCharsets.US_ASCII));
            } catch (IOException | RuntimeException e) {
                closeRecording(s);
                return FAIL;
            }
            startStreamer(s);
            return OK;
        }
    }

    public static int stopRecord(int handle, int timeout) {
        synchronized (LOCK) {
            Session s = SESSIONS.get(handle);
            if (s == null) {
                return HANDLE_ERROR;
            }
            if (s.recording == null) {
                return FAIL;
            }
            closeRecording(s);
            return OK;
        }
    }

    private static void writeRecording(Session s, long seq, long pts) {
        if (s.recording != null) {
            try {
                s.recording.write(("frame " + seq + " pts=" + pts + "\n").getBytes(StandardCharsets.US_ASCII));
            } catch (IOException e) {
                closeRecording(s);
            }
        }
    }

    private static void closeRecording(Session s) {
        if (s.recording != null) {
            try {
                s.recording.close();
            } catch (IOException ignored) {
            }
            s.recording = null;
        }
    }

    // ---- SD card: records and pictures

    public static int getPlaybackRecordList(int handle, GetPlaybackListArgsType0 args, PlaybackRecordListArgsArrayType0 out, int timeout, int channel) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (args.eTime < args.sTime || args.startNo < 0 || args.cnt <= 0) {
                return ARGS_ERROR;
            }
            List<SimCamera.Record> found = s.camera.findRecords(args.sTime, args.eTime, args.type);
            List<PlaybackRecordListInfoArgsType0> page = new ArrayList<>();
            for (int i = args.startNo; i < found.size() && page.size() < args.cnt; i++) {
                SimCamera.Record r = found.get(i);
                PlaybackRecordListInfoArgsType0 info = new PlaybackRecordListInfoArgsType0();
                info.channel = r.channel;
                info.recordType = r.recordType;
                info.sTime = r.sTime;
                info.eTime = r.eTime;
                page.add(info);
            }
            PlaybackRecordListArgsType0 list = new PlaybackRecordListArgsType0();
            list.totalCnt = found.size();
            list.curCnt = page.size();
            list.list = page.toArray(new PlaybackRecordListInfoArgsType0[0]);
            out.list = new PlaybackRecordListArgsType0[]{list};
            return OK;
        }
    }

    public static int getPlaybackRecordList(int handle, GetPlaybackListArgsType2 args, PlaybackRecordListArgsType2 out, int timeout, int channel) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (args.endTime < args.startTime || args.startNo < 0) {
                return ARGS_ERROR;
            }
            List<SimCamera.Record> found = s.camera.findRecords(args.startTime, args.endTime, args.recordType);
            List<String> paths = new ArrayList<>();
            for (int i = args.startNo; i < found.size() && paths.size() < 10; i++) {
                paths.add(found.get(i).path);
            }
            out.totalCnt = found.size();
            out.curCnt = paths.size();
            out.recordInfo = paths.toArray(new String[0]);
            return OK;
        }
    }

    public static int getPictureList(int handle, SearchPictureType0 args, PictureListType0 out, int timeout, int channel) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (args.count <= 0 || args.startNo < 0) {
                return ARGS_ERROR;
            }
            List<PictureInfo> found = s.camera.findPictures(args.sTime, args.eTime, args.type);
            out.totalCount = found.size();
            out.list = new PictureInfo[args.count];
            int n = 0;
            for (int i = args.startNo; i < found.size() && n < args.count; i++) {
                out.list[n++] = copy(found.get(i));
            }
            out.curCount = n;
            while (n < args.count) {
                out.list[n++] = new PictureInfo();
            }
            return OK;
        }
    }

    public static int getPicture(int handle, GetMultiPictureType0 args, PictureFileArrayType0 out, IxteVexInteger count, int timeout, int channel) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (args.pictureInfo == null || args.countOfUsed <= 0 || args.countOfUsed > args.pictureInfo.length) {
                return ARGS_ERROR;
            }
            List<PictureFile> files = new ArrayList<>();
            for (int i = 0; i < args.countOfUsed; i++) {
                PictureInfo wanted = args.pictureInfo[i];
                for (PictureInfo p : s.camera.pictures) {
                    if (wanted != null && p.time == wanted.time && p.type == wanted.type) {
                        PictureFile file = new PictureFile();
                        file.info = copy(p);
                        SimCamera.Record r = s.camera.recordByTime(p.time, p.time + 1);
                        file.data = (r != null ? s.camera.recordPicture(r, 0) : s.camera.picture(0, p.time)).bmp();
                        files.add(file);
                    }
                }
            }
            if (files.isEmpty()) {
                return RECORD_NOT_EXIST;
            }
            out.files = files.toArray(new PictureFile[0]);
            if (count != null) {
                count.value = files.size();
            }
            return OK;
        }
    }

    private static PictureInfo copy(PictureInfo p) {
        PictureInfo c = new PictureInfo();
        c.type = p.type;
        c.time = p.time;
        c.format = p.format;
        return c;
    }

    /** Downloads a record found by time into dstPath. */
    public static int downloadRecord(int handle, DownloadRecord record, String dstPath, int timeout) {
        SimCamera.Record r;
        SimPicture first;
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            r = null;
            for (SimCamera.Record each : s.camera.records) {
                if (each.sTime == record.startTime && each.eTime == record.endTime && each.channel == record.channel) {
                    r = each;
                }
            }
            if (r == null) {
                return RECORD_NOT_EXIST;
            }
            s.downloadCancelled = false;
            first = s.camera.recordPicture(r, 0);
        }
        return writeRecordFile(r, first, dstPath);
    }

    public static void downloadRecordCancel(int handle) {
        synchronized (LOCK) {
            Session s = SESSIONS.get(handle);
            if (s != null) {
                s.downloadCancelled = true;
            }
        }
    }

    /** Downloads a record found by its path on the camera into dstPath. */
    public static int startDownLoadFosIPCRecord(int handle, String recordPath, String dstPath, int timeout) {
        SimCamera.Record r;
        SimPicture first;
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            r = s.camera.recordByPath(recordPath);
            if (r == null) {
                return RECORD_NOT_EXIST;
            }
            first = s.camera.recordPicture(r, 0);
        }
        return writeRecordFile(r, first, dstPath);
    }

    public static int stopDownLoadFosIPCRecord(int handle, int timeout) {
        synchronized (LOCK) {
            return SESSIONS.containsKey(handle) ? OK : HANDLE_ERROR;
        }
    }

    /** A downloaded record: a header line with its times and size, then its first picture (BMP). */
    private static int writeRecordFile(SimCamera.Record r, SimPicture first, String dstPath) {
        byte[] header = ("IVSIMREC path=" + r.path + " start=" + r.sTime + " end=" + r.eTime + " frames=" + r.frames()
                + " fps=" + SimCamera.RECORD_FPS + "\n").getBytes(StandardCharsets.US_ASCII);
        byte[] picture = first.bmp();
        byte[] all = new byte[header.length + picture.length];
        System.arraycopy(header, 0, all, 0, header.length);
        System.arraycopy(picture, 0, all, header.length, picture.length);
        return writeFile(dstPath, all) ? OK : FAIL;
    }

    private static boolean writeFile(String path, byte[] data) {
        if (path == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- playback of SD card records

    public static int openPlayback(int handle, OpenPlaybackArgsType0 args, int timeout, int channel) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (args == null || args.eTime <= args.sTime) {
                return ARGS_ERROR;
            }
            SimCamera.Record r = s.camera.recordByTime(args.sTime, args.eTime);
            if (r == null) {
                return RECORD_NOT_EXIST;
            }
            s.playback = new Playback(r, Math.max(args.sTime, r.sTime), Math.min(args.eTime, r.eTime), true);
            return OK;
        }
    }

    public static int openPlaybackEx(int handle, OpenPlaybackArgsType3 args, PlaybackVideoInfo info, int timeout, int channel) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            SimCamera.Record r = args == null ? null : s.camera.recordByPath(args.filePath);
            if (r == null) {
                return RECORD_NOT_EXIST;
            }
            s.playback = new Playback(r, r.sTime, r.eTime, false);
            info.totalFrame = s.playback.frames();
            info.totalTime = (r.eTime - r.sTime) * 1000;
            return OK;
        }
    }

    public static int closePlayback(int handle, ClosePlaybackArgs args, int timeout, int channel) {
        synchronized (LOCK) {
            Session s = SESSIONS.get(handle);
            if (s == null) {
                return HANDLE_ERROR;
            }
            s.playback = null;
            return OK;
        }
    }

    public static int playbackPause(int handle, PlaybackPauseArgs args, int timeout) {
        return setPaused(handle, true);
    }

    public static int playbackResume(int handle, PlaybackResumeArgs args, int timeout) {
        return setPaused(handle, false);
    }

    private static int setPaused(int handle, boolean paused) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (s.playback == null) {
                return FAIL;
            }
            s.playback.paused = paused;
            return OK;
        }
    }

    /** Seek by time: camera local time in milliseconds. */
    public static int playbackSeek(int handle, PlaybackSeekArgsType0 args, int timeout, int channel) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (s.playback == null || !s.playback.byTime) {
                return FAIL;
            }
            return seek(s.playback, args.seekTime - s.playback.fromSec * 1000);
        }
    }

    /** Seek in a record file: milliseconds from its start. */
    public static int playbackSeek(int handle, PlaybackSeekArgsType3 args, int timeout, int channel) {
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            if (s.playback == null || s.playback.byTime) {
                return FAIL;
            }
            return seek(s.playback, args.seekTime);
        }
    }

    private static int seek(Playback p, long offsetMs) {
        if (offsetMs < 0 || offsetMs > (p.toSec - p.fromSec) * 1000) {
            return ARGS_ERROR;
        }
        p.next = (int) (offsetMs * SimCamera.RECORD_FPS / 1000);
        p.nextAudio = (int) (offsetMs / 60);
        p.seekMarker = true;
        return OK;
    }

    /** Next playback frame of type 0 (video, a BMP picture) or 1 (audio PCM); isEnd is set after the last. */
    public static int getPlaybackRawStreamData(int handle, int type, FrameData frame, IxteVexInteger isEnd, int timeout) {
        return readPlayback(handle, type, frame, isEnd, false);
    }

    /** Next playback frame of type 0 (video, RGBA pixels) or 1 (audio PCM). */
    public static int getPlaybackStreamData(int handle, int type, FrameData frame, IxteVexInteger flow, int decodeFormat, int timeout) {
        return readPlayback(handle, type, frame, null, true);
    }

    private static int readPlayback(int handle, int type, FrameData frame, IxteVexInteger isEnd, boolean decoded) {
        SimPicture picture;
        long pts;
        int tag = 0;
        synchronized (LOCK) {
            int[] code = {OK};
            Session s = online(handle, code);
            if (s == null) {
                return code[0];
            }
            Playback p = s.playback;
            if (p == null) {
                return FAIL;
            }
            if (type == 1) {
                if (p.paused || p.nextAudio >= p.audioFrames()) {
                    if (isEnd != null) {
                        isEnd.value = p.nextAudio >= p.audioFrames() ? 1 : 0;
                    }
                    return NO_DATA;
                }
                int n = p.nextAudio++;
                frame.data = SimPicture.tone(n * (AUDIO_FRAME_BYTES / 2L), AUDIO_FRAME_BYTES);
                frame.dataLen = AUDIO_FRAME_BYTES;
                frame.pts = p.fromSec * 1000 + n * 60L;
                return OK;
            }
            if (p.paused || p.next >= p.frames()) {
                if (isEnd != null) {
                    isEnd.value = p.next >= p.frames() ? 1 : 0;
                }
                return NO_DATA;
            }
            int n = p.next++;
            pts = p.fromSec * 1000 + n * (1000L / SimCamera.RECORD_FPS);
            if (p.seekMarker) {
                tag = TAG_SEEK_DONE;
                p.seekMarker = false;
            } else if (n == p.frames() - 1) {
                tag = TAG_END;
            }
            long inRecord = (p.fromSec - p.record.sTime) * SimCamera.RECORD_FPS + n;
            picture = s.camera.recordPicture(p.record, inRecord);
        }
        fillVideo(frame, picture, decoded, pts);
        frame.frameTag = tag;
        frame.video_frameRate = SimCamera.RECORD_FPS;
        return OK;
    }
}
