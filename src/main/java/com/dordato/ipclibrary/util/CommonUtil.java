package com.dordato.ipclibrary.util;

import com.dordato.ipclibrary.model.DevAbility;

/**
 * Platform tests on the device model number (DevAbility.model, from getModel). The thousands of
 * the model number name the chip platform: 5xxx are MStar 313E cameras and 6xxx MStar 315DM
 * cameras. A 315DM camera streams 4 MP (400W) only with the 4 MP sensor.
 */
public class CommonUtil {

    private static final int PLATFORM_MSTAR_313E = 5;
    private static final int PLATFORM_MSTAR_315DM = 6;

    /**
     * sensorType of the 4 MP (2560x1440) sensor.
     */
    public static final int SENSOR_4MP = 26;

    public static boolean is313EPlatform(DevAbility ability) {
        return ability != null && ability.model / 1000 == PLATFORM_MSTAR_313E;
    }

    public static boolean is315DMPlatform(DevAbility ability, int sensorType) {
        return ability != null && ability.model / 1000 == PLATFORM_MSTAR_315DM && sensorType == SENSOR_4MP;
    }
}
