package com.garleno.cloud.activity;

import android.content.Intent;
import android.os.Looper;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garleno.cloud.CloudTest;
import com.garleno.cloud.CloudTestSupport;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.adapter.fragment.NotificationsTabAdapter;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.fragment.mainmenu.NotificationsFragment;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.standin.cloud.CloudStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import static com.garleno.cloud.CloudTestSupport.PASSWORD;
import static com.garleno.cloud.CloudTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Notifications list, and the notification detail marks it read. */
public class NotificationsTest extends CloudTest {

    /**
     * With the zone set to UTC, XXX prints "Z", so createdAt is the same instant wherever the test
     * runs.
     */
    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    @Test
    public void listShowsSyncedNotification_detailMarksItRead() throws Exception {
        String email = CloudTestSupport.newAccount(false);
        String home = CloudStandIn.serverChange(email, "location", "{\"name\":\"Home\",\"iconId\":1}");
        // The returned id is what the detail intent's extra is checked against below.
        String id = CloudStandIn.serverChange(email, "notification", "{\"locationId\":\"" + home
                + "\",\"ruleTemplateName\":\"Door opened\",\"message\":\"Front door opened\",\"createdAt\":\"" + now() + "\"}");
        CloudTestSupport.logIn(email, PASSWORD);
        await(SharedPreferencesWrapper::isAuthorized);
        UserDatabase db = UserDatabase.Companion.getInstance();
        await(() -> db.notificationDao().getById(id).blockingFirst().size() == 1);

        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NotificationsFragment.start(first);          // the home screen, opened on its notifications
        Intent started = shadowOf(first).getNextStartedActivity();
        // The notifications are not a screen of their own: the started intent must name
        // HomeActivity.
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        // Idling lets the pager attach its fragments, so getView on the tab below is not null.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Index 1 must match the getItem(1) on the next line, both naming the notifications tab.
        pager.setCurrentItem(1);
        RecyclerView list = ((NotificationsTabAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.notifications_list);
        // Exactly one row is expected, the seeded notification.
        await(() -> list.getChildCount() == 1);
        // The row title shows the ruleTemplateName; the message is checked on the detail screen
        // instead.
        assertEquals("Door opened", ((TextView) list.getChildAt(0).findViewById(R.id.title_text_view)).getText().toString());
        list.getChildAt(0).performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(id, detail.getStringExtra("notification"));
        NotificationDetailActivity screen = Robolectric.buildActivity(NotificationDetailActivity.class, detail).setup().get();
        // The detail loads its text asynchronously, so the message is polled for.
        await(() -> "Front door opened".equals(((TextView) screen.findViewById(R.id.notification_message)).getText().toString()));
        // Marking read also happens in the background, so the local read record is awaited.
        await(() -> !db.notificationReadDao().queryByNotification(id).blockingFirst().isEmpty());
    }
}
