package com.garleno.cloud.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.activity.about.PrivacyPolicyActivity;
import com.garleno.cloud.activity.account.CreateAccountActivity;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.widget.ChangeUrlsAlertDialogContainer;
import com.garleno.cloud.widget.LongPressImageView;

/**
 * Landing screen for a user who is not logged in: log in, sign up or read the privacy policy. A
 * forced logout or an unsupported API version is explained in the warning text.
 */
public class LaunchActivity extends BaseActivity {

    private static final String SHOW_LOGOUT_DIALOG_EXTRA = "showLogoutDialog";
    private static final String SHOW_API_VERSION_DIALOG_EXTRA = "showApiVersionDialog";

    @BindView(R.id.logo_image)
    LongPressImageView logoImageView;
    @BindView(R.id.warning_text_view)
    TextView warningTextView;

    /**
     * Request code REQUEST_CODE_FOR_FINISH lets SplashActivity finish when this screen returns
     * RESULT_OK.
     */
    public static void startFromSplash(Activity from, boolean showLogoutDialog,
                                       boolean showApiVersionDialog) {
        Intent intent = new Intent(from, LaunchActivity.class);
        intent.putExtra(SHOW_LOGOUT_DIALOG_EXTRA, showLogoutDialog);
        intent.putExtra(SHOW_API_VERSION_DIALOG_EXTRA, showApiVersionDialog);
        from.startActivityForResult(intent, SplashActivity.REQUEST_CODE_FOR_FINISH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        showWarningIfNeeded();
        // The hidden dialog to change the cloud server and API version.
        logoImageView.setOnLongPressListener(() -> new ChangeUrlsAlertDialogContainer(this).show());
    }

    @Override
    public String getScreenName() {
        return "launch_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.launch_activity;
    }

    private void showWarningIfNeeded() {
        // If both flags are set, only the logout message is shown.
        if (getIntent().getBooleanExtra(SHOW_LOGOUT_DIALOG_EXTRA, false)) {
            warningTextView.setText(R.string.common_relogin_message);
            warningTextView.setVisibility(View.VISIBLE);
        } else if (getIntent().getBooleanExtra(SHOW_API_VERSION_DIALOG_EXTRA, false)) {
            warningTextView.setText(R.string.common_error_api_version);
            warningTextView.setVisibility(View.VISIBLE);
        } else {
            warningTextView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.login_button)
    void onLoginButtonClick() {
        LoginActivity.start(this);
    }

    @OnClick(R.id.sign_up_button)
    void onSignUpButtonClick() {
        CreateAccountActivity.start(this);
    }

    @OnClick(R.id.privacy_policy_view)
    void onPrivacyPolicyTextClick() {
        PrivacyPolicyActivity.start(this);
    }

    @Override
    public void onBackPressed() {
        // Leaving the landing screen leaves the app, so SplashActivity is told to finish too.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
