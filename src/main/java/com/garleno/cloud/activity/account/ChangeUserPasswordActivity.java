/*
 * Lets a signed-in user change their password. The three masked fields are checked locally, packed
 * into an UpdateUserDto and sent by a background task for the user id held in
 * SharedPreferencesWrapper. A click on the reset button starts the flow in tryToResetPassword, and
 * nothing is sent when validatePass returns false. On a true reply the new password replaces the
 * stored one and the screen closes. Failures go to ErrorProcessor, and the wrong-old-password
 * result code gets its own localized message first.
 */
package com.garleno.cloud.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.network.dto.UpdateUserDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.validation.PasswordValidationUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.widget.ToolbarWrapper;

import java.util.Arrays;

public class ChangeUserPasswordActivity extends BaseActivity implements ProgressBarOwner {

    /**
     * Log tag used by SLog in prepareEdit.
     */
    private static final String TAG = "ChangeUserPasswordActivity";

    @BindView(R.id.edit_old_password)
    LabeledMaterialEditText oldPasswordEdit;
    @BindView(R.id.edit_new_password)
    LabeledMaterialEditText newPasswordEdit;
    @BindView(R.id.edit_confirm_password)
    LabeledMaterialEditText confirmPasswordEdit;
    @BindView(R.id.progress_view)
    FrameLayout progressView;

    public static void start(Context context) {
        Intent starter = new Intent(context, ChangeUserPasswordActivity.class);
        context.startActivity(starter);
    }

    /**
     * Applies the same masking setup to all three password fields. It is called from onCreate
     * after binding, because the fields stay null until ButterKnife.bind has run.
     */
    private void prepareEdits() {
        for (LabeledMaterialEditText edit : Arrays.asList(
                oldPasswordEdit, newPasswordEdit, confirmPasswordEdit)
        ) {
            prepareEdit(edit);
        }
    }

    private void prepareEdit(final LabeledMaterialEditText edit) {
        SLog.d(TAG, "prepareEdit");

        edit.setTypeface(Typeface.DEFAULT);
        edit.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initToolbar and prepareEdits, because prepareEdits works on the
        // bound fields.
        ButterKnife.bind(this);
        initToolbar();
        prepareEdits();
    }

    @Override
    public String getScreenName() {
        return "change_password_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.change_password_activity;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, so it does not stay
        // open over whatever comes next.
        UiUtil.hideKeyboard(this);
    }

    @OnClick(R.id.reset_password_button)
    void onResetPasswordClick() {
        tryToResetPassword();
    }

    private void initToolbar() {
        ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.profile_change_password_title);
    }

    /**
     * The user id is read only after validation passes. With invalid input no DTO is built and no
     * request is made.
     */
    private void tryToResetPassword() {
        if (validatePass()) {
            String userId = SharedPreferencesWrapper.getUserId();
            resetPassword(prepareUserDto(), userId);
        }
    }

    /**
     * PasswordValidationUtil gets the raw input fields and this activity, so the checks that apply
     * are decided there. This screen only acts on the boolean it returns.
     */
    private boolean validatePass() {
        return PasswordValidationUtil.validateUserPass(oldPasswordEdit.getInputField(),
                newPasswordEdit.getInputField(), confirmPasswordEdit.getInputField(), this);
    }

    /**
     * Text is taken exactly as typed, without trimming, so leading or trailing spaces are part of
     * the passwords sent.
     */
    private UpdateUserDto prepareUserDto() {
        String oldPassword = oldPasswordEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        UpdateUserDto dto = new UpdateUserDto();
        dto.setOldPassword(oldPassword);
        dto.setPassword(newPassword);
        dto.setConfirmPassword(confirmPassword);
        return dto;
    }

    /**
     * Runs updateCurrentUser inside an AsyncTaskWrapper executed with this activity. updateUserDto
     * and userId are final so the anonymous task can capture them.
     */
    private void resetPassword(final UpdateUserDto updateUserDto, final String userId) {
        new AsyncTaskWrapper<Boolean>() {
            @Override
            protected Boolean operation() throws Exception {
                return new CloudRestClient(getActivity()).updateCurrentUser(updateUserDto, userId);
            }

            @Override
            protected void handleResult(Boolean allIsOk) {
                // A false reply neither stores the password nor closes the screen, so the user
                // stays here with the entered values.
                if (allIsOk) {
                    // The stored password is replaced only after the server accepts the change,
                    // which keeps the locally kept value in step with the account.
                    SharedPreferencesWrapper.setPass(updateUserDto.getPassword());
                    finish();
                }
            }

            @Override
            protected void handleException(Exception exception, Activity activity) {
                if (exception instanceof CloudException) {
                    CloudException cloudException = (CloudException) exception;
                    // Only the invalid-old-password result code gets its message replaced. The
                    // replacement happens before notifyFailure, so that call sees the localized
                    // text; other CloudExceptions and non-cloud exceptions reach notifyFailure
                    // unchanged.
                    if (cloudException.getResultCode()
                            == CloudResultCode.INVALID_OLD_PASSWORD.getResultCode()) {
                        cloudException.setCloudMessage(getString(
                                R.string.change_password_old_password_invalid_warn));
                    }
                }
                ErrorProcessor.notifyFailure(exception, ChangeUserPasswordActivity.this);
            }
        }.execute(this);
    }

    @Override
    public void showProgress(final boolean isShow) {
        // GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
        progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        // Reads the state straight from the overlay's visibility, so it always agrees with the
        // last showProgress call.
        return progressView.getVisibility() == View.VISIBLE;
    }

}
