/*
 * Drives recorded playback and live audio against a logged-in camera under Robolectric. Two test
 * shadows support it: one gives SurfaceView a drawable surface and counts posted frames, the other
 * counts the PCM bytes written to AudioTrack. The playback test lists the last four hours of
 * records, fails to open a record shifted a day ahead, then plays the first real one until frames,
 * sound and the final progress appear. A dynamic proxy records listener calls as strings, and a
 * shared await loop advances the main looper's clock between checks.
 */
package com.dordato.ipclibrary.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dordato.ipclibrary.audio.AudioThread;
import com.dordato.ipclibrary.audio.ShadowCountingAudioTrack;
import com.dordato.ipclibrary.model.IvyCamera;
import com.dordato.ipclibrary.model.PlaybackRecordInfo;
import com.dordato.ipclibrary.model.PlaybackRecordListInfoArgsType0;
import com.dordato.ipclibrary.sdk.SDKManager;
import com.dordato.ipclibrary.sdk.SDKManagerTest.Callback;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * Playback of a record from the camera's SD card, and the live audio
 * thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCanvasSurfaceView.class, ShadowCountingAudioTrack.class})
public class PBVideoSurfaceViewTest {

    private static final String UID = "TESTCAM1300000000000001B42";

    @Test
    public void playsARecordWithItsSound() throws Exception {
        ShadowBuild.setManufacturer("smartisan"); // a maker the view decodes in software for
        IvyCamera camera = login();
        int now = (int) (System.currentTimeMillis() / 1000);
        Callback<ArrayList<PlaybackRecordInfo>> list = new Callback<>();
        // The request spans 4 × 3600 = 14400 seconds back from now, and the camera must report
        // exactly three records in it.
        camera.getPBList(now - 4 * 3600, now, 0, list);
        List<PlaybackRecordInfo> records = list.value();
        assertEquals(3, records.size());

        PBVideoSurfaceView view = new PBVideoSurfaceView(RuntimeEnvironment.getApplication());
        ShadowCanvasSurfaceView.CanvasHolder holder = (ShadowCanvasSurfaceView.CanvasHolder) view.getHolder();
        List<String> events = new CopyOnWriteArrayList<>();
        // Every listener call is stored as its method name plus its arguments: openPBVideoFail
        // with 18 becomes "openPBVideoFail[18]", and a call without arguments is just its name.
        // The awaits below match these strings.
        IPBVideoListener listener = (IPBVideoListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IPBVideoListener.class},
                (proxy, method, args) -> {
                    events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });

        // a record the card does not hold (tomorrow) cannot be opened: code 18
        PlaybackRecordListInfoArgsType0 missing = new PlaybackRecordListInfoArgsType0();
        // The missing record is built from the first record's start, so only the day differs; its
        // end is 4 s after the start.
        missing.sTime = ((PlaybackRecordListInfoArgsType0) records.get(0)).sTime + 86400;
        missing.eTime = missing.sTime + 4;
        view.openPBVideo(camera, missing, listener);
        await(() -> events.contains("openPBVideoFail[18]"));

        // The byte counter is static and shared by both tests, so the check compares against the
        // count taken just before opening.
        long soundBefore = ShadowCountingAudioTrack.written.get();
        view.openPBVideo(camera, records.get(0), listener);
        // More than three posts to the canvas holder show that frames were actually drawn, not
        // only that playback was reported as started.
        await(() -> events.contains("openPBVideoSucc") && events.contains("onPlayStart") && holder.posts > 3);
        await(() -> view.isPlayingAudio() && ShadowCountingAudioTrack.written.get() > soundBefore);
        // the end frame reports 100 and stops the progress loop, which may or may not have seen it first
        await(() -> events.contains("onPlaying[100]"));
        view.closePBVideo();
        await(() -> events.contains("closePBVideoSucc"));
        // Closing must also end the sound: isPlayingAudio is false once closePBVideoSucc has been
        // reported.
        assertFalse(view.isPlayingAudio());
    }

    @Test
    public void audioThreadPlaysTheLiveSound() throws Exception {
        IvyCamera camera = login();
        Callback<Object> open = new Callback<>();
        camera.openAudio(open);
        open.value();
        // The audio channel is opened before the thread starts, and the thread must then write at
        // least 3 × 960 = 2880 bytes beyond this baseline.
        long before = ShadowCountingAudioTrack.written.get();
        AudioThread audio = new AudioThread(camera);
        audio.startAudio();
        audio.start();
        await(() -> ShadowCountingAudioTrack.written.get() >= before + 3 * 960);
        audio.stopAudio();
        // The test expects stopAudio to wait for the thread, since isAlive must be false right
        // after it.
        assertFalse(audio.isAlive());
        Callback<Object> close = new Callback<>();
        camera.closeAudio(close);
        close.value();
    }

    private static IvyCamera login() throws InterruptedException {
        // Each test logs in afresh with the factory password for the fixed UID.
        IvyCamera camera = new IvyCamera(UID, "admin", SDKManager.getInstance().getFactoryPassword(UID));
        Callback<Object> login = new Callback<>();
        camera.loginDevice(login);
        login.value();
        return camera;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        // Unlike Callback's loop, this loop moves the looper clock 100 ms per turn, so delayed
        // posts such as the progress ticks come due.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the progress ticks every second
            Thread.sleep(10);
        }
    }
}
