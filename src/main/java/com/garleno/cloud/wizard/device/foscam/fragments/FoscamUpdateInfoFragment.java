/*
 * Wizard step that shows a live preview from the camera and proposes a device name built from the
 * chosen room and the camera type. The next button registers the camera through CloudRestClient,
 * saves it in the local database and tries to add a widget for its room. Input arrives through
 * handlePassedBundle, and the same bundle is passed on. Each resume refreshes the name and starts
 * the stream, each pause or destroy releases it, and isVideoStarted keeps start and release
 * paired. Three inner subscribers take the background results: they switch the video flipper, fill
 * in the name, or navigate and report errors.
 */
package com.garleno.cloud.wizard.device.foscam.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.camera.ReleaseCameraTask;
import com.garleno.cloud.com.dsr.cloud.async.asynctask.camera.ConnectCameraAndOpenVideoTaskKt;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.EntityToDtoKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.exception.CameraException;
import com.garleno.cloud.network.dto.UpdateCameraDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.AutoCreateWidgetUtil;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.GenerateDeviceNameUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.widget.ProportionalViewFlipper;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.foscamsdk.common.CameraClient;
import com.garleno.foscamsdk.common.consts.CameraStatusEvent;
import com.garleno.foscamsdk.ivy.IvyCameraClient;
import com.garleno.foscamsdk.ivy.IvyCameraSurfaceView;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

public class FoscamUpdateInfoFragment extends WizardLifecycleFragment {

    /**
     * Child indexes of videoViewFlipper: live video, loading indicator, and the error view that
     * holds the refresh link.
     */
    private static final int VIDEO_FLIPPER_VIDEO = 0;
    private static final int VIDEO_FLIPPER_LOADING = 1;
    private static final int VIDEO_FLIPPER_LOADING_ERROR = 2;
    private static final String TAG = "FoscamUpdateInfoFragment";

    @BindView(R.id.device_name_edit_text)
    LabeledMaterialEditText deviceNameEditText;

    @BindView(R.id.device_type_section)
    View deviceTypeSection;

    @BindView(R.id.device_room_section)
    View deviceRoomSection;

    @BindView(R.id.video_viewflipper)
    ProportionalViewFlipper videoViewFlipper;

    @BindView(R.id.video_view)
    IvyCameraSurfaceView streamView;

    @BindView(R.id.refresh_video_textview)
    TextView videoRefreshTextView;

    @BindView(R.id.button_next)
    Button updateButton;

    /**
     * True from the moment a connection is requested until stopStream runs; it guards against a
     * double start and a double release.
     */
    private boolean isVideoStarted = false;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    /**
     * Returned unchanged by updatePassedBundle, so later steps receive the same keys.
     */
    private Bundle passedThroughData;

    /**
     * The last name this fragment generated. It stays null until the first name query finishes,
     * and it is used to tell a generated name from one the user typed.
     */
    private String deviceName;
    private String locationId;

    private String roomId;
    private String roomName;

    private String sensorManufacturer;
    private String sensorModel;
    private String cameraUid;
    private String cameraRedirectAddress;
    private String gatewayId;
    private String login;
    private String password;

    /**
     * Names of devices in the location that match the current template. The database query fills
     * it before LoadDeviceSubscriber.onNext runs.
     */
    private List<String> devicesWithSameName;
    private TextView roomNameTextView;
    private CameraClient client;
    private Dialog errorDialog;

    public FoscamUpdateInfoFragment() {
    }

    /**
     * The id goes into the arguments bundle under "wizard_fragment_id", so it is kept when Android
     * recreates the fragment.
     */
    public static FoscamUpdateInfoFragment getInstance(int wizardFragmentId) {
        FoscamUpdateInfoFragment fragment = new FoscamUpdateInfoFragment();

        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", wizardFragmentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // The client must exist before initViews and initListeners, because the first hands it to
        // the stream view and the second registers a status callback on it.
        client = new IvyCameraClient();
        initViews();
        initListeners();

        return root;
    }

