/*
 * Forwards a FrameData frame to the given StreamCallback's onCallback.
 */
package com.ixtevex.sdk;

public class InternalStreamCallback {
  public static void callback(FrameData data, StreamCallback impl) {
    impl.onCallback(data);
  }
}
