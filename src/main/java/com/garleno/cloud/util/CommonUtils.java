/*
 * Provides small generic helpers: run an action only on objects of a given class, and pick one of
 * two values by the running Android API level.
 */
package com.garleno.cloud.util;

import android.os.Build;

import com.garleno.cloud.util.smi.Action1;

public class CommonUtils {

    /**
     * A null object is never an instance, so the action is skipped for null.
     */
    public static <T> void doIfIsInstance(Object object, Class<T> clazz, Action1<T> action1) {
        if (clazz.isInstance(object)) {
            T cast = clazz.cast(object);
            action1.doAction(cast);
        }
    }

    /**
     * Both values are computed by the caller before the check, so only the choice, not the work,
     * depends on the SDK level.
     */
    public static <T> T ifSdkAtLeastElse(int apiLevel, T mainValue,
                                         T alternative) {
        if (Build.VERSION.SDK_INT >= apiLevel) {
            return mainValue;
        }
        return alternative;
    }
}
