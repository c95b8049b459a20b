package com.dordato.ipclibrary.video;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.ixtevex.sdk.FrameData;
import com.ixtevex.sdk.IxteVexInteger;
import com.ixtevex.sdk.IxteVexSdkJni;
import com.dordato.ipclibrary.common.Logs;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sound of a playback (8 kHz 16 bit mono PCM from the SDK). getAudioData starts a reader that
 * keeps the record's audio frames in a buffer; startAudioPlay starts playing that buffer, which
 * PBVideoSurfaceView calls when the first picture is shown, so sound and picture start together.
 * clearAudioData drops the buffer after a seek. isMute is shared by every playback: muted frames
 * are still taken from the buffer, so the sound stays in step.
 */
public class SDAudioBufferPlayPresent {

    private static final String TAG = "SDAudioBufferPlayPresent";
    private static final int SAMPLE_RATE = 8000;
    private static final int DEFAULT_BUF_SIZE = 960;
    /**
     * About 30 s of 60 ms frames; the reader waits while the buffer is full.
     */
    private static final int MAX_BUFFERED_FRAMES = 500;

    public static boolean isMute;

    /**
     * True while the buffer is being played (started and not paused).
     */
    public volatile boolean isPlayAudio = false;

    private final int cameraHandle;
    private final BlockingQueue<byte[]> audioBuffer = new LinkedBlockingQueue<>(MAX_BUFFERED_FRAMES);
    private AudioTrack mAudioTrack;
    private volatile boolean isRun = false;
    private volatile boolean isPause = false;
    private Thread readThread;
    private Thread playThread;

    public SDAudioBufferPlayPresent(int cameraHandle) {
        this.cameraHandle = cameraHandle;
    }

    /**
     * Creates the AudioTrack, replacing one left from an earlier playback.
     */
    public void init() {
        releaseTrack();
        int bufSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (bufSize == AudioTrack.ERROR || bufSize == AudioTrack.ERROR_BAD_VALUE || bufSize == 0) {
            bufSize = DEFAULT_BUF_SIZE;
        }
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufSize, AudioTrack.MODE_STREAM);
        isRun = true;
        isPause = false;
    }

    /**
     * Starts reading the playback's audio frames into the buffer.
     */
    public synchronized void getAudioData() {
        if (readThread != null) {
            return;
        }
        readThread = new Thread("pb-audio-read") {
            @Override
            public void run() {
                while (isRun) {
                    FrameData frame = new FrameData();
                    IxteVexInteger isEnd = new IxteVexInteger(0);
                    int ret = IxteVexSdkJni.getPlaybackRawStreamData(cameraHandle, 1, frame, isEnd, 0);
                    if (ret != 0 || frame.data == null || frame.dataLen <= 0) {
                        sleepQuietly(10);
                        continue;
                    }
                    byte[] pcm = new byte[Math.min(frame.dataLen, frame.data.length)];
                    System.arraycopy(frame.data, 0, pcm, 0, pcm.length);
                    try {
                        while (isRun && !audioBuffer.offer(pcm, 50, TimeUnit.MILLISECONDS)) {
                            // buffer full: wait for the player
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        readThread.setDaemon(true);
        readThread.start();
    }

    /**
     * Starts playing the buffer; later calls do nothing.
     */
    public synchronized void startAudioPlay() {
        if (playThread != null || mAudioTrack == null) {
            return;
        }
        final AudioTrack track = mAudioTrack;
        try {
            track.play();
        } catch (IllegalStateException e) {
            Logs.e(TAG, "AudioTrack play failed: " + e.getMessage());
            return;
        }
        isPlayAudio = !isPause;
        playThread = new Thread("pb-audio-play") {
            @Override
            public void run() {
                while (isRun) {
                    if (isPause) {
                        sleepQuietly(20);
                        continue;
                    }
                    byte[] pcm;
                    try {
                        pcm = audioBuffer.poll(50, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (pcm != null) {
                        track.write(isMute ? new byte[pcm.length] : pcm, 0, pcm.length);
                    }
                }
            }
        };
        playThread.setDaemon(true);
        playThread.start();
    }

    public void PausePlay() {
        isPause = true;
        isPlayAudio = false;
        AudioTrack track = mAudioTrack;
        if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED && playThread != null) {
            track.pause();
        }
    }

    public void ResumePlay() {
        isPause = false;
        AudioTrack track = mAudioTrack;
        if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED && playThread != null) {
            track.play();
            isPlayAudio = true;
        }
    }

    public void clearAudioData() {
        audioBuffer.clear();
    }

    /**
     * Ends reading and playing, waits for both threads and releases the AudioTrack.
     */
    public void StopRun() {
        isRun = false;
        isPlayAudio = false;
        joinQuietly(readThread);
        joinQuietly(playThread);
        synchronized (this) {
            readThread = null;
            playThread = null;
        }
        audioBuffer.clear();
        releaseTrack();
    }

    private void releaseTrack() {
        if (mAudioTrack != null) {
            try {
                if (mAudioTrack.getState() != AudioTrack.STATE_UNINITIALIZED
                        && mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                    mAudioTrack.stop();
                }
                mAudioTrack.release();
            } catch (Exception e) {
                Logs.e(TAG, "AudioTrack release failed: " + e.getMessage());
            }
            mAudioTrack = null;
        }
    }

    private static void sleepQuietly(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void joinQuietly(Thread thread) {
        if (thread == null) {
            return;
        }
        try {
            thread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
