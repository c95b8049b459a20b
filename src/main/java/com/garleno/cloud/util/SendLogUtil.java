/*
 * Dumps the device's current logcat buffer, Base64-encodes it and uploads it in the background
 * together with the stored GCM registration id. A toast reports success or failure. If reading the
 * log fails, the error is logged locally and nothing is sent.
 */
package com.garleno.cloud.util;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.network.dto.LogsDto;
import com.garleno.cloud.network.manager.CloudRestClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Sends logcat output to the server.
 */
public class SendLogUtil {

    private SendLogUtil() {
    }

    public static void sendLogsToServer(Context context) {

        // A non-Activity context returns silently, because the background task needs an Activity
        // to run and to show its failure toast.
        if (!(context instanceof Activity)) {
            return;
        }

        StringBuilder log = new StringBuilder();
        Process process = null;
        BufferedReader bufferedReader = null;

        try {
            // The -d flag makes logcat print the existing buffer and exit, so the read loop ends
            // at end of stream instead of waiting for new lines.
            process = Runtime.getRuntime().exec("logcat -d");
            bufferedReader =
                    new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line = null;

            while ((line = bufferedReader.readLine()) != null) {
                log.append(line);
                log.append("\n");
            }

        } catch (IOException e) {
            SLog.e("SendLogUtil", "Unable to get logs from logcat");
            return;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        // getBytes uses the platform default charset. Base64.DEFAULT inserts line breaks into the
        // encoded text.
        String logBase64 = Base64.encodeToString(log.toString().getBytes(), Base64.DEFAULT);
        new AsyncSendLogs(context, logBase64).execute((Activity) context);
    }

    private static class AsyncSendLogs extends AsyncTaskWrapper<Void> {

        private final Context context;

        private final CloudRestClient cloudRestClient;
        private final LogsDto logsDto;

        /**
         * The DTO, including the registration id, is built here on the caller's thread. operation
         * only performs the upload.
         */
        public AsyncSendLogs(Context context, String log) {
            super();

            this.cloudRestClient = new CloudRestClient(context);
            this.context = context;

            String gcmRegId = SharedPreferencesWrapper.getGcmRegId();

            logsDto = new LogsDto(gcmRegId, log);
        }

        @Override
        protected Void operation() throws Exception {
            cloudRestClient.sendLogsToServer(logsDto);
            return null;
        }

        @Override
        protected void handleResult(Void queryResult) {
            if (context != null) {
                UiUtil.showToast(context, "Logs are sent successfully.", false);
            }
        }

        /**
         * Failures thrown by the upload end up here, and the toast is shown on the activity the
         * task was executed with.
         */
        @Override
        protected void handleException(Exception e, Activity activity) {
            UiUtil.showToast(activity, "Failed to send logs.", false);
        }
    }

}
