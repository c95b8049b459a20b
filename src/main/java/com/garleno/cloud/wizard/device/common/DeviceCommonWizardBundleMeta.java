/*
 * Holds the string keys under which the activity and the wizard pages store values in the shared
 * data bundle. Each constant only names a key; what is stored under it, and its type, is decided
 * by the code that puts it.
 */
package com.garleno.cloud.wizard.device.common;

public class DeviceCommonWizardBundleMeta {


    public static final String SELECTED_WIFI = "KEY_SELECTED_WIFI";
    public static final String WIFI_NETWORK_PASSWORD = "KEY_WIFI_NETWORK_PASSWORD";
    public static final String MAC_ADDRESS = "KEY_MAC_ADDRESS";
    public static final String SELECTED_ROOM_ID = "KEY_SELECTED_ROOM_ID";
    public static final String SELECTED_ROOM_NAME = "KEY_SELECTED_ROOM_NAME";
    public static final String SELECTED_DEVICE_ID = "KEY_SELECTED_DEVICE_ID";
    public static final String SELECTED_DEVICE_NAME = "KEY_SELECTED_DEVICE_NAME";
    public static final String DEVICE_SEARCH_FINISHED = "KEY_DEVICE_SEARCH_FINISHED";
    public static final String DEVICE_SEARCH_JUST_ADDED = "KEY_DEVICE_SEARCH_JUST_ADDED";

    /**
     * DeviceCommonWizardActivity.initFromIntent writes the five keys starting here from the intent
     * extras it receives.
     */
    public static final String DEVICE_GROUP_TYPE = "DEVICE_GROUP_TYPE";
    public static final String LOCATION_ID = "KEY_LOCATION_ID";
    public static final String LOCATION_NAME = "KEY_LOCATION_NAME";
    public static final String DEVICE_GATEWAY_ID = "KEY_DEVICE_GATEWAY_ID";
    public static final String DEVICE_TYPE_ID = "KEY_DEVICE_TYPE_ID";
    public static final String INSTALL_CODE = "KEY_INSTALL_CODE";
    public static final String SELECTED_WIFI_NAME = "KEY_SELECTED_WIFI_NAME";
    public static final String SELECTED_WIFI_NETWORK = "KEY_SELECTED_WIFI_NETWORK";

    public static final String CAMERA_REDIRECT_ADDRESS = "CAMERA_REDIRECT_ADDRESS";
    public static final String CAMERA_MODEL = "CAMERA_MODEL";
    public static final String CAMERA_MANUFACTURER = "CAMERA_MANUFACTURER";
    public static final String CAMERA_UID = "KEY_CAMERA_UID";
    public static final String CAMERA_LOGIN = "KEY_CAMERA_LOGIN";
    public static final String CAMERA_PASSWORD = "KEY_CAMERA_PASSWORD";


    public static final String KEY_ERROR_CODE = "KEY_ERROR_CODE";
    public static final String UPDATE_DEVICE_ERROR_MESSAGE = "KEY_UPDATE_DEVICE_ERROR_MESSAGE";
    public static final String MATTER_NETWORK_TYPE = "KEY_MATTER_NETWORK_TYPE";
    /**
     * These have the same text as the activity's private extra keys, so the two flags it stores in
     * the data bundle can be read with these constants.
     */
    public static final String WITHOUT_COMMISSIONING = "KEY_WITHOUT_COMMISSIONING";
    public static final String MATTER_DEVICE = "MATTER_DEVICE";
}
