/*
 * Thermostat command that sends a fan mode for one device. Reporting results to the handler and
 * re-fetching a non-COMPLETED status come from ThermostatCommand and DeviceCommandTask.
 */
package com.garleno.cloud.async.asynctask.command.thermostat;

import com.garleno.cloud.consts.ThermostatFanMode;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;

public class ChangeFanModeCommand  extends ThermostatCommand {

    private ThermostatFanMode mode;
    private String deviceId;

    public ChangeFanModeCommand(final ThermostatCommandHandler commandHandler, String errorMessage,
                                String deviceId, ThermostatFanMode mode) {
        super(commandHandler, errorMessage);
        this.mode = mode;
        this.deviceId = deviceId;
    }

    @Override
    protected SendCommandResponseDto sendCommand() throws CloudException {
        CloudRestClient client = new CloudRestClient(getActivity());
        // The enum's code is what goes over the wire, so mode must be non-null.
        return client.changeFanMode(deviceId, mode.getCode());
    }
}
