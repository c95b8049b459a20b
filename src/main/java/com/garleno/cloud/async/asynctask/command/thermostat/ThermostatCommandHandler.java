/*
 * Callbacks for ThermostatCommand; isUIValid gates success and status-failure reports, and
 * onFail's flag separates exception failures from status failures.
 */
package com.garleno.cloud.async.asynctask.command.thermostat;

public interface ThermostatCommandHandler {

    boolean isUIValid();
    void onSuccess();
    void onFail(String errorMessage, boolean isException);
}
