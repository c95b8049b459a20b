/*
 * Builds the push registration of this installation; the private constructor is reached only
 * through the two static factories. Each instance reads the mobile device id and the build type
 * once, when it is built, and fixes every field then. No setters exist, so an instance cannot
 * change after it is created.
 */
package com.garleno.cloud.network.dto;

import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.AppUtilCoreKt;

/**
 * Push registration of this installation, sent in the query of PUT push. The empty form keeps the
 * device id and app name but clears the registration id, which turns push off.
 */
public class UpdatePushInfoDto {

    private String mobileDeviceId;
    private String id;
    private String name;
    private String certificateType;
    private String appShortName;

    private UpdatePushInfoDto(String id, String name) {
        // Read fresh on every construction rather than cached in this class.
        this.mobileDeviceId = AppUtilCoreKt.getMobileDeviceID();
        this.id = id;
        this.name = name;
        // Fixed for every instance, whichever factory is used.
        this.certificateType = "FCM";
        // Each named build type gets its own app short name, and any other build type falls
        // through to the default.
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
    }

    /**
     * For example, getUpdatePushInfoDto("abc") gives id "abc" and name "ANDROID", plus the device
     * id, certificate type and app short name.
     */
    public static UpdatePushInfoDto getUpdatePushInfoDto(String registrationId) {
        return new UpdatePushInfoDto(registrationId, "ANDROID");
    }

    /**
     * Clears the name as well as the id, since both are passed as empty strings.
     */
    public static UpdatePushInfoDto getEmptyUpdatePushInfoDto() {
        return new UpdatePushInfoDto("", "");
    }

    public String getMobileDeviceId() {
        return mobileDeviceId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getAppShortName() {
        return appShortName;
    }
}
