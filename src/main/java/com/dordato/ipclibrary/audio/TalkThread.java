/*
 * Captures microphone audio and sends it to a camera for talk-back: startTalk opens an 8000 Hz
 * 16-bit AudioRecord and sets the run flag only if it initialized, run then reads 960-byte chunks
 * and passes them to the native SDK, and stopTalk clears the flag and frees the recorder. start()
 * must follow a successful startTalk, or run sees the flag false and returns at once.
 */
package com.dordato.ipclibrary.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.ixtevex.sdk.IxteVexSdkJni;
import com.dordato.ipclibrary.model.IvyCamera;

public class TalkThread extends Thread {

    private AudioRecord mAudioRecord;
    private volatile boolean isRunTalk = false;
    private int cameraHandle;
    private static final int BUFFER_SIZE = 960;
    private byte[] buffer;
    final int sampleRateInHz = 8000;

    public TalkThread(IvyCamera camera) {
        buffer = new byte[BUFFER_SIZE];
        cameraHandle = camera.getHandle();
    }


    public void startTalk() {

        int audioBufSize = AudioRecord.getMinBufferSize(sampleRateInHz,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);

        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                sampleRateInHz,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT,
                audioBufSize * 15);

        if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.startRecording();
            isRunTalk = true;
        }
    }

    public void stopTalk() {
        // Clearing the flag first ends run after its current read.
        isRunTalk = false;
        if (mAudioRecord.getState() != AudioRecord.STATE_UNINITIALIZED) {
            mAudioRecord.stop();
        }
        mAudioRecord.release();

    }



    @Override
    public void run() {
        super.run();

        while (isRunTalk) {

            int recordNum = mAudioRecord.read(buffer, 0, buffer.length);

            if (recordNum > 0) {

                IxteVexSdkJni.sendTalkData(cameraHandle, buffer, buffer.length, 0);

            }
        }
    }
}
