/*
 * Callbacks for gateway-level events: readiness to work, command results, install code listings in
 * full and last-entry forms, and time queries, each delivered as its own typed event.
 */
package com.garleno.gw350sdk.directapi.util;

import com.garleno.gw350sdk.directapi.model.entity.events.CommandResultEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.GetTimeEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListInstallCodeEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ListInstallCodeLastEvent;
import com.garleno.gw350sdk.directapi.model.entity.events.ReadyToWorkEvent;

public interface GatewayEventListener {
    void readyToWorkEvent(ReadyToWorkEvent readyToWorkEvent);

    void commandResultEvent(CommandResultEvent commandResultEvent);

    void listInstallCodeEvent(ListInstallCodeEvent listInstallCodeEvent);

    void getTimeEvent(GetTimeEvent getTimeEvent);

    void listInstallCodeLastEvent(ListInstallCodeLastEvent listInstallCodeLastEvent);
}
