/*
 * Starts the motion-camera video screen and builds paths to files in the external-storage Download
 * folder.
 */
package com.garleno.cloud.util;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.garleno.cloud.activity.camera.MotionCameraVideoActivity;

import java.io.File;

public class MotionCameraVideoUtil {

    public static void startMotionCameraVideoActivity(Activity activity, String filenameFile) {
        MotionCameraVideoActivity.start(activity, filenameFile);
    }

    /**
     * Joins the external storage root, the Download directory name and the file name with the
     * platform separator, for example "<root>/Download/clip.mp4". An empty file name returns null.
     */
    public static String getFilePathToFile(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return null;
        }

        return String.format("%s%s%s%s%s", Environment.getExternalStorageDirectory().getAbsolutePath(),
                File.separator,
                Environment.DIRECTORY_DOWNLOADS,
                File.separator,
                filename
        );
    }
}
