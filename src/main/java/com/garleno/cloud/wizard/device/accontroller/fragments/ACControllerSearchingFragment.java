/*
 * Runs the AC model search on the device and decides where the wizard goes next. On resume it
 * starts watching the local device record and sends START_AC_SEARCH the first time or
 * RESUME_AC_SEARCH later. Each throttled change triggers a cloud status check, and a status that
 * means the search ended sends EXIT_AC_SEARCH. A successful exit opens the failure page with a
 * not-found message, and a successful pause (the stop button) moves forward. Any command failure
 * or exception also opens the failure page, with a hint naming the step, sensor and location.
 * isSearchStarted travels in the shared bundle, so coming back to this page resumes the search
 * rather than starting it again.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.async.asynctask.command.CloudCommandUtil;
import com.garleno.cloud.async.asynctask.command.thermostat.ACCommandTask;
import com.garleno.cloud.consts.ACCommandType;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.network.dto.ACSearchStatus;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import java.util.concurrent.TimeUnit;

/**
 * Searches for AC model.
 */
public class ACControllerSearchingFragment extends WizardLifecycleFragment {

    private static final String TAG = "ACControllerSearchingFragment";
    /**
     * Result code for the failure page; moveConfigurationFinished uses it after storing the
     * message and hint that page reads.
     */
    public final static int SEARCH_FAILED_RESULT_CODE = 234;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    private String sensorName;
    private String sensorId;
    private String locationName;
    private Bundle passedThroughBundle;
    private String selectedBrand;
    private String selectedModel;
    /**
     * Starts false on the first visit and is restored from the bundle on later ones; it selects
     * START or RESUME in onResumeFragment.
     */
    private boolean isSearchStarted;

    @BindView(R.id.button_next)
    protected Button stopButton;

    public ACControllerSearchingFragment() {
    }

    public static ACControllerSearchingFragment getInstance(int position) {
        ACControllerSearchingFragment fragment = new ACControllerSearchingFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_ac_controller_searching_fragment;
    }

    @OnClick(R.id.button_next)
    void onStopButtonClick() {
        // Only sends PAUSE_AC_SEARCH; the wizard advances later, in handleSuccess, once the
        // command succeeds.
        new ExecuteACCommandTask(sensorId, selectedBrand, ACCommandType.PAUSE_AC_SEARCH)
                .execute(getActivity());
    }

    @Override
    public Bundle updatePassedBundle() {
        // Written back so the next page, or a return here, sees that the search has already begun.
        passedThroughBundle.putBoolean("KEY_AC_CONTROLLER_IS_SEARCH_STARTED", isSearchStarted);
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        selectedBrand = bundle.getString("KEY_AC_CONTROLLER_BRAND");
        sensorId = passedThroughBundle.getString("KEY_SELECTED_DEVICE_ID");
        sensorName = passedThroughBundle.getString("KEY_SELECTED_DEVICE_NAME");
        locationName = passedThroughBundle.getString("KEY_LOCATION_NAME");
        selectedModel = passedThroughBundle.getString("KEY_AC_CONTROLLER_MODEL");
        // getBoolean returns false when the key is absent, so the first visit starts a new search.
        isSearchStarted = passedThroughBundle.getBoolean("KEY_AC_CONTROLLER_IS_SEARCH_STARTED");
    }

    private void startListeningDeviceChanges(final String id) {
        // throttleLatest passes the first emission at once and then at most the latest one per
        // 2000 ms window: five changes within 2 s give two status checks. The mapped Boolean is
        // never inspected; each emission only triggers a check.
        getTasksManager().subscribe(RxUtilKt.async(
                        db.deviceDao().checkDeviceExists(id)
                                .throttleLatest(2000L, TimeUnit.MILLISECONDS)
                                .map(ConvertUtil::convertIntToBoolean)),
                new DeviceChangesSubscriber(getContext(), id),
                "device changes", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED, id);
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Listening starts before the command is sent, so status changes caused by the command are
        // not missed.
        startListeningDeviceChanges(sensorId);
        if (!isSearchStarted) {
            // The flag is set before sending, so a later resume sends RESUME even when this START
            // command fails.
            isSearchStarted = true;
            new ExecuteACCommandTask(sensorId, selectedBrand, ACCommandType.START_AC_SEARCH).execute(getActivity());
        } else {
            new ExecuteACCommandTask(sensorId, selectedBrand, ACCommandType.RESUME_AC_SEARCH).execute(getActivity());
        }
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        // A successful EXIT leads to moveConfigurationFinished and the failure page, so that
        // handler also runs after back navigation.
        new ExecuteACCommandTask(sensorId, selectedBrand, ACCommandType.EXIT_AC_SEARCH).execute(getActivity());
        return super.onBackNavigation();
    }

