/*
 * Receives an event as a raw JSON string rather than as a typed object.
 */
package com.garleno.gw350sdk.directapi.util;

public interface UnrecognizedEventListener {
    void eventReceived(String JsonEvent);
}
