/*
 * Pushes an UpdateCameraDto for one device through the cloud REST client from the background part
 * of the task wrapper. Any response is ignored and handleResult does nothing, so only an exception
 * from the call signals a problem.
 */
package com.garleno.cloud.async.asynctask.camera;

import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.network.dto.UpdateCameraDto;
import com.garleno.cloud.network.manager.CloudRestClient;

public class UpdateFoscamCameraTask extends AsyncTaskWrapper<Void> {

    private String deviceid;
    private UpdateCameraDto updateCameraDto;

    /**
     * Uses the wrapper's default progress setting.
     */
    public UpdateFoscamCameraTask(String deviceid, UpdateCameraDto updateCameraDto) {
        super();
        this.deviceid = deviceid;
        this.updateCameraDto = updateCameraDto;
    }

    /**
     * Lets the caller choose whether progress is started.
     */
    public UpdateFoscamCameraTask(boolean isStartProgress, String deviceid, UpdateCameraDto updateCameraDto) {
        super(isStartProgress);
        this.deviceid = deviceid;
        this.updateCameraDto = updateCameraDto;
    }

    @Override
    protected Void operation() throws Exception {
		// An exception from the call propagates out of operation; otherwise null is returned.
		new CloudRestClient(getActivity()).updateFoscamCamera(deviceid, updateCameraDto);
		return null;
	}

    @Override
    protected void handleResult(Void result) {
    }

}
