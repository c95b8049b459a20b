/*
 * Runs on the IntentService worker thread and handles one task type, OPEN_SNAPSHOTS. For that type
 * it finds the latest camera snapshot file, has it scanned into the media store, and opens a
 * viewer on the resulting content URI.
 */
package com.garleno.cloud.util.notification;

import android.app.IntentService;
import android.content.Intent;

import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.mediastorage.FileUtil;
import com.garleno.cloud.util.mediastorage.SingleMediaScanner;

import java.io.File;

public class CommonTasksIntentService extends IntentService {

    private static final String TAG = "CommonTasksIntentService";

    public enum IntentType {
        OPEN_SNAPSHOTS,
    }

    public static final String INTENT_TYPE_EXTRA = "intentType";

    public CommonTasksIntentService() {
        super("CommonTasksIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SLog.d(TAG, "onHandleIntent");
        // The type arrives as a Serializable enum, matching how NotificationUtil puts it into the
        // intent. An intent without this extra is only logged.
        final IntentType intentType = (IntentType) intent.getSerializableExtra(INTENT_TYPE_EXTRA);
        if (intentType != null) {
            if (intentType == IntentType.OPEN_SNAPSHOTS) {
                SLog.d(TAG, "OPEN_SNAPSHOTS");
                openSnapshotsFolder();
            }
        } else {
            SLog.e(TAG, "Received intent without proper type specified");
        }
    }

    private void openSnapshotsFolder() {
        final File file = FileUtil.getCloudSnapshotsLastFile(getApplicationContext());
        if (file != null) {
            SLog.d(TAG, "Found last snapshot file");
            // The viewer starts from the scan callback with the URI it reports.
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is launched from a
            // non-activity context.
            final SingleMediaScanner mediaScanner = new SingleMediaScanner(getApplicationContext(), file, (path, uri) -> {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
            mediaScanner.connect();
        } else {
            SLog.d(TAG, "No snapshot files found");
        }
    }



}
