/*
 * Builds timestamped paths for new snapshot and recording files, then hands each finished file to
 * the system's media index. The companion's static entry points all delegate to one
 * implementation, picked lazily by OS version. The legacy one writes straight into app-named
 * subfolders of the public Pictures and Movies directories and asks the media scanner to index the
 * file. The Android 10+ one writes into the app's external cache and enqueues
 * MoveFileFromCacheToMediaWorker to copy the file into MediaStore. Callers get a path, write the
 * file there, then call addFileToMedia with the same path and type.
 */
package com.garleno.cloud.com.dsr.cloud.util.mediastorage

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.work.WorkManager
import com.garleno.cloud.R
import com.garleno.cloud.util.SLog
import com.garleno.cloud.util.isAtLeastAndroid10
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Each folder getter creates its folder when absent and returns null if creation fails. In both
 * subclasses below, addFileToMediaStore returns true once indexing has been started, not once it
 * has finished.
 */
internal sealed class CameraFileUtil {
    abstract fun getSnapshotsFolder(context: Context): File?
    abstract fun getRecordingsFolder(context: Context): File?
    abstract fun addFileToMediaStore(context: Context, filePath: String, type: MediaType): Boolean

    companion object {

        @JvmStatic
        fun getFilePathForSnap(context: Context): String? {
            val snapFolder = util.getSnapshotsFolder(context)
            // A null folder makes the whole path null, so callers must handle null before writing
            // anything.
            if (snapFolder != null) {
                return snapFolder.absolutePath + File.separator + generateFileName(MediaType.Image)
            }
            return null
        }

        @JvmStatic
        fun getFilePathForRecording(context: Context): String? {
            val recordingFolder = util.getRecordingsFolder(context)
            if (recordingFolder != null) {
                return recordingFolder.absolutePath + File.separator + generateFileName(MediaType.Video)
            }
            return null
        }

        @JvmStatic
        fun addFileToMedia(context: Context, filePath: String, type: MediaType): Boolean {
            return util.addFileToMediaStore(context, filePath, type)
        }

        // From Android 10 on, files go to the app cache first and are moved into MediaStore by a worker
        private val util: CameraFileUtil by lazy {
            // The lazy block runs once, on first use, so the chosen branch stays fixed for the
            // life of the process.
            if (isAtLeastAndroid10()) {
                QCameraFileUtil
            } else {
                LegacyCameraFileUtil
            }
        }

        /**
         * Produces "<prefix> yyyy-MM-dd HH:mm:ss.SSS" plus ".jpeg" for images or ".mp4" for
         * videos. Names differ only by the millisecond timestamp, so two calls for the same type
         * within one millisecond give the same name.
         */
        private fun generateFileName(type: MediaType) = when (type) {
            MediaType.Image -> "$FOSCAM_SNAP_DEFAULT_NAME ${getCurrentDateAndTime()}" + ".jpeg"
            MediaType.Video -> "$FOSCAM_RECORD_DEFAULT_NAME ${getCurrentDateAndTime()}" + ".mp4"
        }

        private fun getCurrentDateAndTime(): String {
            val calendar = Calendar.getInstance()
            // A new formatter is built on every call, using the device's default locale and time
            // zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
            return dateFormat.format(calendar.time)
        }

        private const val FOSCAM_SNAP_DEFAULT_NAME = "Foscam_Snapshot"
        private const val FOSCAM_RECORD_DEFAULT_NAME = "Foscam_Recording"
        /**
         * These two names are used for the legacy public subfolders, the cache subfolders and the
         * MediaStore relative path alike, so changing them moves files on both branches.
         */
        private const val SNAPSHOTS = "Snapshots"
        private const val RECORDINGS = "Recordings"
        private const val TAG = "CameraFileUtil"
    }

    private object LegacyCameraFileUtil : CameraFileUtil() {
        override fun getSnapshotsFolder(context: Context): File? {
            // Resolves to Pictures/<app name>/Snapshots on shared external storage; mkdirs also
            // creates any missing parent folders.
            val file = File(getCloudPicturesFolder(context), Companion.SNAPSHOTS)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    SLog.d(TAG, "failed to create directory")
                    return null
                }
            }
            return file
        }

        override fun getRecordingsFolder(context: Context): File? {
            val file = File(getCloudVideosFolder(context), Companion.RECORDINGS)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    SLog.d(TAG, "failed to create directory")
                    return null
                }
            }
            return file
        }

        override fun addFileToMediaStore(context: Context, filePath: String, type: MediaType): Boolean {
            // The scan runs asynchronously with no MIME types and no callback, so true only means
            // the scan was requested.
            MediaScannerConnection.scanFile(context, arrayOf(filePath), null, null)
            return true
        }

        private fun getCloudPicturesFolder(context: Context): File? {
            val appName = context.getString(R.string.app_name)
            val file =
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absoluteFile,
                    appName
                )
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    SLog.d(TAG, "failed to create directory")
                    return null
                }
            }
            return file
        }

        private fun getCloudVideosFolder(context: Context): File? {
            val appName = context.getString(R.string.app_name)
            val file =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absoluteFile, appName)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    SLog.d(TAG, "failed to create directory")
                    return null
                }
            }
            return file
        }
    }

    private object QCameraFileUtil : CameraFileUtil() {
        override fun getSnapshotsFolder(context: Context): File? {
            // Files are written to the app's external cache, which needs no storage permission.
            // The worker later copies them out and deletes the cache copy.
            val file = File(context.externalCacheDir, Companion.SNAPSHOTS)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    SLog.d(TAG, "failed to create directory")
                    return null
                }
            }
            return file
        }

        override fun getRecordingsFolder(context: Context): File? {
            val file = File(context.externalCacheDir, Companion.RECORDINGS)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    SLog.d(TAG, "failed to create directory")
                    return null
                }
            }
            return file
        }

        override fun addFileToMediaStore(context: Context, filePath: String, type: MediaType): Boolean {
            val destPath = getRelativePath(type, context)
            // Only the path, the type and the relative destination are passed to the worker. The
            // file itself stays in the cache until the worker deletes it after a successful copy.
            val moveToMediaRequest = MoveFileFromCacheToMediaWorker.getWorkRequest(filePath, type, destPath)
            WorkManager.getInstance(context).enqueue(moveToMediaRequest)
            return true
        }

        private fun getRelativePath(type: MediaType, context: Context) = when (type) {
            // Gives "<app name>/Snapshots" or "<app name>/Recordings"; the worker puts Pictures or
            // Movies in front.
            MediaType.Image -> context.getString(R.string.app_name) + File.separator + Companion.SNAPSHOTS
            MediaType.Video -> context.getString(R.string.app_name) + File.separator + Companion.RECORDINGS
        }
    }
}
