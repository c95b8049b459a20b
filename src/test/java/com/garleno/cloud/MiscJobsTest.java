/*
 * Covers several app jobs against the test cloud: the sync progress notification, the paged scene
 * strip and notification settings on the home screen, a legacy push broadcast, watch messages,
 * moving a snapshot into the gallery through WorkManager, and a one-shot location lookup that
 * times out. It extends CloudTest, so the cloud server runs for the class and each test starts and
 * ends with app workers stopped and no session. Waiting uses HomeJobsTest's await, and checks read
 * Robolectric's shadows of the notification manager, content resolver, log and started intents.
 */
package com.garleno.cloud;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.adapter.listpageindicator.SceneViewPagerAdapter;
import com.garleno.cloud.com.dsr.cloud.util.mediastorage.CameraFileUtil;
import com.garleno.cloud.com.dsr.cloud.util.mediastorage.MediaType;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.location.CurrentLocationService;
import com.garleno.cloud.util.notification.PushNotificationIntentService;
import com.garleno.cloud.widget.drawer.MainMenuItem;
import com.garleno.standin.cloud.CloudStandIn;
import com.google.android.gms.wearable.MessageEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.activity.core.HomeJobsTest.await;
import static com.garleno.cloud.activity.core.HomeJobsTest.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Legacy GCM receiver, status notifications, notification preferences, paged scene strip, Wear OS companion,
 * snapshot into the gallery, one-shot current location.
 */
