package com.garleno.cloud.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garleno.cloud.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class UnitUtil {
    /**
     * Countries that use the imperial (English units) system:
     * <ul>
     *     <li>United States</li>
     *     <li>Myanmar/Burma</li>
     *     <li>Liberia</li>
     * </ul>
     */
    private static final Set<String> IMPERIAL_COUNTRIES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("US", "MM", "LR"))
    );

    /**
     * Returns {@code true} if the user's region uses metric system. Otherwise returns {@code false}.
     */
    public static boolean useMetricSystem(Locale userLocale) {
        // A locale with no country gives an empty code, which is not in the set, so it counts as
        // metric.
        final String currentLocaleCountry = userLocale.getCountry().toUpperCase();
        return !IMPERIAL_COUNTRIES.contains(currentLocaleCountry);
    }

    /**
     * Returns a region-specific localized value suitable for displaying (in centimeters or in inches).
     */
    @NonNull
    public static String getLocalizedValue(Context context, Locale userLocale, int centimeters) {
        if (useMetricSystem(userLocale)) {
            final String cm = context.getResources().getString(R.string.centimeters);
            // Only the metric form puts a space between the number and the unit.
            return String.format("%s %s", centimeters, cm);
        }
        final int inches = convertCmToInches(centimeters);
        final String in = context.getResources().getString(R.string.inches);
        return String.format("%s%s", inches, in);
    }

    public static int convertCmToInches(int centimeters) {
        // Rounds to the nearest inch: 10 cm is 3.94 and gives 4, and 1 cm gives 0.
        return (int) Math.round(centimeters / 2.54);
    }
}
