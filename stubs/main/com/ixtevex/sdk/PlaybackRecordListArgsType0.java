// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** One page of records of an Ivy device. */
public class PlaybackRecordListArgsType0 {
    public int totalCnt;
    public int curCnt;
    public PlaybackRecordListInfoArgsType0[] list = new PlaybackRecordListInfoArgsType0[0];
}
