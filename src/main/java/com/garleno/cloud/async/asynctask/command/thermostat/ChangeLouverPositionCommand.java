/*
 * Thermostat command that sends a louver position for one device. The handler callbacks and the
 * REST re-fetch of non-COMPLETED statuses are inherited.
 */
package com.garleno.cloud.async.asynctask.command.thermostat;

import com.garleno.cloud.consts.LouverPosition;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;

public class ChangeLouverPositionCommand extends ThermostatCommand {

    private LouverPosition position;
    private String deviceId;

    public ChangeLouverPositionCommand(final ThermostatCommandHandler commandHandler, String errorMessage, String deviceId, LouverPosition position) {
        super(commandHandler, errorMessage);
        this.position = position;
        this.deviceId = deviceId;
    }

    @Override
    protected SendCommandResponseDto sendCommand() throws CloudException {
        CloudRestClient client = new CloudRestClient(getActivity());
        // The position's code is sent, so position must be non-null.
        return client.changeLouverPosition(deviceId, position.getCode());
    }
}
