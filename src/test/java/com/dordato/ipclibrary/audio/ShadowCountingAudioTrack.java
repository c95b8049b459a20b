package com.dordato.ipclibrary.audio;

import android.media.AudioTrack;

import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Test shadow: counts the PCM bytes the app writes with AudioTrack.write(byte[], int, int), which
 * Robolectric's own shadow does not report.
 */
@Implements(AudioTrack.class)
public class ShadowCountingAudioTrack extends ShadowAudioTrack {

    public static final AtomicLong written = new AtomicLong();

    @Implementation
    protected int write(byte[] audioData, int offsetInBytes, int sizeInBytes) {
        written.addAndGet(sizeInBytes);
        return sizeInBytes;
    }
}
