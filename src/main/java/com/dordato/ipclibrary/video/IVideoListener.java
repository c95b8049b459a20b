package com.dordato.ipclibrary.video;

import android.graphics.Bitmap;

/**
 * Live video events of a VideoSurfaceView, delivered on the main thread. Failures carry the SDK
 * result code.
 */
public interface IVideoListener {

    void openVideoSucc();

    void openVideoFail(int errorCode);

    void closeVideoSucc();

    void closeVideoFail(int errorCode);

    /**
     * The first picture after an open; null when it could not be built.
     */
    void firstFrameDone(Bitmap bitmap);

    void snapFinished(byte[] snapData);
}
