/*
 * Plays recorded camera video on a SurfaceView through a native SDK, in one of two modes picked
 * from the SDK version reply: a time-range mode (isIvySmartDevice) and a file-path mode. Public
 * open, close, pause, resume and seek calls run the blocking SDK commands on background executors
 * and report each result to an IPBVideoListener on the main thread. Once an open succeeds, a fetch
 * thread pulls frames into a bounded queue. It pauses and resumes the remote side as the queue
 * fills and drains, while one decoder thread drains the queue at a paced rate: MediaCodec
 * rendering onto the surface, or a bitmap drawn on a locked canvas. Shared flags such as isDraw,
 * startingGetData, isPause and isLoadProgress coordinate these threads, and a main-thread runnable
 * reports progress until completion or a 30-second stall.
 */
package com.dordato.ipclibrary.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixtevex.sdk.ClosePlaybackArgs;
import com.ixtevex.sdk.ClosePlaybackArgsType0;
import com.ixtevex.sdk.FrameData;
import com.ixtevex.sdk.IxteVexInteger;
import com.ixtevex.sdk.IxteVexSdkJni;
import com.ixtevex.sdk.OpenPlaybackArgsType0;
import com.ixtevex.sdk.OpenPlaybackArgsType3;
import com.ixtevex.sdk.PlaybackPauseArgsType0;
import com.ixtevex.sdk.PlaybackPauseArgsType1;
import com.ixtevex.sdk.PlaybackResumeArgsType0;
import com.ixtevex.sdk.PlaybackResumeArgsType1;
import com.ixtevex.sdk.PlaybackSeekArgsType0;
import com.ixtevex.sdk.PlaybackSeekArgsType3;
import com.ixtevex.sdk.PlaybackVideoInfo;
import com.dordato.ipclibrary.common.Global;
import com.dordato.ipclibrary.common.Logs;
import com.dordato.ipclibrary.model.IvyCamera;
import com.dordato.ipclibrary.model.PlaybackRecordInfo;
import com.dordato.ipclibrary.model.PlaybackRecordListInfoArgsType0;
import com.dordato.ipclibrary.model.PlaybackRecordListInfoArgsType1;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Registers itself as its own SurfaceHolder callback, so while a playback is open the decoder
 * threads stop when the surface is destroyed and restart when it is created again.
 */
