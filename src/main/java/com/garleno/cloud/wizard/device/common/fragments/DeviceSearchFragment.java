/*
 * Runs the wizard page that asks the cloud to let a gateway accept new devices, then waits for a
 * new device that fits the requested type or group. startDeviceSearch sends the permit-joining
 * command through StartSearchDeviceTask. On success, that task's reported timeout starts a
 * once-per-second countdown and a receiver for device changes. The first fitting device is stored
 * in the selection fields and ends the search; if the countdown runs out first, the search ends
 * and the page navigates with SEARCH_FAILED_RESULT_CODE. endDeviceSearch switches permit joining
 * off and tears down the timer and receiver, and searchInProgress keeps both start and end from
 * running twice. updatePassedBundle copies the outcome into the bundle that handlePassedBundle
 * received, so handlePassedBundle has to run first.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.async.asynctask.command.CloudCommandTask;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.network.dto.ChangesDto;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.dto.UpdateDeviceDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.network.syncup.ChangesBroadcastReceiver;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceSearchFragment extends WizardLifecycleFragment {
    private static final String TAG = DeviceSearchFragment.class.getCanonicalName();
    /**
     * Marks that no usable wait time is known: getTimeoutInSeconds returns it when the response
     * gives none, and onGetResponsePermitJoining then fails the search.
     */
    private static final int INVALID_TIMEOUT = -1;
    private static final String PERCENT_POSTFIX = "%";

    /**
     * Passed to onNextNavigation when no device was selected or the permit-joining command threw.
     */
    public static final int SEARCH_FAILED_RESULT_CODE = 1;

    /**
     * Lower bound for the wait; a reported timeout of 30 s is raised to 60 s.
     */
    private static final int MINIMUM_TIMEOUT_IN_SECONDS = 60;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    @BindView(R.id.search_in_progress_text)
    TextView searchTextView;

    @BindView(R.id.search_progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.search_progress_bar_hint)
    TextView progressTextView;

    /**
     * Bundle received in handlePassedBundle; updatePassedBundle writes the results back into this
     * same object, and deleteInstallCode reads KEY_MAC_ADDRESS from it.
     */
    private Bundle passedThroughData;

    /**
     * True only when the selected device arrived through a CREATE change; reset at each search
     * start.
     */
    private boolean justAdded = false;
    private DeviceGroupType deviceGroupType;
    private DeviceTypeInternalIds deviceTypeId;
    private String gatewayId;
    /**
     * Boxed and unboxed again in updatePassedBundle; handlePassedBundle gives it a value (false by
     * default). It becomes true when the wait ends and is set back to false by proceedNext when
     * nothing was selected.
     */
    private Boolean globalSearchFinishedState;
    /**
     * Guard for the whole search: startDeviceSearch ignores calls while it is true,
     * endDeviceSearch acts only while it is true, and the change loop stops once it turns false.
     */
    private Boolean searchInProgress = false;
    /**
     * Non-null while a countdown exists, so launchTimer never starts a second one.
     */
    private Timer waitSearchTimer;
    private ChangesBroadcastReceiver devicesChangesReceiver;
    private String selectedDeviceId;
    private DeviceGroupType selectedDeviceGroup;
    /**
     * Group and type are filled only for a search with deviceTypeId ANY, so that the next pages
     * get the concrete type.
     */
    private DeviceTypeInternalIds selectedDeviceType;
    private String selectedDeviceName;
    private StartSearchDeviceTask startSearchDeviceTask;
    private boolean withoutCommissioning;

    /**
     * Stores the page number under "wizard_fragment_id" in the fragment arguments.
     */
    public static DeviceSearchFragment getInstance(int pageNumber) {
        DeviceSearchFragment newInstance = new DeviceSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", pageNumber);
        newInstance.setArguments(bundle);

        return newInstance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_search_fragment;
    }

    /**
     * Starts the search on every resume; while a search is already running, the guard in
     * startDeviceSearch makes this a no-op.
     */
    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        startDeviceSearch();

        if(withoutCommissioning) {
            searchTextView.setText(R.string.add_sensor_search_no_pairing_description);
        }
    }

    @Override
    public Bundle updatePassedBundle() {
        // The device name is passed only for a device that already existed, and group and type are
        // replaced only when the search accepted ANY type and a device was chosen.
        passedThroughData.putBoolean("KEY_DEVICE_SEARCH_FINISHED", globalSearchFinishedState);
        passedThroughData.putBoolean("KEY_DEVICE_SEARCH_JUST_ADDED", justAdded);
        passedThroughData.putString("KEY_SELECTED_DEVICE_ID", selectedDeviceId);
        if (!justAdded) {
            passedThroughData.putString("KEY_SELECTED_DEVICE_NAME", selectedDeviceName);
        }

        if (deviceTypeId == DeviceTypeInternalIds.ANY && selectedDeviceGroup != null && selectedDeviceType != null) {
            passedThroughData.putSerializable("DEVICE_GROUP_TYPE", selectedDeviceGroup);
            passedThroughData.putSerializable("KEY_DEVICE_TYPE_ID", selectedDeviceType);
        }

        return passedThroughData;
    }

    @Override
    public boolean validate(int resultCode) {
        return true;
    }

    /**
     * Missing keys default to false for the finished flag and the commissioning flag; the gateway
     * id may come back null, which blocks startDeviceSearch.
     */
    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughData = bundle;

        deviceGroupType = (DeviceGroupType) bundle.getSerializable("DEVICE_GROUP_TYPE");
        deviceTypeId = (DeviceTypeInternalIds) passedThroughData.getSerializable("KEY_DEVICE_TYPE_ID");
        gatewayId = passedThroughData.getString("KEY_DEVICE_GATEWAY_ID");
        globalSearchFinishedState = passedThroughData.getBoolean("KEY_DEVICE_SEARCH_FINISHED", false);
        withoutCommissioning = passedThroughData.getBoolean("KEY_WITHOUT_COMMISSIONING");
    }

    /**
     * A blank selected id means nothing fitting was found. The finished flag is cleared and the
     * page navigates with the failure code; otherwise it takes the normal next step.
     */
    private void proceedNext() {
        if (StringUtilCoreKt.isBlank(selectedDeviceId)) {
            globalSearchFinishedState = false;
            onNextNavigation(SEARCH_FAILED_RESULT_CODE);
        } else {
            onNextNavigation();
        }
    }

    /**
     * Ends the search before leaving, so the gateway gets the permit-join off command.
     */
    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        endDeviceSearch();

        return super.onBackNavigation();
    }

    /**
     * Ends the search before calling super; endDeviceSearch still touches progressBar and the
     * activity window.
     */
    @Override
    public void onDestroyView() {
        endDeviceSearch();
        super.onDestroyView();
    }

    private void startDeviceSearch() {
        // Skips the start if a search is running, if there is no target (group null and type
        // UNKNOWN), or if no gateway id is known.
        if (searchInProgress || (deviceGroupType == null && deviceTypeId.getCode() == DeviceTypeInternalIds.UNKNOWN.getCode()) || StringUtilCoreKt.isBlank(gatewayId)) {
            return;
        }

        searchInProgress = true;
        // Keeps the screen on during the search; endDeviceSearch clears the flag.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        justAdded = false;
        // Kept in a field so that endDeviceSearch can cancel it.
        startSearchDeviceTask = new StartSearchDeviceTask(gatewayId);
        startSearchDeviceTask.execute(getActivity());
    }

    /**
     * Undoes everything startDeviceSearch and startWaitForNewDevices set up, in one pass guarded
     * by searchInProgress. The flag is cleared before the method returns, so later timer ticks or
     * broadcasts find the search over.
     */
    private void endDeviceSearch() {
        if (searchInProgress) {
            startSearchDeviceTask.cancel();

            // Switches permit joining off on the gateway; this task's result handler then deletes
            // the install code.
            new EndDeviceSearchTask(gatewayId).execute(getActivity());

            if (devicesChangesReceiver != null) {
                LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(devicesChangesReceiver);
                devicesChangesReceiver = null;
            }

            if (waitSearchTimer != null) {
                waitSearchTimer.cancel();
                waitSearchTimer = null;
            }

            searchInProgress = false;

            progressBar.setVisibility(View.INVISIBLE);
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Acts only when the bundle holds a non-empty MAC; colons are stripped, so "AA:BB:CC" is sent
     * as "AABBCC". The call runs asynchronously under a fixed key with REPLACE, and a
     * CloudException is only printed.
     */
    private void deleteInstallCode() {
        String macAddress = passedThroughData.getString("KEY_MAC_ADDRESS");
        if (macAddress != null && !macAddress.isEmpty()) {
            getTasksManager().subscribe(RxUtilKt.async(Completable.fromAction(() -> {
                CloudRestClient client = new CloudRestClient(requireActivity());
                try {
                    client.deleteGatewayInstallCode(gatewayId, macAddress.replace(":", ""));
                } catch (CloudException e) {
                    e.printStackTrace();
                }
            })), new AppSubscriber(requireContext(), null, false), "deleteInstallCodeListener", RxJavaTasksManager.OnNewAction.REPLACE);
        }
    }

    /**
     * Starts the countdown, which does nothing if one exists, and replaces any earlier receiver so
     * that only one is registered. It then forwards CREATE and UPDATE device changes to
     * onGetNewDeviceChange.
     */
    private void startWaitForNewDevices(final int timeout) {
        launchTimer(timeout);

        if (devicesChangesReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(devicesChangesReceiver);
            devicesChangesReceiver = null;
        }

        devicesChangesReceiver = new ChangesBroadcastReceiver(new ChangesBroadcastReceiver.ChangesBroadcastCallback() {
            @Override
            public void onReceive(List<ChangesDto> changes) {
                if (changes != null && changes.size() > 0) {
                    for (ChangesDto changesDto : changes) {
                        // Selecting a device ends the search, so the later entries in the same
                        // batch are skipped.
                        if (!searchInProgress) {
                            break;
                        }
                        if (changesDto.getOperationType() == ChangesDto.OperationType.CREATE ||
                                changesDto.getOperationType() == ChangesDto.OperationType.UPDATE) {
                            onGetNewDeviceChange(changesDto);
                        }
                    }
                }
            }

            @Override
            public ChangesDto.ObjectType getObjectType() {
                return ChangesDto.ObjectType.DEVICE;
            }
        });

        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(devicesChangesReceiver, devicesChangesReceiver.getIntentFilter());

    }

    /**
     * Sets the finished flag before the guard, so a timeout after a manual end still records it.
     * If the search is still running, it ends it; proceedNext then fails unless a device was
     * selected. handleFail also calls this method.
     */
    private void onWaitForNewDevicesTimeoutExpired() {
        globalSearchFinishedState = true;

        if (!searchInProgress) {
            // Do nothing if manual search end was performed
            return;
        }

        progressBar.setVisibility(View.INVISIBLE);
        endDeviceSearch();

        proceedNext();
    }

    /**
     * Called from the timer thread. Values outside 0..100 are dropped, and the update is posted to
     * the UI thread; it is skipped when the fragment has no activity.
     */
    private void setSearchDeviceProgress(final int percentage) {
        if (percentage < 0 || percentage > 100) {
            return;
        }

        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> setProgressPercentage(percentage));
        }
    }

    private void setProgressPercentage(int percentage) {
        // For example, 42 becomes "42%"; this must run on the UI thread.
        String percentageFormatted = String.valueOf(percentage) + PERCENT_POSTFIX;
        progressTextView.setText(percentageFormatted);
    }

    /**
     * The timeout has already passed through getTimeoutInSeconds, so INVALID_TIMEOUT here means
     * the response had none and the search fails at once.
     */
    private void onGetResponsePermitJoining(int timeout) {
        if (timeout != INVALID_TIMEOUT) {
            startWaitForNewDevices(timeout);
        } else {
            endDeviceSearch();
            onNextNavigation(SEARCH_FAILED_RESULT_CODE);
        }
    }

    /**
     * Filters a change down to a new local device on the selected gateway. A fitting device is
     * selected; one that does not fit is deleted if it was just created, or else has its new
     * status cleared.
     */
    private void onGetNewDeviceChange(ChangesDto change) {
        SLog.d(TAG, String.format("Change for device is received, change=%s", change));
        if (change == null) {
            return;
        }

        final String deviceId = change.getId();
        // The lookup blocks. If the query emits nothing, the empty default list turns into a null
        // device.
        Device device = CollectionUtilKt.getFirstOrNull(db.deviceDao().get(deviceId).blockingFirst(Collections.emptyList()));
        if (device == null) {
            SLog.w(TAG, "Device is null");
            return;
        }

        if (!device.isNewDevice()) {
            SLog.w(TAG, "Device is not new");
            return;
        }

        if (device.getGatewayId() == null || !device.getGatewayId().equals(gatewayId)) {
            SLog.w(TAG, "Gateway of found device does not equal to selected gateway");
            return;
        }

        if (suitableDevice(device)) {
            // Only a CREATE change counts as just added; an UPDATE to an already existing new
            // device does not.
            boolean justAdded = change.getOperationType() == ChangesDto.OperationType.CREATE;
            selectDevice(device, justAdded);
        } else {
            if (change.getOperationType() == ChangesDto.OperationType.CREATE) {
                deleteDevice(device.getId());
            } else {
                removeNewStatusForDevice(change.getId());
            }
        }
    }

    /**
     * ANY accepts every device and a specific type must match exactly. For UNKNOWN, the device's
     * type is mapped to its group and compared with deviceGroupType.
     */
    private boolean suitableDevice(Device device) {
        if (deviceTypeId == DeviceTypeInternalIds.ANY) {
            return true;
        }

        if (deviceTypeId != DeviceTypeInternalIds.UNKNOWN) {
            return device.getDeviceTypeInternalId() == deviceTypeId;
        }

        return DeviceGroupType.getGroupByTypeInternalId(device.getDeviceTypeInternalId()) ==
                deviceGroupType;
    }

    /**
     * Records the id and name, and for an ANY search also the concrete type and group. justAdded
     * is only ever raised here, never lowered. The search is ended before navigating.
     */
    private void selectDevice(Device device, boolean justAdded) {
        selectedDeviceId = device.getId();
        selectedDeviceName = device.getName();

        if (deviceTypeId == DeviceTypeInternalIds.ANY) {
            selectedDeviceType = device.getDeviceTypeInternalId();
            selectedDeviceGroup = DeviceGroupType.getGroupByTypeInternalId(device.getDeviceTypeInternalId());
        }
        if (justAdded) {
            this.justAdded = true;
        }

        endDeviceSearch();
        proceedNext();
    }

    private void removeNewStatusForDevice(String deviceId) {
        getTasksManager().subscribeDetached(RxUtilKt.async(getRemoveNewStatusCompletable(deviceId)), new RemoveNewStatusSubscriber(getContext(), deviceId), "removeNewStatus");
    }

    /**
     * Reads the device again and sends an update with its current room, description and name
     * unchanged. A missing device is logged and the action completes without a call.
     */
    private Completable getRemoveNewStatusCompletable(String deviceId) {
        return Completable.fromAction(() -> {
            Device device = db.deviceDao().get(deviceId).map(CollectionUtilKt::getFirstOrNull).blockingFirst(null);
            if (device == null) {
                SLog.e(TAG, "Failed to find device for update");
                return;
            }

            UpdateDeviceDto updateDeviceDto = new UpdateDeviceDto(device.getRoomId(), device.getDescription(), device.getName());

            new CloudRestClient(requireContext()).updateDevice(deviceId, updateDeviceDto);
        });
    }

    private void deleteDevice(String deviceId) {
        getTasksManager().subscribeDetached(RxUtilKt.async(getDeleteDeviceCompletable(deviceId)), new DeleteDeviceSubscriber(getContext(), deviceId), "deleteDevice");
    }

    /**
     * An empty id is a no-op. The local row is removed only when the server reports that the
     * deletion succeeded.
     */
    private Completable getDeleteDeviceCompletable(String deviceId) {
        return Completable.fromAction(() -> {
            if (TextUtils.isEmpty(deviceId)) {
                return;
            }
            if (new CloudRestClient(requireContext()).deleteDevice(deviceId)) {
                db.deviceDao().deleteById(deviceId);
            } else {
                SLog.d(TAG, "Cannot remove device from server");
            }
        });
    }

    /**
     * Ticks every 1000 ms, starting at once. Each tick counts one second and reports the
     * percentage while the count is at most timeout; the first tick past it cancels the timer and
     * posts the expiry to the UI thread. With timeout 60, tick 1 shows 2%, tick 30 shows 50%, tick
     * 60 shows 100%, and tick 61 (about 60 s in) ends the wait.
     */
    private void launchTimer(final int timeout) {
        if (waitSearchTimer != null) {
            // Do nothing if timer is running
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        progressTextView.setVisibility(View.VISIBLE);

        waitSearchTimer = new Timer();
        waitSearchTimer.schedule(new TimerTask() {
            int mSecondsPassed = 0;

            @Override
            public void run() {
                mSecondsPassed++;
                if (mSecondsPassed > timeout) {
                    // The field can already be null if endDeviceSearch cleared it; only
                    // endDeviceSearch sets it back to null.
                    if (waitSearchTimer != null) {
                        waitSearchTimer.cancel();
                    }

                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> onWaitForNewDevicesTimeoutExpired());
                    }

                } else {
                    // Float math keeps the fraction before rounding: 1 of 60 gives 1.67, which
                    // rounds to 2.
                    int percent = Math.round(((float)mSecondsPassed * (float)100) / (float)timeout);
                    setSearchDeviceProgress(percent);
                }
            }
        }, 0, 1000);
    }

    /**
     * Sends the permit-joining on command. sendCommand keeps the response's timeout so that
     * handleSuccess can turn it into the wait length.
     */
    private class StartSearchDeviceTask extends CloudCommandTask {
        /**
         * Stays INVALID_TIMEOUT until a response has set it.
         */
        private int timeout = INVALID_TIMEOUT;
        private final String gatewayId;

        StartSearchDeviceTask(String gatewayId) {
            this.gatewayId = gatewayId;
        }

        @Override
        protected void beforeExecute() {
            progressBar.setVisibility(View.VISIBLE);
            progressTextView.setVisibility(View.VISIBLE);
            // Shows 0% before the command goes out.
            setProgressPercentage(0);
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            CloudRestClient cloudRestClient = new CloudRestClient(getActivity());
            SendCommandResponseDto responseDto = cloudRestClient.sendGatewayPermitJoiningCommand(gatewayId, true);
            timeout = responseDto.getTimeout();

            return responseDto;
        }

        @Override
        protected void handleSuccess() {
            final int newTimeout = getTimeoutInSeconds(timeout);
            onGetResponsePermitJoining(newTimeout);
        }

        /**
         * Returns the timeout raised to at least the minimum timeout, or the invalid timeout if none was given.
         */
        private int getTimeoutInSeconds(Integer timeout) {
            if (timeout == null || timeout == INVALID_TIMEOUT) {
                return INVALID_TIMEOUT;
            }

            // For example, 45 becomes 60 and 120 stays 120.
            return (timeout >= MINIMUM_TIMEOUT_IN_SECONDS) ? timeout : MINIMUM_TIMEOUT_IN_SECONDS;
        }

        /**
         * Treated like an expired wait: the search ends and, with nothing selected, the page
         * navigates with the failure code.
         */
        @Override
        protected void handleFail(CommandStatusResponseDto commandStatusResponseDto) {
            onWaitForNewDevicesTimeoutExpired();
        }

        /**
         * After the base handling, the search is torn down and the page fails.
         */
        @Override
        protected void handleException(Exception e, Activity activity) {
            super.handleException(e, activity);
            endDeviceSearch();
            onNextNavigation(SEARCH_FAILED_RESULT_CODE);
        }

        @Override
        protected void operationAfterSuccess() {
            // No such operations in this task
        }
    }

    /**
     * Switches permit joining off on the gateway; the Integer result is the timeout reported in
     * the response.
     */
    private class EndDeviceSearchTask extends AsyncTaskWrapper<Integer> {
        private final String gatewayId;
        // Taken when the task is made: at onDestroyView the page is detached before the task runs.
        private final Activity activity = getActivity();

        EndDeviceSearchTask(String gatewayId) {
            this.gatewayId = gatewayId;
        }

        @Override
        protected Integer operation() throws Exception {
            if (TextUtils.isEmpty(gatewayId) || activity == null) {
                // A null result means no command was sent.
                return null;
            }

            CloudRestClient cloudRestClient = new CloudRestClient(activity);
            return cloudRestClient.sendGatewayPermitJoiningCommand(gatewayId, false).getTimeout();
        }

        @Override
        protected void handleResult(Integer timeout) {
            if (timeout != null) {
                SLog.d(TAG, "Permit join off command was successfully sent");
            }

            // Runs whenever a result arrives, even a null one; after an exception the install code
            // is kept, and so it is when the page was destroyed but not finished: the recreated
            // page searches again with it.
            if (isAdded()) {
                deleteInstallCode();
            }
        }

        /**
         * Only logged; the search state was already cleared by endDeviceSearch.
         */
        @Override
        protected void handleException(Exception e, Activity activity) {
            SLog.e(TAG, "Exception occurred while sending Permit join off command", e);
        }
    }

    /**
     * Logs the outcome of the update with the device id; after logging, handleExpectedError
     * returns true.
     */
    private class RemoveNewStatusSubscriber extends AppSubscriber<Void> {
        private final String deviceId;

        RemoveNewStatusSubscriber(Context context, String deviceId) {
            super(context, null, false);
            this.deviceId = deviceId;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            SLog.d(TAG, String.format("Successfully sent update device command to remove New status, id=%s", deviceId));
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            SLog.e(TAG, String.format("Failed to update device, id=%s", deviceId), e);
            return true;
        }
    }

    /**
     * Logs a failed deletion with the device id; handleExpectedError returns true.
     */
    private class DeleteDeviceSubscriber extends AppSubscriber<Void> {
        private final String deviceId;

        DeleteDeviceSubscriber(Context context, String deviceId) {
            super(context, null, false);
            this.deviceId = deviceId;
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            SLog.e(TAG, String.format("Failed to delete device, id=%s", deviceId), e);
            return true;
        }
    }
}
