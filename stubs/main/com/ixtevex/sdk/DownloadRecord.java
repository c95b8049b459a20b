// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** Which record to download from an Ivy device (times in camera local seconds). */
public class DownloadRecord {
    public int channel;
    public int startTime;
    public int endTime;
    public int recordType;
}
