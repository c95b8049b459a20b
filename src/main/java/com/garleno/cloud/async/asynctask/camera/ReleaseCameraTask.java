/*
 * Shuts down a CameraClient from the background part of the task wrapper. Nothing is done before
 * execution, after execution or with the result.
 */
package com.garleno.cloud.async.asynctask.camera;

import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.foscamsdk.common.CameraClient;

/**
 * Calls CameraClient.exit method in background
 */
public class ReleaseCameraTask extends AsyncTaskWrapper<Void> {

    /**
     * Public and mutable, so the client that gets released is whatever this holds when operation
     * runs.
     */
    public CameraClient client;

    public ReleaseCameraTask(CameraClient client) {
        this.client = client;
    }

    public ReleaseCameraTask(CameraClient client, boolean isStartProgress) {
        super(isStartProgress);
        this.client = client;
    }

    @Override
    protected Void operation() throws Exception {
        // A null client or one that is not started is left alone, so the task then just returns
        // null.
        if (client != null && client.isStarted()) {
            client.exit();
        }
        return null;
    }

    @Override
    protected void handleResult(Void result) {

    }

    @Override
    protected void beforeExecute() {

    }

    @Override
    protected void afterExecute() {

    }
}
