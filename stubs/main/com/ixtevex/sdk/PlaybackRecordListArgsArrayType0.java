// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** Reply of a record search on Ivy devices; list[0] holds the page. */
public class PlaybackRecordListArgsArrayType0 {
    public PlaybackRecordListArgsType0[] list = new PlaybackRecordListArgsType0[1];
}
