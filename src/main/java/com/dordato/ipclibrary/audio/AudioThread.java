/*
 * Plays a camera's live audio: startAudio builds and starts an 8000 Hz mono 16-bit AudioTrack,
 * then run, on this thread, keeps pulling raw frames for the camera handle from the native SDK and
 * writing them into the track. pauseAudio and resumeAudio toggle the track while run skips
 * fetching during a pause, and stopAudio clears the loop flag, waits for the thread to end and
 * then frees the track. startAudio has to come before start(), since run reads the track from its
 * first pass.
 */
package com.dordato.ipclibrary.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.ixtevex.sdk.FrameData;
import com.ixtevex.sdk.IxteVexInteger;
import com.ixtevex.sdk.IxteVexSdkJni;
import com.dordato.ipclibrary.model.IvyCamera;

//读取数据流+播放音频
public class AudioThread extends Thread {

    private AudioTrack mAudioTrack;
    /**
     * Volatile so the false written by stopAudio on another thread ends the run loop.
     */
    private volatile boolean isPlayAudio = true;
    private int cameraHandle;

    final int sampleRateInHz = 8000;
    /**
     * Fallback used when getMinBufferSize fails: 960 bytes of 16-bit mono at 8000 Hz is 480
     * samples, about 60 ms.
     */
    final int defalutBufSize = 960;

    public AudioThread(IvyCamera camera) {
        cameraHandle = camera.getHandle();
    }

    public void startAudio() {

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
        if (mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            mAudioTrack.release();
        } else {
            mAudioTrack.play();
        }
    }

    public void pauseAudio() {
        if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            mAudioTrack.pause();
        }
    }

    public void resumeAudio() {
        if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            mAudioTrack.play();
        }
    }

    public boolean isPlayingAudio() {
        return isPlayAudio;
    }

    public void stopAudio() {
        isPlayAudio = false;
        // join is retried after an interrupt, so the track is only stopped and released once run
        // has exited; call this from another thread, as a thread joining itself never returns.
        for (; ; ) {
            try {
                this.join();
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
                break;
            } catch (InterruptedException e) {

            }
        }
    }

    @Override
    public void run() {
        while (isPlayAudio) {
            if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                continue;
            }
            FrameData curRawStreamData = new FrameData();
            IxteVexInteger flow = new IxteVexInteger(0);
            int ret = IxteVexSdkJni.getRawStreamData(cameraHandle, 1, curRawStreamData, flow, 0);
            if (ret == 0 && curRawStreamData.data != null && mAudioTrack != null) {
                mAudioTrack.write(curRawStreamData.data, 0, curRawStreamData.dataLen);
            }
        }
    }
}
