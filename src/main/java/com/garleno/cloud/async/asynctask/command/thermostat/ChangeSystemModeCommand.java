/*
 * Thermostat command that sends an integer system mode for one device, with the handler callbacks
 * and status re-fetch inherited.
 */
package com.garleno.cloud.async.asynctask.command.thermostat;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;

public class ChangeSystemModeCommand extends ThermostatCommand {

    private int mode;
    private String deviceId;

    public ChangeSystemModeCommand(final ThermostatCommandHandler commandHandler, String errorMessage,
                                   String deviceId, int mode) {
        super(commandHandler, errorMessage);
        this.mode = mode;
        this.deviceId = deviceId;
    }

    @Override
    protected SendCommandResponseDto sendCommand() throws CloudException {
        CloudRestClient client = new CloudRestClient(getActivity());
        // The mode is passed to the server unchanged, with no range check.
        return client.changeSystemMode(deviceId, mode);
    }
}
