/*
 * Logs a user in on a background thread, either against the cloud or, when there is no connection,
 * against credentials saved on the device. Online, it uses the 2FA token when setToken supplied a
 * non-blank one and the password otherwise, then stores the user locally if that login is not yet
 * known. The resulting DTO goes to handleResult, which registers the session with App and opens
 * either the privacy-policy screen or the splash screen.
 */
package com.garleno.cloud.async.asynctask;

import android.app.Activity;

import com.garleno.cloud.App;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.db.AppDatabase;
import com.garleno.cloud.db.entity.User;
import com.garleno.cloud.exception.AppException;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.exception.NoInternetConnectionException;
import com.garleno.cloud.exception.UnauthorizedException;
import com.garleno.cloud.network.dto.LoginResponseDto;
import com.garleno.cloud.network.exception.UnauthorizedWithoutRestartException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.internet.InternetConnectionStatusUtil;

public class LoginTask extends AsyncTaskWrapper<LoginResponseDto> {
    private String login;
    private String pass;
    /**
     * Set before execute for a two-factor login. When non-blank, it replaces the password in the
     * online call; the offline path ignores it.
     */
    private String token;
    private AppDatabase db = AppDatabase.Companion.getInstance();

    public LoginTask(String login, String pass) {
        this.login = login;
        this.pass = pass;
    }

    public String getLogin() {
        return login;
    }
    public String getPass() {
        return pass;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    protected LoginResponseDto operation() throws Exception {
        if (!InternetConnectionStatusUtil.checkInternetConnection(this.getActivity())) {
            String savedLogin = SharedPreferencesWrapper.getLogin();
            String savedPass = SharedPreferencesWrapper.getPass();
            String savedToken = SharedPreferencesWrapper.getToken();

            if (savedLogin == null || savedLogin.isEmpty()) {
                throw new NoInternetConnectionException();
            }

            // An offline login needs the typed login to match the saved one, ignoring case. The
            // typed password must equal either the saved password or the saved token.
            if (!savedLogin.equalsIgnoreCase(login) || ((savedPass == null || !savedPass.equals(pass)) && (savedToken == null || !savedToken.equals(pass)))) {
                throw new UnauthorizedWithoutRestartException(R.string.login_error_auth_fail_offline);
            }

            isOfflineMode = true;

            // The offline DTO carries only the locally stored user id, or no id if no user row
            // exists; its other fields keep the values a new LoginResponseDto has.
            User savedUser = CollectionUtilKt.getFirstOrNull(db.userDao().getByName(savedLogin));
            LoginResponseDto responseDto = new LoginResponseDto();
            if (savedUser != null) {
                responseDto.setId(savedUser.getId());
            }

            return responseDto;
        }

        CloudRestClient client = new CloudRestClient(this.getActivity());

        LoginResponseDto responseDto;

        if (!StringUtilCoreKt.isBlank(token)) {
            responseDto = client.loginWithTwoFA(login, token);
        } else {
            responseDto = client.login(login, pass);
        }

        saveUserInDB(responseDto);

        return responseDto;

    }

    private void saveUserInDB(LoginResponseDto responseDto) {
        // Inserts a row only when no user with this login exists yet, so repeated logins do not
        // create duplicates; an existing row is left as it is.
        if (responseDto == null || responseDto.getId() == null) return;
        User existingUser = CollectionUtilKt.getFirstOrNull(db.userDao().getByName(login));
        if (existingUser == null) {
            User user = new User(responseDto.getId());
            user.setUsername(login);
            db.userDao().insert(user);
        }
    }

    /**
     * Set in operation() on the background thread and read later in handleResult, where it forces
     * the flag passed to SplashActivity.start to false.
     */
    private boolean isOfflineMode;

    @Override
    protected void handleResult(LoginResponseDto dto) {
        App.onLogin(dto.getId(), login, pass, dto.getAutoLoginToken(), getActivity());

        if (App.needToShowPrivacyPolicy(dto)){
            SplashActivity.startPrivacyPolicy(getActivity(), dto.getPrivacyPolicyVersion());
            return;
        }

        // The flag is true only for a paid, online login whose response has no locations, either
        // null or empty.
        SplashActivity.start(getActivity(), !dto.isUnpaid() && !isOfflineMode && (dto.getLocations() == null || dto.getLocations().isEmpty()));
    }

    @Override
    protected void handleException(Exception exception, Activity activity) {
        AppException e = ErrorProcessor.convertException(exception);
        if (e instanceof UnauthorizedException) {
            // An unauthorized error is reported again as UnauthorizedWithoutRestartException with
            // the same message resource; any other exception is passed on unchanged.
            ErrorProcessor.notifyFailure(new UnauthorizedWithoutRestartException(e.getErrorMessageResourceId()), activity);
        } else {
            ErrorProcessor.notifyFailure(exception, activity);
        }
    }
}
