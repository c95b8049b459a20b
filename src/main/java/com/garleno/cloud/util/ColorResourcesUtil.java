/*
 * Resolves the app's accent colour resource for a given context through ContextCompat; the private
 * constructor keeps the class static-only.
 */
package com.garleno.cloud.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;

/**
 * Colours of the app's resources.
 */
public class ColorResourcesUtil {

    private ColorResourcesUtil() {
    }

    public static int getAccentColor(Context context) {
        return ContextCompat.getColor(context, R.color.colorAccent);
    }
}
