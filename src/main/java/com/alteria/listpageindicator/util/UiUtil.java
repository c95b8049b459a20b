package com.alteria.listpageindicator.util;

import android.content.Context;

public class UiUtil {

    private UiUtil() {
    }

    /**
     * Scales dp by the display density, for example 10 dp at 480 dpi gives 30 px.
     */
    public static float convertDpToPixel(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }
}