public class PBVideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Stream format code copied from each fetched frame by the fetch thread; the hardware decoder
     * reads it once before configuring, choosing HEVC for 1 and AVC for any other value.
     */
    public int fmt;
    /**
     * Delay in milliseconds between runs of playingProgressRunnable.
     */
    private static final int UI_UPDATE_INTERVAL = 1000;
    /**
     * Scale of every progress value sent to the listener, so 100 means finished or fully loaded.
     */
    private static final int PROGRESS_MAX = 100;
    private static final String TAG = "SDVideoSurfaceView";
    private static final int INDEX_ILLEGATLITY_TIMES = 1000;
    /**
     * A frame whose frameTag equals this value is treated by both decoder threads as the end of
     * the recording: progress is forced to the maximum and the frame counter jumps to the total.
     */
    private static final int PLAYBACK_END_FLAG = 1178944080;
    private static final boolean LOG = false;
    // 这些机型/厂商不使用硬解码
    private String[] supportHardDecodeWeakMobile = {
            "HUAWEI P6-T00", "H60-L01",
            "Coolpad 8675", "smartisan", "HM 2A"
    };
    private SurfaceHolder surfaceHolder;
    /**
     * Target bitmap for software decoding; it is kept while incoming frames have the same width
     * and height and recreated when they change.
     */
    private Bitmap mBit;
    private Canvas canvas;
    private Rect src, dst; // the rect of source image and destination image.
    /**
     * Loop condition of both decoder threads; clearing it makes them finish their current pass and
     * exit.
     */
    private boolean isDraw = false;
    /**
     * While set, the decoder threads sleep in 300 ms steps instead of polling the queue.
     */
    private boolean isPause = false;
    private HardDecodeThread hardDecodeThread;
    private SoftDecodeThread softDecodeThread;
    /**
     * Native SDK handle of the camera; the fetch thread requests data only while it is above zero.
     */
    private int cameraHandlerNO = 0;
    public int surfaceWidth = 0, surfaceHeight = 0;
    /**
     * Frame interval in milliseconds used for pacing in the file-path mode and for spacing
     * software-mode fetches; it stays 30 until openPBVideo computes it from the video info.
     */
    private int sleepTime = 30;
    /**
     * Reset to 0 whenever a frame is handed to a decoder or decoding starts, and raised by the
     * software decoder for each frame that has no pixel data.
     */
    private int noDataTimes = 0;
    private HardGetVideoData getVideoDataThread;

    /**
     * Bounded hand-off between the fetch thread (producer) and the active decoder thread
     * (consumer). The fetch thread creates it lazily on the first frame with data, and startDraw,
     * stopDraw and the hardware fallback set it to null, which is why several readers copy it to a
     * local before the null check.
     */
    private BlockingQueue<FrameData> frameQueue;
    /**
     * Time of the last frame taken from the queue, or of the last resume; playingProgressRunnable
     * reports a failure once 30 seconds pass without it being refreshed.
     */
    private long getData_startTime;

    /**
     * Bound to the main looper, so listener callbacks and progress updates run on the main thread
     * whichever thread posts them.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    private IPBVideoListener videoListener;
    /**
     * Time window of the open recording in the isIvySmartDevice mode; seek positions and progress
     * are computed from its sTime and eTime.
     */
    private PlaybackRecordListInfoArgsType0 currPlaybackRecordInfo;
    /**
     * Totals of the open file in the file-path mode; seek positions, progress and the frame
     * interval come from it.
     */
    private PlaybackVideoInfo currPlayBackVideoInfo;
    private long currFrameCount = 0;//解码计数器,发生seek时,需要置为正确的值
    /**
     * In the isIvySmartDevice mode openPBVideo stores the record's eTime here instead of a count,
     * and the fetch thread compares it with pts / 1000.
     */
    private long totalFrameCount = 0;//视频总帧数
    public boolean isFirstGetData = true;//是否是获取音视频的第一帧,用来判断播放开始
    /**
     * Cap for noDataTimes; reaching it only resets the counter.
     */
    private int MAX_TIMES_NO_GET_VIDEO_DATA = 4000;
    /**
     * Queue capacity chosen when the fetch thread creates frameQueue; it also sets the pause,
     * resume and buffering thresholds.
     */
    private int MAX_CACHE_SIZE = 0;
    private boolean isIvySmartDevice = false;//根据devSdkVer的返回值判断是否是Ivy设备
    private volatile boolean isLoadProgress = false;//缓存是否已加载完成(可开始播放),seek时会重置
    /**
     * Frame the active decoder thread last took from the queue; getPTS reads its pts for the
     * progress display.
     */
    private FrameData frameData = new FrameData();
    /**
     * Loop condition of the fetch thread; set by startDraw and cleared by stopDraw.
     */
    private boolean startingGetData = false;
    /**
     * Last frame handed to a decoder, as MediaCodec input or as a bitmap copy.
     */
    private FrameData currFrameData = new FrameData();
    private int maxMemory;//用于缓存帧的内存上限(byte)
    /**
     * Audio side of playback, created with the same handle; it is paused, resumed, cleared and
     * stopped together with the video.
     */
    private SDAudioBufferPlayPresent mAudioPresent;
    private boolean isSupportHardDecode = true;//默认支持硬解码（即MediaCodec硬解码工具）(若开启失败就变为软件解码)
    /**
     * Set when an isIvySmartDevice seek is sent; the fetch thread drops frames until one carries
     * the tag tested there, then clears it.
     */
    private boolean isIvySeekSend = false;
    private boolean isStartDraw = false;//是否已经开启绘制线程

    /**
     * All three constructors defer to initSurfaceView, so the holder callback and the drawing
     * rects exist whichever inflation path is used.
     */
    public PBVideoSurfaceView(Context context) {
        super(context);
        initSurfaceView();
    }

    public PBVideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSurfaceView();
    }

    public PBVideoSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSurfaceView();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new surface restarts decoding only while a playback is open; before openPBVideo
        // succeeds, startDraw starts the threads instead.
        if (isStartDraw) {
            startDecodeThread();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Stored so calcImgSize stretches frames over the new size; if a bitmap is already in use
        // its rects are recomputed at once.
        surfaceWidth = width;
        surfaceHeight = height;
        if (mBit != null)
            calcImgSize(mBit.getWidth(), mBit.getHeight());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the decoder threads stop here; the fetch thread and audio are left running until
        // the surface returns or the playback is closed.
        if (isStartDraw) {
            stopDecodeThread();
        }
    }

    /**
     * 打开录放像回放
     */
    public void openPBVideo(IvyCamera ivyCamera, final PlaybackRecordInfo playbackRecordInfo, final IPBVideoListener videoListener) {
        // The handle and listener are stored before the background task runs, so the no-argument
        // close, pause and resume variants report to this same listener.
        cameraHandlerNO = ivyCamera.getHandle();
        this.videoListener = videoListener;
        // A reply of 0 selects the time-range mode; any other value selects the file-path mode,
        // and the record info passed in must then be the matching subtype or the cast below throws
        // ClassCastException.
        int ret = IxteVexSdkJni.devSdkVer(cameraHandlerNO);
        isIvySmartDevice = ret == 0;
        // The blocking SDK open runs on Global.single_es, the executor that close also uses, so
        // the UI thread does not wait on it.
        Global.single_es.execute(new Runnable() {
            @Override
            public void run() {
                if (isIvySmartDevice) {
                    final PlaybackRecordListInfoArgsType0 recordListInfo = (PlaybackRecordListInfoArgsType0) playbackRecordInfo;
                    Logs.d(TAG, "openPlayback start.handle=" + cameraHandlerNO);
                    currPlaybackRecordInfo = recordListInfo;
                    OpenPlaybackArgsType0 openPlaybackArgs = new OpenPlaybackArgsType0();
                    openPlaybackArgs.argsType = 0;
                    openPlaybackArgs.sTime = recordListInfo.sTime;
                    openPlaybackArgs.eTime = recordListInfo.eTime;
                    openPlaybackArgs.streamType = recordListInfo.recordType;
                    // Opens by the time window sTime to eTime and the record's stream type; a
                    // return of 0 is success and any other value goes to openPBVideoFail.
                    final int result = IxteVexSdkJni.openPlayback(cameraHandlerNO, openPlaybackArgs, 30000, 1);
                    Logs.d(TAG, "openPlayback end.handle=" + cameraHandlerNO + ",result=" + result);
                    if (result == 0) {
                        // totalFrameCount receives the end time here rather than a frame count;
                        // progress in this mode is computed from pts and the time window instead.
                        setTotalFrameCount(openPlaybackArgs.eTime);
                        // startDraw runs on the main thread after success, resetting state and
                        // starting the fetch thread, decoder and audio before the listener hears
                        // of the open.
                        mUIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                startDraw();
                                if (videoListener != null) {
                                    videoListener.openPBVideoSucc();
                                }
                            }
                        });
                    } else {
                        mUIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (videoListener != null) {
                                    videoListener.openPBVideoFail(result);
                                }
                            }
                        });
                    }
                } else {
                    final PlaybackRecordListInfoArgsType1 recordListInfo = (PlaybackRecordListInfoArgsType1) playbackRecordInfo;
                    Logs.d(TAG, "openPlayback start.handle=" + cameraHandlerNO);
                    OpenPlaybackArgsType3 openPlaybackArgs = new OpenPlaybackArgsType3();
                    openPlaybackArgs.filePath = recordListInfo.recordPath;
                    PlaybackVideoInfo playbackVideoInfo = new PlaybackVideoInfo();
                    // The extended open fills playbackVideoInfo with the file's totals, which
                    // later drive progress, seeking and pacing.
                    final int result = IxteVexSdkJni.openPlaybackEx(cameraHandlerNO, openPlaybackArgs, playbackVideoInfo, 30000, 1);
                    Logs.d(TAG, "openPlayback end.handle=" + cameraHandlerNO + ",result=" + result);
                    if (result == 0) {
                        currPlayBackVideoInfo = playbackVideoInfo;
                        setTotalFrameCount(playbackVideoInfo.totalFrame);
                        // Average frame interval: for example totalTime 60000 over totalFrame 1500
                        // gives 40, which the decoder and fetch threads use as milliseconds to
                        // sleep per frame.
                        sleepTime = playbackVideoInfo.totalTime / playbackVideoInfo.totalFrame;
                        mUIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                startDraw();
                                if (videoListener != null) {
                                    videoListener.openPBVideoSucc();
                                }
                            }
                        });
                    } else {
                        mUIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (videoListener != null) {
                                    videoListener.openPBVideoFail(result);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 停止录放像回放
     */
    public void closePBVideo(final IPBVideoListener videoListener) {
        // Threads are stopped and joined on the calling thread before the SDK close is queued. The
        // call blocks until they exit, and no fetch call is still running on the handle when it
        // closes.
        stopDraw();
        Global.single_es.execute(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "closePlayback start.handle=" + cameraHandlerNO);
                ClosePlaybackArgs closePlaybackArgs;
                // The close arguments subtype must match the mode chosen at open.
                if (isIvySmartDevice) {
                    closePlaybackArgs = new ClosePlaybackArgsType0();
                } else {
                    closePlaybackArgs = new ClosePlaybackArgs();
                }
                // Blocking native close; 0 goes to closePBVideoSucc and any other value to
                // closePBVideoFail.
                final int result = IxteVexSdkJni.closePlayback(cameraHandlerNO, closePlaybackArgs, 30000, 1);
                Logs.d(TAG, "closePlayback end.handle=" + cameraHandlerNO + ",result=" + result);
                if (result == 0) {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.closePBVideoSucc();
                            }
                        }
                    });
                } else {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.closePBVideoFail(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 停止录放像回放,结果回调给打开时传入的监听
     */
    public void closePBVideo() {
        // Same sequence as closePBVideo(listener), but the result goes to the listener stored by
        // openPBVideo.
        stopDraw();
        Global.single_es.execute(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "closePlayback start.handle=" + cameraHandlerNO);
                ClosePlaybackArgs closePlaybackArgs;
                if (isIvySmartDevice) {
                    closePlaybackArgs = new ClosePlaybackArgsType0();
                } else {
                    closePlaybackArgs = new ClosePlaybackArgs();
                }
                final int result = IxteVexSdkJni.closePlayback(cameraHandlerNO, closePlaybackArgs, 30000, 1);
                Logs.d(TAG, "closePlayback end.handle=" + cameraHandlerNO + ",result=" + result);
                if (result == 0) {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.closePBVideoSucc();
                            }
                        }
                    });
                } else {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.closePBVideoFail(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 暂停录放像回放
     */
    public void pausePBVideo(final IPBVideoListener videoListener) {
        // Local drawing and audio pause first, so the decoders stop taking frames while the SDK
        // pause is still in flight; the command runs on Global.es rather than single_es.
        pauseDraw();
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "playbackPause start.handle=" + cameraHandlerNO);
                // The private helper picks the pause arguments subtype by mode.
                final int result = pausePBVideo(cameraHandlerNO);
                Logs.d(TAG, "playbackPause end.handle=" + cameraHandlerNO + ",result=" + result);
                if (result == 0) {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.pausePBVideoSucc();
                            }
                        }
                    });
                } else {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.pausePBVideoFail(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 暂停录放像回放,结果回调给打开时传入的监听
     */
    public void pausePBVideo() {
        // Same as pausePBVideo(listener), but the result goes to the listener stored at open.
        pauseDraw();
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "playbackPause start.handle=" + cameraHandlerNO);
                final int result = pausePBVideo(cameraHandlerNO);
                Logs.d(TAG, "playbackPause end.handle=" + cameraHandlerNO + ",result=" + result);
                if (result == 0) {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.pausePBVideoSucc();
                            }
                        }
                    });
                } else {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.pausePBVideoFail(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The fetch thread also calls this directly for flow control and ignores the result there.
     */
    private int pausePBVideo(int cameraHandlerNO) {
        return IxteVexSdkJni.playbackPause(cameraHandlerNO,
                isIvySmartDevice ? new PlaybackPauseArgsType0() : new PlaybackPauseArgsType1(), 30000);
    }

    /**
     * 恢复录放像回放
     */
    public void resumePBVideo(final IPBVideoListener videoListener) {
        // Unlike pause, local drawing resumes only after the SDK confirms, inside the main-thread
        // callback.
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "playbackResume start.handle=" + cameraHandlerNO);
                final int result = resumePBVideo(cameraHandlerNO);
                Logs.d(TAG, "playbackResume end.handle=" + cameraHandlerNO + ",result=" + result);
                if (result == 0) {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // resumeDraw also restarts the progress loop and resets the 30-second
                            // stall timer.
                            resumeDraw();
                            if (videoListener != null) {
                                videoListener.resumePBVideoSucc();
                            }
                        }
                    });
                } else {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.resumePBVideoFail(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 恢复录放像回放,结果回调给打开时传入的监听
     */
    public void resumePBVideo() {
        // Same as resumePBVideo(listener), but the result goes to the listener stored at open.
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "playbackResume start.handle=" + cameraHandlerNO);
                final int result = resumePBVideo(cameraHandlerNO);
                Logs.d(TAG, "playbackResume end.handle=" + cameraHandlerNO + ",result=" + result);
                if (result == 0) {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            resumeDraw();
                            if (videoListener != null) {
                                videoListener.resumePBVideoSucc();
                            }
                        }
                    });
                } else {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoListener != null) {
                                videoListener.resumePBVideoFail(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The fetch thread also calls this to restart the remote side once the queue has drained.
     */
    private int resumePBVideo(int cameraHandlerNO) {
        return IxteVexSdkJni.playbackResume(cameraHandlerNO,
                isIvySmartDevice ? new PlaybackResumeArgsType0() : new PlaybackResumeArgsType1(), 30000);
    }

    /**
     * 拖动进度条
     *
     * @param seekPercent 进度值(百分比)
     */
    public void seekPBVideo(final int seekPercent) {
        // Drawing and audio stay paused while the seek command runs; both result paths call
        // resumeDraw.
        pauseDraw();
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                // Stays 0 when no record info is open, and the helper then returns 1 without
                // calling the SDK.
                long seekPosition = 0;
                if (isIvySmartDevice) {
                    // Set before the seek is sent, so the fetch thread starts dropping frames at
                    // once and keeps doing so until the tagged frame arrives.
                    isIvySeekSend = true;
                    if (currPlaybackRecordInfo != null) {
                        long duration = currPlaybackRecordInfo.eTime - currPlaybackRecordInfo.sTime;
                        // Absolute seek time: sTime 1000, eTime 1600 and 50% give 1000 + 0.5 × 600
                        // = 1300, then × 1000 = 1300000, the scale the progress loop divides pts
                        // by 1000 from.
                        seekPosition = (long) (currPlaybackRecordInfo.sTime + (double) seekPercent / PROGRESS_MAX * duration) * 1000;
                    }
                } else {
                    if (currPlayBackVideoInfo != null) {
                        // Seek target as an offset into the file: 25% of totalTime 120000 gives
                        // 30000.
                        seekPosition = (int) (((double) seekPercent / PROGRESS_MAX) * currPlayBackVideoInfo.totalTime);
                    }
                }
                Logs.d(TAG, "playbackSeek start.handle=" + cameraHandlerNO);
                final int result = seekPBVideo(cameraHandlerNO, seekPosition);
                Logs.d(TAG, "playbackSeek end.handle=" + cameraHandlerNO + ",result=" + result);
                if (result == 0) {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Drawing resumes on success and on failure alike.
                            resumeDraw();

                            if (videoListener != null) {
                                if (!isIvySmartDevice) {
                                    // Re-bases the frame counter to the same share of totalFrame,
                                    // for example 25% of 1500 gives 375, so frame-count progress
                                    // continues from the seek point.
                                    setCurrFrameCount((int) ((((double) seekPercent / PROGRESS_MAX) * currPlayBackVideoInfo.totalFrame)));
                                }
                                // Drops video and audio buffered before the seek and clears
                                // isLoadProgress, so the decoders wait until the fetch thread has
                                // buffered again; this step and the counter reset run only when a
                                // listener is set.
                                clearAVFrameData();
                                videoListener.seekPBVideoSucc();
                            }
                        }
                    });
                } else {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            resumeDraw();

                            if (videoListener != null) {
                                videoListener.seekPBVideoFail(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the SDK result, or 1, which the caller treats as failure, when the current mode's
     * record info is missing.
     */
    private int seekPBVideo(int cameraHandlerNO, long seekPosition) {
        if (isIvySmartDevice) {
            if (currPlaybackRecordInfo != null) {
                PlaybackSeekArgsType0 playbackSeekArgsType0 = new PlaybackSeekArgsType0();
                playbackSeekArgsType0.seekTime = seekPosition;
                return IxteVexSdkJni.playbackSeek(cameraHandlerNO, playbackSeekArgsType0, 30000, 0);
            }
        } else {
            if (currPlayBackVideoInfo != null) {
                PlaybackSeekArgsType3 playbackSeekArgsType3 = new PlaybackSeekArgsType3();
                // The file-path seek takes an int time, so the long position is narrowed here.
                playbackSeekArgsType3.seekTime = (int) seekPosition;
                return IxteVexSdkJni.playbackSeek(cameraHandlerNO, playbackSeekArgsType3, 30000, 0);
            }
        }
        return 1;
    }

    /**
     * 获取当前帧的时间戳,若没有当前帧则返回-1
     */
    private long getPTS() {
        // frameData is written by whichever decoder thread is running, so this returns the pts of
        // the frame last taken from the queue.
        if (frameData != null) {
            return frameData.pts;
        }
        return -1;
    }

    /**
     * Set on the main thread after a file-path seek; the decoder threads increment the same field
     * as they take frames.
     */
    public void setCurrFrameCount(long currFrameCount) {
        this.currFrameCount = currFrameCount;
    }

    public void setTotalFrameCount(long totalFrameCount) {
        this.totalFrameCount = totalFrameCount;
    }

    /**
     * Runs once per construction: it hooks the holder callback and allocates the canvas and the
     * two rects that calcImgSize fills.
     */
    private void initSurfaceView() {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        canvas = new Canvas();
        src = new Rect();
        dst = new Rect();
        // Usually 0 during construction; surfaceChanged supplies the real size later.
        surfaceWidth = this.getWidth();
        surfaceHeight = this.getHeight();
        // The memory budget for queued frames is two thirds of the heap limit, capped to int: a
        // 268435456-byte heap gives 178956970. The fetch thread divides it by the first frame's
        // length to size the queue.
        maxMemory = (int) Math.min(Integer.MAX_VALUE, (Runtime.getRuntime().maxMemory() * 2) / 3);
        Logs.d(TAG, "cacheSize------------->>>" + maxMemory);
    }

    private void startDraw() {
        // Every flag the threads read is reset before they start, so a previous session's pause,
        // buffering or first-frame state does not carry over.
        isDraw = true;
        isPause = false;
        isStartDraw = true;
        noDataTimes = 0;
        startingGetData = true;
        isLoadProgress = false;
        isFirstGetData = true;
        // The decoder choice is made again on each open; a hardware setup failure later flips it
        // to false.
        isSupportHardDecode = supportHardDecode();
        currFrameCount = 0;
        MAX_CACHE_SIZE = 0;
        // Dropping the old queue makes the fetch thread size a new one from this recording's first
        // frame.
        if (frameQueue != null) {
            frameQueue.clear();
            frameQueue = null;
        }
        // Threads are created only when their field is null, so a thread still referenced from
        // before is not started twice.
        if (isSupportHardDecode) {
            if (hardDecodeThread == null) {
                hardDecodeThread = new HardDecodeThread();
                hardDecodeThread.start();
            }
        } else {
            if (softDecodeThread == null) {
                softDecodeThread = new SoftDecodeThread();
                softDecodeThread.start();
            }
        }
        if (getVideoDataThread == null) {
            getVideoDataThread = new HardGetVideoData();
            getVideoDataThread.start();
        }
        // Audio data starts flowing now, but audio output begins in a decoder thread, with
        // startAudioPlay, once the first video frame is shown.
        startAudio();
    }

    private void startAudio() {
        // Reuses an existing presenter if there is one; init and getAudioData run on every start.
        if (mAudioPresent == null) {
            mAudioPresent = new SDAudioBufferPlayPresent(cameraHandlerNO);
        }
        mAudioPresent.init();
        mAudioPresent.getAudioData();
    }

    public void openPBAudio() {
        // isMute is static, so this mutes or unmutes every SDAudioBufferPlayPresent, not only the
        // one owned by this view.
        SDAudioBufferPlayPresent.isMute = false;
    }

    public void closePBAudio() {
        SDAudioBufferPlayPresent.isMute = true;
    }

    private void stopDraw() {
        // Clearing isDraw and startingGetData first is what lets the joins below return; each join
        // is retried after an interrupt until its thread has ended. The calling thread blocks
        // until the fetch and decode loops finish their current pass.
        isStartDraw = false;
        isDraw = false;
        isPause = false;
        startingGetData = false;
        currFrameData = null;
        isFirstGetData = false;
        isLoadProgress = false;
        isIvySeekSend = false;
        if (mBit != null && !mBit.isRecycled()) {
            mBit.recycle();
        }
        mBit = null;
        if (softDecodeThread != null) {
            while (true) {
                try {
                    softDecodeThread.join();
                    break;
                } catch (InterruptedException e) {
                }
            }
        }
        softDecodeThread = null;
        canvas = null;
        if (hardDecodeThread != null) {
            while (true) {
                try {
                    hardDecodeThread.join();
                    break;
                } catch (InterruptedException e) {
                }
            }
        }
        hardDecodeThread = null;
        if (getVideoDataThread != null) {
            while (true) {
                try {
                    getVideoDataThread.join();
                    break;
                } catch (InterruptedException e) {
                }
            }
        }
        getVideoDataThread = null;
        // Audio stops after the video threads, and both counters return to 0 so the next open
        // starts from scratch.
        stopAudio();
        frameQueue = null;
        currFrameCount = 0;
        totalFrameCount = 0;
        mUIHandler.removeCallbacks(playingProgressRunnable);
        Logs.e(TAG, "关闭解码器+++++++++++++++++++++++");
    }

    private void stopAudio() {
        // StopRun is called once and the presenter dropped, so startAudio builds a new one next
        // time.
        if (mAudioPresent != null) {
            mAudioPresent.StopRun();
            mAudioPresent = null;
        }
    }

    private void pauseDraw() {
        // Only the flags, audio and progress loop pause here; the fetch thread keeps filling the
        // queue, and callers send the SDK pause separately.
        isPause = true;
        if (mAudioPresent != null) {
            mAudioPresent.PausePlay();
        }
        Logs.e("", "pauseDraw FosSdkJNI.PausePBVideo 暂停播放: ");
        mUIHandler.removeCallbacks(playingProgressRunnable);//移除播放进度的回调
    }

    public boolean isPlayingAudio() {
        if (mAudioPresent != null) {
            return mAudioPresent.isPlayAudio;
        }
        return false;
    }

    private void resumeDraw() {
        // Removing before posting keeps a single progress loop running instead of two, and the
        // stall timer restarts so the paused time does not count toward the 30-second failure
        // check.
        isPause = false;
        if (mAudioPresent != null) {
            mAudioPresent.ResumePlay();
        }
        mUIHandler.removeCallbacks(playingProgressRunnable);//移除播放进度的回调
        getData_startTime = System.currentTimeMillis();
        mUIHandler.post(playingProgressRunnable);//重新启动播放进度的回调
        Logs.e("", "resumeDraw FosSdkJNI.ResumePBVideo 继续播放: ");
    }

    private void clearAVFrameData() {
        // Clearing isLoadProgress sends the decoders back to waiting while the fetch thread
        // reports buffering progress again.
        isLoadProgress = false;
        if (null != frameQueue) {
            frameQueue.clear();
        }
        if (null != mAudioPresent) {
            mAudioPresent.clearAudioData();
        }
    }

    /**
     * Runs on the main thread and reposts itself every UI_UPDATE_INTERVAL ms, stopping after a
     * completion or stall report; progress is sent only once buffering has finished
     * (isLoadProgress).
     */
    private Runnable playingProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isIvySmartDevice) {
                // Until a frame with a nonzero pts has been taken, nothing is checked and the
                // runnable only reposts.
                if (currPlaybackRecordInfo != null && getPTS() != -1 && 0 != getPTS()) {
                    // Position within the window: pts 1300000 with sTime 1000 gives 300, and 300
                    // over eTime − sTime 600 gives 0.5 × 100 = 50.
                    int currTimes = (int) (getPTS() / 1000 - currPlaybackRecordInfo.sTime);
                    int progress = (int) (((float) currTimes / (currPlaybackRecordInfo.eTime - currPlaybackRecordInfo.sTime)) * PROGRESS_MAX);
                    Log.e("ivy seek--", currTimes + "currTimes");
                    if (null != videoListener && isLoadProgress) {
                        videoListener.onPlaying(progress);
                    }
                    // getData_startTime is refreshed for every frame taken from the queue, so this
                    // fires once 30 seconds pass with no frame consumed.
                    if (System.currentTimeMillis() - getData_startTime >= 30 * 1000) {
                        if (null != videoListener) {
                            videoListener.onPlayFail();
                        }
                        mUIHandler.removeCallbacks(playingProgressRunnable);
                        return;
                    }
                    // In this mode a progress of 98 or more counts as complete.
                    if (PROGRESS_MAX - 2 <= progress) {
                        if (null != videoListener) {
                            videoListener.onPlayComplete();
                        }
                        mUIHandler.removeCallbacks(playingProgressRunnable);
                        return;
                    }
                }
            } else {
                if (currPlayBackVideoInfo != null) {
                    // Frame-count progress: 1350 of 1500 frames gives 90; with totalFrameCount 0
                    // it stays 0.
                    int progress = (int) ((totalFrameCount != 0 ? (float) currFrameCount / totalFrameCount : 0) * PROGRESS_MAX);
                    BlockingQueue<FrameData> queue = frameQueue;
                    if (queue != null) {
                        // From 90 upward an empty queue is taken as the end, so progress is raised
                        // to 100 and the completion branch below fires.
                        if (queue.size() <= 0 && (PROGRESS_MAX - 10) <= progress) {
                            progress = PROGRESS_MAX;
                        }
                    }
                    if (null != videoListener && isLoadProgress) {
                        Log.e("fos seek--", progress + "");
                        videoListener.onPlaying(progress);
                    }
                    // In this mode a stall is reported only when the queue is also empty.
                    if (System.currentTimeMillis() - getData_startTime >= 30 * 1000 && queue != null && queue.size() <= 0) {
                        if (null != videoListener) {
                            videoListener.onPlayFail();
                        }
                        mUIHandler.removeCallbacks(playingProgressRunnable);
                        return;
                    }
                    if (PROGRESS_MAX <= progress) {
                        if (null != videoListener) {
                            videoListener.onPlayComplete();
                        }
                        mUIHandler.removeCallbacks(playingProgressRunnable);
                        return;
                    }
                }
            }
            // Reached whenever no end condition fired, including when the current mode's record
            // info is missing.
            mUIHandler.postDelayed(playingProgressRunnable, UI_UPDATE_INTERVAL);
        }
    };

    /**
     * 重新计算图片的显示区域
     * <p>
     * 源图片：(0,0)->(imgWidth, imgHeight) 整体拉伸到整个SurfaceView：
     * (0,0)->(surfaceWidth, surfaceHeight)
     */

    private void calcImgSize(int imgWidth, int imgHeight) {

        // The whole image maps onto the whole surface, so drawBitmap scales it to the surface
        // shape without keeping the aspect ratio.
        src.left = 0;
        src.top = 0;
        src.right = imgWidth;
        src.bottom = imgHeight;
        dst.left = 0;
        dst.top = 0;
        dst.right = surfaceWidth;
        dst.bottom = surfaceHeight;

    }

    /**
     * Returns null when allocation fails with OutOfMemoryError, after asking the runtime to
     * collect garbage and run finalizers; nothing is retried. ARGB_8888 takes 4 bytes per pixel,
     * so 1280×720 needs 3686400 bytes.
     */
    private Bitmap createBitmap(int fos_w, int fos_h) {
        Bitmap bp1 = null;
        try {
            bp1 = Bitmap.createBitmap(fos_w, fos_h,
                    Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            // 防止自动内存回收机制不够及时而带来的OOM异常，主动触发内存回收
            System.gc();
            System.runFinalization();
        }
        return bp1;
    }

    private boolean supportHardDecode() {
        //当前设备是否能支持硬解码
        Logs.d(TAG, "Android OS Version:" + Build.VERSION.SDK_INT
                + "\n" + "Model:" + Build.MODEL + "\n" + "Manufacturer:"
                + Build.MANUFACTURER);
        // A device is excluded when its model ends with an entry or its manufacturer equals one
        // exactly; both comparisons are case-sensitive.
        for (String s : supportHardDecodeWeakMobile) {
            if (Build.MODEL.endsWith(s)) {
                return false;
            } else if (Build.MANUFACTURER.equals(s)) {
                return false;
            }
        }
        return true;

    }

    /**
     * 停止解码
     */
    public void stopDecodeThread() {
        // Stops only the decoder threads and the progress loop; the fetch thread, queue and audio
        // keep running, so startDecodeThread resumes from the frames already buffered.
        // surfaceDestroyed calls it, and so does startDecodeThread before starting new threads.
        isDraw = false;
        if (mBit != null && !mBit.isRecycled()) {
            mBit.recycle();
        }
        mBit = null;
        if (softDecodeThread != null) {
            while (true) {
                try {
                    softDecodeThread.join();
                    break;
                } catch (InterruptedException e) {
                }
            }
        }
        softDecodeThread = null;
        canvas = null;
        if (hardDecodeThread != null) {
            while (true) {
                try {
                    hardDecodeThread.join();
                    break;
                } catch (InterruptedException e) {
                }
            }
        }
        hardDecodeThread = null;
        mUIHandler.removeCallbacks(playingProgressRunnable);//移除播放进度的回调
    }

    /**
     * 开启解码
     */
    private void startDecodeThread() {
        // Stopping first ensures no earlier decoder is still using the surface when a new one
        // starts.
        stopDecodeThread();
        isDraw = true;
        noDataTimes = 0;
        if (isSupportHardDecode) {
            if (hardDecodeThread == null) {
                hardDecodeThread = new HardDecodeThread();
                hardDecodeThread.start();
            }
        } else {
            if (softDecodeThread == null) {
                softDecodeThread = new SoftDecodeThread();
                softDecodeThread.start();
            }
        }
        // The progress loop restarts here only if playback had already shown a frame and is not
        // paused; otherwise the first decoded frame or resumeDraw starts it.
        if (!isFirstGetData && !isPause) {
            getData_startTime = System.currentTimeMillis();
            mUIHandler.post(playingProgressRunnable);
        }
    }

    /**
     * Fetch thread for both decoder modes: each pass reads one frame from the SDK, copies it into
     * a new FrameData and offers it to frameQueue. It also runs flow control, pausing the remote
     * side as the queue fills and resuming it as it drains, and reports buffering progress until
     * enough frames are queued to set isLoadProgress.
     */
    class HardGetVideoData extends Thread {

        FrameData getFrameData;
        /**
         * True between the flow-control pause this thread sent and the matching resume, so each is
         * sent once.
         */
        private boolean execute_first = false;
        /**
         * Extra output argument passed to every read; its value is not used here.
         */
        IxteVexInteger flow_value = new IxteVexInteger(0);
        /**
         * Count of successful reads; it is only incremented.
         */
        int totalFrame = 0;        //总帧数

        @Override
        public void run() {
            while (startingGetData) {
                getFrameData = new FrameData();
                if (cameraHandlerNO > 0) {
                    getFrameData.dataLen = 0;
                    int status;
                    // Hardware mode reads the raw stream for MediaCodec; software mode reads with
                    // format argument 2, whose data the software decoder copies straight into an
                    // ARGB bitmap, and then sleeps one frame interval per call.
                    if (isSupportHardDecode) {
                        status = IxteVexSdkJni.getPlaybackRawStreamData(cameraHandlerNO, 0, getFrameData, flow_value, 0);
                    } else {
                        status = IxteVexSdkJni.getPlaybackStreamData(cameraHandlerNO, 0, getFrameData, flow_value, 2, 0);
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (status == 0) {
                        totalFrame++;
                        FrameData videoData = new FrameData();
                        videoData.dataLen = getFrameData.dataLen;
                        videoData.video_w = getFrameData.video_w;
                        videoData.video_h = getFrameData.video_h;
                        videoData.frameTag = getFrameData.frameTag;
                        videoData.pts = getFrameData.pts;
                        videoData.video_frameRate = getFrameData.video_frameRate;
                        // Published to the outer field for the hardware decoder's codec choice.
                        fmt = getFrameData.fmt;

                        if (getFrameData.data != null) {
                            if (frameQueue == null) {
                                // Capacity is the memory budget over the first frame's size,
                                // capped at 4000: 178956970 / 8294400 (a 1920×1080 ARGB frame)
                                // gives 21, while a 60000-byte raw frame gives 2982.
                                MAX_CACHE_SIZE = maxMemory / getFrameData.data.length;
                                if (MAX_CACHE_SIZE > 4000) {
                                    MAX_CACHE_SIZE = 4000;
                                }
                                frameQueue = new LinkedBlockingQueue<FrameData>(MAX_CACHE_SIZE);
                            }
                            videoData.data = new byte[getFrameData.data.length];
                            System.arraycopy(getFrameData.data, 0, videoData.data, 0, getFrameData.data.length);
                        }

                        // Read once into a local because startDraw, stopDraw or the hardware
                        // fallback may set the field to null meanwhile.
                        BlockingQueue<FrameData> queue = frameQueue;
                        if (queue != null) {

                            // seek之后丢弃帧,直到收到标记帧
                            if (isIvySmartDevice && isIvySeekSend) {
                                // Frames that follow an isIvySmartDevice seek are dropped until
                                // one carries this tag; that frame is kept and dropping stops.
                                if (videoData.frameTag != 0x46534250) {
                                    continue;
                                }
                                isIvySeekSend = false;
                            }

                            // offer does not wait: on a full queue it returns false and this frame
                            // is dropped.
                            queue.offer(videoData);

                            {
                                int queue_size = queue.size();
                                // Large queues pause the remote side once over three quarters
                                // full, small ones only when full: capacity 2982 pauses at 2237
                                // frames, capacity 21 at 21.
                                if ((MAX_CACHE_SIZE * 3 / 4) >= 100) {
                                    if (queue_size > (MAX_CACHE_SIZE * 3 / 4) && !execute_first) {
                                        execute_first = true;
                                        pausePBVideo(cameraHandlerNO);
                                        Logs.e("", "HardGetVideoData FosSdkJNI.PausePBVideo 暂停播放: " + status);
                                    }
                                } else {
                                    if (queue_size >= MAX_CACHE_SIZE && !execute_first) {
                                        execute_first = true;
                                        pausePBVideo(cameraHandlerNO);
                                        Logs.e("", "HardGetVideoData FosSdkJNI.PausePBVideo 暂停播放: " + status);
                                    }
                                }

                                // Until isLoadProgress is set, each queued frame reports buffering
                                // progress and the pass ends with continue, which also skips the
                                // resume check at the bottom.
                                if (!isLoadProgress) {
                                    final int queue_size0 = queue_size;
                                    if (isIvySmartDevice) {
                                        // The buffering target is 60 frames, or the whole capacity
                                        // if that is smaller; 30 of 60 queued reports 50.
                                        final int MAX_IVY_CASE = (MAX_CACHE_SIZE < 60) ? MAX_CACHE_SIZE : 60;//最大为60帧
                                        if (queue_size0 < MAX_IVY_CASE) {
                                            if (queue_size0 == 1) {
                                                // With only one frame queued and the end time less
                                                // than 9 units past this frame's pts / 1000,
                                                // buffering is skipped so the tail of a recording
                                                // still plays.
                                                if (totalFrameCount - getFrameData.pts / 1000 < 9) {
                                                    isLoadProgress = true;//接近录像末尾时不再等待缓存
                                                    continue;
                                                }
                                            }
                                            mUIHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (videoListener != null) {
                                                        videoListener.onPlayLoadProgress(queue_size0 * PROGRESS_MAX / MAX_IVY_CASE);
                                                    }
                                                }
                                            });
                                            continue;
                                        }
                                    } else {
                                        // The buffering target is one twentieth of capacity:
                                        // capacity 2982 gives 149, so 75 queued frames report 75 ×
                                        // 100 / 149 = 50.
                                        if (queue_size0 < (MAX_CACHE_SIZE / 20)) {
                                            if (queue_size0 == 1) {
                                                // If fewer frames remain in the file than the
                                                // target, buffering is skipped once the first frame
                                                // is queued.
                                                if (totalFrameCount - currFrameCount < (MAX_CACHE_SIZE / 20)) {
                                                    isLoadProgress = true;//剩余帧数不足时不再等待缓存
                                                    continue;
                                                }
                                            }

                                            mUIHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (videoListener != null) {
                                                        videoListener.onPlayLoadProgress(queue_size0 * PROGRESS_MAX / (MAX_CACHE_SIZE / 20));
                                                    }
                                                }
                                            });
                                            continue;
                                        }
                                    }
                                    // Target reached: the listener gets 100 and the decoders may
                                    // start polling.
                                    mUIHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (videoListener != null) {
                                                videoListener.onPlayLoadProgress(PROGRESS_MAX);
                                            }
                                        }
                                    });
                                    isLoadProgress = true;
                                }
                            }
                        }
                    } else {
                        // A failed read waits 10 ms before the next attempt.
                        if (status != 0) {
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Resumes when the queue falls below capacity / 40, or below 1 when that
                    // rounds to 0: capacity 2982 resumes below 74, capacity 21 only once empty.
                    if (execute_first) {
                        int resumeThreshold = MAX_CACHE_SIZE / 40;
                        BlockingQueue<FrameData> queue = frameQueue;
                        if (queue != null) {
                            if (queue.size() < (resumeThreshold != 0 ? resumeThreshold : 1)) {
                                execute_first = false;
                                resumePBVideo(cameraHandlerNO);
                                Logs.e("", "HardGetVideoData FosSdkJNI.ResumePBVideo 继续播放: " + status);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hardware decoder: waits for a valid surface and a first queued frame, configures MediaCodec
     * to render straight onto the surface, then feeds one queued frame per pass and paces the
     * output. If MediaCodec cannot be set up, it starts a SoftDecodeThread in its place and
     * returns.
     */
    private class HardDecodeThread extends Thread {

        private MediaCodec decoder;
        private long lastTime = 0;
        /**
         * In the isIvySmartDevice mode, last_pts holds the previous frame's pts and offset the gap
         * to the current one, which serves as the target frame interval.
         */
        long last_pts = 0;
        private int offset = 0;

        @Override
        public void run() {
            Logs.d(TAG, "MediaCodecLowThread thread start.");
            // Both waiting loops end early if isDraw is cleared meanwhile.
            while (isDraw && !surfaceHolder.getSurface().isValid()) {
                Logs.e(TAG, "surface is invalid.");
                SystemClock.sleep(50);
            }
            String mime = "video/avc";
            // The codec type comes from fmt, which the fetch thread sets from each frame, so this
            // waits for a queued frame before reading it.
            while (isDraw) {
                if (frameQueue != null && frameQueue.size() > 0) {
                    if (fmt != 0) {
                        if (fmt == 1) {
                            mime = "video/hevc";
                        } else {
                            mime = "video/avc";
                        }
                    } else {
                        mime = "video/avc";
                    }
                    break;
                }
                SystemClock.sleep(50);
            }

            // Size and frame rate in the format are fixed values, not read from the stream.
            final MediaFormat mediaFormat = MediaFormat.createVideoFormat(mime, 1920, 1080);//hevc h265    avc h264
            try {
                decoder = MediaCodec.createDecoderByType(mime);
                mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
                // Output goes straight to the view's surface, so frames appear through
                // releaseOutputBuffer rather than through canvas drawing.
                decoder.configure(mediaFormat, surfaceHolder.getSurface(), null, 0);
                decoder.start();
                Logs.d(TAG, "decoder start.");
            } catch (Exception e) {
                Logs.e(TAG, "硬解码初始化或配置时异常，改为软解码，Exception=" + e.getMessage());
                e.printStackTrace();
                // Fallback to software decoding: isLoadProgress is set so the new thread polls at
                // once, the queue is dropped so the fetch thread rebuilds it, and
                // isSupportHardDecode becomes false, which also switches the fetch thread to
                // format-2 reads on its next pass.
                if (decoder != null) {
                    decoder.stop();
                    decoder.release();
                }
                decoder = null;
                frameData = new FrameData();
                isLoadProgress = true;
                if (frameQueue != null) {
                    frameQueue.clear();
                    frameQueue = null;
                }
                softDecodeThread = new SoftDecodeThread();
                isSupportHardDecode = false;
                softDecodeThread.start();
                currFrameCount = 0;
                return;
            }
            // Input buffers are fetched once and indexed by the values dequeueInputBuffer returns.
            ByteBuffer[] inputBuffers = decoder.getInputBuffers();
            while (isDraw) {
                try {
                    // While paused the thread sleeps and keeps the codec configured.
                    if (isPause) {
                        SystemClock.sleep(300);
                        continue;
                    }
                    if (isLoadProgress) {
                        if (frameQueue != null) {
                            lastTime = System.currentTimeMillis();
                            // poll returns null at once on an empty queue, and the pass then
                            // repeats.
                            frameData = frameQueue.poll();
                            if (frameData == null) {
                                continue;
                            }
                            // Each frame taken counts toward frame-count progress and refreshes
                            // the 30-second stall timer, whether or not it is decoded.
                            currFrameCount++;
                            getData_startTime = System.currentTimeMillis();

                            if (frameData.data != null) {
                                // The end frame sets the counter to the total so progress reads
                                // 100, and it stops the periodic progress loop.
                                if (PLAYBACK_END_FLAG == frameData.frameTag) {
                                    mUIHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (videoListener != null) {
                                                videoListener.onPlaying(PROGRESS_MAX);
                                            }
                                            mUIHandler.removeCallbacks(playingProgressRunnable);
                                        }
                                    });
                                    currFrameCount = totalFrameCount;
                                }

                                //取输入缓冲区, -1 表示一直等待直到有可用的缓冲区
                                int index = decoder.dequeueInputBuffer(-1);
                                // Copies the frame into the input buffer and queues dataLen bytes
                                // with presentation time 0; the frame's own pts is used only for
                                // pacing below.
                                if (index >= 0) {
                                    noDataTimes = 0;
                                    ByteBuffer buffer = inputBuffers[index];
                                    buffer.clear();
                                    buffer.put(frameData.data, 0, frameData.data.length);
                                    currFrameData = frameData;
                                    //队列入栈等待解码  index队列位置 frameData.dataLen数据长度 0时间戳
                                    decoder.queueInputBuffer(index, 0,
                                            frameData.dataLen, 0, 0);
                                }

                                //2 解码出队列 等待出栈
                                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                                // Output is polled without waiting, so at most one decoded frame
                                // is rendered per pass.
                                int outputBufferIndex = decoder.dequeueOutputBuffer(info,
                                        0);
                                if (outputBufferIndex >= 0) {
                                    Logs.e("", "音视频同步 硬解视频数据播放: " + frameData.pts);
                                    decoder.releaseOutputBuffer(
                                            outputBufferIndex, true);
                                    // The first rendered frame marks the start of playback: the
                                    // listener gets load 100 and onPlayStart, the progress loop
                                    // starts, and audio output begins alongside the video.
                                    if (isFirstGetData) {
                                        isFirstGetData = false;
                                        //切换到主线程更新
                                        mUIHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (videoListener != null) {
                                                    videoListener.onPlayLoadProgress(PROGRESS_MAX);
                                                }
                                                if (videoListener != null) {
                                                    videoListener.onPlayStart();
                                                }
                                                //开启进度更新
                                                mUIHandler.removeCallbacks(playingProgressRunnable);
                                                mUIHandler.post(playingProgressRunnable);
                                            }
                                        });
                                        if (mAudioPresent != null) {
                                            mAudioPresent.startAudioPlay();
                                        }
                                    }
                                }
                            }

                            // Pacing: pts 1000040 after 1000000 gives offset 40, and with 15 ms
                            // already spent this pass the thread sleeps 25. In the file-path mode
                            // the target is sleepTime, so 40 − 15 also gives 25.
                            int time = (int) (System.currentTimeMillis() - lastTime);  //ms
                            if (isIvySmartDevice) {
                                Logs.d(TAG, "FosSdkJNI.frameData.pts当前时间戳 " + frameData.pts);
                                if (last_pts > 0) {
                                    offset = (int) (frameData.pts - last_pts);
                                }
                                last_pts = frameData.pts;
                                if (time < offset) {
                                    Thread.sleep(offset - time);
                                }
                            } else {
                                if (time < sleepTime) {
                                    Thread.sleep(sleepTime - time);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Any error, including an interrupt during the sleep, ends the loop and goes
                    // on to release the codec.
                    Logs.e(TAG, "硬解码数据播放异常，Throwable = " + e.getMessage());
                    break;
                }

            }

            //当播放模式改变, 或者重新播放时或者是程序退出了时将 isDraw设置为false, 所以会在此释放解码器
            try {
                // Errors while stopping or releasing the codec are only logged.
                decoder.stop();
                decoder.release();
            } catch (Throwable e) {
                Logs.e(TAG, "解码器释放时异常，Throwable = " + e.getMessage());
            }
        }

    }

    /**
     * Software decoder: draws decoded pixel frames onto a bitmap stretched over the surface. The
     * frame being shown stays in the outer frameData, which getPTS reads for the progress.
     */
    private class SoftDecodeThread extends Thread {

        /**
         * Pacing state with the same meaning as in HardDecodeThread.
         */
        private long lastTime = 0;
        long last_pts = 0;
        private int offset = 0;

        @Override
        public void run() {
            // The thread returns outright if isDraw is cleared while it waits for the surface to
            // become valid.
            while (isDraw) {
                // 等待surface可用
                while (!(surfaceHolder.getSurface().isValid())) {
                    Logs.e(TAG, "surface不可用");
                    SystemClock.sleep(5);
                    if (!isDraw) {
                        return;
                    }
                }
                if (isPause) {
                    try {
                        Thread.sleep(300L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                if (isLoadProgress) {//已经开始缓存播放
                    if (frameQueue != null) {
                        lastTime = System.currentTimeMillis();
                        // As in the hardware decoder, poll does not wait, and each frame taken
                        // refreshes the stall timer and the frame counter.
                        frameData = frameQueue.poll();
                        if (frameData != null) {
                            currFrameCount++;
                            getData_startTime = System.currentTimeMillis();

                            // The end frame forces progress to 100, stops the progress loop and
                            // sets the counter to the total, as in the hardware decoder.
                            if (PLAYBACK_END_FLAG == frameData.frameTag) {
                                mUIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (videoListener != null) {
                                            videoListener.onPlaying(PROGRESS_MAX);
                                        }
                                        mUIHandler.removeCallbacks(playingProgressRunnable);
                                    }
                                });
                                currFrameCount = totalFrameCount;
                            }

                            // Frames without data are counted but not drawn; noDataTimes tracks
                            // how many come in a row.
                            if (frameData.data != null && frameData.data.length > 0) {
                                currFrameData = frameData;
                                try {
                                    noDataTimes = 0;
                                    // The canvas is locked before the bitmap work and released in
                                    // finally, so an exception after locking still posts the
                                    // surface.
                                    canvas = surfaceHolder.lockCanvas();
                                    ByteBuffer buffer = null;
                                    buffer = ByteBuffer.wrap(frameData.data);
                                    // The bitmap is recreated only when the frame size differs
                                    // from it, for example going from 640×360 to 1280×720, and the
                                    // rects are recomputed to match.
                                    if (buffer != null && buffer.capacity() > 0
                                            && (mBit == null
                                            || mBit.getWidth() != frameData.video_w
                                            || mBit.getHeight() != frameData.video_h)) {
                                        if (mBit != null && !mBit.isRecycled()) {
                                            mBit.recycle();
                                        }
                                        mBit = null;

                                        mBit = createBitmap(
                                                frameData.video_w,
                                                frameData.video_h);
                                        calcImgSize(
                                                mBit.getWidth(),
                                                mBit.getHeight());
                                    }

                                    if (isFirstGetData) {
                                        isFirstGetData = false;
                                        mUIHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (videoListener != null) {
                                                    videoListener.onPlayLoadProgress(PROGRESS_MAX);
                                                }

                                                if (videoListener != null) {
                                                    videoListener.onPlayStart();
                                                }

                                                //开启进度更新
                                                mUIHandler.removeCallbacks(playingProgressRunnable);
                                                mUIHandler.post(playingProgressRunnable);
                                            }
                                        });

                                        if (mAudioPresent != null) {
                                            mAudioPresent.startAudioPlay();
                                        }
                                    }

                                    if (mBit != null) {
                                        // copyPixelsFromBuffer needs at least width × height × 4
                                        // bytes for ARGB_8888, for example 921600 for 640×360, or
                                        // it throws, and the catch below handles that.
                                        mBit.copyPixelsFromBuffer(buffer);
                                        canvas.drawBitmap(mBit, src, dst, null);

                                        // Same pacing as the hardware decoder: the pts gap in the
                                        // isIvySmartDevice mode, otherwise sleepTime, minus the
                                        // time already spent on this frame.
                                        int time = (int) (System.currentTimeMillis() - lastTime);
                                        if (isIvySmartDevice) {
                                            if (last_pts > 0) {
                                                offset = (int) (frameData.pts - last_pts);
                                                Logs.d(TAG, "FosSdkJNI.frameData.pts  - last_pts ,播放等待时间=" + offset);
                                            }
                                            last_pts = frameData.pts;
                                            if (time < offset) {
                                                Thread.sleep(offset - time);
                                            }
                                        } else {
                                            if (time < sleepTime) {
                                                Thread.sleep(sleepTime - time);
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    // On failure the frame is dropped and its data reference
                                    // released; the loop continues with the next frame.
                                    if (frameData != null) {
                                        if (frameData.data != null) {
                                            frameData.data = null;
                                        }
                                        frameData = null;
                                    }
                                    e.printStackTrace();
                                } finally {
                                    if (canvas != null) {
                                        surfaceHolder.unlockCanvasAndPost(canvas);
                                    }
                                }
                                frameData = null;
                            } else {
                                SystemClock.sleep(5);
                                noDataTimes++;
                                // Reaching the cap only resets the counter.
                                if (noDataTimes >= MAX_TIMES_NO_GET_VIDEO_DATA) {
                                    noDataTimes = 0;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
