/*
 * Sends a configure command for one camera device through the cloud REST client and lets the
 * inherited command flow wait for its status. Only failure is handled here, by showing an error
 * dialog whose text comes from that status. Success handling and any post-success work still have
 * to be supplied by subclasses.
 */
package com.garleno.cloud.async.asynctask.camera;

import com.garleno.cloud.async.asynctask.command.CloudCommandTask;
import com.garleno.cloud.async.asynctask.command.CloudCommandUtil;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.UiUtil;

/**
 * Calls REST API to configure camera.
 * Shows only error message.
 */
public abstract class ConfigureCameraTask extends CloudCommandTask {

    /**
     * Passed unchanged to the REST call on every send.
     */
    private String cameraDeviceId;

    public ConfigureCameraTask(String cameraDeviceId, boolean isNeedStartProgress) {
        super(isNeedStartProgress);
        this.cameraDeviceId = cameraDeviceId;
    }

    @Override
    protected SendCommandResponseDto sendCommand() throws CloudException {
        return new CloudRestClient(getActivity()).configureFoscamCamera(cameraDeviceId);
    }

    @Override
    protected void handleFail(CommandStatusResponseDto commandStatusResponseDto) {
        // The status may be null when none arrived, in which case the generic failure text is
        // shown; a null activity context yields a null message.
        UiUtil.showErrorDialog(getActivity(), CloudCommandUtil.getErrorMessageByCommandStatus(commandStatusResponseDto, getActivity()));
    }
}
