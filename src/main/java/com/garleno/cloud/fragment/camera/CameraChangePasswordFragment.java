/*
 * Lets the user change the stored password of a Foscam camera kept in the local device database.
 * Each time the fragment resumes, it reloads the device by the id in its arguments. It keeps that
 * device in the camera field only if it is a Foscam camera with a stored password. A button click
 * validates the old, new and confirmation fields. It then writes the new password to the cloud and
 * then to the local database in the background, and on any failure puts the old password back on
 * the in-memory device.
 */
package com.garleno.cloud.fragment.camera;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.InsertOrUpdateStatus;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.network.dto.UpdateCameraDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.validation.PasswordValidationUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

public class CameraChangePasswordFragment extends BaseFragment {

    private static final String TAG = "CameraChangePasswordFragment";

    @BindView(R2.id.edit_old_password)
    public LabeledMaterialEditText oldPasswordEdit;

    @BindView(R2.id.edit_new_password)
    public LabeledMaterialEditText newPasswordEdit;

    @BindView(R2.id.edit_confirm_password)
    public LabeledMaterialEditText confirmPasswordEdit;

    @BindView(R2.id.reset_password_button)
    public Button changePassButton;

    private Device camera;
    /**
     * Database handle used both to load the device and to save it after a successful password
     * change.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    /**
     * Stores the device id under the "device" key, which onResume reads back with getString.
     */
    public static CameraChangePasswordFragment newInstance(String deviceId) {
        Bundle args = new Bundle();
        args.putSerializable("device", deviceId);
        CameraChangePasswordFragment fragment = new CameraChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so camera is replaced by a fresh database read each time the
        // screen comes back.
        loadCameraEntity(getArguments().getString("device"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_password_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareEdits();
    }

    @OnClick(R2.id.reset_password_button)
    public void onChangePasswordButtonClick() {
        // camera stays null until the load succeeds, and also when the loaded device was not
        // accepted, so clicks during that time do nothing.
        if (camera == null) {
            return;
        }

        // Only Foscam cameras have a change path; for any other device type the click has no
        // effect.
        if (camera.getDeviceTypeInternalId() == DeviceTypeInternalIds.FOSCAM_CAMERA) {
            changeFoscamPass();
        }
    }

    /**
     * Static so the setup fragment can apply the same treatment: it sets the default typeface and
     * masks typed characters with PasswordTransformationMethod.
     */
    public static void prepareEdit(EditText edit) {
        SLog.d(TAG, "prepareEdit");
        edit.setTypeface(Typeface.DEFAULT);
        edit.setTransformationMethod(new PasswordTransformationMethod());
    }

    private void prepareEdits() {
        // The three fields are LabeledMaterialEditText wrappers, so their inner EditText is the
        // view that gets masked.
        List<EditText> editTexts = Arrays.asList(oldPasswordEdit.getInputField(),
                newPasswordEdit.getInputField(), confirmPasswordEdit.getInputField());
        for (EditText editText : editTexts) {
            prepareEdit(editText);
        }
    }

    private void changeFoscamPass() {
        if (camera != null) {
            // The validator receives all three inner fields, the activity and the currently stored
            // camera password; the reset starts only when it returns true, and any message on
            // failure is left to it.
            if (PasswordValidationUtil.validateCameraPass(oldPasswordEdit.getInputField(),
                    newPasswordEdit.getInputField(), confirmPasswordEdit.getInputField(), getActivity(),
                    camera.getCameraPassword())) {
                // The new password comes first in the argument order; the old one is kept so the
                // subscriber can restore it.
                resetFoscamPassword(newPasswordEdit.getText().toString(), oldPasswordEdit.getText().toString());
            }
        } else {
            UiUtil.showWarningDialog(getActivity(), R.string.ip_camera_invalid_password_data);
            finishActivity();
        }
    }

    private void loadCameraEntity(final String deviceId) {
        // take(1) ends the read after the first emitted list and getFirstOrNull picks its first
        // device; for an empty list that mapper yields null, which RxJava 2 turns into a
        // NullPointerException handled in LoadCameraSubscriber.
        getTasksManager().subscribe(
                RxUtilKt.async(db.deviceDao().get(deviceId).take(1L).map(CollectionUtilKt::getFirstOrNull)),
                new LoadCameraSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())));
    }

    private boolean validateCameraData(Device result) {
        // A Foscam device without a stored password cannot be changed here, so the screen warns
        // and closes, and the caller leaves camera unset.
        if (result.getCameraPassword() == null) {
            UiUtil.showWarningDialog(getActivity(), R.string.ip_camera_invalid_password_data);
            finishActivity();
            return false;
        }
        return true;
    }


    private void resetFoscamPassword(String newPass, String oldPass) {
        getTasksManager().subscribeDetached(RxUtilKt.async(getChangeFoscamPasswordTask(newPass)),
                new ResetFoscamPasswordSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()),
                        oldPass));
    }

    private Single<Boolean> getChangeFoscamPasswordTask(final String newPass) {
        // The in-memory device gets the new password before the network call so the same object
        // can be saved afterwards; if the cloud update throws, the Single fails before the
        // database write and the subscriber restores the old value.
        return Single.fromCallable(() -> {
            camera.setCameraPassword(newPass);
            UpdateCameraDto updateCameraDto = new UpdateCameraDto();
            updateCameraDto.setCameraPassword(newPass);
            new CloudRestClient(getActivity()).updateFoscamCamera(camera.getId(), updateCameraDto);
            InsertOrUpdateStatus status = db.deviceDao().insertOrUpdateWithStatus(camera);
            // Success means the local row was either inserted or updated; a status with neither
            // flag set yields false, which the subscriber treats as a failure.
            return status.isInserted() || status.isUpdated();
        });
    }

    /**
     * Receives the outcome of the password change task and holds the old password needed to undo
     * the in-memory change.
     */
    private class ResetFoscamPasswordSubscriber extends AppSubscriber<Boolean> {

        private String oldPassword;

        public ResetFoscamPasswordSubscriber(Context context, ProgressBarOwner progressBarOwner,
                                             String oldPassword) {
            super(context, progressBarOwner, true);
            this.oldPassword = oldPassword;
        }

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);
            // true closes the screen; false means the local save changed nothing, so the old
            // password is put back on camera and a generic error is shown.
            if (result) {
                finishActivity();
            } else {
                camera.setCameraPassword(oldPassword);
                UiUtil.showWarningDialog(getActivity(), R.string.change_password_unknown_error);
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            // Any error from the task, such as a failed cloud call, also restores the old
            // password, and returning true marks the error as handled.
            camera.setCameraPassword(oldPassword);
            UiUtil.showWarningDialog(getActivity(), R.string.change_password_unknown_error);
            return true;
        }
    }

    private class LoadCameraSubscriber extends AppSubscriber<Device> {

        public LoadCameraSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            // A NullPointerException here comes from a missing device (null first element), so the
            // screen simply closes; other errors go to the base handling.
            if (e instanceof NullPointerException) {
                finishActivity();
                return true;
            } else {
                return super.handleExpectedError(e);
            }
        }

        @Override
        public void onNext(Device device) {
            super.onNext(device);
            // Devices of other types are ignored, leaving camera null so the button stays inert.
            if (device.getDeviceTypeInternalId() == DeviceTypeInternalIds.FOSCAM_CAMERA) {
                if (validateCameraData(device)) {
                    camera = device;
                }
            }
        }
    }
}