    /**
     * Writes the two keys that ACControllerSearchingFailedFragment reads in handlePassedBundle,
     * then navigates with code 234.
     */
    private void moveConfigurationFinished(final String message, final String hint) {
        passedThroughBundle.putString(
                "KEY_AC_CONTROLLER_CONFIGURATION_FAILED_MESSAGE", message);
        passedThroughBundle.putString(
                "KEY_AC_CONTROLLER_CONFIGURATION_FAILED_HINT", hint);
        onNextNavigation(SEARCH_FAILED_RESULT_CODE);
    }

    @Override
    public boolean validate(int direction) {
        return true;
    }

    private class ExecuteACCommandTask extends ACCommandTask {

        ExecuteACCommandTask(String deviceId, String brandId, ACCommandType commandType) {
            super(deviceId, brandId, commandType);
        }

        @Override
        protected void beforeExecute() {
            // The stop button stays disabled and half-transparent while any command is in flight;
            // afterExecute restores it.
            stopButton.setEnabled(false);
            stopButton.setAlpha(0.5F);
        }

        @Override
        protected void afterExecute() {
            stopButton.setEnabled(true);
            stopButton.setAlpha(1.0F);
        }

        @Override
        protected void handleFail(CommandStatusResponseDto statusResponseDto) {
            SLog.e(TAG, CloudCommandUtil.getErrorMessageByCommandStatus(statusResponseDto, getActivity()));
            handleConfigurationError();
        }

        @Override
        protected void handleException(Exception exception, Activity activity) {
            SLog.e(TAG, getString(R.string.add_ir_ac_controller_searching_failure_error_message), exception);
            handleConfigurationError();
        }

        @Override
        protected void handleSuccess() {
            SLog.d(TAG, String.format("execute AC command=%s: finished", getCommandType()));

            // START and RESUME cause no navigation; the page waits for device changes to report
            // the search status.
            switch (getCommandType()) {
                case START_AC_SEARCH:
                case RESUME_AC_SEARCH:
                    break;
                case PAUSE_AC_SEARCH:
                    onNextNavigation();
                    break;
                case EXIT_AC_SEARCH:
                    String failMessage = getString(R.string.add_ir_ac_controller_searching_failure_not_found_message);
                    String failHint = getString(R.string.add_ir_ac_controller_searching_failure_not_found_hint);
                    moveConfigurationFinished(failMessage, failHint);
                    break;
            }
        }

        private void handleConfigurationError() {
            // The command-name resource differs depending on whether a model was already chosen.
            String stepName = getString(ACCommandType.getCommandNameResId(getCommandType(), selectedModel != null));
            // Format arguments go in the order step name, sensor name, location name.
            String hint = String.format(getString(R.string.command_failed_detailed_message), stepName,
                    sensorName, locationName);
            String message = getString(R.string.add_ir_ac_controller_searching_failure_error_message);
            moveConfigurationFinished(message, hint);
        }
    }

    private class GetACSearchStatusTask extends AsyncTaskWrapper<ACSearchStatus> {

        private final String deviceId;

        GetACSearchStatusTask(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        protected ACSearchStatus operation() throws Exception {
            return new CloudRestClient(getActivity()).checkACSearchStatus(deviceId);
        }

        @Override
        protected void beforeExecute() {
        }

        @Override
        protected void afterExecute() {
        }

        @Override
        protected void handleResult(ACSearchStatus status) {
            SLog.d(TAG, String.format("AC status update: %s", status));
            if (status != null) {
                // ENDED_WITHIN_BRAND ends the search only when a brand was chosen; ENDED ends it
                // in every case. Any other status, and null, leave the search running.
                if ((selectedBrand != null && status == ACSearchStatus.ENDED_WITHIN_BRAND) ||
                        status == ACSearchStatus.ENDED) {
                    // exit search function on end
                    new ExecuteACCommandTask(sensorId, selectedBrand, ACCommandType.EXIT_AC_SEARCH)
                            .execute(getActivity());
                }
            }
        }

        @Override
        protected void handleException(Exception exception, Activity activity) {
            SLog.e(TAG, "get AC search status failed", exception);
            // If the status cannot be read, the search is exited, which leads to the not-found
            // failure page when EXIT succeeds.
            new ExecuteACCommandTask(sensorId, selectedBrand, ACCommandType.EXIT_AC_SEARCH)
                    .execute(getActivity());
        }
    }

    private class DeviceChangesSubscriber extends AppSubscriber<Boolean> {

        private final String deviceId;

        public DeviceChangesSubscriber(Context appContext, String deviceId) {
            // No progress owner and a false flag, so these background checks are passed no
            // progress bar owner.
            super(appContext, null, false);
            this.deviceId = deviceId;
        }

        @Override
        public void onNext(Boolean sensorChanged) {
            super.onNext(sensorChanged);
            // A new status task is started for each emission, whatever its value.
            new GetACSearchStatusTask(deviceId).execute(ACControllerSearchingFragment.this.getActivity());
        }

        @Override
        protected boolean handleExpectedError(Throwable t) {
            // Every error is reported as handled, with nothing logged.
            return true;
        }
    }
}
