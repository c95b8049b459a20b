/*
 * Edits a camera device: it lists the manufacturer, model, UID and motion status, saves a new name
 * and room through the cloud REST client and the local database, and can delete the device. For
 * Foscam cameras it also drives motion-detection setup. It opens a CameraMotionDetectionConfigurer
 * with the stored login and password, and asks for credentials when they are blank or rejected. It
 * then makes sure the camera has a gateway id, configures the camera and closes the connection.
 * The configurer field is the state shared by these steps, and onStop closes it, so later steps
 * check it again; credentials entered in the setup screen resume the flow on the next setData
 * call.
 */
package com.garleno.cloud.fragment.deviceedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.camera.CameraChangePasswordActivity;
import com.garleno.cloud.activity.camera.CameraPasswordSetupActivity;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.camera.UpdateFoscamCameraTask;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.exception.CameraException;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.network.dto.UpdateCameraDto;
import com.garleno.cloud.network.dto.UpdateDeviceDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.AppUtilCoreKt;
import com.garleno.cloud.util.CameraLiveViewUtil;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.DataType;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.camera.CameraMotionDetectionConfigurer;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.foscamsdk.common.consts.CameraResult;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

public class CameraEditFragment extends BaseDeviceEditFragment {

    private static final String TAG = "CameraEditFragment";
    /**
     * Message code that onYesClicked matches to recognise the delete confirmation.
     */
    private static final String MSG_CODE_DELETE_CAMERA_DIALOG = "MSG_CODE_DELETE_CAMERA_DIALOG";

    @BindView(R.id.change_password_button)
    protected View changePasswordButton;

