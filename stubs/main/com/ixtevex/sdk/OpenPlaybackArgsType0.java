// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** Playback by time on Ivy devices (camera local seconds). */
public class OpenPlaybackArgsType0 {
    public int argsType;
    public long sTime;
    public long eTime;
    public int streamType;
}