    @Override
    public void initViews() {
        deviceNameEditText.setText(R.string.common_unknown_value); // waiting for async task to update

        ImageView imageView = deviceTypeSection.findViewById(R.id.item_image_view);
        imageView.setImageResource(R.drawable.ip_camera);

        TextView label = deviceTypeSection.findViewById(R.id.item_label);
        label.setText(R.string.device_type_ip_camera);

        TextView roomNameLabel = deviceRoomSection.findViewById(R.id.device_param_name);
        roomNameLabel.setText(R.string.device_wizard_update_info_room_label);
        roomNameTextView = deviceRoomSection.findViewById(R.id.device_param_value);
        roomNameTextView.setText(R.string.common_unknown_value); // waiting for async task to update

        // A transparent highlight stops the clickable part of the refresh text from being tinted
        // when it is tapped.
        videoRefreshTextView.setHighlightColor(Color.TRANSPARENT);
        // The cast holds because client is only ever assigned an IvyCameraClient, in onCreateView.
        if (client != null) {
            streamView.setClient((IvyCameraClient) client);
        }
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughData;
    }

    @Override
    public void handlePassedBundle(Bundle passedBundle) {
        passedThroughData = passedBundle;

        // A missing key leaves its field null. loadStream then shows the error view when the uid
        // or login is blank, and initializeFragment skips naming when roomName is empty.
        gatewayId = passedThroughData.getString("KEY_DEVICE_GATEWAY_ID");
        locationId = passedThroughData.getString("KEY_LOCATION_ID");
        cameraUid = passedThroughData.getString("KEY_CAMERA_UID");
        login = passedThroughData.getString("KEY_CAMERA_LOGIN");
        password = passedThroughData.getString("KEY_CAMERA_PASSWORD");
        cameraRedirectAddress = passedThroughData.getString("CAMERA_REDIRECT_ADDRESS");
        sensorManufacturer = passedThroughData.getString("CAMERA_MANUFACTURER");
        sensorModel = passedThroughData.getString("CAMERA_MODEL");
        roomId = passedThroughData.getString("KEY_SELECTED_ROOM_ID");
        roomName = passedThroughData.getString("KEY_SELECTED_ROOM_NAME");
    }

