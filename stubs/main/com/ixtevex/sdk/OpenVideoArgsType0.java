// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** Live video: 0 main stream, 1 sub stream. */
public class OpenVideoArgsType0 {
    public int streamType;
}
