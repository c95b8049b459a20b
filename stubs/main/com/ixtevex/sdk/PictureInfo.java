// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** A picture on the SD card: type (0 manual, 1 alarm), time (camera local seconds), format (0 JPEG, 1 BMP). */
public class PictureInfo {
    public int type;
    public int time;
    public int format;
}
