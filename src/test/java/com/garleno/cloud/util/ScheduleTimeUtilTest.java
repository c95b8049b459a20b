package com.garleno.cloud.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Schedule times travel to and from the cloud as "HH:mm:ss" and are stored as minutes from midnight. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScheduleTimeUtilTest {

    @Test
    public void serverTimeBecomesMinutesAndBack() {
        assertEquals(570L, ScheduleTimeUtilKt.makeTimeInMinutes("09:30:45"));
        assertEquals("09:30:00", ScheduleTimeUtilKt.makeTimeString(570L, true));
    }

    @Test
    public void timeWithoutSecondsIsRejected() {
        assertEquals(-1L, ScheduleTimeUtilKt.makeTimeInMinutes("09:30"));
    }
}
