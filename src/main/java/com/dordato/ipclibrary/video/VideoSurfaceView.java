/*
 * Shows a camera's live video on a SurfaceView and takes snapshots of it. openVideo starts a
 * decode thread and asks the native SDK, on the shared single executor, to open the stream;
 * results come back to the listener through the handler. The thread decodes either in hardware,
 * feeding raw frames into a MediaCodec that renders to the surface, or in software, copying each
 * frame into a bitmap drawn on a locked canvas, and the hardware path hands over to the software
 * one when it fails. The UI thread and the running decode thread share isDraw, the camera handle,
 * the last key frame and the bitmap. A watchdog reports failure unless the first frame arrives
 * within the timeout, and a repeating poll zeroes the flow readings once frames stop.
 */
package com.dordato.ipclibrary.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixtevex.sdk.FrameData;
import com.ixtevex.sdk.IxteVexInteger;
import com.ixtevex.sdk.IxteVexSdkJni;
import com.ixtevex.sdk.OpenVideoArgsType0;
import com.dordato.ipclibrary.R;
import com.dordato.ipclibrary.common.Global;
import com.dordato.ipclibrary.common.Logs;
import com.dordato.ipclibrary.model.IvyCamera;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Date;

/**
 * Registers itself as its own holder callback, so surface size changes update the draw rectangle
 * and destroying the surface stops drawing and joins the decode threads.
 */
