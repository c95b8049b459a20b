// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** One page of the picture search; list is padded with zeroed entries up to the requested count. */
public class PictureListType0 {
    public int curCount;
    public int totalCount;
    public PictureInfo[] list;
}
