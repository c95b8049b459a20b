/*
 * Thermostat command that sends a new set-point temperature together with an integer mode for one
 * device. Result reporting and re-fetching a non-COMPLETED status come from ThermostatCommand and
 * DeviceCommandTask.
 */
package com.garleno.cloud.async.asynctask.command.thermostat;

import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.humanreadable.Temperature;

public class ChangeHeatOrCoolCommand extends ThermostatCommand {

    private int mode;
    private Temperature newTemperature;
    private String deviceId;

    public ChangeHeatOrCoolCommand(final ThermostatCommandHandler commandHandler, String errorMessage,
                                   String deviceId, int mode, Temperature newTemperature) {
        super(commandHandler, errorMessage);
        this.mode = mode;
        this.newTemperature = newTemperature;
        this.deviceId = deviceId;
    }

    @Override
    protected SendCommandResponseDto sendCommand() throws CloudException {
        CloudRestClient client = new CloudRestClient(getActivity());
        // The temperature is always sent as its Celsius control value narrowed to float, whatever
        // unit it was made in. The mode int is passed through unchanged.
        return client.changeTemperature(deviceId, mode, newTemperature.getTempValueInCelsiusForControl().floatValue());
    }
}
