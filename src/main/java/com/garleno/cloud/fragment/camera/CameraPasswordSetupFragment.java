/*
 * Asks the user for a camera's login and password, checks them by logging in to the camera, and
 * then saves them. On each resume it creates a new IvyCameraClient, reads the device id and setup
 * type from the arguments, and loads the device from the local database. The loaded device fills
 * the login field and decides the wording and field visibility for the setup type. The toolbar
 * action copies the entered credentials onto the in-memory device and tries a camera login with
 * them. Only after a successful login does it save them: to the cloud and the database for
 * LIVE_STREAM, and to the database alone for CAMERA_EDIT.
 */
package com.garleno.cloud.fragment.camera;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.camera.CameraPasswordSetupActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.com.dsr.cloud.async.asynctask.camera.ConnectCameraTaskKt;
import com.garleno.cloud.db.EntityToDtoKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.exception.CameraException;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.network.dto.UpdateCameraDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.foscamsdk.common.CameraClient;
import com.garleno.foscamsdk.common.consts.CameraResult;
import com.garleno.foscamsdk.ivy.IvyCameraClient;

import io.reactivex.Completable;

public class CameraPasswordSetupFragment extends BaseFragment implements IToolbarActionHandler {

    private static final String TAG = "CameraPasswordSetupFragment";

    @BindView(R2.id.descr_textview)
    TextView descrTextView;

    @BindView(R2.id.camera_login_edittext)
    EditText loginEdit;

    @BindView(R2.id.camera_password_edittext)
    EditText passwordEdit;

