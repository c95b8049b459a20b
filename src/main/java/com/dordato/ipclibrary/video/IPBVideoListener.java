package com.dordato.ipclibrary.video;

/**
 * Playback events of a PBVideoSurfaceView, delivered on the main thread. Failures carry the SDK
 * result code; progress values are percentages from 0 to 100.
 */
public interface IPBVideoListener {

    void openPBVideoSucc();

    void openPBVideoFail(int errorCode);

    void closePBVideoSucc();

    void closePBVideoFail(int errorCode);

    void pausePBVideoSucc();

    void pausePBVideoFail(int errorCode);

    void resumePBVideoSucc();

    void resumePBVideoFail(int errorCode);

    void seekPBVideoSucc();

    void seekPBVideoFail(int errorCode);

    /**
     * How much of the start buffer is filled.
     */
    void onPlayLoadProgress(int progress);

    void onPlayStart();

    void onPlaying(int progress);

    void onPlayComplete();

    void onPlayFail();
}
