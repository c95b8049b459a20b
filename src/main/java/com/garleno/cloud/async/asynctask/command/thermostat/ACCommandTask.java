package com.garleno.cloud.async.asynctask.command.thermostat;

import com.garleno.cloud.async.asynctask.command.CloudCommandTask;
import com.garleno.cloud.consts.ACCommandType;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;

/**
 * Sends one of the listed air-conditioner search commands to a device, chosen by the ACCommandType
 * given at construction. It extends CloudCommandTask directly, so a received failed status is used
 * without the REST re-fetch unless enableCheckStatusFailedCommand is called. Nothing runs after
 * success, before execution or after execution. handleSuccess and handleFail are declared abstract
 * again, so concrete subclasses still have to supply both.
 */
public abstract class ACCommandTask extends CloudCommandTask {

    private ACCommandType commandType;
    private String deviceId;
    private String brand;

    public ACCommandTask(String deviceId, String brand, ACCommandType commandType) {
        this.deviceId = deviceId;
        this.brand = brand;
        this.commandType = commandType;
    }

    @Override
    protected SendCommandResponseDto sendCommand() throws CloudException {
        CloudRestClient client = new CloudRestClient(getActivity());
        SendCommandResponseDto commandResponseDto = null;
        // A null commandType throws here. A type that is not listed leaves the response null.
        switch (commandType) {
            case START_AC_SEARCH:
                // Only the start command sends the brand; the other commands use the device id
                // alone.
                commandResponseDto = client.sendStartACSearchCommand(this.deviceId, brand);
                break;
            case RESUME_AC_SEARCH:
                commandResponseDto = client.sendResumeACSearchCommand(this.deviceId);
                break;
            case PAUSE_AC_SEARCH:
                commandResponseDto = client.sendPauseACSearchCommand(this.deviceId);
                break;
            case EXIT_AC_SEARCH:
                commandResponseDto = client.sendExitACSearchCommand(this.deviceId);
                break;
            case SAVE_AND_EXIT_AC_SEARCH:
                commandResponseDto = client.sendSaveAndFinishACSearchCommand(this.deviceId);
                break;
        }
        return commandResponseDto;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public ACCommandType getCommandType() {
        return commandType;
    }

    @Override
    protected void operationAfterSuccess() {
    }

    @Override
    protected void beforeExecute() {

    }

    @Override
    protected void afterExecute() {

    }

    @Override
    protected abstract void handleSuccess();

    @Override
    protected abstract void handleFail(CommandStatusResponseDto commandStatusResponseDto);
}