    /**
     * Null until the load finishes; set from any loaded device without a type check.
     */
    private Device camera;
    /**
     * Read from the "launch_mode" argument on each resume; it chooses the UI in refreshUi and
     * whether the cloud is updated.
     */
    private CameraPasswordSetupActivity.SetupType setupType;
    /**
     * Created anew on every resume and used for the login attempt; exit is called on it after a
     * successful login.
     */
    private CameraClient client;
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    public static CameraPasswordSetupFragment newInstance(String deviceId,
                                                          CameraPasswordSetupActivity.SetupType setupType) {
        CameraPasswordSetupFragment fragment = new CameraPasswordSetupFragment();
        Bundle args = new Bundle();
        args.putSerializable("device", deviceId);
        args.putSerializable("launch_mode", setupType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        client = new IvyCameraClient();
        String deviceId = getArguments().getString("device");
        setupType = (CameraPasswordSetupActivity.SetupType) getArguments().getSerializable("launch_mode");
        loadCameraEntity(deviceId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reuses the masking from CameraChangePasswordFragment; the login field is left readable.
        CameraChangePasswordFragment.prepareEdit(passwordEdit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_password_setup_fragment;
    }

    private void refreshUi(Device camera) {
        if (camera != null) {
            loginEdit.setText(camera.getCameraLogin());
            // LIVE_STREAM shows the login field for editing, while CAMERA_EDIT hides it, so the
            // login stays the value the device already had, filled in just above.
            switch (setupType) {
                case LIVE_STREAM:
                    loginEdit.setVisibility(View.VISIBLE);
                    descrTextView.setText(R.string.ip_camera_setup_password_live_stream);
                    break;
                case CAMERA_EDIT:
                    loginEdit.setVisibility(View.GONE);
                    descrTextView.setText(R.string.ip_camera_setup_password_edit);
                    break;
            }
        }
    }

    @Override
    public void toolbarActionHandle() {
        // Without a loaded device there is nothing to set up, so the screen warns, reports
        // RESULT_CANCELED and closes.
        if (camera != null) {
            boolean validationSuccess = validateFields();
            if (validationSuccess) {
                // The login is trimmed but the password is taken exactly as typed; both must be on
                // camera before tryToLogin, because the login task reads them from it.
                prepareCameraForUpdating(loginEdit.getText().toString().trim(),
                        passwordEdit.getText().toString());
                tryToLogin();
            }
        } else {
            UiUtil.showWarningDialog(getActivity(), R.string.ip_camera_error_while_load_data);
            getActivity().setResult(Activity.RESULT_CANCELED);
            finishActivity();
        }
    }

    private void tryToLogin() {
        if (camera != null) {
            // The login task uses the camera's serial number and the credentials just written to
            // it, under the subscription name "TryToLoginCameraTask".
            getTasksManager().subscribe(RxUtilKt.async(ConnectCameraTaskKt.getTryLoginCameraTask(client,
                            camera.getSerialNumber(), camera.getCameraLogin(), camera.getCameraPassword(),
                            requireContext())),
                    new TryToLoginCameraSubscriber(requireContext(),
                            CommonUtilsKt.asProgressOwnerOrNull(requireActivity()), true),
                    "TryToLoginCameraTask");
        }
    }

    private boolean validateFields() {
        // Only the login is required; an empty password passes.
        boolean validationSuccess = !loginEdit.getText().toString().isEmpty();
        if (!validationSuccess)  {
            UiUtil.showWarningDialog(getActivity(), R.string.ip_camera_login_required);
        }

        return validationSuccess;
    }

    private void loadCameraEntity(final String deviceId) {
        getTasksManager().subscribe(
                RxUtilKt.async(db.deviceDao().get(deviceId).take(1L).map(CollectionUtilKt::getFirstOrNull)),
                new LoadCameraSubscriber(getContext()));
    }

    private void prepareCameraForUpdating(String cameraLogin, String cameraPassword) {
        if (camera != null) {
            camera.setCameraPassword(cameraPassword);
            camera.setCameraLogin(cameraLogin);
        }
    }

    private void updateCameraCredentials(final Device camera) {
        // Nothing runs until subscription; if the cloud update throws, the database write is
        // skipped and the error reaches UpdateCameraCredentialsSubscriber.
        Completable task = Completable.fromAction(() -> {
            // Only LIVE_STREAM sends the credentials to the cloud; CAMERA_EDIT changes the local
            // record alone.
            if (setupType == CameraPasswordSetupActivity.SetupType.LIVE_STREAM) {
                UpdateCameraDto updateCameraDto = EntityToDtoKt.createUpdateCamera(camera, null);
                new CloudRestClient(getActivity()).updateFoscamCamera(camera.getId(), updateCameraDto);
            }
            db.deviceDao().insertOrUpdate(camera);
        });

        getTasksManager().subscribe(RxUtilKt.async(task),
                new UpdateCameraCredentialsSubscriber(getContext(),
                        CommonUtilsKt.asProgressOwnerOrNull(getActivity())));
    }

    private class UpdateCameraCredentialsSubscriber extends AppSubscriber<Void> {

        public UpdateCameraCredentialsSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // RESULT_OK tells the launching activity that the credentials were saved.
            getActivity().setResult(Activity.RESULT_OK);
            finishActivity();
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            // Any failure of the cloud or database step shows a generic error, logs it and leaves
            // the screen open for another attempt.
            UiUtil.showWarningDialog(getActivity(), R.string.change_password_unknown_error);
            SLog.d(TAG, "Password was not changed", e);
            return true;
        }
    }

    private class TryToLoginCameraSubscriber extends AppSubscriber<Boolean> {

        public TryToLoginCameraSubscriber(Context context, ProgressBarOwner progressBarOwner,
                                          boolean withProgressBar) {
            super(context, progressBarOwner, withProgressBar);
        }

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);
            // Only a true result goes on; the client is exited before saving, and false leaves the
            // screen as it is.
            if (result) {
                client.exit();
                updateCameraCredentials(camera);
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            // A rejected login (USER_OR_PWD_ERROR) gets its own error dialog; every other failure
            // gets the generic camera warning and is logged.
            if (e instanceof CameraException
                    && ((CameraException) e).getCode() == CameraResult.USER_OR_PWD_ERROR) {
                UiUtil.showErrorDialog(getActivity(), R.string.ip_camera_username_or_password_is_invalid);
            } else {
                UiUtil.showWarningDialog(getActivity(), R.string.ip_camera_common_failed_error);
                SLog.d(TAG, "Password was not changed", e);
            }
            return true;
        }

    }

    private class LoadCameraSubscriber extends AppSubscriber<Device> {

        public LoadCameraSubscriber(Context context) {
            // The initial load runs with no progress owner and no progress bar.
            super(context, null, false);
        }

        @Override
        public void onNext(Device device) {
            super.onNext(device);
            // refreshUi only touches the views when the device is non-null.
            camera = device;
            refreshUi(camera);
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            // A missing device sets RESULT_CANCELED and closes the screen; any other error is
            // returned as not handled.
            if (e instanceof NullPointerException) {
                getActivity().setResult(Activity.RESULT_CANCELED);
                finishActivity();
                return true;
            } else {
                return false;
            }
        }
    }
}
