// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** Record search on Ivy devices: cnt records from startNo between sTime and eTime (camera
 * local seconds); type is a bit set of record types (bit n = type n), 0 for all. */
public class GetPlaybackListArgsType0 {
    public int startNo;
    public int sTime;
    public int eTime;
    public int cnt;
    public int type;
}
