/*
 * Checks that IvyCameraSurfaceView draws the client's live frames onto its surface.
 * ShadowCanvasSurfaceView supplies a CanvasHolder that counts posts and keeps the drawn screen as
 * a bitmap, and native graphics mode makes its pixels readable. The test gives the view a surface,
 * shows that opening video fails after a refused login, then logs in properly and checks the
 * running state, the layout fitted to the first frame, a drawn pixel, and that no posts arrive
 * after stopVideo.
 */
package com.garleno.foscamsdk.ivy;

import static com.garleno.foscamsdk.ivy.IvyCameraClientTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.ViewGroup;

import com.dordato.ipclibrary.common.Global;
import com.dordato.ipclibrary.sdk.SDKManager;
import com.dordato.ipclibrary.video.ShadowCanvasSurfaceView;
import com.dordato.ipclibrary.video.ShadowCanvasSurfaceView.CanvasHolder;
import com.garleno.foscamsdk.common.consts.CameraResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

/**
 * IvyCameraSurfaceView shows the camera's live frames between startVideo and stopVideo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCanvasSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IvyCameraSurfaceViewTest {

    private static final String UID = "TESTCAM1200000000000001B42";

    @Test
    public void startVideoShowsTheFramesThatArrive() throws Exception {
        ShadowBuild.setManufacturer("samsung"); // a maker the view decodes in software for
        IvyCameraClient client = new IvyCameraClient();
        client.init();
        IvyCameraSurfaceView view = new IvyCameraSurfaceView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cast works because the shadow replaces the view's holder with a CanvasHolder.
        CanvasHolder holder = (CanvasHolder) view.getHolder();
        view.setClient(client);
        view.onClientReady(); // no surface yet: nothing starts
        // The surface size 1080 x 1920 is what the frame fit below is computed from.
        view.surfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);

        // with a wrong password the client has a camera but no session: the open fails
        IvyCameraClientTest.Result<CameraResult> refused = new IvyCameraClientTest.Result<>();
        client.tryToLogin(UID, "admin", "wrong", refused);
        assertEquals(CameraResult.USER_OR_PWD_ERROR, refused.error());
        // The open attempt starts with surfaceCreated.
        view.surfaceCreated(holder);
        Global.single_es.submit(() -> { }).get();
        // The failed open is seen only through the view's log, which must mention both
        // openVideoFail and HANDLE_ERROR.
        await(() -> ShadowLog.getLogsForTag("IvyCameraSurfaceView").stream()
                .anyMatch(log -> log.msg.contains("openVideoFail") && log.msg.contains("HANDLE_ERROR")));
        assertFalse(view.isRunning());
        view.stopVideo();

        IvyCameraClientTest.Result<CameraResult> login = new IvyCameraClientTest.Result<>();
        client.tryToLogin(UID, "admin", SDKManager.getInstance().getFactoryPassword(UID), login);
        assertEquals(CameraResult.OK, login.value());
        // With a surface and an accepted login, onClientReady now starts the video.
        view.onClientReady();
        // More than three posts means several frames have been drawn, not just one.
        await(() -> view.isRunning() && holder.posts > 3);
        // the first 640x360 frame fits the view to the surface width
        await(() -> view.getLayoutParams().height == 607);
        assertEquals(1080, view.getLayoutParams().width);
        int pixel = holder.screen.getPixel(1, 1);
        // An opaque, non-white pixel near the corner shows that a frame was drawn onto the screen
        // bitmap.
        assertTrue("frame drawn: " + Integer.toHexString(pixel), Color.alpha(pixel) == 255 && pixel != Color.WHITE);

        view.stopVideo();
        assertFalse(view.isRunning());
        int posts = holder.posts;
        Thread.sleep(200);
        // An unchanged post count after 200 ms shows that stopVideo stopped the drawing.
        assertEquals(posts, holder.posts);
        client.exit();
    }
}
