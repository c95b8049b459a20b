/*
 * Runs one wizard step that connects to a camera using the UID, login and password from the passed
 * bundle, and shows a percentage that rises toward a fixed timeout. onResumeFragment makes sure a
 * client exists, keeps the screen on and calls startConnect, which runs the connect task through
 * the tasks manager. The subscriber starts a one-second timer when it subscribes; on success it
 * asks for camera info, which arrives in onCameraGetInfoFinished. Each finishing path (info
 * received, a failed connect, certain camera error codes, or the timer running out) calls
 * cancelConnect and sendConnectResult, which hand off or release the client and navigate with a
 * status. connectInProgress is the shared flag that makes late callbacks do nothing once the
 * attempt has ended.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.camera.ReleaseCameraTask;
import com.garleno.cloud.com.dsr.cloud.async.asynctask.camera.ConnectCameraTaskKt;
import com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.common.dto.FoscamCameraDto;
import com.garleno.cloud.exception.CameraException;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamCommonConnectionFragment;
import com.garleno.foscamsdk.common.CameraClient;
import com.garleno.foscamsdk.ivy.IvyCameraClient;

import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import org.reactivestreams.Subscription;

public class WifiCheckConnectionFragment
        extends FoscamCommonConnectionFragment {

    /**
     * Milliseconds before the first timer tick; MILLISECONDS_IN_SECOND is the period between
     * ticks, so secondsElapsed counts roughly whole seconds.
     */
    private static final int DEFAULT_DELAY = 100;
    private static final int MILLISECONDS_IN_SECOND = 1000;
    /**
     * The default timeout, and also the divisor used for the displayed percentage.
     */
    private static final int CONNECT_TIMEOUT_IN_SECONDS = 180;

    @BindView(R2.id.search_in_progress_text)
    protected TextView connectionTextView;
    @BindView(R2.id.time_search_text)
    protected TextView timeConnectionTextView;
    @BindView(R2.id.search_progress_bar)
    protected ProgressBar progressBar;
    @BindView(R2.id.search_progress_bar_hint)
    protected TextView progressTextView;

    /**
     * Filled by handlePassedBundle; while cameraUid is null, startConnect does nothing.
     */
    protected String cameraUid;
    protected String cameraLogin;
    protected String cameraPassword;

    /**
     * Set to true by startConnect and back to false by cancelConnect; subscriber callbacks and
     * onConnectTimeoutExpired ignore results while it is false.
     */
    protected Boolean connectInProgress = false;
    protected Timer waitSearchTimer;
    /**
     * Incremented on the Timer thread once per tick and reset to 0 by cancelConnect(true).
     */
    protected int secondsElapsed = 0;

    private String wifiName;

    public static WifiCheckConnectionFragment getInstance(int fragmentId) {
        WifiCheckConnectionFragment fragment = new WifiCheckConnectionFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The four values are read only when the UID key is present; otherwise the fields keep what
     * they held before.
     */
    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        if (passedThroughBundle != null && passedThroughBundle.containsKey("KEY_CAMERA_UID")) {
            cameraUid = passedThroughBundle.getString("KEY_CAMERA_UID");
            cameraLogin = passedThroughBundle.getString("KEY_CAMERA_LOGIN");
            cameraPassword = passedThroughBundle.getString("KEY_CAMERA_PASSWORD");
            wifiName = passedThroughBundle.getString("KEY_SELECTED_WIFI_NAME");
        }
    }

    @Override
    public void initViews() {
        progressBar.setVisibility(View.INVISIBLE);
        progressTextView.setVisibility(View.INVISIBLE);

        setConnectProgress(0);
    }

    /**
     * Stops the timer and clears the in-progress flag so that pending ticks or results do not act
     * on a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelConnect(true);
        clearKeepScreenOn();
    }

    /**
     * Runs on every resume; the flag guard in startConnect stops a second attempt from starting
     * while one is running.
     */
    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        if (client == null) {
            client = new IvyCameraClient();
        }

        // Keeps the screen awake during the attempt; clearKeepScreenOn undoes it in
        // sendConnectResult, onBackNavigation and onDestroy.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The default hint texts are replaced only when a Wi-Fi name was passed in the bundle.
        if (wifiName != null) {
            timeConnectionTextView.setText(R.string.wifi_connection_hint);
            connectionTextView.setText(String.format(getString(R.string.wifi_connection_info), wifiName));
        }

        startConnect();
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        cancelConnect(true);
        clearKeepScreenOn();
        return super.onBackNavigation();
    }

    @Override
    protected void onCameraGetInfoFinished(final FoscamCameraDto dto) {
        cancelConnect(true);
        // OPERATION_CHANGE_CREDENTIALS when CameraClient.isDefaultCredentials reports the login
        // and password as defaults, otherwise OPERATION_SUCCESS.
        sendConnectResult(CameraClient.isDefaultCredentials(cameraLogin, cameraPassword) ? FoscamCommonAdapter.OPERATION_CHANGE_CREDENTIALS : FoscamCommonAdapter.OPERATION_SUCCESS);
    }

    /**
     * Ignores values outside 0..100 and skips the update when the fragment has no activity; the
     * text is posted to the UI thread because the timer calls this from its own thread.
     */
    private void setConnectProgress(int progress) {
        if (progress < 0 || progress > 100) {
            return;
        }

        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                progressTextView.setText(String.valueOf(progress).concat(" %"));
            });
        }
    }

    private void startConnect() {
        if (connectInProgress || cameraUid == null) {
            return;
        }
        connectInProgress = true;

        tryConnectToCamera();
    }

    /**
     * The timer is cancelled only while an attempt is in progress; withTimer true also shows "100
     * %", resets the counter and hides the bar, while false leaves the progress display as it is.
     */
    protected void cancelConnect(boolean withTimer) {
        if (connectInProgress) {
            if (waitSearchTimer != null) {
                waitSearchTimer.cancel();
                waitSearchTimer = null;
            }
            connectInProgress = false;
        }
        if (withTimer) {
            setConnectProgress(100);
            secondsElapsed = 0;
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only one timer exists at a time; the first tick comes after 100 ms, then one tick every 1000
     * ms.
     */
    protected void launchTimer() {
        if (waitSearchTimer != null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        progressTextView.setVisibility(View.VISIBLE);
        waitSearchTimer = new Timer();
        waitSearchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                secondsElapsed++;
                // Example: on tick 181, secondsElapsed is 181, which is greater than 180, so the
                // timer stops and the timeout handler runs on the UI thread.
                if (secondsElapsed > getConnectTimeoutInSeconds()) {
                    if (waitSearchTimer != null) {
                        waitSearchTimer.cancel();
                    }
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> onConnectTimeoutExpired());
                    }
                }
                else {
                    // Example: with secondsElapsed 45, 4500 / 180 = 25, so "25 %" is shown; the
                    // integer division already yields a whole number.
                    int progress = Math.round((secondsElapsed * 100) / CONNECT_TIMEOUT_IN_SECONDS);
                    setConnectProgress(progress);
                }
            }
        }, DEFAULT_DELAY, MILLISECONDS_IN_SECOND);
    }

    /**
     * Returns at once if the attempt already ended, for example when a result was handled before
     * this post ran on the UI thread.
     */
    private void onConnectTimeoutExpired() {
        if (!connectInProgress) {
            return;
        }

        progressBar.setVisibility(View.INVISIBLE);
        sendConnectResult(FoscamCommonAdapter.OPERATION_ERROR);
        cancelConnect(true);
    }

    protected void sendConnectResult(int status) {
        // OPERATION_CHANGE_CREDENTIALS, OPERATION_LOGIN_ERROR and OPERATION_SUCCESS hand the client
        // to the wizard; any other status releases the camera.
        if (status == FoscamCommonAdapter.OPERATION_CHANGE_CREDENTIALS
                || status == FoscamCommonAdapter.OPERATION_LOGIN_ERROR
                || status == FoscamCommonAdapter.OPERATION_SUCCESS) {
            setFoscamClient(client);
        }
        else {
            new ReleaseCameraTask(client).execute(getActivity());
        }

        // Runs before navigating, so the keep-screen-on flag is cleared on every result.
        clearKeepScreenOn();
        onNextNavigation(status);
    }

    /**
     * Subscribes under the name "connectCameraInWizardTask". Retries call this again with a new
     * subscriber; its launchTimer returns early because the timer still exists, so the countdown
     * keeps running across retries.
     */
    protected void tryConnectToCamera() {
        getTasksManager().subscribe(RxUtilKt.async(ConnectCameraTaskKt.getConnectCameraTask(client, cameraUid, cameraLogin,
                cameraPassword, requireContext())), new ConnectCameraInWizardSubscriber(getContext()), "connectCameraInWizardTask");
    }

    /**
     * Overridable limit that the tick handler compares secondsElapsed against.
     */
    protected int getConnectTimeoutInSeconds() {
        return CONNECT_TIMEOUT_IN_SECONDS;
    }

    public class ConnectCameraInWizardSubscriber extends AppSubscriber<Boolean> {

        public ConnectCameraInWizardSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        protected void onSubscribe(Subscription s, Disposable disposable) {
            super.onSubscribe(s, disposable);
            // The countdown starts only once the connect task has been subscribed.
            launchTimer();
        }

        @Override
        public void onNext(Boolean isSuccessfulConnect) {
            super.onNext(isSuccessfulConnect);
            // Results that arrive after the fragment is detached or the attempt is cancelled are
            // dropped.
            if (!isAdded() || !connectInProgress) {
                return;
            }
            if (isSuccessfulConnect) {
                // A successful connect does not end the step; getCameraInfo continues it, and
                // onCameraGetInfoFinished sends the result.
                getCameraInfo();
            }
            else {
                cancelConnect(true);
                // -1 is not one of the three hand-off statuses, so sendConnectResult releases the
                // client.
                sendConnectResult(-1);
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable error) {
            // Stale errors return true without any action.
            if (!isAdded() || !connectInProgress) {
                return true;
            }
            if (error instanceof CameraException) {
                switch (((CameraException) error).getCode()) {
                    case USER_OR_PWD_ERROR:
                    case MAX_NUMBER_OF_USERS:
                        // The progress display is kept as it is before OPERATION_LOGIN_ERROR is
                        // reported.
                        WifiCheckConnectionFragment.this.cancelConnect(false);
                        WifiCheckConnectionFragment.this.sendConnectResult(FoscamCommonAdapter.OPERATION_LOGIN_ERROR);
                        break;
                    case OFFLINE:
                    case ACCESS_DENIED:
                    case NO_PERMISSION:
                        WifiCheckConnectionFragment.this.cancelConnect(true);
                        WifiCheckConnectionFragment.this.sendConnectResult(FoscamCommonAdapter.OPERATION_ERROR);
                        break;
                    default:
                        // Other camera codes retry at once with the same credentials; the running
                        // timer still limits the total time.
                        WifiCheckConnectionFragment.this.tryConnectToCamera();
                        break;
                }
                return true;
            }
            // Errors that are not CameraException go to AppSubscriber's handling.
            return super.handleExpectedError(error);
        }
    }

}
