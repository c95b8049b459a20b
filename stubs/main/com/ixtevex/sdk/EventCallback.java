// Stand-in for the camera vendor's native SDK (com.ixtevex.sdk, a Java layer over a .so that is not
// available): see IxteVexSdkJni. Only the members the app calls.
package com.ixtevex.sdk;

/** Receiver of device events pushed by the SDK through InternalEventCallback. */
public interface EventCallback {
    void onCallback(Event event);
}
