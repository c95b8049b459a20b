/*
 * Logs a user in by POSTing a LoginDto built from the credentials and this device's details:
 * device id, push registration, app short name, app version, platform and OS version. An optional
 * one-time code can be added. The server's LoginResponseDto body is returned.
 */
package com.garleno.cloud.network.request;

import android.content.Context;

import com.garleno.cloud.R;
import com.garleno.cloud.network.dto.LoginDto;
import com.garleno.cloud.network.dto.LoginResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.AppUtilCoreKt;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.notification.PushNotificationUtil;

public class LoginRequest extends BaseCloudRequest<LoginResponseDto> implements CacheKeyCreator {

    private final String username;
    private final String pass;
    private final Context context;
    private final String code;

    /**
     * Same as the four-argument constructor with a null code, so no one-time code is sent.
     */
    public LoginRequest(Context context, String username, String pass) {
        this(context, username, pass, null);
    }

    public LoginRequest(Context context, String username, String pass, String code) {
        super(LoginResponseDto.class, "login");
        this.context = context;
        this.username = username;
        this.pass = pass;
        this.code = code;
    }

    @Override
    public LoginResponseDto loadDataFromNetwork() {
        LoginDto message = new LoginDto(username, pass);
        message.setMobileDeviceId(AppUtilCoreKt.getMobileDeviceID());
        // The push registration is fetched through the context at request time and passed through
        // takeOrEmpty before it is set.
        message.setPushId(StringUtilCoreKt.takeOrEmpty(PushNotificationUtil.registerAndReturnRegistrationId(context)));
        message.setPushName("ANDROID");

        String appShortName;
        // Three build types each map to their own app short name, and any other build type falls
        // to the default branch.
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

        // Sent as "<app name> <version name>": the app name comes from the string resource,
        // separated from the version name by one space.
        message.setAppVersion(String.format("%s %s", context.getString(R.string.app_name), AppUtilCoreKt.getAppVersionName(context)));
        message.setPlatform(AppUtilCoreKt.getPlatform());
        message.setOsVersion(AppUtilCoreKt.getOsVersion());

        // The one-time code is set only when one was given; otherwise that field is left
        // untouched.
        if (code != null) {
            message.setOneTimeCode(code);
        }

        return getRestTemplate().postForEntity(requestUrl, message, LoginResponseDto.class).getBody();
    }

    @Override
    public String createCacheKey() {
        // The key depends only on the username, so two logins for the same user share a key.
        return "login." + username;
    }
}
