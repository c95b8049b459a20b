// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** Playback of a record file on non-Ivy devices. */
public class OpenPlaybackArgsType3 {
    public String filePath;
}
