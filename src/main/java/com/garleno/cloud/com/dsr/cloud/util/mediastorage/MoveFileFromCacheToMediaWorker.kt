/*
 * Copies a captured file from the app cache into shared storage through MediaStore as a background
 * job. getWorkRequest packs the cache path, media type name and relative destination into the
 * job's input. doWork decodes that input and calls moveFileFromCacheToMedia, which inserts a
 * pending MediaStore row, streams the file into it, clears the pending flag and then deletes the
 * cache copy. A failed move makes the job retry with linear backoff, while missing or unreadable
 * input ends the job as failed.
 */
package com.garleno.cloud.com.dsr.cloud.util.mediastorage

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.garleno.cloud.util.SLog
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class MoveFileFromCacheToMediaWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        // runAttemptCount starts at 0, so the move is tried on attempts 0 through 3. A fifth start
        // returns failure without trying.
        if (runAttemptCount > 3) {
            return Result.failure()
        }

        // Missing or unknown input cannot improve on a later run, so the job fails instead of
        // retrying.
        val cachedFilePath = inputData.getString(KEY_FILE_PATH) ?: return Result.failure()
        val mediaTypeName = inputData.getString(KEY_MEDIA_TYPE_NAME) ?: return Result.failure()
        val type = MediaType.getByName(mediaTypeName) ?: return Result.failure()
        val destRelativePath = inputData.getString(KEY_DEST_RELATIVE_PATH) ?: return Result.failure()

        return if (moveFileFromCacheToMedia(
                applicationContext,
                cachedFilePath,
                type,
                destRelativePath
            )
        ) {
            Result.success()
        } else {
            // Any false from the move, including a missing cache file, schedules another run after
            // the backoff set in getWorkRequest.
            Result.retry()
        }
    }

    private fun moveFileFromCacheToMedia(
        context: Context,
        filePath: String,
        type: MediaType,
        destRelativePath: String
    ): Boolean {
        val file = File(filePath)
        if (!file.exists()) {
            SLog.w(TAG, "Can't find media file in the app cache!")
            return false
        }
        val contentResolver = context.applicationContext.contentResolver
        val mediaCollection = getMediaCollection(type)
        val fileDetails = createFileDetails(file, type, destRelativePath)
        // insert creates the row with IS_PENDING set and returns its content URI, or null if the
        // provider refuses it.
        val fileUri = contentResolver.insert(mediaCollection, fileDetails)

        return if (fileUri != null) {
            val copied = try {
                // use accepts the nullable stream and closes both streams even when an exception
                // is thrown. A null output stream counts as not copied.
                contentResolver.openOutputStream(fileUri).use { outputStream ->
                    FileInputStream(file).use { inputStream ->
                        if (outputStream != null) {
                            inputStream.copyTo(outputStream)
                        }
                        outputStream != null
                    }
                }
            } catch (e: IOException) {
                SLog.e(TAG, "Could not copy ${file.name}")
                false
            }
            if (!copied) {
                // The pending row is removed so a later attempt starts clean.
                contentResolver.delete(fileUri, null, null)
                return false
            }
            // The pending flag is cleared only after a complete copy, and the cache file is
            // deleted last, so any earlier failure leaves the source file in place for the next
            // attempt.
            releasePendingStatus(fileDetails, contentResolver, fileUri, type)
            file.delete()
            true
        } else {
            SLog.e(TAG, "Could not save an image ${file.name}")
            false
        }
    }

    fun getMediaCollection(type: MediaType): Uri = when (type) {
        // VOLUME_EXTERNAL_PRIMARY exists from Android 10 on, which matches the branch in
        // CameraFileUtil that enqueues this worker.
        MediaType.Image -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        MediaType.Video -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    }

    private fun createFileDetails(cachedFile: File, type: MediaType, destRelativePath: String): ContentValues =
        when (type) {
            MediaType.Image -> createImageMediaDetails(cachedFile, destRelativePath)
            MediaType.Video -> createVideoMediaDetails(cachedFile, destRelativePath)
        }

    private fun createImageMediaDetails(cachedImage: File, destRelativePath: String): ContentValues {
        val name = cachedImage.name
        // For example, destRelativePath "<app name>/Snapshots" gives "Pictures/<app
        // name>/Snapshots", and a trailing separator is added below.
        val relativePath = File(Environment.DIRECTORY_PICTURES, destRelativePath).toString()
        return ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.RELATIVE_PATH, relativePath + File.separator)
            // Hidden from other apps until the content has been written
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
    }

    private fun createVideoMediaDetails(cachedVideo: File, destRelativePath: String): ContentValues {
        val name = cachedVideo.name
        val relativePath = File(Environment.DIRECTORY_MOVIES, destRelativePath).toString()
        return ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
            put(MediaStore.Video.Media.RELATIVE_PATH, relativePath + File.separator)
            // Hidden from other apps until the content has been written
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }
    }

    private fun releasePendingStatus(
        fileDetails: ContentValues,
        contentResolver: ContentResolver,
        fileUri: Uri,
        type: MediaType
    ) {
        // Clearing drops the name and path entries, so the update changes only IS_PENDING on the
        // existing row.
        fileDetails.clear()
        when (type) {
            MediaType.Image -> fileDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
            MediaType.Video -> fileDetails.put(MediaStore.Video.Media.IS_PENDING, 0)
        }
        contentResolver.update(fileUri, fileDetails, null, null)
    }

    companion object {
        fun getWorkRequest(filePath: String, type: MediaType, destRelativePath: String): OneTimeWorkRequest {
            val data = workDataOf(
                KEY_FILE_PATH to filePath,
                KEY_MEDIA_TYPE_NAME to type.name,
                KEY_DEST_RELATIVE_PATH to destRelativePath
            )
            return OneTimeWorkRequestBuilder<MoveFileFromCacheToMediaWorker>()
                .setInputData(data)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()
        }

        /**
         * getWorkRequest and doWork share these keys; renaming one stops jobs already queued under
         * the old key from finding their input.
         */
        private const val KEY_FILE_PATH = "FILE_PATH"
        private const val KEY_MEDIA_TYPE_NAME = "MEDIA_TYPE_NAME"
        private const val KEY_DEST_RELATIVE_PATH = "DEST_RELATIVE_PATH"
        private const val TAG = "MoveFileFromCacheToMedia"
    }
}
