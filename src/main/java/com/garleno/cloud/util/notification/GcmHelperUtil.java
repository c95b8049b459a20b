package com.garleno.cloud.util.notification;

import android.content.Context;

import com.garleno.cloud.util.AppUtilCoreKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.smi.CommonCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutionException;

/**
 * Keeps the FCM registration token in shared preferences and fetches fresh tokens from
 * FirebaseMessaging.
 */
public class GcmHelperUtil {
    private static final String TAG = "GcmHelperUtil";

    /**
     * The app version is saved with the token so getRegistrationId can ignore a token stored by a
     * different build.
     */
    public static void storeRegistrationId(final Context context, final String regId) {
        final int appVersion = AppUtilCoreKt.getAppVersion(context);
        SLog.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferencesWrapper.setGcmRegId(regId);
        SharedPreferencesWrapper.setGcmAppVersion(appVersion);
    }

    /**
     * Gets the current registration ID for application on GCM service.
     *
     * @return registration ID, or empty string if there is no existing
     * registration ID.
     */
    public static String getRegistrationId(final Context context) {
        final String registrationId = SharedPreferencesWrapper.getGcmRegId();
        if (registrationId.isEmpty()) {
            SLog.i(TAG, "Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        final int registeredVersion = SharedPreferencesWrapper.getGcmAppVersion();
        final int currentVersion = AppUtilCoreKt.getAppVersion(context);
        if (registeredVersion != currentVersion) {
            SLog.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }


    /**
     * Blocks until the token task completes. Tasks.await throws when called on the main thread, so
     * call this from a worker. A failed task surfaces as ExecutionException.
     */
    public static String getRegistrationToken() throws ExecutionException, InterruptedException {
        final Task<String> token = FirebaseMessaging.getInstance().getToken();
        return Tasks.await(token);
    }


    /**
     * The callback fires only on success. A failure is logged and the callback is never invoked,
     * so callers must not wait on it.
     */
    public static void getRegistrationTokenAsync(CommonCallback<String> callback) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        SLog.e(TAG, "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();
                    callback.invoke(token);
                });
    }

}
