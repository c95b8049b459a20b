/*
 * Completes a token-based login by POSTing a LoginTwoFADto. It carries the username and token plus
 * the same device, push, app and OS details as the plain login, and it returns the server's
 * LoginResponseDto body.
 */
package com.garleno.cloud.network.request;

import android.content.Context;

import com.garleno.cloud.R;
import com.garleno.cloud.network.dto.LoginResponseDto;
import com.garleno.cloud.network.dto.LoginTwoFADto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.AppUtilCoreKt;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.notification.PushNotificationUtil;

public class LoginWithTwoFARequest extends BaseCloudRequest<LoginResponseDto> implements CacheKeyCreator {

    private final String token;
    private final String username;
    private final Context context;

    public LoginWithTwoFARequest(Context context, String username, String token) {
        super(LoginResponseDto.class, "login/token");
        this.context = context;
        this.username = username;
        this.token = token;
    }

    @Override
    public LoginResponseDto loadDataFromNetwork() {
        LoginTwoFADto message = new LoginTwoFADto(username);
        message.setToken(token);
        message.setMobileDeviceId(AppUtilCoreKt.getMobileDeviceID());
        // The push registration is resolved through the context when the request runs and passed
        // through takeOrEmpty.
        message.setPushId(StringUtilCoreKt.takeOrEmpty(PushNotificationUtil.registerAndReturnRegistrationId(context)));
        message.setPushName("ANDROID");

        String appShortName;
        // Uses the same build-type mapping as the plain login: three named build types get their
        // own short names and the rest use the default.
        switch (AppSettingsRepository.INSTANCE.getBuildType()) {
            case HUMAX:
                appShortName = "humaxhome_fcm";
                break;
            case WATT_VOLT:
                appShortName = "smartwatt_android_gcm";
                break;
            case EESTI:
                appShortName = "enefit_smarthome_android_fcm";
                break;
            default:
                appShortName = "zhome_android_gcm";
                break;
        }
        message.setAppShortName(appShortName);

        // The version string is built as the app name, one space, then the version name.
        message.setAppVersion(String.format("%s %s", context.getString(R.string.app_name), AppUtilCoreKt.getAppVersionName(context)));
        message.setPlatform(AppUtilCoreKt.getPlatform());
        message.setOsVersion(AppUtilCoreKt.getOsVersion());

        // Unlike the plain login, no one-time code is set; the token set above is the extra
        // credential.
        return getRestTemplate().postForEntity(requestUrl, message, LoginResponseDto.class).getBody();
    }

    @Override
    public String createCacheKey() {
        // The "login2FA." prefix keeps this key apart from the plain login's "login." key for the
        // same username.
        return "login2FA." + username;
    }
}
