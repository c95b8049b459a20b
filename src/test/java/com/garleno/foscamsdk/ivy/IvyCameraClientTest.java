/*
 * Exercises IvyCameraClient as a camera screen uses it, with the camera SDK running in-process
 * under Robolectric: a refused login, then an accepted one, status events, video, movement, IR
 * LED, resolution, snapshot, Wi-Fi and exit. Replies arrive through CameraResultCallback: Result
 * records a value or an error plus a done flag, call turns a callback getter into a blocking one,
 * and await pumps the main looper where the callbacks are delivered. Order matters in the test:
 * moves are sent before and after openVideo, and the status callback is registered before the
 * status thread starts.
 */
package com.garleno.foscamsdk.ivy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.dordato.ipclibrary.sdk.SDKManager;
import com.garleno.foscamsdk.common.CameraResultCallback;
import com.garleno.foscamsdk.common.consts.CameraResolution;
import com.garleno.foscamsdk.common.consts.CameraResult;
import com.garleno.foscamsdk.common.consts.CameraStatus;
import com.garleno.foscamsdk.common.consts.CameraStatusEvent;
import com.garleno.foscamsdk.common.consts.MoveCommand;
import com.garleno.foscamsdk.common.model.CameraWiFi;
import com.garleno.foscamsdk.common.model.WifiSetting;
import com.garleno.foscamsdk.ivy.consts.IrLedMode;
import com.garleno.foscamsdk.ivy.consts.IrLedState;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A camera screen's CameraClient calls, through IvyCameraClient and the camera SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IvyCameraClientTest {

    /**
     * The same UID serves both logins; the accepted password is fetched from SDKManager for it.
     */
    private static final String UID = "TESTCAM1100000000000001B42";

    @Test
    public void clientLogsInAndDrivesTheCamera() throws Exception {
        IvyCameraClient client = new IvyCameraClient();
        assertTrue(client.init());

        // a wrong camera password is refused, and the client stays stopped
        Result<CameraResult> refused = new Result<>();
        client.tryToLogin(UID, "admin", "wrong", refused);
        assertEquals(CameraResult.USER_OR_PWD_ERROR, refused.error());
        // After the refusal the client is not started.
        assertFalse(client.isStarted());

        Result<CameraResult> login = new Result<>();
        client.tryToLogin(UID, "admin", SDKManager.getInstance().getFactoryPassword(UID), login);
        assertEquals(CameraResult.OK, login.value());
        // checkState answers synchronously right after the accepted login.
        assertEquals(CameraStatus.ONLINE, client.checkState());
        // A CopyOnWriteArrayList lets events be added from whichever thread delivers them while
        // await reads it with contains.
        List<CameraStatusEvent> events = new CopyOnWriteArrayList<>();
        client.setStatusCallback(events::add);
        client.startStatusThread();
        await(() -> events.contains(CameraStatusEvent.LOGIN_SUCCESS));
        // getModelName takes a callback, so call blocks until the reply arrives and returns it.
        assertEquals("SIM-IPC-1010", call(client::getModelName));

        // no video open yet: a move is refused rather than left unanswered
        Result<CameraResult> early = new Result<>();
        client.sendMoveCommand(MoveCommand.MOVE_LEFT, early);
        assertEquals(CameraResult.FAIL, early.error());

        assertEquals(CameraResult.OK, client.openVideo());
        Result<CameraResult> move = new Result<>();
        client.sendMoveCommand(MoveCommand.MOVE_LEFT, move);
        assertEquals(CameraResult.OK, move.value());

        Result<Integer> ir = new Result<>();
        client.turnIrLedManual(true, ir);
        // The IR reply carries the mode as an ordinal, and the mode-and-state query returns a pair
        // of ordinals, mode first.
        assertEquals(Integer.valueOf(IrLedMode.MANUAL.ordinal()), ir.value());
        assertEquals(new Pair<>(IrLedMode.MANUAL.ordinal(), IrLedState.ON.ordinal()), call(client::getIrLedModeAndState));

        assertEquals(Arrays.asList(CameraResolution.FHD, CameraResolution.HD, CameraResolution.SD),
                call(client::getSupportedResolutions));
        Result<CameraResult> resolution = new Result<>();
        // The OK reply only acknowledges the request; the current resolution changes later, so the
        // next line polls for it.
        client.setResolution(CameraResolution.HD, resolution);
        assertEquals(CameraResult.OK, resolution.value());
        // the camera reports the new stream mode through its events
        await(() -> call(client::getCurrentResolution) == CameraResolution.HD);

        // A file in the app's cache dir; decodeFile returns non-null only if the saved file is a
        // decodable image.
        File snapshot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "snapshot.jpg");
        assertEquals(CameraResult.OK, client.saveSnapshot(snapshot.getPath()));
        assertNotNull(BitmapFactory.decodeFile(snapshot.getPath()));

        List<CameraWiFi> networks = call(client::getWifiList);
        assertEquals(12, networks.size()); // two pages of the camera's scan
        assertFalse(call(client::isUseWifiConnection));
        // The SSID and encryption type come from a scanned network, so the settings match one the
        // camera reported.
        CameraWiFi home = networks.get(2);
        Result<Boolean> wifi = new Result<>();
        client.setWifiSettings(new WifiSetting(home.getSsid(), "secret", home.getEncryptType()), wifi);
        assertTrue(wifi.value());
        assertTrue(call(client::isUseWifiConnection));
        client.exit();
        // getCamera is null once exit has run.
        assertNull(client.getCamera());                         // the destroyed camera is not kept
    }

    /**
     * Collects one camera reply; the fields are volatile because a callback thread may write them
     * while await reads them on the test thread.
     */
    static final class Result<T> implements CameraResultCallback<T> {
        private volatile T value;
        private volatile CameraResult error;
        private volatile boolean done;

        @Override
        public void onSuccess(T result) {
            // value is written before done, so a reader that sees done set also sees the value,
            // since both are volatile.
            value = result;
            done = true;
        }

        @Override
        public void onError(CameraResult cause) {
            error = cause;
            done = true;
        }

        /**
         * Waits for a reply and fails the test if it was an error.
         */
        T value() throws InterruptedException {
            await(() -> done);
            assertEquals(null, error);
            return value;
        }

        /**
         * Waits for a reply and returns its error, or null if it succeeded.
         */
        CameraResult error() throws InterruptedException {
            await(() -> done);
            return error;
        }
    }

    /**
     * Wraps a callback request into a blocking call; the InterruptedException becomes an
     * AssertionError so call can run inside await's BooleanSupplier, which cannot throw checked
     * exceptions.
     */
    private static <T> T call(Consumer<CameraResultCallback<T>> request) {
        Result<T> result = new Result<>();
        request.accept(result);
        try {
            return result.value();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, where the camera callbacks arrive, until the condition holds (20 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 60,000 ms from the first check.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs whatever has been posted to the main looper so far, which is where the
            // replies are handed over.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the SDK's own threads time to post more work.
            Thread.sleep(10);
        }
    }
}
