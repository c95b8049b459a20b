// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** Record search on non-Ivy devices, answered with record paths. */
public class GetPlaybackListArgsType2 {
    public int startNo;
    public int startTime;
    public int endTime;
    public int recordType;
    public String recordPath;
}
