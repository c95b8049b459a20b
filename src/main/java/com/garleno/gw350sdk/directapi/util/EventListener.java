/*
 * Minimal listener that receives only command result events.
 */
package com.garleno.gw350sdk.directapi.util;

import com.garleno.gw350sdk.directapi.model.entity.events.CommandResultEvent;

public interface EventListener {
    void commandStatusEvent(CommandResultEvent commandResultEvent);
}
