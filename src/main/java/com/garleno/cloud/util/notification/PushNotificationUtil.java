/*
 * Returns a push registration id: the helper's stored id if it is non-empty, otherwise a freshly
 * requested token. Any exception is logged and leaves null as the result.
 */
package com.garleno.cloud.util.notification;

import android.content.Context;

import com.garleno.cloud.util.SLog;

public class PushNotificationUtil {

    private static final String TAG = "PushNotificationUtil";

    public static String registerAndReturnRegistrationId(Context context) {
        String regId = null;
        try {
            regId = GcmHelperUtil.getRegistrationId(context);
            if (regId.isEmpty()) {
                regId = GcmHelperUtil.getRegistrationToken();
            }
        } catch (Exception e) {
            SLog.e(TAG, "Failed to register for push notifications", e);
        }
        if (regId != null) {
            SLog.i(TAG, "Obtained registration id: " + regId);
        }
        return regId;
    }
}
