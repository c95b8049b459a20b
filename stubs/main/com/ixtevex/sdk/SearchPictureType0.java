// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** Picture search: count pictures from startNo between sTime and eTime; type 0 for all. */
public class SearchPictureType0 {
    public int sTime;
    public int eTime;
    public int type;
    public int startNo;
    public int count;
}
