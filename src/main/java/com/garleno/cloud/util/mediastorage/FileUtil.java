/*
 * Resolves files and folders inside a folder named after the app within the public Pictures
 * directory, creating folders as needed. A folder that cannot be created makes the getter return
 * null, and getOutputMediaFile also returns null, after showing a toast, when external storage is
 * not mounted, so callers must check for null. Snapshots live in a subfolder of the same folder.
 */
package com.garleno.cloud.util.mediastorage;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.garleno.cloud.R;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.io.File;

public class FileUtil {
    private static final String TAG = "FileUtil";

    private static final String SNAPSHOTS = "Snapshots";
    private static final String RECORDINGS = "Recordings";
    private static final String LOG_FILENAME = "log.txt";

    public static File getOutputLogFile(Context context) {
        return getOutputMediaFile(context, LOG_FILENAME);
    }

    public static File getOutputMediaFile(Context context, String filename) {
        if (!isSdPresent()) {
            UiUtil.showToast(context, R.string.common_error_sd_not_present);
            return null;
        }
        File mediaDir = getCloudPicturesFolder(context);
        if (mediaDir == null) {
            return null;
        }

        // For example, the log file resolves to Pictures/<app name>/log.txt.
        return new File(mediaDir.getPath() + File.separator + filename);
    }

    public static Uri getCloudFolderUri(Context context) {
        File folder = getCloudPicturesFolder(context);
        return folder == null ? null : Uri.fromFile(folder);
    }

    public static File getCloudPicturesFolder(Context context) {
        String appFolderName = context.getString(R.string.app_name);
        File photosFolder = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getAbsoluteFile(), appFolderName);

        // Existence is checked first because mkdirs() returns false for a folder that already
        // exists.
        if (!photosFolder.exists()) {
            if (!photosFolder.mkdirs()) {
                SLog.d(TAG, "failed to create directory");
                return null;
            }
        }

        return photosFolder;
    }

    public static File getCloudSnapshotsFolder(Context context) {
        File snapshotsFolder = new File(getCloudPicturesFolder(context), SNAPSHOTS);

        if (!snapshotsFolder.exists()) {
            if (!snapshotsFolder.mkdirs()) {
                Log.d(TAG, "failed to create directory");
                return null;
            }
        }
        return snapshotsFolder;
    }

    public static File getCloudSnapshotsLastFile(Context context) {
        File snapshotsFolder = getCloudSnapshotsFolder(context);
        if (snapshotsFolder == null) {
            return null;
        }

        SLog.d(TAG, "Folder exist " + snapshotsFolder.exists() + "isDirectory" + snapshotsFolder.isDirectory());
        if (snapshotsFolder.exists() && snapshotsFolder.isDirectory()) {
            File[] files = snapshotsFolder.listFiles();
            if (!CollectionUtilKt.isNullOrEmpty(files)) {
                // Returns the last entry in listFiles() order, which is unspecified and not sorted
                // by name or time.
                return files[files.length - 1];
            }
        }
        return null;
    }

    public static boolean isSdPresent() {
        // Only the fully mounted read-write state counts; read-only media returns false.
        return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
    }
}