    @BindView(R.id.reconfigure_button)
    protected View reconfigureButton;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    /**
     * Set by onActivityResult when password setup returns OK, and consumed by setData so
     * configuration restarts once with the new credentials.
     */
    private boolean resumeAfterCameraCredentialsEntered = false;
    /**
     * Non-null only while a camera connection is open. onStop(), doConfigureCamera() and a
     * connection error close it and null it.
     */
    private CameraMotionDetectionConfigurer cameraMotionDetectionConfigurer;

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Base creation runs first; the calls below then set up this fragment's buttons, parameter
        // list and data on the returned view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        setData();
        // Dereferences the device, so the device must already be loaded when the view is created.
        setButtonsVisibility(getDevice());
        return v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_edit_camera_fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRoom(deviceRoomContainer);
        initChangePasswordButton();
        initReconfigureButton();
        initParamsList();
    }

    private void initChangePasswordButton() {
        initButton(changePasswordButton, R.string.ip_camera_details_change_password, R.drawable.icon_change_password);
    }

    private void initReconfigureButton() {
        initButton(reconfigureButton, R.string.device_edit_reconfigure_device_button, R.drawable.icon_reconfigure);
    }

    @OnClick(R.id.change_password_button)
    public void onChangePasswordButtonClick() {
        // Does nothing while no device is loaded.
        if (getDevice() != null) {
            CameraChangePasswordActivity.start(getActivity(), getDevice().getId());
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.delete_device_button)
    public void onDeleteDeviceButtonClick() {
        onDeleteButtonClick(this, MSG_CODE_DELETE_CAMERA_DIALOG);
    }

    @OnClick(R.id.reconfigure_button)
    public void onReconfigureButtonClick() {
        showCameraConfigurePrompt();
    }

    @Override
    public void onYesClicked(String messageCode) {
        // Only the delete confirmation is handled; any other code is just logged.
        switch (messageCode) {
            case MSG_CODE_DELETE_CAMERA_DIALOG: {
                deviceProvider.deleteDevice();
                break;
            }
            default: {
                DialogUtil.logInvalidMessageCode(messageCode);
            }
        }
    }

    @Override
    protected void refreshFormData() {
        super.refreshFormData();
        // Foscam cameras hide change-password; this assumes the device is loaded, unlike
        // populateParametersList.
        if (getDevice().getDeviceTypeInternalId() == DeviceTypeInternalIds.FOSCAM_CAMERA) {
            changePasswordButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void populateParametersList() {
        if(getDevice() == null) return;

        List<ParameterValue> list = new ArrayList<>();
        // Falls back to the generic model only when cameraModel is null; a blank cameraModel is
        // still shown.
        final String modelNumber = getDevice().getCameraModel() == null ? getDevice().getModel() : getDevice().getCameraModel();
        ParameterValue motionStatus = ParametersUtilKt.findParameterByName(getDevice().getParameters(), "motionStatus");
        // Each item goes in at index 0, so the final order is the reverse of the calls:
        // manufacturer, model, UID, then motion status.
        list.add(0, motionStatus);
        list.add(0, createParameterValue(DataType.STRING, R.string.ip_camera_details_uid, getDevice().getSerialNumber()));
        list.add(0, createParameterValue(DataType.STRING, R.string.ip_camera_details_model, modelNumber));
        list.add(0, createManufacturerParam());
        paramsAdapter.setParameters(getDevice(), list);
    }

    private ParameterValue createManufacturerParam() {
        String cameraManufacturerName = CameraLiveViewUtil.getCameraManufacturer(getDevice());
        return createParameterValue(DataType.STRING, R.string.ip_camera_details_manufacturer, cameraManufacturerName);
    }

    /**
     * Builds a display row from a string-resource label and a value, for fields that are not in
     * the device's own parameter list.
     */
    private ParameterValue createParameterValue(DataType dataType, int humanReadableNameResId, String lastValue) {
            ParameterValue parameterValue = new ParameterValue("", "");
            parameterValue.setDataType(dataType);
            parameterValue.setHumanReadableName(getString(humanReadableNameResId));
            parameterValue.setLastValue(lastValue);
            return parameterValue;
    }

    @Override
    protected void saveDevice() {
        // UpdateCameraSubscriber closes the activity once the update completes; progress is shown
        // on the activity when it can own a progress bar.
        getTasksManager().subscribeDetached(
                RxUtilKt.async(getUpdateCameraTask(getNewEntityName())),
                new UpdateCameraSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "update camera",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED
        );
    }

    private void setButtonsVisibility(DeviceAndParameter device) {
        // Only Foscam cameras change here: reconfigure is shown only on ARM devices. Other types
        // keep the layout's visibility.
        if (device.getDeviceTypeInternalId() == DeviceTypeInternalIds.FOSCAM_CAMERA) {
            reconfigureButton.setVisibility(
                    AppUtilCoreKt.isARMDevice() ? View.VISIBLE : View.GONE
            );
        }
    }

    @Override
    public void setData() {
        super.setData();
        if (resumeAfterCameraCredentialsEntered) {
            // Cleared before configuration starts, so a later setData does not start it again.
            resumeAfterCameraCredentialsEntered = false;
            initMotionDetectionConfigurer();
        }
    }

    /**
     * Four paths: a non-Foscam device stops here; blank credentials open password setup; stored
     * credentials open a new connection and continue when it reports connected; an open configurer
     * continues at once.
     */
    private void initMotionDetectionConfigurer() {
        if (getDevice().getDeviceTypeInternalId() != DeviceTypeInternalIds.FOSCAM_CAMERA) {
            return;
        }

        if (cameraMotionDetectionConfigurer == null) {
            if (StringUtilCoreKt.isBlank(getDevice().getCameraLogin()) || StringUtilCoreKt.isBlank(getDevice().getCameraPassword())) {
                SLog.w(TAG, String.format("Credentials for camera %s are not saved, asking user to enter credentials",
                        getDevice().getId()));
                openCameraPasswordSetup();
            } else {
                cameraMotionDetectionConfigurer = new CameraMotionDetectionConfigurer();
                cameraMotionDetectionConfigurer.init(
                        (BaseActivity) requireActivity(), getDevice().getSerialNumber(),
                        getDevice().getCameraLogin(), getDevice().getCameraPassword(),
                        true, connected -> {
                            // A false result does nothing here; failures arrive in
                            // onCameraConnectionError instead.
                            if (connected) {
                                onConfigurerConnected();
                            }
                        }, this::onCameraConnectionError);
            }
        } else {
            onConfigurerConnected();
        }
    }

    /**
     * Drops the configurer so the next attempt reconnects from scratch. Only a wrong user or
     * password error reopens credential entry; any other error just ends the flow.
     */
    private boolean onCameraConnectionError(Throwable exception) {
        if (cameraMotionDetectionConfigurer != null) {
            if (cameraMotionDetectionConfigurer.isConnected()) {
                cameraMotionDetectionConfigurer.close(getActivity(), null);
            }
            cameraMotionDetectionConfigurer = null;
        }
        if (exception instanceof CameraException) {
            if (((CameraException) exception).getCode() == CameraResult.USER_OR_PWD_ERROR) {
                openCameraPasswordSetup();
            }
        }
        return false;
    }

    private void openCameraPasswordSetup() {
        CameraPasswordSetupActivity.startForResult(this, getDevice().getId(),
                CameraPasswordSetupActivity.SetupType.CAMERA_EDIT);
    }

    /**
     * A gateway id is needed before configuring; a blank one starts the lookup, which reaches
     * doConfigureCamera through updateCameraGatewayId.
     */
    private void onConfigurerConnected() {
        if (StringUtilCoreKt.isBlank(getDevice().getGatewayId())) {
            chooseGatewayId();
        } else {
            doConfigureCamera();
        }
    }

    private void showCameraConfigurePrompt() {
        // Skips the prompt when the fragment is not resumed, so no dialog opens over a paused
        // screen.
        if (!isResumed()) {
            return;
        }

        MaterialDialog dlg = UiUtil.createOkCancelDialog(getContext(), 0, R.string.ip_camera_configure_prompt, (dialog, which) -> {
                initMotionDetectionConfigurer();
            }, (dialog, which) -> {
                // The cancel button and closing the dialog both record, for this device id, that
                // configuration was cancelled.
                SharedPreferencesWrapper.setCameraConfigureWasCancelled(getDevice().getId(), true);
            }, (dialog) -> {
                SharedPreferencesWrapper.setCameraConfigureWasCancelled(getDevice().getId(), true);
            });
        dlg.show();
    }

    private void chooseGatewayId() {
        String locationId = getDevice().getLocationId();
        // Looks up gateways of the LCGW and SMART_GATEWAY types in the camera's location. take(1)
        // keeps only the first result, so later database changes do not run the choice again.
        getTasksManager().subscribe(RxUtilKt.async(db.deviceDao().getByLocationAndTypes(
                locationId,
                    new Integer[]{
                            DeviceTypeInternalIds.LCGW.getCode(),
                            DeviceTypeInternalIds.SMART_GATEWAY.getCode()}).take(1)),
                new LoadGatewaysSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())));
    }

    private void onGatewaysLoaded(List<Device> gateways) {
        // No gateway found: the flow stops here without configuring.
        if (CollectionUtilKt.isNullOrEmpty(gateways)) {
            return;
        }

        // Example: one gateway is used directly; two or more open a chooser.
        if (gateways.size() == 1) {
            updateCameraGatewayId(gateways.get(0).getId());
        } else {
            showGatewayChoosingDialog(gateways);
        }
    }

    private void updateCameraGatewayId(String gatewayId) {
        UpdateCameraDto dto = new UpdateCameraDto();
        dto.setGatewayId(gatewayId);
        // Stores the gateway id on the server, and configures the camera only in handleResult,
        // after the task hands back its result.
        new UpdateFoscamCameraTask(true, getDevice().getId(), dto) {
            @Override
            protected void handleResult(Void result) {
                super.handleResult(result);
                CameraEditFragment.this.doConfigureCamera();
            }
        }.execute(getActivity());
    }

    private void showGatewayChoosingDialog(List<Device> gateways) {
        UiUtil.createListDialog(getContext(), R.string.ip_camera_choose_gateway_dialog_title,
                Stream.of(gateways).map(Device::getName).toList(), (dialog, view, which, text) -> {
                    dialog.dismiss();
                    // which indexes the name list, built in the same order as gateways, so it maps
                    // back to the chosen device.
                    updateCameraGatewayId(gateways.get(which).getId());
                }).show();
    }

    private void doConfigureCamera() {
        // Does nothing once onStop() has closed the configurer. The callback checks again because
        // onStop() may close it while configure runs.
        if (cameraMotionDetectionConfigurer == null) {
            return;
        }
        // When configuration finishes, the connection is closed and dropped, if it is still open.
        cameraMotionDetectionConfigurer.configure(getActivity(), getDevice().getId(), true, () -> {
            if (cameraMotionDetectionConfigurer != null && cameraMotionDetectionConfigurer.isConnected()) {
                cameraMotionDetectionConfigurer.close(getActivity(), null);
                cameraMotionDetectionConfigurer = null;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result is ignored.
        if (requestCode == CameraPasswordSetupActivity.SETUP_FOR_RESULT_REQUEST &&  resultCode == Activity.RESULT_OK) {
            // credentials were entered, continue configuration on the next setData()
            resumeAfterCameraCredentialsEntered = true;
        }
    }

    @Override
    public void onStop() {
        // Closes any open camera connection when the screen stops; the steps still pending then
        // find null and do nothing.
        if (cameraMotionDetectionConfigurer != null) {
            cameraMotionDetectionConfigurer.close(getActivity(), null);
            cameraMotionDetectionConfigurer = null;
        }
        super.onStop();
    }

    private Completable getUpdateCameraTask(final String name) {
        return Completable.fromAction(() -> {
            // The in-memory device is renamed first, then the server is updated, then the local
            // copy is saved. If the REST call throws, the local save is skipped and the
            // Completable fails.
            getDevice().setName(name);

            UpdateDeviceDto dto = new UpdateDeviceDto();
            dto.setName(getDevice().getName());
            dto.setRoomId(getDevice().getRoomId());
            new CloudRestClient(getContext()).updateDevice(getDevice().getId(), dto);

            db.deviceDao().insertOrUpdate(getDevice());
        });
    }

    /**
     * Closes the activity once the camera update completes.
     */
    private class UpdateCameraSubscriber extends AppSubscriber<Void> {

        public UpdateCameraSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            CameraEditFragment.this.finishActivity();
        }
    }

    /**
     * Receives the gateway list for chooseGatewayId and passes it to onGatewaysLoaded.
     */
    private class LoadGatewaysSubscriber extends AppSubscriber<List<Device>> {

        public LoadGatewaysSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(List<Device> gateways) {
            super.onNext(gateways);
            CameraEditFragment.this.onGatewaysLoaded(gateways);
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            // A NullPointerException is treated as missing device data: it shows an error that
            // leads home and counts as handled. Other errors get AppSubscriber's default handling.
            if (throwable instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishToHome(CameraEditFragment.this.getActivity(), R.string.device_detail_no_info_found);
                return true;
            }
            return false;
        }
    }
}
