/*
 * Connects thermostat commands to a ThermostatCommandHandler. It inherits the status re-fetch from
 * DeviceCommandTask and does no extra work after success. Success and status failures reach the
 * handler only while isUIValid is true, and a failure reports the fixed message given at
 * construction. An exception in the task reports onFail with a null message and the exception flag
 * set.
 */
package com.garleno.cloud.async.asynctask.command.thermostat;

import android.app.Activity;

import com.garleno.cloud.async.asynctask.command.DeviceCommandTask;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;

public abstract class ThermostatCommand extends DeviceCommandTask {

    private ThermostatCommandHandler commandHandler;
    private String errorMessage;

    public ThermostatCommand(ThermostatCommandHandler commandHandler,
                             String errorMessage) {
        this.commandHandler = commandHandler;
        this.errorMessage = errorMessage;
    }


    @Override
    protected void operationAfterSuccess() throws Exception {
    }

    @Override
    protected void handleSuccess() {
        // A success that arrives after the UI is gone is dropped silently.
        if (commandHandler.isUIValid()) {
            commandHandler.onSuccess();
        }
    }

    @Override
    protected void handleException(Exception e, Activity activity) {
        super.handleException(e, activity);
        // Called without the isUIValid check, after the wrapper's own exception handling.
        commandHandler.onFail(null, true);
    }

    @Override
    protected void handleFail(CommandStatusResponseDto commandStatusResponseDto) {
        if (commandHandler.isUIValid()) {
            // The status's own message is not used; the handler always gets the message passed to
            // the constructor.
            commandHandler.onFail(errorMessage, false);
        }
    }
}
