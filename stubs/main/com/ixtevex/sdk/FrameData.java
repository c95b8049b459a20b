// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** One audio or video frame handed out by the SDK. */
public class FrameData {
    public byte[] data;
    public int dataLen;
    /** Time stamp in milliseconds. */
    public long pts;
    public int video_w;
    public int video_h;
    public int video_frameRate;
    /** Marks special playback frames (seek reached, end of record). */
    public int frameTag;
    /** Encoding of raw video: 0 H.264, 1 H.265. */
    public int fmt;
    /** 1 for a key frame. */
    public int key;
}