    @Override
    public boolean validate(int currentPosition) {
        // currentPosition is ignored. A name made only of spaces trims to empty and is rejected
        // with a warning dialog.
        String name = deviceNameEditText.getText().toString().trim();
        if (name.length() == 0) {
            UiUtil.createWarningDialog(getActivity(), R.string.device_edit_name_required_msg).show();
            return false;
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_camera_update_info_fragment;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        // Each resume runs naming again, so a room changed in an earlier step also updates a name
        // that is still the generated one.
        initializeFragment();
        loadStream();
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();

        stopStream();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Also runs after onPauseFragment; the isVideoStarted guard makes the second stopStream do
        // nothing.
        stopStream();
    }

    @OnClick(R.id.button_next)
    public void onUpdateButtonClick() {
        updateDeviceInfo();
    }

    public void initListeners() {

        // Events are ignored once the fragment is no longer added, so a detached fragment's views
        // are not touched. A successful login tells the surface that the client is ready.
        client.setStatusCallback((status) -> {
            if (!isAdded()) return;
            if (status == CameraStatusEvent.LOGIN_SUCCESS) {
                SLog.d(TAG, "Successfully connected to the camera");

                if (streamView != null) {
                    streamView.onClientReady();
                }
            }
        });

        Resources resources = getResources();
        String text = resources.getText(R.string.add_camera_video_refresh).toString();
        SpannableString spannableString = new SpannableString(text);
        // The whole refresh string is both the text and its clickable part. A tap reloads only
        // when nothing is running, for example after a failed connect has gone through stopStream.
        UiUtil.addClickablePart(getActivity(), spannableString,
                R.string.add_camera_video_refresh,
                R.string.add_camera_video_refresh,
                () -> {
                    if (!isVideoStarted) {
                        loadStream();
                    }
                });
        videoRefreshTextView.setText(spannableString);
        videoRefreshTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void loadStream() {
        if (!isVideoStarted) {
            // The flag is set before the credential check. With a blank uid or login it stays
            // true, so the refresh link does nothing until stopStream runs on pause or destroy.
            isVideoStarted = true;
            if (!StringUtilCoreKt.isBlank(cameraUid) && !StringUtilCoreKt.isBlank(login)) {
                connectCameraTaskInWizard(client, cameraUid, login, password);
            } else {
                videoViewFlipper.setDisplayedChild(VIDEO_FLIPPER_LOADING_ERROR);
            }
        }
    }

    private void stopStream() {

        if (isVideoStarted) {
            isVideoStarted = false;

            // The flag is cleared first, so a later call such as onDestroy after onPauseFragment
            // does not release the client again.
            new ReleaseCameraTask(client).execute(getActivity());
        }
    }

    private void initializeFragment() {
        if (!TextUtils.isEmpty(roomName)) {
            // Example: room "Kitchen" and type name "Camera" give the template "Kitchen - Camera".
            // It serves both as the query pattern and as the base of the generated name.
            String templateToSearchSameNamesInDb = roomName + " - " + getSensorTypeForGenerateName();
            SLog.d(TAG, "templateToSearchSameNamesInDb "+templateToSearchSameNamesInDb);
            // deviceName is set only in updateUi, so this stays false until a name has been
            // generated once.
            boolean isDeviceNameExist = !TextUtils.isEmpty(deviceName);
            SLog.d(TAG, "isDeviceNameExist "+isDeviceNameExist);
            loadDeviceNameInfo(templateToSearchSameNamesInDb, locationId, isDeviceNameExist);
        }
    }

    private String getSensorTypeForGenerateName() {
        return ConvertUtil.getCommonDeviceTypeName(DeviceTypeInternalIds.FOSCAM_CAMERA, getActivity());
    }

    private void loadDeviceNameInfo(final String nameTemplate, final String locationId, final boolean isDeviceNameExist) {
        SLog.d(TAG, "loadDeviceInfo nameTemplate" + nameTemplate + " isDeviceNameExist :" + isDeviceNameExist);
        if (isDeviceNameExist) {
            // A typed name is kept; a name still as generated follows the room.
            if (deviceName.equals(deviceNameEditText.getText().toString())) {
                updateUi(nameTemplate);
            } else {
                roomNameTextView.setText(getRoomName());
            }
        } else {
            // Reads the names that match the template from the database in the background.
            // doOnSuccess stores them before LoadDeviceSubscriber calls updateUi, which needs
            // them. The task is keyed by location id plus template.
            getTasksManager().subscribe(
                    RxUtilKt.async(
                            db.deviceDao().queryDevicesNamesByTemplateForSensor(locationId, null, nameTemplate).firstOrError()
                                    .doOnSuccess(devices -> devicesWithSameName = devices)
                    ),
                    new LoadDeviceSubscriber(getContext(), nameTemplate),
                    "loadDeviceName",
                    RxJavaTasksManager.OnNewAction.REPLACE,
                    locationId + nameTemplate
            );
        }
    }

    private void updateUi(String nameTemplate) {
        // The result is also kept in deviceName, so the next resume can check whether the user has
        // edited it.
        deviceName = GenerateDeviceNameUtil.generateDeviceName(nameTemplate, devicesWithSameName);
        deviceNameEditText.setText(deviceName);

        roomNameTextView.setText(getRoomName());
    }

    private String getRoomName() {
        // A null or empty room name shows as an empty label.
        return TextUtils.isEmpty(roomName) ? "" : roomName;
    }

    private void updateDeviceInfo() {

        // -1 is passed because validate ignores the position.
        if (!validate(-1)) {
            SLog.d(TAG, "!validate()");
            return;
        }

        // Without a location or a room no camera is created; the step only logs and stays where it
        // is.
        if (TextUtils.isEmpty(locationId) || TextUtils.isEmpty(roomId)) {
            SLog.d(TAG, "TextUtils.isEmpty(locationId)||TextUtils.isEmpty(roomId)");
        } else {
            SLog.d(TAG, "before exec task");
            createCamera();
        }
    }

    private int getErrorDescriptionResourceId(CloudResultCode resultCode) {
        // Example: SERIAL_NUMBER_NOT_EMITTED maps to the already-registered message. A null code
        // or any other code falls through to the generic unexpected-error text.
        if (resultCode != null) {
            switch (resultCode) {
                case SERIAL_NUMBER_NOT_EMITTED: {
                    return R.string.add_camera_scan_code_error_already_registered;
                }
            }
        }

        return R.string.common_error_unexpected;
    }


    private void createCamera() {
        // A dialog left over from an earlier failed attempt is closed before the new request
        // starts.
        dismissDialogs();

        // Single.just evaluates createDevice right away on the calling thread, so the typed name
        // is read from the edit text before the chain moves to the background.
        getTasksManager().subscribe(
                RxUtilKt.async(
                        Single.just(createDevice())
                                .map(
                                        device -> {
                                            // The DTO also carries the redirect address received
                                            // from the earlier step.
                                            UpdateCameraDto createDto =
                                                    EntityToDtoKt.createUpdateCamera(device, cameraRedirectAddress);
                                            CloudRestClient client = new CloudRestClient(getActivity());
                                            String createdSensorId = client.createFoscamCamera(createDto);
                                            // The server's id is set here, before doOnSuccess
                                            // stores the device, so the local row uses that id. A
                                            // failed call ends the chain before anything is
                                            // stored.
                                            device.setId(createdSensorId);

                                            SLog.d(TAG, "Created camera: id=" + createdSensorId);
                                            return device;
                                        }
                                )
                                .doOnSuccess(device -> db.deviceDao().insertOrUpdate(device))
                                .flatMap(this::createWidget)
                ),
                new CreateCameraSubscriber(
                        getContext(),
                        CommonUtilsKt.asProgressOwnerOrNull(getActivity())
                ),
                "createCamera"
        );
    }

    private Single<Device> createWidget(Device device) {
        // Looks up the room by the device's room id and creates a widget from the first result. An
        // empty or null list skips the widget.
        return db.roomDao().getName(device.getRoomId())
                .firstOrError()
                .doOnSuccess(
                        rooms -> {
                            if (CollectionUtilKt.isNotNullOrEmpty(rooms)) {
                                AutoCreateWidgetUtil.createWidget(rooms.get(0), device, getActivity());
                            }
                        }
                )
                .map(ignored -> device)
                .onErrorResumeNext(
                        e -> {
                            // Any error in the lookup or in widget creation is logged and replaced
                            // by the device, so the camera still counts as created.
                            SLog.e("AddDeviceWizard", "Failed to create new widget after updating device", e);
                            return Single.just(device);
                        }
                );
    }

    private void dismissDialogs() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    public Device createDevice() {
        // The first argument is overwritten through setId in createCamera. The other values come
        // from the bundle fields and the typed name, and the last argument is a new empty list.
        return new Device(
                "",
                deviceNameEditText.getText().toString(),
                DeviceTypeInternalIds.FOSCAM_CAMERA,
                null,
                null,
                0,
                cameraUid,
                null,
                gatewayId,
                null,
                null,
                null,
                null,
                null,
                sensorManufacturer,
                sensorModel,
                login,
                password,
                null,
                locationId,
                roomId,
                new ArrayList<>()
        );
    }

    private void connectCameraTaskInWizard(CameraClient client, String cameraUid, String login, String password) {
        // The connect task runs in the background with a progress bar; its Boolean result tells
        // whether the camera connected.
        getTasksManager().subscribe(
                RxUtilKt.async(
                        ConnectCameraAndOpenVideoTaskKt.getConnectCameraAndOpenVideoTask(
                                client, cameraUid, login, password,
                                requireContext()
                        )
                ),
                new ConnectCameraTaskInWizardSubscriber(
                        getContext(),
                        CommonUtilsKt.asProgressOwnerOrNull(getActivity()),
                        true
                ),
                "connectCameraTaskInWizard"
        );
    }

    private class ConnectCameraTaskInWizardSubscriber extends AppSubscriber<Boolean> {

        public ConnectCameraTaskInWizardSubscriber(
                Context context,
                ProgressBarOwner progressBarOwner,
                boolean showProgressBar
        ) {
            super(context, progressBarOwner, showProgressBar);
        }

        @Override
        protected void onSubscribe(Subscription s, Disposable d) {
            super.onSubscribe(s, d);

            // The loading child is shown as soon as the task is subscribed.
            videoViewFlipper.setDisplayedChild(VIDEO_FLIPPER_LOADING);
        }

        @Override
        public void onNext(Boolean isSuccessfulConnect) {
            super.onNext(isSuccessfulConnect);

            // A result that arrives after the fragment is detached is dropped.
            if (!isAdded()) return;

            if (isSuccessfulConnect) {
                videoViewFlipper.setDisplayedChild(VIDEO_FLIPPER_VIDEO);
                // startVideo runs only when the surface is not already running, so a repeated
                // success does not restart it.
                if (!streamView.isRunning()) {
                    streamView.startVideo();
                }
            } else {
                // On failure the client is released and the flag cleared, which lets the refresh
                // link start a new attempt.
                stopStream();
                videoViewFlipper.setDisplayedChild(VIDEO_FLIPPER_LOADING_ERROR);
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            // A CameraException is treated like a false result and reported as handled; any other
            // error goes to AppSubscriber's handling.
            if (throwable instanceof CameraException) {
                stopStream();
                videoViewFlipper.setDisplayedChild(VIDEO_FLIPPER_LOADING_ERROR);
                return true;
            } else {
                return super.handleExpectedError(throwable);
            }
        }
    }

    private class CreateCameraSubscriber extends AppSubscriber<Device> {
        CreateCameraSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(Device device) {
            super.onNext(device);

            // Success moves the wizard to its next step.
            onNextNavigation();
        }

        @Override
        protected boolean handleExpectedError(Throwable exception) {
            if (exception instanceof CloudException) {
                // The server's result code is turned into a message. Closing the dialog ends the
                // wizard with OPERATION_FINISH instead of offering a retry.
                CloudResultCode resultCode = CloudResultCode.getByCode(((CloudException) exception).getResultCode());
                errorDialog = UiUtil.createErrorDialog(getActivity(), getErrorDescriptionResourceId(resultCode));
                errorDialog.setOnDismissListener(
                        dialog -> onNextNavigation(FoscamCommonAdapter.OPERATION_FINISH)
                );
                errorDialog.show();
                return true;
            } else {
                // Returning false leaves errors other than CloudException unhandled here.
                return false;
            }
        }
    }

    private class LoadDeviceSubscriber extends AppSubscriber<List<String>> {

        private final String nameTemplate;

        LoadDeviceSubscriber(Context context, String nameTemplate) {
            // No progress owner and no progress bar, so the name query runs without blocking the
            // screen.
            super(context, null, false);
            this.nameTemplate = nameTemplate;
        }

        @Override
        public void onNext(List<String> devices) {
            super.onNext(devices);

            // devicesWithSameName was already set by doOnSuccess, so updateUi works from the fresh
            // list; the devices argument is not read directly.
            updateUi(nameTemplate);
        }
    }

}
