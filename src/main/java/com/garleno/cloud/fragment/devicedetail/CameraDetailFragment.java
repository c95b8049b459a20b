/*
 * Shows the detail screen for one camera device: fills the bound views from the device record,
 * reacts to taps, and may offer to set up motion detection on the camera. setData runs when the
 * view is created and on every device change; it caches getDevice(), refreshes the name, online
 * icon, motion status, history line and last-upload preview, then tries the setup chain. That
 * chain runs initMotionDetectionConfigurer, which connects with the stored login and password,
 * then maybeConfigureMotionDetection, then showCameraConfigurePrompt. On OK it either configures
 * at once or first picks and saves a gateway through chooseGatewayId, LoadGatewaysSubscriber,
 * onGatewaysLoaded and updateCameraGatewayId. The configurer field is shared by these steps and is
 * closed and cleared in onStop and after configuring.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.camera.CameraLiveStreamActivity;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.async.asynctask.camera.UpdateFoscamCameraTask;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.network.dto.UpdateCameraDto;
import com.garleno.cloud.util.AppUtilCoreKt;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.MotionCameraVideoUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.camera.CameraMotionDetectionConfigurer;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;
import com.garleno.cloud.util.mediastorage.FileUtil;
import com.garleno.cloud.util.mediastorage.SingleMediaScanner;

import java.io.File;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CameraDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation>
    implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "CameraDetailFragment";

    /**
     * Passed to EasyPermissions with the storage request and matched in onPermissionsGranted, so a
     * grant resumes viewSavedPics.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 1;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    @BindView(R.id.device_name)
    public TextView deviceName;

    @BindView(R.id.device_online_status_image)
    public ImageView onlineDeviceImage;

    @BindView(R.id.device_status_image)
    public View deviceStatusImageContainer;

    @BindView(R.id.camera_saved_pics_item)
    public View savedPicsSection;

    @BindView(R.id.camera_history_item)
    public View historySection;

    @BindView(R.id.motion_status_item)
    public View motionStatusSection;

    @BindView(R.id.device_last_uploaded_image)
    public ImageView lastUploadedVideoPreview;

    @BindView(R.id.camera_last_uploaded_image_item)
    public View lastUploadedVideoContainer;

    @BindView(R.id.video_playback_icon)
    public ImageView videoPlaybackIcon;

    /**
     * Cached by setData; stays null until getDevice() returns data, which is why the tap handlers
     * and setup steps check it first.
     */
    private DeviceAndParameterAndLocation device;

    /**
     * Set once the prompt is actually shown, so later device changes in this fragment instance do
     * not prompt again. A cancel by the user is kept separately, per device id, in
     * SharedPreferencesWrapper.
     */
    private boolean cameraConfigurePromptWasShown = false;
    private TextView historyLastValue;

    /**
     * Created lazily by initMotionDetectionConfigurer and reset to null after configuring or in
     * onStop, so the next setData builds and connects a fresh one.
     */
    private CameraMotionDetectionConfigurer cameraMotionDetectionConfigurer;
    private TextView motionStatusLastValue;
    private ImageView motionStatusImage;
    private TextView motionStatusTitle;

    public CameraDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because setData writes into the history and motion views that
        // initViews looks up.
        initViews(view);
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_camera_fragment;
    }

    /**
     * The saved-pictures, history and motion sections share the same item ids (device_param_name,
     * device_param_value), so each is searched inside its own section rather than from the root.
     */
    private void initViews(View rootView) {
        initDeviceHeaderViews(rootView);
        initDeviceStatusViews(rootView);

        initSavedPicsViews(savedPicsSection);
        initHistoryViews(historySection);
        initMotionStatusViews(motionStatusSection);

    }

    private void initSavedPicsViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.device_param_name))
            .setText(R.string.ip_camera_details_view_saved_pics);
    }

    private void initHistoryViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.device_param_name))
            .setText(R.string.history_device_details_item_title);
        historyLastValue = rootView.findViewById(R.id.device_param_value);
    }

    private void initMotionStatusViews(View rootView) {
        motionStatusTitle = rootView.findViewById(R.id.device_param_name);
        motionStatusLastValue = rootView.findViewById(R.id.device_param_value);
        motionStatusImage = rootView.findViewById(R.id.icon_image_view);
        motionStatusImage.setImageResource(R.drawable.motion_sensor);
    }

    private void initDeviceHeaderViews(View rootView) {
        ImageView batteryLevelImage = rootView.findViewById(R.id.device_battery_level_image);
        batteryLevelImage.setImageResource(R.drawable.icon_plug);
    }

    private void initDeviceStatusViews(View rootView) {
        View deviceStatusSection = rootView.findViewById(R.id.device_status_section);
        ImageView deviceIcon = rootView.findViewById(R.id.device_icon);
        TextView deviceStatusText = rootView.findViewById(R.id.device_status_text_view);

        // The status block is always drawn in its off colors; here the icon acts as the live view
        // button rather than showing a state.
        deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
        deviceStatusImageContainer.setBackgroundResource(R.drawable.device_icon_off_state_background);
        deviceIcon.setImageResource(R.drawable.ip_camera);
        deviceStatusText.setTextColor(getResources().getColor(R.color.device_status_section_off_text_color));
        deviceStatusText.setText(R.string.ip_camera_details_live_view);
    }

    @OnClick(R.id.device_status_image)
    public void onDeviceStatusImageClick() {
        if (device == null) {
            return;
        }

        // Live streaming opens only on ARM devices; any other device gets a warning dialog
        // instead.
        if (AppUtilCoreKt.isARMDevice()) {
            CameraLiveStreamActivity.start(getActivity(), device.getId());
        } else {
            UiUtil.showWarningDialog(getContext(), R.string.common_error_foscam_x86);
        }
    }

    @OnClick(R.id.camera_saved_pics_item)
    public void onSavedPicsClick() {
        // Both storage permissions must be held. Otherwise they are requested with a rationale
        // naming the app, and a grant comes back through onPermissionsGranted, while a denial does
        // nothing.
        if (EasyPermissions.hasPermissions(getContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            viewSavedPics();
        } else {
            String appName = getString(R.string.app_name);
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.ip_camera_storage_request_rationale, appName),
                STORAGE_PERMISSION_REQUEST_CODE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @OnClick(R.id.camera_history_item)
    public void onHistoryClick() {
        if (device == null) {
            return;
        }
        HistoryActivity.start(getActivity(), device.getId(), device.getDeviceTypeInternalId().getCode(), true);
    }

    @OnClick(R.id.camera_last_uploaded_image_item)
    public void onLastUploadedVideoClick() {
        String lastUploadedVideoName = getLastUploadedVideoName();
        // Opens only when the lastUploadedVideo parameter has a non-empty value; the URL is built
        // from the device id, that file name and the type code.
        if (lastUploadedVideoName != null) {
            String videoUrl = UiUtil.makeLastUploadedVideoUrl(device.getId(), lastUploadedVideoName,
                device.getDeviceTypeInternalId().getCode());
            MotionCameraVideoUtil.startMotionCameraVideoActivity(getActivity(), videoUrl);
        }
    }

    /**
     * operation() looks up the last saved snapshot file and handleResult() receives it. A found
     * file is passed to SingleMediaScanner, whose callback supplies the content uri for an
     * ACTION_VIEW intent; a null file shows the empty-pictures warning.
     */
    private void viewSavedPics() {
        new AsyncTaskWrapper<File>() {
            @Override
            protected File operation() {
                return FileUtil.getCloudSnapshotsLastFile(getActivity());
            }

            @Override
            protected void handleResult(File concreteFile) {
                if (concreteFile != null) {
                    new SingleMediaScanner(getActivity(), concreteFile, (path, uri) -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        CameraDetailFragment.this.startActivity(intent);
                    }).connect();
                } else {
                    UiUtil.showWarningDialog(getActivity(), R.string.ip_camera_details_saved_pics_empty);
                }
            }
        }.execute(getActivity());
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation newData) {
        setData();
    }

    private void setData() {
        // The device must be cached first, because both steps below read the field.
        device = getDevice();
        refreshFormData();
        initMotionDetectionConfigurer();
    }

    private void initMotionDetectionConfigurer() {
        if (device == null) {
            return;
        }
        // Setup is skipped when the prompt was already shown here, when the user cancelled it
        // before for this device id, or when the type is not FOSCAM_CAMERA.
        if (cameraConfigurePromptWasShown
            || SharedPreferencesWrapper.getCameraConfigureWasCancelled(device.getId())
            || device.getDeviceTypeInternalId() != DeviceTypeInternalIds.FOSCAM_CAMERA) {
            return;
        }

        // Same ARM-only rule as the live view.
        if (device.getDeviceTypeInternalId() == DeviceTypeInternalIds.FOSCAM_CAMERA && !AppUtilCoreKt.isARMDevice()) {
            return;
        }

        // The first call creates and connects the configurer; a later call with one already
        // present goes straight to the check.
        if (cameraMotionDetectionConfigurer == null) {
            // With a blank login or password no configurer is created, so a later setData retries
            // once the credentials exist.
            if (StringUtilCoreKt.isBlank(device.getCameraLogin()) || StringUtilCoreKt.isBlank(device.getCameraPassword())) {
                SLog.w(TAG, String.format("Credentials for camera %s are not saved, cannot login", device.getId()));
                return;
            }
            cameraMotionDetectionConfigurer = new CameraMotionDetectionConfigurer();
            cameraMotionDetectionConfigurer.init(((BaseActivity) getActivity()), device.getSerialNumber(),
                device.getCameraLogin(), device.getCameraPassword(), result -> {
                    if (result) {
                        maybeConfigureMotionDetection();
                    }
                });
        } else {
            maybeConfigureMotionDetection();
        }
    }

    private void maybeConfigureMotionDetection() {
        // isConfigured answers asynchronously: true means nothing to do, false leads to the
        // prompt.
        if (cameraMotionDetectionConfigurer != null && cameraMotionDetectionConfigurer.isConnected()) {
            cameraMotionDetectionConfigurer.isConfigured(((BaseActivity) getActivity()), result -> {
                if (result) {
                    return;
                }
                showCameraConfigurePrompt();
            });
        }
    }

    private void showCameraConfigurePrompt() {
        // A result that arrives while the fragment is not resumed is dropped without setting the
        // flag, so a later setData can try again.
        if (!isResumed()) {
            return;
        }
        // Set before the dialog opens, so a device change while it is showing cannot open a second
        // prompt.
        cameraConfigurePromptWasShown = true;

        UiUtil.createOkCancelDialog(getContext(), 0, R.string.ip_camera_configure_prompt,
            (dialog, which) -> {
                // A camera without a gateway id must get one saved before it is configured.
                if (StringUtilCoreKt.isBlank(device.getGatewayId())) {
                    chooseGatewayId();
                } else {
                    doConfigureCamera();
                }
            },
            (dialog, which) -> {
                // Both the cancel button and the third handler store the cancellation for this
                // device id, which makes initMotionDetectionConfigurer skip it from then on.
                SharedPreferencesWrapper.setCameraConfigureWasCancelled(device.getId(), true);
            },
            (dialog) -> {
                SharedPreferencesWrapper.setCameraConfigureWasCancelled(device.getId(), true);
            })
            .show();
    }

    private void chooseGatewayId() {
        String locationId = device.getLocation().getId();

        // Loads devices in the camera's location whose type code is LCGW or SMART_GATEWAY; the
        // list reaches onGatewaysLoaded through LoadGatewaysSubscriber.
        getTasksManager().subscribe(
            RxUtilKt.async(db.deviceDao().getByLocationAndTypes(locationId,
                new Integer[]{DeviceTypeInternalIds.LCGW.getCode(), DeviceTypeInternalIds.SMART_GATEWAY.getCode()})),
            new LoadGatewaysSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())));
    }

    private void onGatewaysLoaded(List<Device> gateways) {
        // With no gateway found nothing happens and the camera stays unconfigured.
        if (CollectionUtilKt.isNullOrEmpty(gateways)) {
            return;
        }
        // One gateway is used directly; for example, three gateways open a list dialog with three
        // names.
        if (gateways.size() == 1) {
            updateCameraGatewayId(gateways.get(0).getId());
        } else {
            showGatewayChoosingDialog(gateways);
        }
    }

    private void updateCameraGatewayId(String gatewayId) {
        UpdateCameraDto dto = new UpdateCameraDto();
        dto.setGatewayId(gatewayId);

        // doConfigureCamera runs only in handleResult, so configuring starts after the gateway id
        // has been saved; super.handleResult keeps the task's own result handling.
        new UpdateFoscamCameraTask(true, device.getId(), dto) {
            @Override
            protected void handleResult(Void result) {
                super.handleResult(result);
                CameraDetailFragment.this.doConfigureCamera();
            }
        }.execute(getActivity());
    }

    private void showGatewayChoosingDialog(List<Device> gateways) {
        // Names are mapped in list order, so the tapped position indexes straight back into
        // gateways.
        UiUtil.createListDialog(getContext(), R.string.ip_camera_choose_gateway_dialog_title,
            Stream.of(gateways).map(Device::getName).toList(),
            (dialog, itemView, position, text) -> {
                dialog.dismiss();
                updateCameraGatewayId(gateways.get(position).getId());
            }).show();
    }

    private void doConfigureCamera() {
        if (cameraMotionDetectionConfigurer == null) {
            return;
        }
        // The completion callback closes the connection and clears the field, so a later setup
        // builds a new configurer; the prompt flag stays set for this instance.
        cameraMotionDetectionConfigurer.configure(getActivity(), device.getId(), true, () -> {
            if (cameraMotionDetectionConfigurer != null && cameraMotionDetectionConfigurer.isConnected()) {
                cameraMotionDetectionConfigurer.close(getActivity(), null);
                cameraMotionDetectionConfigurer = null;
            }
        });
    }

    private void refreshFormData() {
        if (device == null) {
            return;
        }

        deviceName.setText(device.getName());
        setDeviceOnlineStatus();
        initHistory();
        setLastUploadedVideoSection();

    }

    private void setDeviceOnlineStatus() {
        onlineDeviceImage.setImageResource(device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline);
    }

    private void initHistory() {
        // A device with no motionStatus parameter hides the motion section and leaves the history
        // text as it was.
        ParameterValue param = ParametersUtilKt.findParameterByName(device.getParameters(), "motionStatus");
        if (param == null) {
            motionStatusSection.setVisibility(View.GONE);
            return;
        }
        Boolean motionDetected = ConvertUtil.convertToBoolean(param);
        // A value that cannot be turned into a boolean hides the section, but the history line
        // below still treats it as no motion.
        if (motionDetected == null) {
            motionStatusSection.setVisibility(View.GONE);
            motionDetected = false;
        } else {
            motionStatusSection.setVisibility(View.VISIBLE);
            motionStatusTitle
                .setText(LocalizationUtil.getDeviceParameterName(getContext(), param, device.getDeviceTypeInternalId().getCode()));
            motionStatusImage.setImageResource(motionDetected ? R.drawable.motion_sensor_red : R.drawable.motion_sensor);
            String value = ConvertUtil.getHumanReadableParameterValue(getContext(), device, param);
            motionStatusLastValue.setText(value);
        }
        Date lastMotionDate = null;
        // An empty or missing sync time gives no date, which routes to the fallback text below.
        if (param.getSyncDateTime() != null && !param.getSyncDateTime().isEmpty()) {
            lastMotionDate = DateFormatUtil.parseCloudDate(param.getSyncDateTime());
        }

        if (lastMotionDate != null) {
            // The chosen string is used as a format with the date; for example a true motionStatus
            // with a parseable sync time gives the detected text filled with that formatted date
            // and time.
            int strRes = motionDetected ? R.string.device_detail_motion_history_value_detected :
                R.string.device_detail_motion_history_value_no;
            String strVal = getResources().getString(strRes);

            String lastMotionDateString = DateFormatUtil.formatDateAndTime(getActivity(), lastMotionDate);
            String lastMotionHistoryValue = String.format(strVal, lastMotionDateString);

            historyLastValue.setText(lastMotionHistoryValue);

        } else {
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    private void setLastUploadedVideoSection() {
        // The preview is decoded from the base64 lastValue of lastUploadedImage, and the play icon
        // shows only when a video name also exists.
        String imageBase64 = getLastUploadedImageBase64();
        if (imageBase64 != null) {
            lastUploadedVideoContainer.setVisibility(View.VISIBLE);
            lastUploadedVideoPreview.setImageBitmap(UiUtil.decodeBase64Image(imageBase64));
            videoPlaybackIcon.setVisibility(getLastUploadedVideoName() != null ? View.VISIBLE : View.GONE);
        } else {
            lastUploadedVideoContainer.setVisibility(View.GONE);
        }
    }

    private String getLastUploadedVideoName() {
        // A missing parameter and an empty value both give null, which the callers treat as no
        // video.
        ParameterValue param = ParametersUtilKt.findParameterByName(device.getParameters(), "lastUploadedVideo");
        if (param != null && !TextUtils.isEmpty(param.getLastValue())) {
            return param.getLastValue();
        }
        return null;
    }

    private String getLastUploadedImageBase64() {
        ParameterValue param = ParametersUtilKt.findParameterByName(device.getParameters(), "lastUploadedImage");
        // The gate is a non-empty update time, not the value itself; when it passes, the stored
        // lastValue is returned as it is.
        if (param != null && !TextUtils.isEmpty(param.getLastTimeParametersUpdated())) {
            return param.getLastValue();
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // EasyPermissions reads the result and calls onPermissionsGranted or onPermissionsDenied
        // on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST_CODE:
                viewSavedPics();
                return;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    @Override
    public void onStop() {
        // Stopping drops the camera connection; returning to the screen reconnects through
        // setData.
        if (cameraMotionDetectionConfigurer != null) {
            cameraMotionDetectionConfigurer.close(getActivity(), null);
            cameraMotionDetectionConfigurer = null;
        }

        super.onStop();
    }

    /**
     * Forwards the loaded gateway list to the fragment and turns a NullPointerException into an
     * error dialog.
     */
    private class LoadGatewaysSubscriber extends AppSubscriber<List<Device>> {
        public LoadGatewaysSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(List<Device> devices) {
            super.onNext(devices);
            // super.onNext runs first so the base subscriber handles the item before the gateway
            // choice starts.
            CameraDetailFragment.this.onGatewaysLoaded(devices);
        }

        @Override
        protected boolean handleExpectedError(Throwable t) {
            // A NullPointerException is shown as a no-info error that finishes the activity and
            // returns true to mark it handled; any other error returns false and is left to the
            // base class.
            if (t instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishActivity(CameraDetailFragment.this.getActivity(),
                    R.string.device_detail_no_info_found);
                return true;
            }
            return false;
        }

    }
}
