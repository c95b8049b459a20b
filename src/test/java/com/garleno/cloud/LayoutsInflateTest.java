package com.garleno.cloud;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout of the app under the app theme, as the screens do, and names the first
 * layout that throws. R.layout also lists the libraries' layouts; only those in src/main/res/layout
 * are the app's.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesUnderAppTheme() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        List<String> files = Arrays.asList(new File("src/main/res/layout").list());
        Field[] layouts = R.layout.class.getFields();
        Arrays.sort(layouts, Comparator.comparing(Field::getName));
        int inflated = 0;
        for (Field layout : layouts) {
            if (!files.contains(layout.getName() + ".xml")) {
                continue;
            }
            try {
                inflater.inflate(layout.getInt(null), parent, false);
            } catch (RuntimeException | Error e) {
                throw new AssertionError("layout " + layout.getName() + " does not inflate", e);
            }
            inflated++;
        }
        assertEquals(files.size(), inflated);
    }
}
