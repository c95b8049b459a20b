/*
 * Sign-up screen that checks names, email and password on the device and builds a CreateUserDto.
 * The DTO's locale and temperature unit depend on the app build type. A task then creates the
 * account and logs in with the same email and password. The Next button and the GO action on the
 * confirmation field both enter onNextButtonClick. The inner task reuses LoginTask for the login
 * and prepends the create call; it reports "already in use" replies with one localized message and
 * turns a two-factor conflict into a jump to AuthenticationCodeActivity.
 */
package com.garleno.cloud.activity.account;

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

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.login.AuthenticationCodeActivity;
import com.garleno.cloud.async.asynctask.LoginTask;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.consts.Locale;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.network.dto.CreateUserDto;
import com.garleno.cloud.network.dto.LoginResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.validation.PasswordValidationUtil;
import com.garleno.cloud.util.validation.VerifyUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.widget.ToolbarWrapper;

import org.springframework.http.HttpStatus;

public class CreateAccountActivity extends BaseActivity implements ProgressBarOwner {

    /**
     * Shared settings singleton. Build type and privacy policy version are read from it at each
     * Next press, so current values are used.
     */
    private static final AppSettingsRepository settings = AppSettingsRepository.INSTANCE;

    @BindView(R.id.edit_first_name)
    LabeledMaterialEditText firstNameEditText;
    @BindView(R.id.edit_last_name)
    LabeledMaterialEditText lastNameEditText;
    @BindView(R.id.edit_email)
    LabeledMaterialEditText emailEditText;
    @BindView(R.id.edit_password)
    LabeledMaterialEditText passwordEditText;
    @BindView(R.id.edit_confirm_password)
    LabeledMaterialEditText confirmPasswordEditText;
    @BindView(R.id.progress_view)
    FrameLayout progressView;
    @BindView(R.id.button_next)
    Button nextBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static void start(Context context) {
        Intent starter = new Intent(context, CreateAccountActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initViews and initToolbar, which both use the bound fields.
        ButterKnife.bind(this);
        initViews();
        initToolbar();
    }

    @Override
    public String getScreenName() {
        return "create_account_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.create_account_activity;
    }

    /**
     * Only the two password fields are masked here; the name and email fields keep their layout
     * settings.
     */
    private void initViews() {
        passwordEditText.setTypeface(Typeface.DEFAULT);
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordEditText.setTypeface(Typeface.DEFAULT);
        confirmPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());

        // Pressing the keyboard's GO action on the confirmation field submits the form like the
        // Next button. Returning true consumes that action, while any other action returns false
        // and keeps its default handling.
        confirmPasswordEditText.setOnEditorActionListener((v, actionId, event) -> {
                if(actionId == EditorInfo.IME_ACTION_GO) {
                    onNextButtonClick();
                    return true;
                }
                return false;
        });
    }

    @OnClick(R.id.button_next)
    void onNextButtonClick() {
        if (validation()) {
            // Build type sets the regional defaults: DSRCLOUD gets Fahrenheit and every other
            // build type gets Celsius. The locale also comes from Locale.getSystemLocale for that
            // build type.
            AppSettingsRepository.BuildType buildType = settings.getBuildType();
            Locale settingsLocale = Locale.getSystemLocale(buildType);
            TemperatureUnit temperatureUnit = (buildType == AppSettingsRepository.BuildType.DSRCLOUD ? TemperatureUnit.F : TemperatureUnit.C);
            // Names and email are trimmed here just as in validation, so the values checked are
            // the values sent. The password is sent untrimmed, and the trimmed email fills two
            // consecutive arguments.
            CreateUserDto createUserDto = new CreateUserDto(
                    "android CU",
                    firstNameEditText.getText().toString().trim(),
                    lastNameEditText.getText().toString().trim(),
                    emailEditText.getText().toString().trim(),
                    emailEditText.getText().toString().trim(),
                    passwordEditText.getText().toString(),
                    settingsLocale,
                    temperatureUnit,
                    settings.getPrivacyPolicyVersion());
            tryToSignUp(createUserDto);
        }
    }

    /**
     * Each call builds a new task object, so every Next press that passes validation sends its own
     * request.
     */
    private void tryToSignUp(final CreateUserDto createUserDto) {
        new CreateUserAndLoginTask(createUserDto).execute(this);
    }

