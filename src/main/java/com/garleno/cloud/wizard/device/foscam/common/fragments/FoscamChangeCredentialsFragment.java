/*
 * Lets the user set a new login and password on the camera, then collects the camera's model and
 * redirect address before moving to the next wizard step. The old credentials arrive in the shared
 * wizard Bundle through handlePassedBundle. On the Finish button or the keyboard's done action,
 * the inputs are validated and a credential change runs asynchronously through the inherited
 * CameraClient. On success, the new credentials are written back into the same Bundle. If no
 * redirect address is known yet, a second request fetches the model and redirect address before
 * navigation; otherwise navigation happens at once.
 */
package com.garleno.cloud.wizard.device.foscam.common.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.com.dsr.cloud.util.camera.RxCameraClientKt;
import com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.common.dto.FoscamCameraDto;
import com.garleno.cloud.consts.Manufacturer;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.validation.PasswordValidationUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

public class FoscamChangeCredentialsFragment extends FoscamFragment {

    private static final String TAG = "FoscamChangeCredentialsFragment";

    @BindView(R.id.camera_login_edittext)
    protected LabeledMaterialEditText loginEditText;

    @BindView(R.id.camera_new_password_edittext)
    protected LabeledMaterialEditText newPasswordEditText;

    @BindView(R.id.camera_confirm_new_password_edittext)
    protected LabeledMaterialEditText confirmPasswordEditText;

    @BindView(R.id.button_next)
    protected Button finishButton;

    /**
     * Current login and password taken from the incoming Bundle. The camera needs them to
     * authorise the change.
     */
    protected String cameraLogin;
    protected String cameraPassword;
    /**
     * Non-null only when an earlier step already stored the redirect address in the Bundle. In
     * that case the model and address lookup after a successful change is skipped.
     */
    protected String redirectAddress;

    /**
     * The Bundle shared across wizard steps. It is written in place, so it must be set by
     * handlePassedBundle before prepareUserBundle or prepareCameraBundle runs, or those will throw
     * NullPointerException.
     */
    private Bundle passedThroughBundle;

    /**
     * Stores the wizard page id in the arguments, so it survives fragment re-creation.
     */
    public static FoscamChangeCredentialsFragment getInstance(final int fragmentId) {
        final FoscamChangeCredentialsFragment fragment = new FoscamChangeCredentialsFragment();

        final Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle passedThroughBundle) {
        this.passedThroughBundle = passedThroughBundle;

        cameraLogin = passedThroughBundle.getString("KEY_CAMERA_LOGIN");
        cameraPassword = this.passedThroughBundle.getString("KEY_CAMERA_PASSWORD");
        redirectAddress = this.passedThroughBundle.getString("CAMERA_REDIRECT_ADDRESS");
    }

