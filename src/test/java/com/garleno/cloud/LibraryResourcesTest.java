/*
 * Inflates two appcompat colour state lists under a plain Application, one through ContextCompat
 * and one through AppCompatResources. This makes androidx.core's selector inflation, which reads
 * the lStar styleable entry, run against these resources.
 */
package com.garleno.cloud;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resources are linked against Debian's API 29 framework, which lacks android:lStar; androidx.core's
 * colour-state-list inflater still reads R.styleable.ColorStateListItem_android_lStar (added by build/prepare.py).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryResourcesTest {

    @Test
    public void selectorColoursOfTheLibrariesInflate() {
        Context context = RuntimeEnvironment.getApplication();
        ColorStateList tint = ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_default);
        assertNotNull(tint);
        ColorStateList compat = AppCompatResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_switch_track);
        // The switch-track tint must differ between its default colour and its checked-and-enabled
        // colour, which shows the selector's items were read rather than a single colour.
        assertNotEquals(compat.getDefaultColor(),
                compat.getColorForState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, 0));
    }
}
