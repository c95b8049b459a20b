// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** One page of record paths of a non-Ivy device. */
public class PlaybackRecordListArgsType2 {
    public int totalCnt;
    public int curCnt;
    public String[] recordInfo;
}
