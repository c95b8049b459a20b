/*
 * Login screen that takes an email and password, rejects either being empty, and runs a login task
 * while a progress overlay is shown. onCreate binds the views, sets up the toolbar and password
 * field, pre-fills the last saved login, and shows at most one dialog chosen by intent extras.
 * Failed logins go through ExecuteLoginTask.handleException. It opens code entry for a two-factor
 * challenge, shows dialogs for too many attempts or disabled password login, and passes anything
 * else to the base task. Password recovery opens for result with request code 2, and an OK result
 * from it shows a confirmation dialog.
 */
package com.garleno.cloud.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.activity.account.PasswordRecoveryActivity;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.async.asynctask.LoginTask;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.widget.ToolbarWrapper;

import org.springframework.http.HttpStatus;

public class LoginActivity extends BaseActivity implements ProgressBarOwner {

  @BindView(R.id.progress_view)
  FrameLayout progressView;

  @BindView(R.id.button_login)
  Button loginBtn;
  @BindView(R.id.edit_email)
  LabeledMaterialEditText emailEditText;
  @BindView(R.id.edit_password)
  LabeledMaterialEditText passwordEditText;
  @BindView(R.id.forgot_password_text)
  TextView forgotPasswordText;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  public static void start(Context from) {
    from.startActivity(new Intent(from, LoginActivity.class));
  }

  /**
   * Request code REQUEST_CODE_FOR_FINISH lets the launching activity recognise this screen's
   * result. The two flags choose which dialog, if any, appears on create.
   */
  public static void startFromSplash(Activity from, boolean showLogoutDialog,
                                     boolean showApiVersionDialog) {
    Intent intent = new Intent(from, LoginActivity.class);
    intent.putExtra("showLogoutDialog", showLogoutDialog);
    intent.putExtra("showApiVersionDialog", showApiVersionDialog);
    from.startActivityForResult(intent, SplashActivity.REQUEST_CODE_FOR_FINISH);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Binding must come before the init steps, since they all read the bound view fields.
    ButterKnife.bind(this);
    initToolbar();
    initViews();
    setData();
    showDialogIfNeeded();
  }

  @Override
  public String getScreenName() {
    return "login_screen";
  }

  @Override
  public int getLayoutResId() {
    return R.layout.login_activity;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 2 is the request code passed in onForgotPasswordClick, so only a successful return from
    // password recovery shows this message.
    if (requestCode == 2 && resultCode == RESULT_OK) {
      UiUtil.showWarningDialog(this, R.string.password_recovery_msg);
    }
  }

  private void showDialogIfNeeded() {
    // The logout dialog takes precedence: if both extras are true, only the relogin message
    // appears.
    if (getIntent() != null && getIntent().getBooleanExtra("showLogoutDialog", false)) {
      UiUtil.showWarningDialog(this, R.string.common_relogin_message);
    } else if (getIntent() != null && getIntent().getBooleanExtra("showApiVersionDialog", false)) {
      UiUtil.showWarningDialog(this, R.string.common_error_api_version);
    }
  }

  private void initToolbar() {
    ToolbarWrapper toolbarWrapper = ToolbarWrapper.getInstanceForEdit(this,
        getString(R.string.login_title), v -> onBackPressed());
    toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
    toolbarWrapper.setTextColor(ContextCompat.getColor(this, R.color.white));
    // getSupportActionBar is used only after this call, so it returns the bar backed by this
    // toolbar.
    setSupportActionBar(toolbar);
    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
    getSupportActionBar().setElevation(0);
  }

  private void initViews() {
    passwordEditText.setTypeface(Typeface.DEFAULT);
    passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
    // Keyboard actions reach handleEditorAction, where only IME_ACTION_DONE starts a login.
    passwordEditText.setOnEditorAction((v, actionId, event) -> handleEditorAction(actionId));
  }

  private void setData() {
    String login = SharedPreferencesWrapper.getLogin();
    // A null or empty stored login leaves the email field blank and focus where it was.
    if (login != null && !login.isEmpty()) {
      emailEditText.setText(login);
      passwordEditText.requestFocus();
    }
  }

  @OnClick(R.id.forgot_password_text)
  void onForgotPasswordClick() {
    PasswordRecoveryActivity.startForResult(this, 2);
  }

  @OnClick(R.id.button_login)
  void onLoginButtonClick() {
    // Only the button path hides the keyboard; the DONE path calls tryLogin directly.
    UiUtil.hideKeyboard(this);
    tryLogin();
  }

  private boolean handleEditorAction(int actionId) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      tryLogin();
    }
    // Returns false for every action, including after starting a login on DONE.
    return false;
  }

  @Override
  public void onBackPressed() {
    // Back always sets RESULT_OK before finishing, so the caller gets OK even when the user leaves
    // without logging in.
    setResult(RESULT_OK);
    super.onBackPressed();
  }

  @Override
  public void showProgress(boolean show) {
    progressView.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean isProgressShown() {
    return progressView.getVisibility() == View.VISIBLE;
  }

  private void tryLogin() {
    // The login is trimmed but the password is not, so "  a@b  " becomes "a@b" and a login of only
    // spaces counts as empty, while password spaces are kept.
    String login = emailEditText.getText().toString().trim();
    String password = passwordEditText.getText().toString();
    // The login is checked first, so with both fields empty only the empty-login warning appears.
    if (login.isEmpty()) {
      UiUtil.createWarningDialog(this, R.string.login_error_empty_login).show();
    } else if (password.isEmpty()) {
      UiUtil.createWarningDialog(this, R.string.login_error_empty_password).show();
    } else {
      login(login, password);
    }
  }

  private void login(final String login, final String pass) {
    // The overlay is shown before the task is started.
    showProgress(true);
    new ExecuteLoginTask(login, pass).execute(this);
  }

  private class ExecuteLoginTask extends LoginTask {

    ExecuteLoginTask(String login, String pass) {
      super(login, pass);
    }

    @Override
    protected void handleException(Exception e, Activity activity) {
      // Each special case needs both the HTTP status and the result code: 409 with TWO_FA_REQUIRED
      // opens code entry, but 409 with any other code falls through to the base handler.
      if (e instanceof CloudException) {
        CloudException exceptionWithCodeAndData = (CloudException) e;
        CloudResultCode resultCode = CloudResultCode.getByCode(exceptionWithCodeAndData.getResultCode());
        if ((exceptionWithCodeAndData.getHttpCode() == HttpStatus.CONFLICT.value())
            && resultCode == CloudResultCode.TWO_FA_REQUIRED) {
          // Hands the task's login and password to the code-entry screen.
          AuthenticationCodeActivity.start(LoginActivity.this, getLogin(), getPass());
        } else if ((exceptionWithCodeAndData.getHttpCode() == HttpStatus.UNAUTHORIZED.value())
            && resultCode == CloudResultCode.LOGIN_LIMIT_EXCEEDED_EXCEPTION) {
          UiUtil.showErrorDialog(LoginActivity.this, R.string.login_error_to_many_attemps);
        } else if (exceptionWithCodeAndData.getHttpCode() == HttpStatus.UNAUTHORIZED.value()
            && resultCode == CloudResultCode.LOGIN_BY_PASSWORD_DISABLED) {
          UiUtil.showErrorDialog(LoginActivity.this, R.string.login_error_disable_login_by_password);
        } else {
          super.handleException(e, activity);
        }
      } else {
        super.handleException(e, activity);
      }
    }
  }
}
