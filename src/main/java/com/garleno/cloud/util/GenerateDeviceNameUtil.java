/*
 * Generates a numbered device name, "template N" starting at 1, that no existing name already
 * contains.
 */
package com.garleno.cloud.util;

import android.text.TextUtils;

import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.util.List;

public class GenerateDeviceNameUtil {
    private static final String NAME_FORMAT_PATTERN = "%s %d";
    private static final String NAME_FORMAT_PATTERN_FOR_2DIGITS_NAMES = "%s %d";

    private static final int START_INDEX = 1;

    /**
     * An empty template returns null. A null or empty list gives "template 1".
     */
    public static String generateDeviceName(String templateDeviceName, List<String> similarDevicesNames) {
        String output;
        if (TextUtils.isEmpty(templateDeviceName)) {
            return null;
        }

        int index = START_INDEX;

        do {
            output = generateName(templateDeviceName, index);
            index++;

        } while (isSameName(output, similarDevicesNames));

        return output;
    }

    private static String generateName(String str, int number) {

        return String.format(NAME_FORMAT_PATTERN, str, number);
    }

    /**
     * The match is a case-insensitive substring test, not equality. With the names ["Lamp 1",
     * "lamp 2"], "Lamp 3" is returned. With ["Lamp 10"] alone, "Lamp 1" is rejected and "Lamp 2"
     * is returned.
     */
    private static boolean isSameName(String source, List<String> similarDevicesNames) {
        if (CollectionUtilKt.isNullOrEmpty(similarDevicesNames)) {
            return false;
        } else {
            for (String name : similarDevicesNames) {
                if (   !TextUtils.isEmpty(name)
                        && name.toLowerCase().contains(source.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }
}