    private void initToolbar() {
        String title = getString(R.string.create_account_title);
        // The toolbar's back arrow behaves like the system back button.
        ToolbarWrapper instanceForEdit = ToolbarWrapper.getInstanceForEdit(this, title, v -> this.onBackPressed());
        instanceForEdit.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        instanceForEdit.setTextColor(ContextCompat.getColor(this, R.color.white));

        // setSupportActionBar must come before getSupportActionBar, which otherwise has no toolbar
        // to return. The background colour and zero elevation are then applied to this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
        getSupportActionBar().setElevation(0);
    }

    /**
     * Runs its checks in a fixed order and warns only about the first failure: first name, last
     * name, empty email, email format, then empty password. For example, a blank first name with a
     * bad email shows only the first-name warning. Only when all of these pass is the result of
     * validateCreateUserPass returned; every other path returns false.
     */
    public boolean validation() {
        boolean isFirstNameEmpty = firstNameEditText.getText().toString().trim().isEmpty();
        boolean isLastNameEmpty = lastNameEditText.getText().toString().trim().isEmpty();
        // The emptiness check does not trim the password, so a password of only spaces passes this
        // step and is left to PasswordValidationUtil.
        boolean isPassEmpty = passwordEditText.getText().toString().isEmpty();
        boolean isEmailEmpty = emailEditText.getText().toString().trim().isEmpty();
        boolean isEmailValid = VerifyUtil.checkEmail(emailEditText.getText().toString().trim());

        if (isFirstNameEmpty) {
            UiUtil.createWarningDialog(this,
                    R.string.create_account_error_bad_first_name).show();
        } else if (isLastNameEmpty) {
            UiUtil.createWarningDialog(this,
                    R.string.create_account_error_bad_last_name).show();
        } else if (isEmailEmpty) {
            UiUtil.createWarningDialog(this,
                    R.string.common_account_error_empty_email).show();
        } else if (!isEmailValid) {
            UiUtil.createWarningDialog(this,
                    R.string.common_account_error_bad_email).show();
        } else if (isPassEmpty) {
            UiUtil.createWarningDialog(this,
                    R.string.create_account_error_bad_password).show();
        } else {
            return PasswordValidationUtil.validateCreateUserPass(passwordEditText.getInputField(),
                    confirmPasswordEditText.getInputField(),
                    this);
        }

        return false;
    }

    @Override
    public void showProgress(final boolean isShow) {
        progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    /**
     * A LoginTask built from the DTO's email and password, so the login after creation uses
     * exactly the credentials just registered.
     */
    private class CreateUserAndLoginTask extends LoginTask {
        private CreateUserDto createUserDto;

        CreateUserAndLoginTask(CreateUserDto createUserDto) {
            super(createUserDto.getEmail(), createUserDto.getPassword());
            this.createUserDto = createUserDto;
        }

        @Override
        protected LoginResponseDto operation() throws Exception {
            // The account is created first. If createUser throws, super.operation is never reached
            // and no login is tried.
            new CloudRestClient(getActivity()).createUser(createUserDto);
            return super.operation();
        }

        /**
         * Email-in-use and username-in-use codes get the same localized message and are then
         * reported. An HTTP 409 carrying TWO_FA_REQUIRED opens the code-entry screen with the new
         * credentials and reports nothing. Every other exception, including any other 409, is
         * reported unchanged.
         */
        @Override
        protected void handleException(Exception exception, Activity activity) {
            if (exception instanceof CloudException) {
                CloudException cloudException = (CloudException) exception;
                // Resolved once for the two-factor check; the in-use checks compare the raw result
                // codes instead.
                CloudResultCode cloudResultCode = CloudResultCode
                        .getByCode(cloudException.getResultCode());
                if (cloudException.getResultCode() ==
                        CloudResultCode.EMAIL_IS_ALREADY_IN_USE.getResultCode()
                    || cloudException.getResultCode() ==
                        CloudResultCode.USERNAME_IS_ALREADY_IN_USE.getResultCode()) {
                    cloudException.setCloudMessage(CreateAccountActivity.this.getString(
                            R.string.common_account_email_already_in_use));
                    ErrorProcessor.notifyFailure(exception, getActivity());
                    return;
                } else if (cloudException.getHttpCode() == HttpStatus.CONFLICT.value()) {
                    if (cloudResultCode == CloudResultCode.TWO_FA_REQUIRED) {
                        AuthenticationCodeActivity.start(CreateAccountActivity.this, createUserDto.getEmail(), createUserDto.getPassword());
                        return;
                    }
                }
            }
            ErrorProcessor.notifyFailure(exception, getActivity());
        }
    }
}
