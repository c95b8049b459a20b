/*
 * Plays audio from the SDK's playback stream for a camera handle: init creates and starts an 8000
 * Hz mono 16-bit AudioTrack, run repeatedly fetches playback frames from the native SDK and writes
 * them to the track unless the static isMute is set, and StopRun frees the track and ends the
 * loop. Both run and StopRun lock on this object, so the track cannot be released in the middle of
 * a write.
 */
package com.dordato.ipclibrary.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.ixtevex.sdk.FrameData;
import com.ixtevex.sdk.IxteVexInteger;
import com.ixtevex.sdk.IxteVexSdkJni;

public class PBAudioThread extends Thread {

    private AudioTrack mAudioTrack;
    //是否正在播放
    public volatile boolean isPlayAudio = true;

    private int cameraHandle;

    public PBAudioThread(int cameraHandler) {

        cameraHandle = cameraHandler;

    }

    private final int sampleRateInHz = 8000;
    private final int defalutBufSize = 960;

    //确定AudioTrack
    public void init() {

        int bufSize = AudioTrack.getMinBufferSize(
                sampleRateInHz,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        if (bufSize == AudioTrack.ERROR || bufSize == 0) {
            bufSize = defalutBufSize;
        }

        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize,
                AudioTrack.MODE_STREAM);

        // On a failed initialization the track is released and init recurses, repeating until a
        // track initializes.
        if (mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            mAudioTrack.release();
            init();
        } else {
            mAudioTrack.play();
        }
    }


    @Override
    public void run() {

        while (isPlayAudio) {

            synchronized (this) {
                // With no track yet or the track paused, the loop goes back to the flag check
                // without fetching data.
                if (mAudioTrack == null || mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                    continue;
                }
            }

            FrameData curPlaybackRawStreamData = new FrameData();
            IxteVexInteger isEnd = new IxteVexInteger(-1);
            // Fetched outside the lock so StopRun need not wait on the native call.
            IxteVexSdkJni.getPlaybackRawStreamData(cameraHandle, 1, curPlaybackRawStreamData, isEnd, 0);

            synchronized (this) {
                if (mAudioTrack != null && curPlaybackRawStreamData.data != null) {
                    if (!isMute) {
                        mAudioTrack.write(curPlaybackRawStreamData.data, 0, curPlaybackRawStreamData.dataLen);
                    }
                }
            }
        }

        super.run();
    }

    /**
     * Static, so muting applies to every instance; muted frames are still fetched but dropped.
     */
    public static boolean isMute;


    public void PausePlay() {
        if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            mAudioTrack.pause();
        }

    }

    public void ResumePlay() {
        if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            mAudioTrack.play();
        }
    }

    //停止播放
    public synchronized void StopRun() {

        if (mAudioTrack != null) {
            try {
                if (mAudioTrack.getState() != AudioTrack.STATE_UNINITIALIZED) {
                    if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                        mAudioTrack.stop();
                    }
                }
                mAudioTrack.release();
            } catch (Exception e) {

            }

            mAudioTrack = null;
        }
        isPlayAudio = false;
    }


}
