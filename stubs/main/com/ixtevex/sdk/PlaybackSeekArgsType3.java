// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** Seek in a record file: milliseconds from its start. */
public class PlaybackSeekArgsType3 {
    public int seekTime;
}
