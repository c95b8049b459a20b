/*
 * Builds a MultiSliderWrapper on a 16 to 30 scale with step 1 and checks its thumbs and its range
 * listener. The thumbs start at the two ends of the scale, and the second thumb has a range whose
 * color can be set. After asking for a minimum of 10 and then a maximum of 22, the listener must
 * last have reported 16 and 22. The requested minimum lies below the scale, so it is held at 16.
 */
package com.garleno.cloud.widget;

import android.app.Application;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

/** Temperature range in Settings: the two-thumb slider works over multislider 1.2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiSliderWrapperTest {

    @Test
    public void thumbsSpanTheScaleAndReportMinFirst() {
        MultiSliderWrapper slider = new MultiSliderWrapper(16, 30, 1, RuntimeEnvironment.getApplication());
        int[] reported = new int[2];
        slider.setOnRangeSeekBarChangeListener((s, min, max) -> { reported[0] = min; reported[1] = max; });

        assertArrayEquals(new int[]{16, 30}, new int[]{slider.getThumb(0).getValue(), slider.getThumb(1).getValue()});
        assertNotNull(slider.getThumb(1).getRange());
        slider.setRangeColor(Color.RED);

        slider.setSelectedMinValue(10);
        slider.setSelectedMaxValue(22);
        assertArrayEquals(new int[]{16, 22}, reported);
    }
}
