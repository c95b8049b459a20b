/*
 * Drives the device settings screen. After the base class builds the view, it sets up the
 * permit-join switch and the action buttons, shows or hides them by device type, and fills the
 * parameter list with an extra device-id row. Button clicks start wizards or run cloud calls
 * through the tasks manager. Each call is paired with an AppSubscriber inner class that reports
 * failure or updates the UI. The permitJoinOn field is shared state: refreshFormData loads it from
 * the "permitJoining" parameter, the switch listener requests its inverse, and
 * PermitJoinOnOffSubscriber flips it only after the gateway reports success.
 */
package com.garleno.cloud.fragment.deviceedit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.device.DeviceEditActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CloudCommandTaskKt;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.Manufacturer;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.fragment.dialog.ConfirmYesCancelDialogFragment;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.network.dto.UpdateDeviceDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.DataType;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.device.BloodPressureMonitorUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.dialog.DialogUtil;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.widget.SilentSwitchCompat;
import com.garleno.cloud.wizard.device.common.DeviceCommonWizardActivity;
import com.garleno.cloud.wizard.device.replace.ReplaceDeviceWizardActivity;
import com.garleno.cloud.wizard.gateway.gw350.wifisetup.Gw350SetupWizardActivity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeviceEditFragment extends BaseDeviceEditFragment
        implements ConfirmYesCancelDialogFragment.ConfirmYesCancelDialogHandler {

    private static final String TAG = "DeviceEditFragment";

    /**
     * Message code passed to the generic delete dialog and matched in onYesClicked; any other code
     * is only logged there.
     */
    private static final String MSG_CODE_DELETE_DEVICE_DIALOG = "MSG_CODE_DELETE_DEVICE_DIALOG";

    @BindView(R.id.permit_join_switch)
    public View permitJoinSwitch;
    @BindView(R.id.identify_device_button)
    public View identifyButton;
    @BindView(R.id.replace_device_button)
    public View replaceButton;
    @BindView(R.id.space_after_permit_join)
    public View spaceAfterPermitJoin;
    @BindView(R.id.wifi_configure_button)
    public View wifiConfigureButton;
    @BindView(R.id.clean_install_codes_button)
    public View cleanInstallCodesButton;
    @BindView(R.id.add_matter_button)
    public View addMatterButton;

    /**
     * The inner switch, found inside the permitJoinSwitch row by initSwitcher, so it is null until
     * initViews has run.
     */
    protected SilentSwitchCompat stateControlSwitch;
    /**
     * Last known permit-join state. It is false when the parameter value cannot be converted, and
     * the switch listener always requests its inverse rather than the switch's checked value.
     */
    private boolean permitJoinOn;

    /**
     * Used to write the updated device, and permit-join values after a successful command, back to
     * the local store.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. The base class must bind the views before initViews looks them up.
        // setupButtonsVisibility runs after initViews because the init methods hide the wifi,
        // install-code and Matter buttons, which it may show again; swapping the two calls would
        // leave those buttons hidden for every device.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        initListeners();
        setData();
        setupButtonsVisibility();
        setupRoomVisibility();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_edit_fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRoom(deviceRoomContainer);
        initSwitcher();
        initIdentifyButton();
        initReplaceButton();
        initWifiConfigureButton();
        initCleanInstallCodesButton();
        initAddMatterButton();
        initParamsList();
    }

    private void initSwitcher() {
        stateControlSwitch = permitJoinSwitch.findViewById(R.id.state_switch);
        stateControlSwitch.setText(R.string.device_edit_permit_join);
        permitJoinSwitch.findViewById(R.id.divider).setVisibility(View.GONE);
    }

    private void initIdentifyButton() {
        initButton(identifyButton, R.string.device_edit_identify_device_button,
                R.drawable.icon_identify);
    }

    private void initReplaceButton() {
        initButton(replaceButton, R.string.device_edit_replace_device_button,
                R.drawable.icon_replace);
    }

    private void initWifiConfigureButton() {
        initButton(wifiConfigureButton, R.string.device_edit_gateway_wifi_configure_button,
                R.drawable.icon_wifi);
        // Hidden by default; setupButtonsVisibility reveals it only for smart gateways without
        // Matter support.
        wifiConfigureButton.setVisibility(View.GONE);
    }

    private void initCleanInstallCodesButton() {
        initButton(cleanInstallCodesButton, R.string.device_edit_clean_install_codes,
                R.drawable.ic_cloud_clean);
        // Hidden by default; revealed for smart gateways and LCGW.
        cleanInstallCodesButton.setVisibility(View.GONE);
    }

    private void initAddMatterButton() {
        initButton(addMatterButton, R.string.device_add_matter_device, R.drawable.icon_plus);
        // Hidden by default; revealed only for smart gateways that support Matter.
        addMatterButton.setVisibility(View.GONE);
    }

    private void initListeners() {
        // The command is sent only when the device has a permitJoining parameter and the switch
        // row is visible. The device's own id is passed as the gateway id, and the requested state
        // is the inverse of permitJoinOn.
        stateControlSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ParameterValue val = ParametersUtilKt.findParameterByName(getDevice().getParameters(), "permitJoining");

            if (val != null && permitJoinSwitch.getVisibility() == View.VISIBLE) {
                permitJoinOnOff(getDevice().getId(), val.getParameterId(), !permitJoinOn);
            }
        });
    }

    private void setupButtonsVisibility() {
        boolean isMatterSupported = getDevice().supportsMatter();
        // The fall-through chains the cases. A smart gateway with Matter gets the Matter button
        // and one without gets the wifi button; both then get the install-codes button and lose
        // identify, replace and the spacer. LCGW enters at the install-codes step, and a Foscam
        // camera only loses identify, replace and the spacer.
        switch (getDevice().getDeviceTypeInternalId()) {
            case SMART_GATEWAY:
                addMatterButton.setVisibility(isMatterSupported ? View.VISIBLE : View.GONE);
                wifiConfigureButton.setVisibility(isMatterSupported ? View.GONE : View.VISIBLE);
                // falls through: gateways also get the install codes button
            case LCGW:
                cleanInstallCodesButton.setVisibility(View.VISIBLE);
                // falls through
            case FOSCAM_CAMERA:
                identifyButton.setVisibility(View.GONE);
                replaceButton.setVisibility(View.GONE);
                spaceAfterPermitJoin.setVisibility(View.GONE);
                break;
            // A blood pressure monitor also loses the delete button. UNKNOWN keeps identify but
            // hides replace.
            case BLOOD_PRESSURE_MONITOR:
                identifyButton.setVisibility(View.GONE);
                replaceButton.setVisibility(View.GONE);
                spaceAfterPermitJoin.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                break;
            case UNKNOWN:
                replaceButton.setVisibility(View.GONE);
                break;
            default:
                String manufacturer = ParametersUtilKt.getManufacturer(getDevice().getParameters());
                // A missing manufacturer parameter keeps identify visible; only an exact match
                // with the Greenpeak server name hides it.
                if (manufacturer != null && manufacturer.equals(Manufacturer.GREENPEAK.getServerName())) {
                    identifyButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void setupRoomVisibility() {
        // Gateways and blood pressure monitors have no room row; every other type keeps whatever
        // initRoom set.
        switch (getDevice().getDeviceTypeInternalId()) {
            case LCGW:
            case SMART_GATEWAY:
            case BLOOD_PRESSURE_MONITOR:
                deviceRoomContainer.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @OnClick(R.id.identify_device_button)
    public void onIdentifyButtonClick() {
        // A false result from the identify command is turned into a failure description by
        // IdentifyDeviceSubscriber.
        getTasksManager().subscribe(
                RxUtilKt.async(CloudCommandTaskKt.getCloudCommandTask(getContext(), client -> client.identifyDeviceCommand(getDevice().getId()))),
                new IdentifyDeviceSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "identify device");
    }

    @OnClick(R.id.replace_device_button)
    public void onReplaceButtonClick() {
        // A missing room name is passed as an empty string, so the wizard never receives null for
        // it.
        ReplaceDeviceWizardActivity.start(getActivity(), getDevice().getGatewayId(), getDevice().getId(),
                getDevice().getDeviceTypeInternalId().getCode(), getDevice().getName(),
                getRoomName() == null ? "" : getRoomName());
    }

    @OnClick(R.id.delete_device_button)
    public void onDeleteButtonClick() {
        // Gateways get the gateway delete dialog, and handleDialog deletes only after a password
        // match. Other devices use the base dialog tagged with MSG_CODE_DELETE_DEVICE_DIALOG,
        // which onYesClicked handles.
        switch (getDevice().getDeviceTypeInternalId()) {
            case SMART_GATEWAY:
            case LCGW:
                showGWDeleteDialog();
                break;
            default:
                onDeleteButtonClick(this, MSG_CODE_DELETE_DEVICE_DIALOG);
                break;
        }
    }

    @OnClick(R.id.wifi_configure_button)
    void onWifiConfigureButtonClick() {
        Gw350SetupWizardActivity.start(getContext(), getDevice().getId(), getDevice().getSerialNumber());
    }

    @OnClick(R.id.clean_install_codes_button)
    void onCleanInstallCodesButtonClick() {
        getTasksManager().subscribe(
                RxUtilKt.async(getCleanAllInstallCodesTask()),
                new CleanAllInstallCodesSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "clean all install codes");
    }

    @OnClick(R.id.add_matter_button)
    void onAddMatterButtonClick() {
        // Opens the Matter wizard for the current location with any group and any type, passing
        // this device's id.
        DeviceCommonWizardActivity.startMatter(requireActivity(),
                ApplicationModel.Companion.getInstance().getCurrentLocation().getId(),
                ApplicationModel.Companion.getInstance().getCurrentLocation().getName(),
                DeviceGroupType.ANY,
                DeviceTypeInternalIds.ANY,
                getDevice().getId());
    }

    private Single<Boolean> getCleanAllInstallCodesTask() {
        // The REST call is deferred until the tasks manager subscribes, so nothing is sent when
        // the Single is merely built.
        return Single.fromCallable(() ->
                new CloudRestClient(requireActivity()).cleanAllInstallCodes(getDevice().getId())
        );
    }

    @Override
    public void onYesClicked(String msgCode) {
        switch (msgCode) {
            case MSG_CODE_DELETE_DEVICE_DIALOG:
                deviceProvider.deleteDevice();
                break;
            default:
                DialogUtil.logInvalidMessageCode(msgCode);
        }
    }

    @Override
    protected void refreshFormData() {
        super.refreshFormData();
        // A missing permitJoining parameter hides the switch row. A present one whose value cannot
        // be converted counts as off.
        ParameterValue val = ParametersUtilKt.findParameterByName(getDevice().getParameters(), "permitJoining");
        if (val != null) {
            Boolean converted = ConvertUtil.convertToBoolean(val);
            permitJoinOn = converted != null ? converted : false;
            changePermitJoinActionName(permitJoinOn);
        } else {
            permitJoinSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void populateParametersList() {
        // A null parameter list leaves the adapter untouched.
        List<ParameterValue> paramsList = getDevice().getParameters();
        if (paramsList != null) {
            // The list is copied so the extra row and the removal do not change the device's own
            // list. The ParameterValue objects are still shared, so values cleared below are
            // cleared on the device too.
            List<ParameterValue> pairs = new ArrayList<>(paramsList);
            // The extra row has an empty name and id and goes in at index 0, so the serial number
            // is listed first; its empty name cannot match "deviceStatus" below.
            ParameterValue deviceIdParam = new ParameterValue("", "");
            deviceIdParam.setDataType(DataType.STRING);
            deviceIdParam.setHumanReadableName(getString(R.string.common_device_id));
            deviceIdParam.setLastValue(getDevice().getSerialNumber());
            pairs.add(0, deviceIdParam);

            if (isBloodPressureMonitor(getDevice())) {
                // findIndexed yields the index of the first "deviceStatus" entry, and remove(int)
                // drops only that one.
                Stream.of(pairs)
                        .findIndexed((index, parameterValue) -> "deviceStatus".equals(parameterValue.getName()))
                        .executeIfPresent(pair -> pairs.remove(pair.getFirst()));

                clearOutdatedBloodPressureMonitorParams(pairs);
            }

            paramsAdapter.setParameters(getDevice(), pairs);
        }
    }

    private boolean isBloodPressureMonitor(Device device) {
        // Compares enum names; a null device counts as not a monitor.
        return device != null &&
                DeviceTypeInternalIds.BLOOD_PRESSURE_MONITOR.name().equals(device.getDeviceTypeInternalId().name());
    }

    private void clearOutdatedBloodPressureMonitorParams(List<ParameterValue> pairs) {
        // Takes the newest sync time among blood-pressure parameters. Unparsable dates are dropped
        // by withoutNulls, and if none remain the list is left as it is.
        Optional<Long> latestParamDate = Stream.of(pairs)
                .filter(pair -> BloodPressureMonitorUtilKt.isBloodPressureMonitorParameter(pair.getParameterId()))
                .map(pair -> DateFormatUtil.parseCloudDate(pair.getSyncDateTime()))
                .withoutNulls()
                .sortBy(Date::getTime)
                .findLast()
                .map(Date::getTime);

        if (latestParamDate.isPresent()) {
            long latestTime = latestParamDate.get();

            // Only readings from the newest sync keep their value. For example, with one
            // blood-pressure parameter synced at 1000 ms and another at 2000 ms, latestTime is
            // 2000 and the first one's last value becomes null. Non blood-pressure parameters, and
            // those whose date does not parse, are kept.
            for (ParameterValue pair : pairs) {
                Date date = DateFormatUtil.parseCloudDate(pair.getSyncDateTime());
                if (BloodPressureMonitorUtilKt.isBloodPressureMonitorParameter(pair.getParameterId()) && date != null && date.getTime() != latestTime) {
                    pair.setLastValue(null);
                }
            }
        }
    }

    private void changePermitJoinActionName(boolean isOn) {
        // Shows the row again, since an earlier refresh may have hidden it.
        permitJoinSwitch.setVisibility(View.VISIBLE);
        stateControlSwitch.setCheckedSilently(isOn);
    }

    private void showGWDeleteDialog() {
        DialogUtil.showDeleteDialog(this, this,
                R.string.device_edit_delete_gateway_dialog_title,
                R.string.device_edit_delete_gateway_dialog_msg,
                R.string.device_edit_delete_gateway_dialog_hint);
    }

    @Override
    public void handleDialog(String password) {
        // A null password, or one that differs from the stored one, shows an error and deletes
        // nothing.
        String currentPassword = SharedPreferencesWrapper.getPass();

        if (password != null && password.equals(currentPassword)) {
            deviceProvider.deleteDevice();
        } else {
            UiUtil.showErrorDialog(getActivity(), R.string.confirm_password_wrong_password_error);
        }
    }

    @Override
    protected void saveDevice() {
        UpdateDeviceDto updateDeviceDto = DeviceEditActivity.prepareDeviceDto(getNewEntityName(), getDevice());

        // Uses a detached subscription with REPLACE_IF_DISPOSED, unlike the other commands in this
        // class, which use subscribe.
        getTasksManager().subscribeDetached(
                RxUtilKt.async(getUpdateDeviceTask(updateDeviceDto, getDevice())),
                new UpdateDeviceSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "device update",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }

    private void onFail(String commandName) {
        UiUtil.showDescriptionOfFailedCommand(getActivity(), commandName,
                getDevice().getName(), getLocationName());
    }

    /**
     * The steps run in order inside one action: set the in-memory name, update the cloud, then
     * write locally. If the cloud call throws, the database write is skipped but foundDevice
     * already holds the new name. When the action completes, UpdateDeviceSubscriber finishes the
     * activity.
     */
    private Completable getUpdateDeviceTask(UpdateDeviceDto updateDeviceDto, DeviceAndParameter foundDevice) {
        return Completable.fromAction(() -> {
            foundDevice.setName(updateDeviceDto.getName());
            new CloudRestClient(getContext()).updateDevice(foundDevice.getId(), updateDeviceDto);
            db.deviceDao().insertOrUpdate(foundDevice);
        });
    }

    private void permitJoinOnOff(String gatewayId, String paramValueId, boolean isOn) {
        // Only a successful command writes "1" or "0" into the local permitJoining value. A failed
        // one completes without touching the database, and the subscriber then decides how the UI
        // reacts.
        getTasksManager().subscribe(
                RxUtilKt.async(CloudCommandTaskKt.getCloudCommandTask(getContext(), client -> client.sendGatewayPermitJoiningCommand(gatewayId, isOn))
                        .compose(upstream -> RxUtilKt.flatMapIgnoreResult(upstream, isSuccess -> {
                            if (isSuccess) {
                                return db.parameterValueDao().updateValueByParameterIdAndDeviceId(paramValueId, gatewayId, isOn ? "1" : "0");
                            }
                            return Completable.complete();
                        }))),
                new PermitJoinOnOffSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), isOn), "permit join");
    }

    private class UpdateDeviceSubscriber extends AppSubscriber<Void> {
        public UpdateDeviceSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            finishActivity();
        }
    }

    private class PermitJoinOnOffSubscriber extends AppSubscriber<Boolean> {
        /**
         * The requested state, used only to word the failure message.
         */
        private boolean value;

        public PermitJoinOnOffSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean value) {
            super(context, progressBarOwner, true);
            this.value = value;
        }

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);

            if (result){
                // Success flips the stored state to match the request, then syncs the switch.
                permitJoinOn = !permitJoinOn;
                changePermitJoinActionName(permitJoinOn);
            } else {
                UiUtil.showDescriptionOfFailedCommand(getActivity(),
                        String.format(getString(R.string.gateway_set_permit_joining_status_command_name),
                                getString(value ? R.string.device_detail_param_val_on : R.string.device_detail_param_val_off).toLowerCase()),
                        getDevice().getName(),
                        getLocationName());

                // Failure resets the switch to the unchanged stored state, which undoes the user's
                // toggle.
                changePermitJoinActionName(permitJoinOn);
            }
        }
    }

    private class IdentifyDeviceSubscriber extends AppSubscriber<Boolean> {
        public IdentifyDeviceSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(Boolean isDone) {
            super.onNext(isDone);

            // Only a false result is reported, naming the identify command.
            if (!isDone) {
                onFail(getString(R.string.identify_command_name));
            }
        }
    }

    private class CleanAllInstallCodesSubscriber extends AppSubscriber<Boolean> {
        public CleanAllInstallCodesSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(Boolean isDone) {
            super.onNext(isDone);

            // Only a false result is reported, naming the clean-install-codes command.
            if (!isDone) {
                onFail(getString(R.string.device_edit_clean_install_codes));
            }
        }
    }
}
