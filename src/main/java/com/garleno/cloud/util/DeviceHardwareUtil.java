/*
 * Reports whether the device has vibration hardware. A missing vibrator service counts as no
 * vibrator.
 */
package com.garleno.cloud.util;

import android.content.Context;
import android.os.Vibrator;

public class DeviceHardwareUtil {

    public static boolean hasVibration (Context context) {
        boolean deviceHasVibration = false;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            deviceHasVibration = vibrator.hasVibrator();
        }
        return deviceHasVibration;
    }
}