public class MiscJobsTest extends CloudTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void syncNotificationShowsWhileSyncing_scenesStripPages_notificationSettings() throws IOException {
        // Server data is created before login. Each serverChange returns the new object's id,
        // which the later records use as their locationId and gatewayId.
        String email = CloudTestSupport.newAccount(false);
        String home = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1,\"timezone\":\"Europe/Tallinn\"}");
        String gateway = CloudStandIn.serverChange(email, "device", "{\"name\":\"Gateway\",\"deviceTypeInternalId\":10031,\"serialNumber\":\"LCGW0003\",\"deviceStatus\":0,\"locationId\":\"" + home + "\"}");
        CloudStandIn.serverChange(email, "device", "{\"name\":\"Kettle plug\",\"deviceTypeInternalId\":10035,\"isSlaveDevice\":true,\"gatewayId\":\"" + gateway
                + "\",\"locationId\":\"" + home + "\",\"deviceStatus\":0}");
        // Six scenes with orders 1 to 6 fill more than one page; the assertions below need a page
        // to hold between two and five of them.
        for (int i = 1; i <= 6; i++) {
            CloudStandIn.serverChange(email, "scene", "{\"name\":\"Scene " + i + "\",\"iconId\":1,\"isEnabled\":false,\"global\":false,\"order\":"
                    + i + ",\"locationId\":\"" + home + "\"}");
        }
        CloudTestSupport.logIn(email, PASSWORD);
        // The test waits until the first sync has finished and all six scenes are in the local
        // database, so the next foreground sync and the strip start from a full state.
        await(() -> SharedPreferencesWrapper.isAuthorized() && SharedPreferencesWrapper.getIsFirstSyncUpExecuted()
                && UserDatabase.Companion.getInstance().sceneDao().getByLocationSortByOrder(home).blockingFirst().size() == 6);

        // Coming to the foreground starts a sync; its progress notification goes once the sync ends.
        App.onGoToForeground(app());
        // Notification id 0 is the sync progress: it must exist right after the foreground call
        // and be gone once the sync ends, and id 2 must be absent afterwards.
        Notification sync = shadowOf(notifications()).getNotification(0);
        assertEquals(app().getString(R.string.notification_syncup_progress), shadowOf(sync).getContentText().toString());
        await(() -> shadowOf(notifications()).getNotification(0) == null);
        assertNull(shadowOf(notifications()).getNotification(2));

        // The scenes strip measures how many scene buttons fit a page, then pages them.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.scene_pager);
        await(() -> pager.getAdapter() instanceof SceneViewPagerAdapter && find(activity.getWindow().getDecorView(), "Scene 1") != null);
        SceneViewPagerAdapter strip = (SceneViewPagerAdapter) pager.getAdapter();
        assertTrue("per page " + strip.getItemsCountInPage(), strip.getItemsCountInPage() > 1 && strip.getItemsCountInPage() < 6);
        // The page count is 6 divided by the per-page count, rounded up: with 4 per page, (6 + 3)
        // / 4 = 2 pages.
        assertEquals((6 + strip.getItemsCountInPage() - 1) / strip.getItemsCountInPage(), strip.getCount());
        // On the first page the left arrow is invisible; a tap on the right arrow moves to page 1,
        // where the left arrow must become visible.
        assertEquals(android.view.View.INVISIBLE, activity.findViewById(R.id.scene_navigation_left_container).getVisibility());
        activity.findViewById(R.id.scene_navigation_right_container).performClick();
        await(() -> pager.getCurrentItem() == 1 && activity.findViewById(R.id.scene_navigation_left_container).getVisibility() == android.view.View.VISIBLE);

        // The settings' notifications row opens the app's page of the system settings; the in-app mode row is a switch.
        activity.changeFragment(MainMenuItem.SETTINGS);
        // The idle lets the fragment change run, so the settings views exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.notifications_item).performClick();
        Intent system = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        // The intent's data is a package: URI, "package:" followed by the app's package name.
        assertEquals("package:" + app().getPackageName(), system.getDataString());
        activity.findViewById(R.id.notification_demo_mode_container).performClick();
        assertTrue(SharedPreferencesWrapper.getInAppNotificationMode());
        // Puts the preference back to off after the tap turned it on.
        SharedPreferencesWrapper.setInAppNotificationMode(false);
    }

    @Test
    public void legacyGcmPushReachesTheIntentServiceWhichShowsNothing() {
        // The broadcast uses the legacy C2DM receive action, with the app's package as its
        // category and a message extra.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app().getPackageName()).putExtra("message", "Front door opened");
        app().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver must start PushNotificationIntentService with NEW_NOTIFICATION's ordinal as
        // the intentType extra. Robolectric only records started services, so the service is then
        // built and run by hand.
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(PushNotificationIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals(PushNotificationIntentService.IntentType.NEW_NOTIFICATION.ordinal(), started.getIntExtra("intentType", -1));
        Robolectric.buildService(PushNotificationIntentService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Handling this push must leave no notification posted.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void watchAsksForLoginAndSettings() {
        DataLayerListenerService service = Robolectric.buildService(DataLayerListenerService.class).create().get();
        // One message is sent per path, each with request id 1, empty data and the same source
        // node.
        for (String path : new String[]{"/login-data", "/settings"}) {
            service.onMessageReceived(new MessageEvent() {
                @Override
                public int getRequestId() {
                    return 1;
                }

                @Override
                public String getPath() {
                    return path;
                }

                @Override
                public byte[] getData() {
                    return new byte[0];
                }

                @Override
                public String getSourceNodeId() {
                    return "watch-1";
                }
            });
        }
        // Each message is answered through Play services' MessageClient, which isn't installed here and reports it.
        await(() -> ShadowLog.getLogsForTag("GoogleApiManager").stream().filter(l -> l.msg.contains("wearable") && l.msg.contains("not available")).count() >= 1);
        // Exactly two log lines beginning "send " under DataLayerSample show that each of the two
        // paths led to one reply attempt.
        assertEquals(2, ShadowLog.getLogsForTag("DataLayerSample").stream().filter(l -> l.msg.startsWith("send ")).count());
    }

    @Test
    public void snapshotIsMovedFromTheCacheIntoTheGallery() throws Exception {
        // The test writes the snapshot file itself at the path the app uses for snaps; its bytes
        // must later reach the gallery unchanged and the file must be gone.
        String path = CameraFileUtil.getFilePathForSnap(app());
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(jpeg);
        }
        // Robolectric's media store answers an insert with <collection>/1 and keeps what is written there.
        ShadowContentResolver gallery = shadowOf(app().getContentResolver());
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // The stream is registered at the images collection of the primary external volume plus
        // "/1", the URI the first insert gets, so the bytes the app writes there can be read back.
        gallery.registerOutputStream(Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1"), image);
        // Android starts WorkManager at process start through androidx.startup's provider, which Robolectric doesn't run; it
        // runs work at once in the app's main process, whose name Android's package manager sets (Robolectric's leaves it null).
        app().getApplicationInfo().processName = app().getPackageName();
        // With the component initialized, WorkManager.getInstance works and work enqueued below
        // can run.
        androidx.startup.AppInitializer.getInstance(app()).initializeComponent(androidx.work.WorkManagerInitializer.class);

        // addFileToMedia returns true on accepting the file; the copy runs as WorkManager work, so
        // the test waits for a SUCCEEDED work item before checking results.
        assertTrue(CameraFileUtil.addFileToMedia(app(), path, MediaType.Image));
        WorkManager work = WorkManager.getInstance(app());
        await(() -> {
            try {
                return !work.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.SUCCEEDED)).get().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The first insert row carries the file's own name and the relative path Pictures/<app
        // name>/Snapshots/, and the first update sets IS_PENDING to 0.
        ContentValues row = gallery.getInsertStatements().get(0).getContentValues();
        assertEquals(new File(path).getName(), row.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("Pictures/" + app().getString(R.string.app_name) + "/Snapshots/", row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals(0, (int) gallery.getUpdateStatements().get(0).getContentValues().getAsInteger(MediaStore.Images.Media.IS_PENDING));
        assertArrayEquals(jpeg, image.toByteArray());
        assertTrue(!new File(path).exists());
    }

    @Test
    public void currentLocationWithoutPlayServicesReportsFailureAfterTimeout() {
        // Index 0 records a detected location and index 1 a failure.
        boolean[] result = new boolean[2];
        CurrentLocationService.getCurrentLocation(app(), new CurrentLocationService.LocationDetectedCallback() {
            @Override
            public void onLocationDetected(Location value) {
                result[0] = true;
            }

            @Override
            public void onLocationDetectionFailed() {
                result[1] = true;
            }
        });
        // getCurrentLocation only starts CurrentLocationService, so the test builds and runs the
        // service from the recorded intent.
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(CurrentLocationService.class.getName(), start.getComponent().getClassName());
        CurrentLocationService service = Robolectric.buildService(CurrentLocationService.class, start).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        // After 14 s of looper time, neither callback has fired yet.
        assertTrue(!result[0] && !result[1]);
        // No Play services here: the fused location client never connects, so the 15 s timeout reports a failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!result[0] && result[1]);
        // Reporting the failure also makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