    /**
     * Checks the trimmed login first and shows its own warning dialog when the login is empty.
     * Otherwise the result depends on the new password and its confirmation, checked against
     * PasswordValidationUtil.PASSWORD_MIN_LENGTH. buttonId is ignored.
     */
    @Override
    public boolean validate(int buttonId) {
        if (loginEditText.getText().toString().trim().isEmpty()) {
            UiUtil.showWarningDialog(getActivity(), R.string.ip_camera_details_login_required_msg);
            return false;
        }

        return PasswordValidationUtil.validateNewPasswordWithMinLength(
                newPasswordEditText.getInputField(),
                confirmPasswordEditText.getInputField(),
                PasswordValidationUtil.PASSWORD_MIN_LENGTH,
                getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_camera_change_credentials_fragment;
    }

    @Override
    public void initViews() {
        initFields();
    }

    /**
     * Shared by the button and the keyboard done action. The change request is sent only after
     * validate passes.
     */
    @OnClick(R.id.button_next)
    public void onFinishButtonClick() {
        if (validate(-1)) {
            tryToChangeCredentials();
        } else {
            onValidationError();
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        // Refills the login field from the Bundle each time the page is shown, so the user starts
        // from the current login.
        loginEditText.setText(cameraLogin);
    }

    private void initFields() {
        newPasswordEditText.setTypeface(Typeface.DEFAULT);
        newPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());

        confirmPasswordEditText.setTypeface(Typeface.DEFAULT);
        confirmPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
        // Lets the done or Enter key on the last field submit the form without tapping Finish.
        confirmPasswordEditText.setOnEditorActionListener(this::onDoneClick);
    }

    /**
     * Puts the new login (trimmed) and the new password (not trimmed) under the same keys the
     * login step used. Later steps then connect with the updated credentials.
     */
    private void prepareUserBundle() {
        passedThroughBundle.putSerializable("KEY_CAMERA_LOGIN", loginEditText.getText().toString().trim());
        passedThroughBundle.putSerializable("KEY_CAMERA_PASSWORD", newPasswordEditText.getText().toString());
    }

    private void tryToChangeCredentials() {
        final String newLogin = loginEditText.getText().toString().trim();
        final String newPassword = newPasswordEditText.getText().toString();

        // Sends the old login and password along with the new ones. The result is delivered to
        // ChangeCredentialsSubscriber under the task name "changeCameraCredentials".
        getTasksManager().subscribe(
                RxUtilKt.async(RxCameraClientKt.changeCredentials(client, cameraLogin, newLogin, cameraPassword, newPassword)),
                new ChangeCredentialsSubscriber(requireContext(), CommonUtilsKt.asProgressOwnerOrNull(requireActivity()), true),
                "changeCameraCredentials"
        );
    }

    /**
     * Fires on either a hardware Enter key event or the IME done action. Returning false leaves
     * the event unconsumed, so the editor's default handling still runs.
     */
    private boolean onDoneClick(TextView v, int actionId, KeyEvent event) {
        if (((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                actionId == EditorInfo.IME_ACTION_DONE)) {
            onFinishButtonClick();
        }

        return false;
    }

    private class ChangeCredentialsSubscriber extends AppSubscriber<Boolean> {

        public ChangeCredentialsSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean enableProgress) {
            super(context, progressBarOwner, enableProgress);
        }

        @Override
        public void onNext(Boolean isCredentialsChanged) {
            super.onNext(isCredentialsChanged);

            // Hides the progress indicator before any dialog or navigation, so it does not stay
            // over the next screen.
            FoscamChangeCredentialsFragment.this.showProgress(false);

            if (isCredentialsChanged) {
                // The Bundle must be updated before navigating. Otherwise later steps would still
                // see the old credentials.
                prepareUserBundle();
                if (redirectAddress == null) {
                    getCameraValues();
                } else {
                    onCameraGetInfoFinished();
                }
            } else {
                UiUtil.showErrorDialog(getActivity(), R.string.add_camera_password_change_fail);
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            FoscamChangeCredentialsFragment.this.showProgress(false);
            UiUtil.showErrorDialog(getActivity(), R.string.add_camera_password_change_fail);
            return true;
        }
    }

    private void prepareCameraBundle(final FoscamCameraDto cameraDto) {
        // Stores the localised display name of the manufacturer, not an identifier.
        final String manufacturerName = getString(Manufacturer.FOSCAM.getHumanReadableResourceId());
        passedThroughBundle.putString("CAMERA_MANUFACTURER", manufacturerName);
        passedThroughBundle.putString("CAMERA_MODEL", cameraDto.getModel());
        // Writes the key that handlePassedBundle reads. If this page is reached again with the
        // same Bundle, redirectAddress will be set and the lookup is skipped.
        passedThroughBundle.putString("CAMERA_REDIRECT_ADDRESS", cameraDto.getRedirectAddress());
    }

    private void getCameraValues() {
        // Single.zip waits for both requests and combines them into one DTO. For example, model
        // "X" and address "Y" give FoscamCameraDto("X", "Y"). If either request fails, the zipped
        // Single fails and CameraInfoSubscriber.handleExpectedError runs.
        getTasksManager().subscribe(
                RxUtilKt.async(Single.zip(RxCameraClientKt.getModelName(client), RxCameraClientKt.getRedirectAddressSingle(client),
                        new BiFunction<String, String, FoscamCameraDto>() {
                            @Override
                            public FoscamCameraDto apply(String modelName,
                                                         String redirectAddress) throws Exception {
                                return new FoscamCameraDto(modelName, redirectAddress);
                            }
                        })),
                new CameraInfoSubscriber(requireContext(), CommonUtilsKt.asProgressOwnerOrNull(requireActivity()), true));
    }

    private class CameraInfoSubscriber extends AppSubscriber<FoscamCameraDto> {

        public CameraInfoSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean enableProgress) {
            super(context, progressBarOwner, enableProgress);
        }

        @Override
        public void onNext(FoscamCameraDto cameraDto) {
            super.onNext(cameraDto);

            // The result can arrive after the fragment is detached. getString in
            // prepareCameraBundle would then throw, so nothing is done.
            if (isAdded()) {
                if (cameraDto != null) {
                    prepareCameraBundle(cameraDto);
                }

                // Navigation continues even with a null DTO; the Bundle just keeps whatever values
                // it had.
                onCameraGetInfoFinished();
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            SLog.e(TAG, e.getMessage());
            if (isAdded()) {
                onCameraGetInfoFinished();
            }
            return true;
        }
    }

    private void onCameraGetInfoFinished() {
        onNextNavigation();
    }
}
