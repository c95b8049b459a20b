// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** Length of an opened record file: frames and milliseconds. */
public class PlaybackVideoInfo {
    public int totalFrame;
    public int totalTime;
}