public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "VideoSurfaceView";
    private static final boolean LOG = false;
    /**
     * Holder obtained once at construction; both decode threads poll its surface for validity, and
     * the soft path locks and posts canvases on it.
     */
    private SurfaceHolder sfh;
    /**
     * Canvas locked by the soft decode thread for the current pass; stopDraw clears it.
     */
    private Canvas mCanvas;
    /**
     * calcImgSize makes src cover the whole bitmap and dst the whole surface, so drawBitmap
     * stretches each frame to fill the view whatever the two aspect ratios are.
     */
    private Rect src;
    private Rect dst;

    // 硬解码线程
    private MediaCodecThread mediaCodecThread;

    // 解码线程
    private SoftDecodeThread softDecodeThread;
    /**
     * Native handle of the open camera; both decode loops wait in 15 ms steps while it is zero or
     * negative.
     */
    private int cameraHandle = 0;
    /**
     * True until a frame is shown; firstFrameNotify clears it and clearVideoView sets it again, so
     * each session reports its first frame once.
     */
    public boolean isFirstGetData = true;
    /**
     * Bitmap the soft decode thread fills and draws; it is rebuilt on a resolution change and
     * recycled in stopDraw.
     */
    private Bitmap mBit = null;

    // 拍照
    private FrameData snapFrameData;

    public int surfaceWidth = 0;
    public int surfaceHeight = 0;

    /**
     * Loop condition of both decode threads; volatile so that the write in stopDraw is seen by the
     * thread that stopDraw then joins.
     */
    private volatile boolean isDraw = false;

    // 获取播放数据超时时间
    private static final int GET_PLAYDATA_TIMEOUT = 30 * 1000;

    // 网络流量
    private int curr_flow_value;
    /**
     * Ring of the ten latest flow readings sampled by getCurrFlowValue; slots holding zero count
     * as empty when averaging.
     */
    private int[] lastFlowValue = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    private int lastFlowValueIndex = 0;
    /**
     * Period of the mStreamConnect poll in milliseconds, and the silence after which the flow
     * readings are zeroed.
     */
    private static final int TIME_POLLING = 3000;
    /**
     * Set by the decode threads from System.currentTimeMillis on each frame with data; it stays
     * zero until the first one arrives.
     */
    public long currentTime = 0; // 记录获取流量时间

    /**
     * Consecutive dequeue misses the hardware path tolerates before switching to soft decoding.
     */
    private static final int INDEX_ILLEGATLITY_TIMES = 1000;

    /**
     * Bound to the looper of the thread that constructs the view; listener callbacks, the watchdog
     * and the flow poll are all posted here.
     */
    private Handler mHandler = new Handler();
    private IVideoListener videoListener;

    private SoundPool soundPool;

    /**
     * Model suffixes or exact manufacturer names for which enableMediaCodec picks soft decoding.
     */
    private String supportHardDecodeWeakMobile[] = new String[] { "HUAWEI P6-T00", "samsung", "H60-L01", "Coolpad 8675", "smartisan", "Redmi 6 Pro" };

    /**
     * Set by whichever decode thread was constructed last; snap and the first-frame callback pick
     * their bitmap source from it.
     */
    private boolean isHardDecode = true;

    /**
     * All three constructors end in initVideoSurfaceView, which registers the holder callback and
     * loads the shutter sound.
     */
    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoSurfaceView(context);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoSurfaceView(context);
    }

    public VideoSurfaceView(Context context) {
        super(context);
        initVideoSurfaceView(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Nothing starts here; the decode threads instead poll until the surface becomes valid.
     */
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /**
     * Records the size that calcImgSize uses for dst, updates dst, and pins the surface buffer to it.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        dst.right = width;
        dst.bottom = height;

        if (sfh != null) {
            sfh.setFixedSize(width, height);
        }

    }

    /**
     * Blocks until the current decode threads have exited, after clearing isDraw.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopDraw();
    }

    /**
     * Starts the decode thread and the watchdog before the native open, then runs the blocking
     * open on the executor and posts the outcome to the handler. A result of zero is success; any
     * other value goes to openVideoFail unchanged.
     */
    public void openVideo(final IvyCamera camera, final IVideoListener videoListener) {
        this.cameraHandle = camera.getHandle();
        this.videoListener = videoListener;
        startDraw();
        Global.single_es.execute(new Runnable() {
            public void run() {
                Logs.d(TAG, "openVideo start.handle=" + cameraHandle);
                OpenVideoArgsType0 openVideoArgsType = new OpenVideoArgsType0();
                openVideoArgsType.streamType = camera.getStreamType();


                final int result = IxteVexSdkJni.openVideo(cameraHandle, openVideoArgsType, GET_PLAYDATA_TIMEOUT, 1);
                Logs.d(TAG, "openVideo end.handle=" + cameraHandle + ",result=" + result);
                if (result == 0) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.openVideoSucc();
                            }
                        }
                    });
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.openVideoFail(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Watchdog posted by startDraw: if nothing removes it within GET_PLAYDATA_TIMEOUT, it clears
     * the view, stops drawing and reports failure with code 11. firstFrameNotify, stopDraw and a
     * failed close remove it.
     */
    Runnable stopVideoRunnable = new Runnable() {

        @Override
        public void run() {
            clearVideoView();
            stopDraw();

            if (videoListener != null) {
                videoListener.openVideoFail(11);
            }
        }
    };

    /**
     * Stops drawing first, joining the decode threads on the calling thread, then closes the
     * native stream on the executor and posts the result back.
     */
    public void closeVideo() {
        stopDraw();
        Global.single_es.execute(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "closeVideo start.handle=" + cameraHandle);
                final int result = IxteVexSdkJni.closeVideo(cameraHandle, GET_PLAYDATA_TIMEOUT, 1);
                Logs.d(TAG, "closeVideo end.handle=" + cameraHandle + ",result=" + result);
                if (result == 0) {
                    // 关闭视频成功
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.closeVideoSucc();
                            }
                        }
                    });
                } else {
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            // Drops any pending watchdog so a failed close is not followed by a
                            // second, timeout failure report.
                            mHandler.removeCallbacks(stopVideoRunnable);
                            if (videoListener != null) {
                                videoListener.closeVideoFail(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Drops the bitmap reference without recycling it, rearms first-frame reporting and stops the
     * flow poll; stopDraw calls it after recycling the bitmap.
     */
    public void clearVideoView() {
        // 清屏
        mBit = null;
        isFirstGetData = true;
        mHandler.removeCallbacks(mStreamConnect);
    }

    /**
     * 获取网络流量
     */
    public int getCurrFlowValue() {
        // Wraps before writing, keeping the index within the ten slots; it is incremented after
        // the write.
        if (lastFlowValueIndex >= 10) {
            lastFlowValueIndex = 0;
        }

        lastFlowValue[lastFlowValueIndex] = curr_flow_value;
        int count = 0;
        int totalflow = 0;
        for (int flowValue : lastFlowValue) {
            if (flowValue > 0) {
                totalflow += flowValue;
                count++;
            }
        }
        lastFlowValueIndex++;
        return count == 0 ? 0 : totalflow / count;
    }

    /**
     * 截图
     */
    public Bitmap snap(boolean needPlaySound) {
        if (needPlaySound)
            soundPool.play(1, 1, 1, 0, 0, 1);

        Bitmap bmp = null;
        // Hard decoding renders into the Surface without a bitmap, so the snapshot is rebuilt from
        // the last key frame. The soft path returns a copy of mBit, which the decode thread keeps
        // overwriting and stopDraw recycles.
        if (isHardDecode) {
            if (snapFrameData != null) {
                if (snapFrameData.data != null) {
                    byte[] rgb = raw2rgb(cameraHandle, snapFrameData.data);
                    if (rgb != null) {
                        bmp = BitmapFactory.decodeByteArray(rgb, 0, rgb.length);
                    }
                }
            }
        } else {
            Bitmap cur = mBit;
            if (cur != null && !cur.isRecycled()) {
                bmp = cur.copy(Bitmap.Config.ARGB_8888, false);
            }
        }
        return bmp;
    }

    /**
     * h264转rgb
     */
    private byte[] raw2rgb(int handle, byte[] h264_key) {
        int TMP_FRAME_DATA_LEN = 1024 * 1024;
        byte[] tmp = new byte[TMP_FRAME_DATA_LEN];
        IxteVexInteger len = new IxteVexInteger(0);
        int ret = IxteVexSdkJni.keyFrame2Picture(handle, h264_key, tmp, len, 0);
        if (ret == 0) {
            return Arrays.copyOfRange(tmp, 0, len.intValue());
        } else {
            return null;
        }
    }

    /**
     * Self-reposting poll, started by firstFrameNotify and stopped by clearVideoView. Every
     * TIME_POLLING ms it zeroes the current and recent flow readings once the last frame is at
     * least that old, so getCurrFlowValue then returns 0. Example: last frame at t, a poll at
     * t+3000 clears, one at t+2999 keeps them; with currentTime still zero nothing is cleared.
     */
    Runnable mStreamConnect = new Runnable() {
        @Override
        public void run() {
            // Same wall clock as currentTime, which the decode threads set from
            // System.currentTimeMillis.
            Long systemTime = new Date().getTime();
            if ((currentTime != 0 && (systemTime - currentTime) >= TIME_POLLING)) {
                curr_flow_value = 0;
                for (int i = 0; i < lastFlowValue.length; i++) {
                    lastFlowValue[i] = 0;
                }
            }
            mHandler.postDelayed(mStreamConnect, TIME_POLLING);
        }
    };

    /**
     * 开始画图
     */
    private void startDraw() {
        isDraw = true;
        if (enableMediaCodec()) {
            if (mediaCodecThread == null) {
                // The surface is handed over even if not yet valid; the thread waits for it.
                mediaCodecThread = new MediaCodecThread(sfh.getSurface());
                mediaCodecThread.start();
            }
        } else {
            if (softDecodeThread == null) {
                softDecodeThread = new SoftDecodeThread();
                softDecodeThread.start();
            }
        }

        // Removing before posting keeps at most one watchdog pending.
        mHandler.removeCallbacks(stopVideoRunnable);
        mHandler.postDelayed(stopVideoRunnable, GET_PLAYDATA_TIMEOUT);
    }

    /**
     * 停止画图
     */
    private void stopDraw() {
        mHandler.removeCallbacks(stopVideoRunnable);
        isDraw = false;

        if (softDecodeThread != null) {
            try {
                softDecodeThread.join();
            } catch (InterruptedException e) {
            }
        }
        softDecodeThread = null;

        mCanvas = null;
        if (mBit != null && !mBit.isRecycled()) {
            mBit.recycle();
        }
        mBit = null;

        if (mediaCodecThread != null) {
            try {
                mediaCodecThread.join();
            } catch (InterruptedException e) {
            }
        }
        mediaCodecThread = null;
        // Also stops the flow poll and rearms first-frame reporting for the next openVideo.
        clearVideoView();
        Logs.e(TAG, "关闭解码器+++++++++++++++++++++++");
    }

    /**
     * getWidth and getHeight are zero before the first layout, so surfaceChanged supplies the real
     * size later.
     */
    private void initVideoSurfaceView(Context context) {
        sfh = this.getHolder();
        sfh.addCallback(this);

        mCanvas = new Canvas();
        src = new Rect();
        dst = new Rect();
        this.surfaceWidth = getWidth();
        this.surfaceHeight = getHeight();

        // Up to five simultaneous streams on the ring stream; SoundPool loads the sample
        // asynchronously, so a snap before loading completes may play nothing.
        soundPool = new SoundPool(5, AudioManager.STREAM_RING, 5);
        soundPool.load(context, R.raw.paizhao, 1);
    }

    /**
     * 计算显示比例
     */
    private void calcImgSize(int imgW, int imgH) {
        src.left = 0;
        src.top = 0;
        src.right = imgW;
        src.bottom = imgH;

        dst.left = 0;
        dst.top = 0;
        dst.right = surfaceWidth;
        dst.bottom = surfaceHeight;
    }

    /**
     * bitmap
     *
     * @param w bitmap宽
     * @param h bitmap高
     */
    private Bitmap createBitmap(int w, int h) {
        Bitmap bitmap = null;
        try {
            Logs.d(TAG, "createBitmap start. width=" + w + ",height=" + h);
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Logs.d(TAG, "createBitmap end.");
        } catch (OutOfMemoryError err) {
            Logs.e(TAG, "createBitmap OutOfMemoryError, run System.gc()");
        }
        return bitmap;
    }

    /**
     * Hardware path: waits for a valid surface, reads a first frame to choose the codec type,
     * configures a MediaCodec that renders to the surface, then in each pass feeds at most one
     * input and drains at most one output. An exception, or too many consecutive misses, releases
     * the codec and starts a SoftDecodeThread instead.
     */
    private class MediaCodecThread extends Thread {

        private ByteBuffer[] inputBuffers;
        private MediaCodec decoder;
        private Surface surface;
        MediaFormat mediaFormat = null;
        /**
         * Format from the first frame: 0 keeps video/avc, 1 selects video/hevc; other values keep
         * avc.
         */
        private int mFormat = 0;
        /**
         * Frame read before configuration; it becomes the first input queued, so it is decoded
         * too.
         */
        FrameData IFrameData = new FrameData();
        /**
         * Whether IFrameData has already been queued; init resets it.
         */
        boolean FistFrameData = false;
        private int outputBufferIndexIllegalityTimes = 0;
        /**
         * Set when the loop ends on a failure; run checks it after releasing the codec.
         */
        private boolean chgSoftDecode = false;

        MediaCodecThread(Surface surface) {
            this.surface = surface;
            // Runs on the thread calling startDraw, before run begins.
            isHardDecode = true;
        }

        /**
         * Configures 1920x1080 at 15 fps for the chosen mime, with the surface as output so
         * decoded frames are rendered directly, and resets the first-frame flag and counters.
         */
        private void init(String mime) throws IOException {
            mediaFormat = MediaFormat.createVideoFormat(mime, 1920, 1080);
            FistFrameData = false;
            decoder = MediaCodec.createDecoderByType(mime);
            mediaFormat.setInteger("max-input-size", 0);
            mediaFormat.setInteger("frame-rate", 15);
            decoder.configure(mediaFormat, surface, null, 0);
            decoder.start();
            Logs.d(TAG, "decoder start.");
            chgSoftDecode = false;

            // Cached input buffers, indexed by the results of dequeueInputBuffer.
            inputBuffers = decoder.getInputBuffers();
            outputBufferIndexIllegalityTimes = 0;
        }

        @Override
        public void run() {
            Logs.d(TAG, "MediaCodecLowThread thread start.");

            // Waits in 50 ms steps until the surface is valid or drawing stops.
            while (isDraw) {
                if (!sfh.getSurface().isValid()) {
                    Logs.e(TAG, "surface is invalid.");
                    SystemClock.sleep(50);
                    continue;
                }
                break;
            }

            // 先获取到一帧数据，才进行解码器的配置
            String mime = "video/avc";
            // Polls every 50 ms until a frame with data arrives; if drawing stops first, init
            // still runs with avc and the main loop is skipped.
            while (isDraw) {
                IxteVexInteger pflag = new IxteVexInteger(0);
                int result = IxteVexSdkJni.getRawStreamData(cameraHandle, 0, IFrameData, pflag, 0);
                if (result == 0 && IFrameData.dataLen > 0) {
                    if (IFrameData.fmt == 0) {
                        mFormat = 0;
                    } else if (IFrameData.fmt == 1) {
                        mFormat = 1;
                        mime = "video/hevc";
                    }
                    break;
                } else {
                    SystemClock.sleep(50);
                }
            }

            try {
                init(mime);
            } catch (Exception e) {
                Logs.e(TAG, "硬解码初始化或配置时异常，改为软解码，Exception=" + e.getMessage());
                e.printStackTrace();
                if (decoder != null) {
                    decoder.stop();
                    decoder.release();
                    decoder = null;
                }
                softDecodeThread = new SoftDecodeThread();
                softDecodeThread.start();
                return;
            }

            // 输入或输出连续失败的次数，成功输出一帧后清零
            int illegalityTimes = 0;
            while (isDraw) {
                if (cameraHandle <= 0) {
                    Logs.d(TAG, "cameraHandle is invalid. cameraHandle=" + cameraHandle);
                    SystemClock.sleep(15);
                    continue;
                }

                try {
                    int writeBytes = 0;
                    // 数据入解码器
                    int dequeueInputBufferIndex = decoder.dequeueInputBuffer(0);
                    if (dequeueInputBufferIndex >= 0) {
                        IxteVexInteger pflag = new IxteVexInteger(0);
                        FrameData frameData = new FrameData();
                        // The frame read for format detection is queued first; later passes read a
                        // fresh frame.
                        if (IFrameData != null && !FistFrameData) {
                            FistFrameData = true;
                            frameData = IFrameData;
                        } else {
                            // Only dataLen decides whether a frame arrived; the return code is not
                            // checked.
                            IxteVexSdkJni.getRawStreamData(cameraHandle, 0, frameData, pflag, 0);
                        }

                        writeBytes = frameData.dataLen;
                        if (writeBytes > 0) {
                            // Key frames are kept for snap and the first-frame thumbnail.
                            if (frameData.key == 1) {
                                snapFrameData = frameData;
                            }

                            currentTime = System.currentTimeMillis();
                            // pflag carries the flow reading that getCurrFlowValue averages.
                            curr_flow_value = pflag.intValue();
                            inputBuffers[dequeueInputBufferIndex].clear();
                            inputBuffers[dequeueInputBufferIndex].put(frameData.data, 0, frameData.dataLen);
                        } else {
                            SystemClock.sleep(15);
                        }

                        // Queued even when empty, with size zero, so the index goes back to the
                        // codec; the presentation time is always 0.
                        decoder.queueInputBuffer(dequeueInputBufferIndex, 0, writeBytes, 0, 0);
                    } else {
                        // Input and output misses share this counter, and a rendered frame resets
                        // it; going above INDEX_ILLEGATLITY_TIMES, that is 1001 misses, switches
                        // to soft decoding.
                        illegalityTimes++;

                        if (illegalityTimes > INDEX_ILLEGATLITY_TIMES) {
                            // 输入错误次数超过上限，改为软解码
                            Logs.d(TAG, "dequeueInputBuffer<0 " + illegalityTimes + " times,change to soft decode.");
                            chgSoftDecode = true;
                            break;
                        }
                    }

                    // 数据播放
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    // Also a zero-timeout poll; negative results include the format and buffer
                    // change notices, which are counted like misses.
                    int dequeueOutputBufferIndex = decoder.dequeueOutputBuffer(bufferInfo, 0);

                    if (dequeueOutputBufferIndex >= 0) {
                        // Releasing with render true draws the frame on the surface; the first one
                        // also cancels the watchdog and reports the first frame.
                        decoder.releaseOutputBuffer(dequeueOutputBufferIndex, true);
                        firstFrameNotify();
                        illegalityTimes = 0;
                    } else {
                        // Counts only when data was queued this pass, so waiting for stream data
                        // never triggers the fallback.
                        if (writeBytes > 0 && ++illegalityTimes > INDEX_ILLEGATLITY_TIMES) {
                            Logs.d(TAG, "dequeueOutputBuffer<0 " + illegalityTimes + " times,change to soft decode.");
                            chgSoftDecode = true;
                            break;
                        }
                    }
                } catch (Throwable t) {
                    Logs.e(TAG, "硬解码数据播放异常，改为软解码，Throwable=" + t.getMessage());
                    chgSoftDecode = true;
                    break;
                }
            }

            // The codec is released on every exit from the loop, including a stop from stopDraw,
            // before any fallback thread starts.
            try {
                decoder.stop();
                decoder.release();
                decoder = null;
            } catch (Throwable t) {
                Logs.e(TAG, "解码器释放时异常，Throwable=" + t.getMessage());
            }

            // Only failure exits start soft decoding; a plain stop leaves the flag false.
            if (chgSoftDecode) {
                softDecodeThread = new SoftDecodeThread();
                softDecodeThread.start();
            }
        }
    }

    /**
     * Called by a decode thread after each shown frame and acts only on the first of a session: it
     * cancels the watchdog, starts the flow poll and posts the thumbnail callback. Without a
     * listener isFirstGetData stays true, so the check repeats on later frames.
     */
    private void firstFrameNotify() {
        if (isFirstGetData) {
            mHandler.removeCallbacks(stopVideoRunnable);
            if (videoListener != null) {
                isFirstGetData = false;
                mHandler.post(mStreamConnect);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 第一次成功获取到视频数据
                        Bitmap bitmap = null;
                        if (isHardDecode) {
                            if (snapFrameData != null) {
                                if (snapFrameData.data != null) {
                                    byte[] rgb = raw2rgb(cameraHandle, snapFrameData.data);
                                    if (rgb != null) {
                                        bitmap = BitmapFactory.decodeByteArray(rgb, 0, rgb.length);
                                    }
                                }
                            }
                        } else {
                            // The listener gets the shared bitmap itself, not a copy.
                            bitmap = mBit;
                        }
                        videoListener.firstFrameDone(bitmap);
                    }
                });
            }
        }
    }

    /**
     * 判断当前手机是否支持硬解码，列表中的机型或厂商使用软解码
     */

    private boolean enableMediaCodec() {

        Logs.d(TAG, "Android OS Version:" + Build.VERSION.SDK_INT + "\nModel:" + Build.MODEL + "\nManufacturer:" + Build.MANUFACTURER);

        // Each entry is tested as a model suffix and as an exact, case-sensitive manufacturer
        // name; a match on either picks soft decoding, otherwise hardware decoding is used.
        for (String cell : supportHardDecodeWeakMobile) {
            if (Build.MODEL.endsWith(cell)) {
                return false;
            }
            if (Build.MANUFACTURER.equals(cell)) {
                return false;
            }

        }

        return true;
    }

    /**
     * 软解码线程，RGB方式显示
     *
     */
    private class SoftDecodeThread extends Thread {
        /**
         * Frame holder reused across passes; set to null after an exception so the next pass
         * allocates a fresh one.
         */
        private FrameData videoData;

        SoftDecodeThread() {
            // Constructed from startDraw or from the hardware thread on fallback, switching snap
            // to the bitmap path.
            isHardDecode = false;
        }

        /**
         * Each pass waits for a valid surface and handle, reads one frame, copies its bytes into
         * an ARGB_8888 bitmap and draws it scaled to the surface.
         */
        @Override
        public void run() {
            Logs.d(TAG, "SoftDecodeThread start.");
            while (isDraw) {
                if (!sfh.getSurface().isValid()) {
                    Logs.e(TAG, "surface is invalid.");
                    SystemClock.sleep(50);
                    continue;
                }

                if (cameraHandle <= 0) {
                    Logs.e(TAG, "cameraHandle is invalid. cameraHandle=" + cameraHandle);
                    SystemClock.sleep(15);
                    continue;
                }

                if (videoData == null) {
                    videoData = new FrameData();
                }
                // Zeroed before each read so that a call filling nothing counts as no data.
                videoData.dataLen = 0;
                IxteVexInteger pflag = new IxteVexInteger(0);
                int ret = IxteVexSdkJni.getStreamData(cameraHandle, 0, videoData, pflag, 2, 0);
                // 读不到数据，让出cpu时间片
                if (videoData.dataLen <= 0 || ret != 0) {
                    SystemClock.sleep(15);
                    continue;
                }
                if (videoData.key==1){
                    snapFrameData = videoData;
                }
                try {
                    // The canvas is locked before the frame is processed and unlocked in finally,
                    // which also runs when a continue inside this try skips the frame.
                    mCanvas = sfh.lockCanvas();
                    currentTime = System.currentTimeMillis(); // 获取到视频流的时间
                    curr_flow_value = pflag.intValue();
                    ByteBuffer buffer = ByteBuffer.wrap(videoData.data);
                    if (buffer.capacity() > 0) {
                        // The first frame sizes the bitmap from video_w and video_h; if allocation
                        // fails the frame is skipped.
                        if (mBit == null) {
                            mBit = createBitmap(videoData.video_w, videoData.video_h);
                            if (mBit != null) {
                                calcImgSize(mBit.getWidth(), mBit.getHeight());
                            } else {
                                Logs.e(TAG, "bitmap init,bitmap is null.");
                                continue;
                            }
                        }

                        // On a resolution change the bitmap and the draw rectangles are rebuilt.
                        // dst is also updated when the surface size changes.
                        if (mBit.getWidth() != videoData.video_w || mBit.getHeight() != videoData.video_h) {
                            // 分辨率发生变化了
                            if (!mBit.isRecycled()) {
                                mBit.recycle();
                                mBit = null;
                            }
                            mBit = createBitmap(videoData.video_w, videoData.video_h);

                            if (mBit != null) {
                                calcImgSize(mBit.getWidth(), mBit.getHeight());
                            } else {
                                Logs.e(TAG, "resolution change,bitmap is null.");
                                continue;
                            }
                        }

                        // Runs on every drawn frame but acts only on the first.
                        firstFrameNotify();
                        if (mBit != null) {
                            // Copies from the buffer's position and needs at least width*height*4
                            // bytes; a shorter frame throws and is caught below. Example: 640x360
                            // needs 921,600 bytes.
                            mBit.copyPixelsFromBuffer(buffer);
                            if (mCanvas != null) {
                                mCanvas.drawBitmap(mBit, src, dst, null);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logs.e(TAG, "soft decode thread exception.msg=" + e.getMessage());
                    videoData = null;
                } finally {
                    // A failure while posting is logged and the loop continues.
                    try {
                        if (mCanvas != null) {
                            sfh.unlockCanvasAndPost(mCanvas);
                        } else {
                            Logs.e(TAG, "canvas is null.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logs.e(TAG, "unlockCanvasAndPost exception.msg=" + e.getMessage());
                    }
                }
            }
        }
    }

}
