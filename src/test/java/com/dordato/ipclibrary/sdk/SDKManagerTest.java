/*
 * Runs the camera library end to end under Robolectric. SDKManager discovers one camera on the
 * loopback address, and IvyCamera objects log in with a wrong and then the factory password. The
 * logged-in camera then reads its device info, adds and lists a PTZ preset, and round-trips the
 * motion-detection config. Each asynchronous call hands its result to a Callback, whose getters
 * run the main looper until onSuccess, onError or onLoginError has fired, so every request waits
 * for the one before it.
 */
package com.dordato.ipclibrary.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dordato.ipclibrary.model.DevInfo;
import com.dordato.ipclibrary.model.DevMotionDetect;
import com.dordato.ipclibrary.model.DiscoveryDev;
import com.dordato.ipclibrary.model.IvyCamera;
import com.dordato.ipclibrary.model.ResetPointList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * SDKManager finds the camera on the LAN, IvyCamera logs in and sends
 * commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SDKManagerTest {

    @Test
    public void discoverLogInAndCommandTheCamera() throws Exception {
        SDKManager sdk = SDKManager.getInstance();
        sdk.init();
        DiscoveryDev[] found = sdk.discoveryDeviceInWLAN();
        assertEquals(1, found.length);
        assertEquals("127.0.0.1", found[0].ip);
        String uid = found[0].uid;

        // a wrong password ends in onLoginError with the SDK's code 3, and the handle is released
        IvyCamera wrong = new IvyCamera(uid, "admin", "wrong");
        Callback<Object> refused = new Callback<>();
        wrong.loginDevice(refused);
        assertEquals(3, refused.loginError());
        // A handle of 0 after the refused login shows that no session was kept for this camera
        // object.
        assertEquals(0, wrong.getHandle());

        // The factory password is looked up from SDKManager by uid, so the test carries no
        // password of its own.
        IvyCamera camera = new IvyCamera(uid, "admin", sdk.getFactoryPassword(uid));
        Callback<Object> login = new Callback<>();
        camera.loginDevice(login);
        // value() waits for the login and fails the test if an error callback came instead; every
        // later command relies on this session.
        login.value();
        Callback<DevInfo> info = new Callback<>();
        camera.getDevInfo(info);
        assertEquals(uid, info.value().uid);
        // The expected name is "Camera " plus the uid's last four characters; a uid ending in
        // "1B42" gives "Camera 1B42".
        assertEquals("Camera " + uid.substring(uid.length() - 4), info.value().devName);

        Callback<Object> preset = new Callback<>();
        camera.addPTZPreset("door", preset);
        preset.value();
        Callback<ResetPointList> presets = new Callback<>();
        camera.getPTZPresetList(presets);
        // The assertion needs the list to hold only the preset just added, so the camera must
        // start each run with no presets.
        assertArrayEquals(new String[]{"door"}, presets.value().pointName);

        Callback<DevMotionDetect> motion = new Callback<>();
        camera.getMotionDetectConfig(motion);
        DevMotionDetect config = motion.value();
        // The config object just read is edited and sent back, then read again with a fresh
        // callback, so the checks see what the camera stored rather than the local object.
        config.enable = 1;
        config.sensitivity = 3;
        Callback<DevMotionDetect> saved = new Callback<>();
        camera.setMotionDetectConfig(config, saved);
        saved.value();
        Callback<DevMotionDetect> reread = new Callback<>();
        camera.getMotionDetectConfig(reread);
        assertEquals(1, reread.value().enable);
        assertEquals(3, reread.value().sensitivity);
        camera.logout();
    }

    /** Collects an ISdkCallback result; the getters run the main looper until it arrives. */
    public static final class Callback<T> implements ISdkCallback<T> {
        /**
         * The fields are volatile because a callback may fire on another thread while await()
         * polls on the test thread.
         */
        private volatile T value;
        private volatile Integer error;
        private volatile Integer loginError;
        /**
         * done is written last in each callback, so once await() sees it true the result field
         * written before it is visible too.
         */
        private volatile boolean done;

        @Override
        public void onSuccess(T data) {
            value = data;
            done = true;
        }

        @Override
        public void onError(int errorCode) {
            error = errorCode;
            done = true;
        }

        @Override
        public void onLoginError(int errorCode) {
            loginError = errorCode;
            done = true;
        }

        public T value() throws InterruptedException {
            await();
            // If either error code arrived, value() fails with both codes in the message instead
            // of returning null.
            assertTrue("error " + error + ", login error " + loginError, error == null && loginError == null);
            return value;
        }

        public int error() throws InterruptedException {
            await();
            // error() and loginError() unbox an Integer, so calling the one whose callback did not
            // fire throws NullPointerException.
            return error;
        }

        public int loginError() throws InterruptedException {
            await();
            return loginError;
        }

        private void await() throws InterruptedException {
            // The loop polls every 10 ms and idles the main looper on each turn so results posted
            // there are delivered; after 60 000 ms it fails with "timed out".
            long end = System.currentTimeMillis() + 60_000;
            while (!done) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }
}
