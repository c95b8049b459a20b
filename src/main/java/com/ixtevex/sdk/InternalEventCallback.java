/*
 * Forwards an Event to the given EventCallback's onCallback.
 */
package com.ixtevex.sdk;

public class InternalEventCallback {
  public static void callback(Event data, EventCallback impl) {
    impl.onCallback(data);
  }
}
