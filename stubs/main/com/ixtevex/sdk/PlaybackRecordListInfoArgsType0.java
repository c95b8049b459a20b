// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** One record of an Ivy device (camera local seconds). */
public class PlaybackRecordListInfoArgsType0 {
    public int channel;
    public int recordType;
    public int sTime;
    public int eTime;
}
