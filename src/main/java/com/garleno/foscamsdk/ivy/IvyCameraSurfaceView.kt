/*
 * Shows a camera's live video on a surface, using the inherited openVideo and closeVideo. Video
 * starts when the surface exists, a client with a camera has been set, and nothing is already
 * running. Either surfaceCreated or onClientReady can trigger the start, so setClient must come
 * before them. startVideo takes a lock that the inner listener releases when the open succeeds or
 * fails. The first decoded frame resizes the view to the picture's aspect ratio.
 */
package com.garleno.foscamsdk.ivy

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import com.garleno.foscamsdk.ivy.util.IvyCodeMapper
import com.dordato.ipclibrary.video.IVideoListener
import com.dordato.ipclibrary.video.VideoSurfaceView
import java.util.concurrent.locks.ReentrantLock

class IvyCameraSurfaceView : VideoSurfaceView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private var client: IvyCameraClient? = null
    /**
     * Set only by the surface callbacks; startVideo does nothing while it is false.
     */
    private var isSurfaceCreated = false

    private var listener = VideoListener()
    private val lock = ReentrantLock()
    /**
     * Becomes true only in openVideoSucc and is cleared on open failure or stopVideo, so a second
     * openVideo is not issued while one is running.
     */
    var isRunning = false

    override fun surfaceCreated(holder: SurfaceHolder) {
        super.surfaceCreated(holder)
        isSurfaceCreated = true
        startVideo()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        super.surfaceDestroyed(holder)
        isSurfaceCreated = false
        stopVideo()
    }

    fun setClient(client: IvyCameraClient) {
        this.client = client
    }

    fun startVideo() {
        // The lock stays held until the video listener reports success or failure
        lock.lock()
        try {
            if (client?.camera != null && isSurfaceCreated && !isRunning) {
                openVideo(client?.camera, listener)
            } else {
                Log.w(TAG, "Camera or client is null, can't start video!")
                // No open call was made, so no listener callback will arrive to release the lock;
                // it must be released here.
                lock.unlock()
            }
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to start video", e)
            // An exception from openVideo means no callback can be relied on, so the lock is
            // released here as well.
            lock.unlock()
        }
    }

    fun stopVideo() {
        if (client != null) {
            closeVideo()
        }

        // Cleared even when there is no client, so a later startVideo can reopen.
        isRunning = false
    }

    fun onClientReady() {
        startVideo()
    }

    /**
     * Cross-multiplying compares the two aspect ratios without floating point. For example, with a
     * 1080x1920 surface and a 1280x720 picture, 1920*1280 >= 1080*720, so the width is 1080 and
     * the height is 1080*720/1280 = 607 after integer division.
     */
    private fun calcImgSize(srcPicWidth: Int, srcPicHeight: Int): Pair<Int, Int> = with(this) {
        var width: Int
        var height: Int

        // Fit to width or height depending on the aspect ratios of surface and picture
        if (surfaceHeight * srcPicWidth >= surfaceWidth * srcPicHeight) {
            // fit width

            // PicWidth:PicHeight = surfaceWidth:y
            // ---> y = surfaceWidth * srcPicHeight / srcPicWidth
            width = surfaceWidth
            height = surfaceWidth * srcPicHeight / srcPicWidth
        } else {
            // fit height

            // PicWidth:PicHeight = x:surfaceHeight
            // ---> x = srcPicWidth * surfaceHeight / srcPicHeight
            height = surfaceHeight
            width = surfaceHeight * srcPicWidth / srcPicHeight
        }

        width to height
    }

    private fun resizeSurfaceView(firstFrame: Bitmap) {
        // Adjust the size of the created SurfaceView to be proportional to the size of the first frame
        val (width, height) = calcImgSize(firstFrame.width, firstFrame.height)
        with(layoutParams) {
            this.width = width
            this.height = height
        }
        // Assigning layoutParams back to itself makes the view request a new layout; changing the
        // fields alone would not apply the new size.
        layoutParams = layoutParams
    }

    private inner class VideoListener : IVideoListener {
        override fun closeVideoFail(err: Int) {
            Log.i(TAG, "closeVideoFail() called with: result = ${IvyCodeMapper.ivyResultToCameraResult(err)}")
        }

        override fun closeVideoSucc() {
        }

        override fun snapFinished(snapData: ByteArray?) {
        }

        override fun firstFrameDone(frame: Bitmap?) {
            // A null first frame leaves the current size unchanged.
            frame?.let { resizeSurfaceView(it) }
        }

        override fun openVideoSucc() {
            isRunning = true
            // Unlocks only on the thread that holds the lock from startVideo.
            if (lock.isHeldByCurrentThread) lock.unlock()
        }

        override fun openVideoFail(err: Int) {
            Log.i(TAG, "openVideoFail() called with: result = ${IvyCodeMapper.ivyResultToCameraResult(err)}")
            isRunning = false
            if (lock.isHeldByCurrentThread) lock.unlock()
        }
    }

    companion object {
        private const val TAG = "IvyCameraSurfaceView"
    }
}
