/*
 * Lets a user ask for a password reset email. The typed email is trimmed, checked for emptiness
 * and format, then sent by a background task. The screen is started for a result and finishes
 * after any reply: RESULT_OK when the server returns true and RESULT_CANCELED when it returns
 * false. An HTTP 409 with the reset-email-timeout code gets a localized "already requested"
 * message before the wrapper's own exception handling runs.
 */
package com.garleno.cloud.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.validation.VerifyUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.widget.ToolbarWrapper;

import org.springframework.http.HttpStatus;

public class PasswordRecoveryActivity extends BaseActivity implements ProgressBarOwner {

    @BindView(R.id.edit_email)
    LabeledMaterialEditText emailEditText;
    @BindView(R.id.progress_view)
    FrameLayout progressView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Takes an Activity rather than a Context because the caller has to receive the result.
     * requestCode is passed through unchanged so the caller can recognise this screen's reply.
     */
    public static void startForResult(Activity context, int requestCode) {
        Intent starter = new Intent(context, PasswordRecoveryActivity.class);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initToolbar, which uses the bound toolbar.
        ButterKnife.bind(this);
        initToolbar();
    }

    @OnClick(R.id.send_recovery_btn)
    void onSendRecoveryBtnClick() {
        tryRecoveryPassword();
    }

    @Override
    public String getScreenName() {
        return "password_recovery_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.password_recovery_activity;
    }

    private void tryRecoveryPassword() {
        // The email is trimmed once here, and the same trimmed value is both validated and sent.
        String email = emailEditText.getText().toString().trim();
        if (validateOrShowWarn(email)) {
            recoveryPassword(email);
        }
    }

    private void recoveryPassword(final String email) {
        new AsyncTaskWrapper<Boolean>() {
            @Override
            protected Boolean operation() throws Exception {
                return new CloudRestClient(getActivity()).recoveryPassword(email);
            }

            @Override
            protected void handleResult(Boolean aBoolean) {
                // The caller learns the outcome only from the result code; no data Intent is
                // attached.
                setResult(aBoolean ? RESULT_OK : RESULT_CANCELED);
                finish();
            }

            @Override
            protected void handleException(final Exception exception, Activity activity) {
                if (exception instanceof CloudException) {
                    CloudException cloudException = (CloudException) exception;
                    CloudResultCode cloudResultCode = CloudResultCode
                            .getByCode(cloudException.getResultCode());
                    // Both conditions must hold. The timeout result code with any status other
                    // than 409 keeps the server's message.
                    if (cloudException.getHttpCode() == HttpStatus.CONFLICT.value() &&
                            cloudResultCode == CloudResultCode.RESET_PASSWORD_EMAIL_TIMEOUT) {
                        cloudException.setCloudMessage(getString(R.string.password_recovery_already_requested_error));
                    }
                }
                // Unlike the other account screens, this one leaves reporting to the wrapper's
                // default handleException, which receives the possibly updated exception.
                super.handleException(exception, activity);
            }
        }.execute(this);
    }

    private void initToolbar() {
        String title = getString(R.string.password_recovery_page_title);
        ToolbarWrapper instanceForEdit = ToolbarWrapper.getInstanceForEdit(this, title, v -> this.onBackPressed());
        instanceForEdit.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        instanceForEdit.setTextColor(ContextCompat.getColor(this, R.color.white));

        // setSupportActionBar comes first, so getSupportActionBar returns this toolbar before it
        // is recoloured and flattened.
        setSupportActionBar(toolbar);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
        getSupportActionBar().setElevation(0);
    }

    /**
     * Empty input and a bad format get separate warnings. The empty check reads the field again
     * with the same trim, so it matches the email argument. Returns true only when both checks
     * pass.
     */
    private boolean validateOrShowWarn(String email) {
        if (emailEditText.getText().toString().trim().isEmpty()) {
            UiUtil.createWarningDialog(this, R.string.common_account_error_provide_email)
                    .show();
            return false;
        }
        if (!emailValidation(email)) {
            // Uses showWarningDialog here, while the empty case builds the dialog and calls show
            // itself.
            UiUtil.showWarningDialog(this, R.string.common_account_error_bad_email);
            return false;
        } else {
            return true;
        }
    }

    private boolean emailValidation(String email) {
        return VerifyUtil.checkEmail(email);
    }

    @Override
    public void showProgress(final boolean isShow) {
        // GONE hides the overlay without keeping its layout space, and isProgressShown reads that
        // same visibility back.
        progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }
}
