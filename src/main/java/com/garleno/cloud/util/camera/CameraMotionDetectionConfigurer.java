/*
 * Takes a camera through motion-detection setup from an activity. init creates an IvyCameraClient
 * and connects it asynchronously through the activity's task manager, passing the connection
 * result to a callback. isConfigured and close reuse that client, so they require init first.
 * configure runs ConfigureCameraTask for a device id and does not touch the client. Progress and
 * error handling go through AppSubscriber subclasses and the activity's ProgressBarOwner role.
 */
package com.garleno.cloud.util.camera;

import android.app.Activity;
import android.content.Context;

import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.camera.ConfigureCameraTask;
import com.garleno.cloud.async.asynctask.camera.ReleaseCameraTask;
import com.garleno.cloud.com.dsr.cloud.async.asynctask.camera.ConnectCameraTaskKt;
import com.garleno.cloud.com.dsr.cloud.util.camera.RxCameraClientKt;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.smi.Action;
import com.garleno.cloud.util.smi.Action1;
import com.garleno.cloud.util.smi.Mapper;
import com.garleno.foscamsdk.common.CameraClient;
import com.garleno.foscamsdk.ivy.IvyCameraClient;

public class CameraMotionDetectionConfigurer {

    /**
     * Null until init; isConfigured and close throw IllegalStateException while it is null.
     */
    private CameraClient client;

    /**
     * Returns this so calls can be chained. Connection runs under the task tag
     * "connectCameraTask", with a progress owner derived from the activity.
     */
    public CameraMotionDetectionConfigurer init(BaseActivity activity, String uuid, String login, String password,
                                                boolean withProgress,
                                                Action1<Boolean> completedCallback, Mapper<Throwable, Boolean> errorCallback) {
        client = new IvyCameraClient();
        activity.getTasksManager().subscribe(
                RxUtilKt.async(ConnectCameraTaskKt.getConnectCameraTask(client, uuid, login, password, activity)),
                new ConnectCameraSubscriber(activity, CommonUtilsKt.asProgressOwnerOrNull(activity),
                        withProgress, completedCallback, errorCallback),
                "connectCameraTask");
        return this;
    }

    public CameraMotionDetectionConfigurer init(BaseActivity activity, String uuid, String login, String password,
                                                Action1<Boolean> completedCallback) {
        // Passes a null errorCallback, so ConnectCameraSubscriber treats every expected error as
        // handled.
        return init(activity, uuid, login, password, false, completedCallback, null);
    }

    public void isConfigured(BaseActivity activity, Action1<Boolean> callback) {
        if (client == null) {
            throw new IllegalStateException("Camera client is null, probably init was not called.");
        }
        activity.getTasksManager().subscribe(
                RxUtilKt.async(RxCameraClientKt.checkMotionDetectionConfigured(client)),
                new CheckMotionConfiguredSubscriber(activity, CommonUtilsKt.asProgressOwnerOrNull(activity), callback),
                "checkMotionDetectionConfigured"
        );
    }

    public void configure(Activity activity, String cameraDeviceId, boolean withProgress, Action callback) {
        // Progress is shown only if the activity is a ProgressBarOwner, and it is hidden again on
        // both success and failure.
        if (withProgress) {
            showProgress(activity, true);
        }
        new ConfigureCameraTask(cameraDeviceId, false) {
            @Override
            protected void handleSuccess() {
                if (withProgress) {
                    CameraMotionDetectionConfigurer.this.showProgress(activity, false);
                }
                if (callback != null) {
                    callback.doAction();
                }
            }

            @Override
            protected void handleFail(CommandStatusResponseDto commandStatusResponseDto) {
                // On failure the callback is not invoked; only the progress indicator is hidden.
                super.handleFail(commandStatusResponseDto);
                if (withProgress) {
                    CameraMotionDetectionConfigurer.this.showProgress(activity, false);
                }
            }

            // Left empty, so success adds no extra work before handleSuccess.
            @Override
            protected void operationAfterSuccess() throws Exception {
            }
        }.execute(activity);
    }

    /**
     * True only after init has created a client and that client reports it has started.
     */
    public boolean isConnected() {
        return client != null && client.isStarted();
    }

    public void close(Activity activity, Action callback) {
        if (client == null) {
            throw new IllegalStateException("Camera client is null, probably init was not called.");
        }
        new ReleaseCameraTask(client, false) {
            @Override
            protected void handleResult(Void aVoid) {
                super.handleResult(aVoid);
                if (callback != null) {
                    callback.doAction();
                }
            }
        }.execute(activity);
    }

    private void showProgress(Activity activity, boolean show) {
        CommonUtils.doIfIsInstance(activity, ProgressBarOwner.class, owner -> owner.showProgress(show));
    }

    private static class ConnectCameraSubscriber extends AppSubscriber<Boolean> {
        private final Action1<Boolean> completedCallback;
        private final Mapper<Throwable, Boolean> errorCallback;

        public ConnectCameraSubscriber(Context contex, ProgressBarOwner progressBarOwner, boolean withProgress,
                                       Action1<Boolean> completedCallback, Mapper<Throwable, Boolean> errorCallback) {
            super(contex, progressBarOwner, withProgress);
            this.completedCallback = completedCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        public void onNext(Boolean isConnectedToCamera) {
            super.onNext(isConnectedToCamera);

            if (completedCallback != null) {
                completedCallback.doAction(isConnectedToCamera);
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable exc) {
            // Short-circuits: a null errorCallback marks every expected error handled. Otherwise
            // errorCallback decides first, and the base handler is consulted only when it returns
            // false.
            return errorCallback == null || errorCallback.map(exc) || super.handleExpectedError(exc);
        }
    }

    private static class CheckMotionConfiguredSubscriber extends AppSubscriber<Boolean> {
        private final Action1<Boolean> callback;

        public CheckMotionConfiguredSubscriber(Context context, ProgressBarOwner progressBarOwner,
                                               Action1<Boolean> callback) {
            // Never shows progress for the configuration check.
            super(context, progressBarOwner, false);
            this.callback = callback;
        }

        @Override
        public void onNext(Boolean isConfigured) {
            super.onNext(isConfigured);
            if (callback != null) {
                callback.doAction(isConfigured);
            }
        }
    }
}
