/*
 * Asks for the one-time code and sends it with the login and password that start put into the
 * intent. The code is the only value read from the screen. The inner CodeLoginTask reuses
 * LoginTask but keeps a wrong code on this screen. ProgressBarOwner is implemented by toggling the
 * layout's progress view.
 */
package com.garleno.cloud.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.async.asynctask.LoginTask;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.databinding.AuthenticationCodeActivityBinding;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.ToolbarWrapper;

/**
 * Two-factor step of the login: the server asked for the one-time code it mailed (HTTP 409,
 * TWO_FA_REQUIRED). The code is sent through LoginTask as its token, which completes the login.
 */
public class AuthenticationCodeActivity extends BaseActivity implements ProgressBarOwner {

    /**
     * Extra keys shared by start and the readers below; the password is kept only in the intent,
     * not in a field.
     */
    private static final String EXTRA_LOGIN = "login";
    private static final String EXTRA_PASS = "pass";

    private AuthenticationCodeActivityBinding binding;

    public static void start(Activity from, String login, String pass) {
        Intent intent = new Intent(from, AuthenticationCodeActivity.class);
        intent.putExtra(EXTRA_LOGIN, login);
        intent.putExtra(EXTRA_PASS, pass);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the view binding, so getLayoutResId returns 0.
        binding = AuthenticationCodeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.authentication_code_title);
        // The hint includes the login read from the intent extra.
        binding.authenticationHint.setText(getString(R.string.authentication_code_hint, getLogin()));
        binding.sendCodeButton.setText(R.string.authentication_code_send_button);
        binding.sendCodeButton.setOnClickListener(v -> onSendCodeClick());
        binding.cancelButton.setOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public String getScreenName() {
        return "authentication_code_screen";
    }

    private String getLogin() {
        return getIntent().getStringExtra(EXTRA_LOGIN);
    }

    private void onSendCodeClick() {
        UiUtil.hideKeyboard(this);
        // Surrounding spaces are trimmed, so a code made only of spaces counts as empty and stops
        // here with a warning.
        String code = binding.editAuthenticationCode.getText().toString().trim();
        if (code.isEmpty()) {
            UiUtil.createWarningDialog(this, R.string.authentication_code_empty_error).show();
            return;
        }
        // A new task is built on every click from the same login and password extras; the entered
        // code goes in as the task's token.
        LoginTask task = new CodeLoginTask(getLogin(), getIntent().getStringExtra(EXTRA_PASS));
        task.setToken(code);
        task.execute(this);
    }

    @Override
    public void showProgress(boolean show) {
        binding.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        // Only VISIBLE counts as shown, so INVISIBLE would also read as hidden, although
        // showProgress sets only VISIBLE or GONE.
        return binding.progressView.getVisibility() == View.VISIBLE;
    }

    private class CodeLoginTask extends LoginTask {

        CodeLoginTask(String login, String pass) {
            super(login, pass);
        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            // A wrong code leaves the screen open for another try; other errors go the usual way.
            if (e instanceof CloudException
                    && CloudResultCode.getByCode(((CloudException) e).getResultCode()) == CloudResultCode.WRONG_TWO_FA_CODE) {
                // The code field is emptied so the next attempt starts blank.
                binding.editAuthenticationCode.setText("");
                UiUtil.showErrorDialog(AuthenticationCodeActivity.this, R.string.authentication_code_wrong_error);
            } else {
                super.handleException(e, activity);
            }
        }
    }
}
