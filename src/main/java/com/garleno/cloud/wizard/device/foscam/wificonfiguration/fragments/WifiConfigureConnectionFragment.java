/*
 * Runs the wizard step that waits for a camera to come back online after its Wi-Fi settings are
 * changed. It reconnects using the uid, login and password from the wizard bundle and shows a
 * percentage across a three-minute window. onResumeFragment calls startConnect, which sets
 * connectInProgress, keeps the screen on and makes the first attempt; that first attempt's
 * subscriber starts the once-per-second Timer. While the timer exists, a failed attempt is retried
 * after ten seconds, and a successful one calls getCameraInfo. The timer thread, the delayed
 * retries and the subscribers share connectInProgress and waitSearchTimer, and cancelConnect
 * resets both and releases the client.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.camera.ReleaseCameraTask;
import com.garleno.cloud.com.dsr.cloud.async.asynctask.camera.ConnectCameraAndOpenVideoTaskKt;
import com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.common.dto.FoscamCameraDto;
import com.garleno.cloud.exception.CameraException;
import com.garleno.cloud.network.dto.Wifi;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamCommonConnectionFragment;
import com.garleno.foscamsdk.ivy.IvyCameraClient;

import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import lombok.NoArgsConstructor;

import org.reactivestreams.Subscription;

@NoArgsConstructor
public class WifiConfigureConnectionFragment extends FoscamCommonConnectionFragment {

    /**
     * The timer ticks once per second, so the window is 180 ticks and progress is ticks * 100 /
     * 180.
     */
    private static final int CONNECT_TIMEOUT_IN_SECONDS = 3 * 60;
    private static final int MILLISECONDS_IN_SECOND = 1000;
    /**
     * Delay in milliseconds before the first timer tick.
     */
    private static final int DEFAULT_DELAY = 100;

    @BindView(R.id.search_in_progress_text)
    protected TextView connectionTextView;

    @BindView(R.id.time_search_text)
    protected TextView timeConnectionTextView;

    @BindView(R.id.search_progress_bar)
    protected ProgressBar progressBar;

    @BindView(R.id.search_progress_bar_hint)
    protected TextView progressTextView;

    /**
     * Stops startConnect from running twice, and lets late timeouts, retries and errors see that
     * the connect has ended.
     */
    private Boolean connectInProgress = false;
    /**
     * Non-null only while the wait window runs, and its presence decides whether a failed attempt
     * retries or fails at once.
     */
    private Timer waitSearchTimer;

    /**
     * Credentials and network come from handlePassedBundle; while cameraUid is null, startConnect
     * does nothing.
     */
    private String cameraUid;
    private String cameraPassword;
    private String cameraLogin;
    private Wifi wifi;

    //region Static
    public static WifiConfigureConnectionFragment getInstance(int wizardId) {
        WifiConfigureConnectionFragment fragment = new WifiConfigureConnectionFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", wizardId);
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region Fragment lifecycle
    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        // The three credential keys must all be present, or the fields keep their old values; a
        // missing KEY_SELECTED_WIFI leaves wifi null, and the info text is then skipped.
        if (passedThroughBundle.containsKey("KEY_CAMERA_UID") && passedThroughBundle.containsKey("KEY_CAMERA_LOGIN") &&
                passedThroughBundle.containsKey("KEY_CAMERA_PASSWORD")) {
            cameraUid = passedThroughBundle.getString("KEY_CAMERA_UID");
            cameraLogin = passedThroughBundle.getString("KEY_CAMERA_LOGIN");
            cameraPassword = passedThroughBundle.getString("KEY_CAMERA_PASSWORD");
            wifi = (Wifi) passedThroughBundle.getSerializable("KEY_SELECTED_WIFI");
        }
    }

    @Override
    public void initViews() {
        progressBar.setVisibility(View.INVISIBLE);
        progressTextView.setVisibility(View.INVISIBLE);
        // Shows "0 %" through the UI-thread path in setConnectProgress.
        setConnectProgress(0);
        timeConnectionTextView.setText(R.string.wifi_connection_hint);
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // A client already held by the base class is reused and only created when absent.
        if (client == null) {
            client = new IvyCameraClient();
        }

        if (wifi != null) {
            String connectionInfo = String.format(getString(R.string.wifi_connection_info), wifi.getName());
            connectionTextView.setText(connectionInfo);
        }
        // Repeated resumes do not start a second connect while one is in progress.
        startConnect();
    }

    @Override
    public void onDestroyView() {
        clearKeepScreenOn();
        super.onDestroyView();
    }

    @Override
    protected void onCameraGetInfoFinished(FoscamCameraDto cameraDto) {
        // The timer stops and the client is released before navigating, so no retry or timeout
        // fires afterwards.
        cancelConnect();
        // A null camera counts as a failure, and so does one that reports no Wi-Fi connection.
        sendConnectResult(cameraDto != null && cameraDto.isUseWifiConnection());
    }
    //endregion

    //region Connect methods
    private void setConnectProgress(final int progress) {
        // Values outside 0..100 are dropped; the timer only yields 0..100 for ticks 1..180.
        if ((progress < 0) || (progress > 100)) {
            return;
        }

        // On UI Thread!
        final Activity activity = getActivity();
        if (activity != null) {
            // The timer thread calls this method, so the text is posted to the UI thread; once the
            // fragment is detached and the activity is null, the update is lost.
            activity.runOnUiThread(() -> {
                String progressText = String.valueOf(progress).concat(" %");
                progressTextView.setText(progressText);
            });
        }
    }

    private void startConnect() {
        if (!connectInProgress && cameraUid != null) {
            connectInProgress = true;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // true marks the first attempt, so only its subscriber starts the timer.
            tryConnectToCamera(true);
        }
    }

    private void cancelConnect() {
        if (connectInProgress) {
            // Nulling the timer makes any later failed attempt end the step instead of retrying,
            // and it lets launchTimer create a new timer.
            if (waitSearchTimer != null) {
                waitSearchTimer.cancel();
                waitSearchTimer = null;
            }

            connectInProgress = false;
            progressBar.setVisibility(View.INVISIBLE);
            clearKeepScreenOn();
            // The camera client is released through an async task.
            new ReleaseCameraTask(client).execute(getActivity());
        }
    }

    private void launchTimer() {
        // Only one timer per connect: retries that reach here leave the running one alone.
        if (waitSearchTimer != null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        progressTextView.setVisibility(View.VISIBLE);
        waitSearchTimer = new Timer();
        waitSearchTimer.schedule(new TimerTask() {
            // Tick counter kept inside the task, so each new timer starts again at zero.
            int second = 0;

            @Override
            public void run() {
                second++;
                if (second > CONNECT_TIMEOUT_IN_SECONDS) {
                    // The field is copied to a local because cancelConnect on the UI thread can
                    // null it between the check and the call.
                    Timer timer = waitSearchTimer;
                    if (timer != null) {
                        timer.cancel();
                    }

                    // On UI Thread!
                    Activity activity = getActivity();
                    if (activity != null) {
                        // Timeout handling touches views and navigation, so it runs on the UI
                        // thread.
                        activity.runOnUiThread(() -> onConnectTimeoutExpired());
                    }
                } else {
                    // Integer arithmetic truncates: tick 1 gives 100/180 = 0, tick 90 gives 50 and
                    // tick 180 gives 100.
                    int currentProgress = Math.round(second * 100 / CONNECT_TIMEOUT_IN_SECONDS);
                    setConnectProgress(currentProgress);
                }
            }
        }, DEFAULT_DELAY, MILLISECONDS_IN_SECOND);
    }

    private void onConnectTimeoutExpired() {
        // A timeout posted after the connect already finished, or after detach, does nothing.
        if (!isAdded() || !connectInProgress) {
            return;
        }

        progressBar.setVisibility(View.INVISIBLE);
        // The result goes out while connectInProgress is still true, so the following
        // cancelConnect still stops the timer and releases the client.
        sendConnectResult(false);
        cancelConnect();
    }

    private void sendConnectResult(boolean result) {
        // The bar reads 100 % before navigating, on success and on failure alike.
        setConnectProgress(100);
        if (result) {
            onNextNavigation(FoscamCommonAdapter.OPERATION_SUCCESS);
        } else {
            // -1 is the failure result code for this step.
            onNextNavigation(-1);
        }
    }
    //endregion

    //region Data access
    private void tryConnectToCamera(boolean isFirstTry) {
        // A delayed retry can fire after the fragment is removed or the connect has ended; in that
        // case it is skipped.
        if (!isAdded() || !connectInProgress) {
            return;
        }

        getTasksManager().subscribe(
                RxUtilKt.async(
                        ConnectCameraAndOpenVideoTaskKt
                                .getConnectCameraAndOpenVideoTask(client, cameraUid, cameraLogin, cameraPassword, requireContext())
                ),
                new ConnectCameraInWizardTaskSubscriber(getContext(), isFirstTry),
                "connectCameraInWizardTask"
        );
    }
    //endregion

    //region Subscribers
    private class ConnectCameraInWizardTaskSubscriber extends AppSubscriber<Boolean> {
        private final boolean isFirst;

        public ConnectCameraInWizardTaskSubscriber(Context context, boolean isFirst) {
            super(context, null, false);
            this.isFirst = isFirst;
        }

        @Override
        protected void onSubscribe(Subscription s, Disposable d) {
            super.onSubscribe(s, d);
            // Retries pass false; launchTimer would also return early while a timer exists.
            if (isFirst) {
                launchTimer();
            }
        }

        @Override
        public void onNext(Boolean isSuccessfulAdded) {
            super.onNext(isSuccessfulAdded);
            if (isAdded()) {
                if (isSuccessfulAdded) {
                    getCameraInfo();
                } else {
                    // A running timer means the window is still open, so the attempt is retried in
                    // ten seconds, and tryConnectToCamera re-checks state when it fires; with no
                    // timer, the connect was canceled or had expired.
                    if (waitSearchTimer != null) {
                        new Handler().postDelayed(() -> tryConnectToCamera(false), 10 * MILLISECONDS_IN_SECOND);
                    } else {
                        cancelConnect();
                        sendConnectResult(false);
                    }
                }
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            // Returning true marks the error handled; nothing more is done once detached or
            // finished.
            if (!isAdded() || !connectInProgress) {
                return true;
            }

            // Inside the window, every error is retried the same way as a refused connect.
            if (waitSearchTimer != null) {
                new Handler().postDelayed(() -> tryConnectToCamera(false), 10 * MILLISECONDS_IN_SECOND);
                return true;
            }

            // After the window, a CameraException fails the step, and any other error goes to the
            // base handler.
            if (throwable instanceof CameraException) {
                cancelConnect();
                sendConnectResult(false);
                return true;
            }
            return super.handleExpectedError(throwable);
        }
    }
    //endregion
}
