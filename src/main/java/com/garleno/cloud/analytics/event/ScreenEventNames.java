/*
 * Holds the fixed screen names reported to analytics, grouped by area of the app, and builds
 * per-device screen names at run time. The builders at the bottom share one pattern. Each looks up
 * an analytics name for a device type or device group through AnalyticsDeviceTypesNames or
 * AnalyticsDeviceGroupsNames. It joins that name to a fixed prefix or postfix with an underscore,
 * and falls back to a generic constant from this class when the lookup yields null. All members
 * are static, so no state is shared between calls.
 */
package com.garleno.cloud.analytics.event;

import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;

// Just the collection of static strings
public class ScreenEventNames {
    /**
     * Each value is the literal string sent as the screen name, so changing a value changes what
     * analytics receives, while renaming the Java field does not.
     */
    public static final String LANDING_SCREEN_NOTIFICATION_START = "landing_screen_notification_start";
    public static final String LANDING_SCREEN_REGULAR_START = "landing_screen_regular_start";

    /**
     * The builders below do not use this one; they fall back to DEVICE_DETAILS_SCREEN,
     * DEVICE_INFO_SCREEN or ADD_SENSORS_WIZARD_SCREEN instead.
     */
    public static final String UNKNOWN_SCREEN = "unknown_screen";

    public static final String PRIVACY_POLICY_SCREEN = "privacy_policy_screen";
    public static final String LOGIN_SCREEN = "login_screen";
    public static final String CREATE_ACCOUNT_SCREEN = "create_account_screen";

    public static final String AUTHENTICATION_CODE_SCREEN = "authentication_code_screen";
    public static final String PASSWORD_RECOVERY_SCREEN = "password_recovery_screen";
    public static final String LAUNCH_SCREEN = "launch_screen";
    public static final String SPLASH_SCREEN = "splash_screen";
    public static final String WELCOME_SCREEN = "welcome_screen";

    public static final String HOME_SCREEN = "home_screen";
    public static final String GATEWAYS_SCREEN = "gateways_screen";
    public static final String DEVICES_SCREEN = "devices_screen";
    public static final String RULES_SCREEN = "rules_screen";
    public static final String HISTORY_SCREEN = "history_screen";
    public static final String SCENES_SCREEN = "scenes_screen";
    public static final String ROOMS_SCREEN = "rooms_screen";

    public static final String PROFILE_SCREEN = "profile_screen";
    public static final String SESSIONS_SCREEN = "sessions_screen";
    public static final String SETTINGS_SCREEN = "settings_screen";
    public static final String ALERT_SCREEN = "alert_screen";
    public static final String ABOUT_SCREEN = "about_screen";
    public static final String CONTACT_SUPPORT_SCREEN = "contact_support_screen";
    public static final String CHANGE_PASSWORD_SCREEN = "change_password_screen";
    public static final String NOTIFICATIONS_SCREEN = "notifications_screen";
    public static final String NOTIFICATION_DETAILS_SCREEN = "notification_details_screen";
    public static final String SETTINGS_NOTIFICATIONS_SCREEN = "settings_notifications_screen";
    public static final String IN_APP_NOTIFICATION_SCREEN = "in_app_notification_screen";

    public static final String LOCATION_DETAILS_SCREEN = "location_details_screen";
    public static final String LOCATION_DETAILS_IMAGE_SCREEN = "location_details_image_screen";
    public static final String LOCATION_DETAILS_ADDRESS_SCREEN = "location_details_address_screen";
    public static final String ADD_LOCATION_WIZARD_SCREEN = "add_location_wizard_screen";
    public static final String ADD_GATEWAY_WIZARD_SCREEN = "add_gateway_wizard_screen";
    public static final String ADD_IR_AC_CONTROLLER_WIZARD_SCREEN = "add_ir_ac_controller_wizard_screen";
    public static final String ADD_SENSORS_WIZARD_SCREEN = "add_sensors_wizard_screen";
    public static final String GATEWAY_WIFI_CONFIGURE_WIZARD_SCREEN = "gateway_wifi_configure_wizard_screen";
    public static final String FOSCAM_WIZARD_SCREEN = "foscam_wizard_screen";
    public static final String FOSCAM_WIFI_CONNECTION_WIZARD_SCREEN = "foscam_wifi_connection_wizard_screen";
    public static final String FOSCAM_WIFI_CONFIGURE_WIZARD_SCREEN = "foscam_wifi_configure_wizard_screen";
    public static final String ADD_GATEWAY_TROUBLESHOOT_WIZARD_SCREEN = "add_gateway_troubleshoot_wizard_screen";
    public static final String IR_BLASTER_REMOTE_WIZARD_SCREEN = "ir_blaster_remote_wizard_screen";
    public static final String IR_BLASTER_REMOTE_EDIT_SCREEN = "ir_blaster_remote_edit_screen";
    public static final String IR_BLASTER_LEARNING_REMOTE_WIZARD_SCREEN = "ir_blaster_learning_remote_wizard_screen";

    public static final String IR_BLASTER_REMOTE_DETAILS_SCREEN = "ir_blaster_remote_details_screen";

    /**
     * These generic names are what the builders below return when no per-device name is found.
     * They follow the same pattern as the built names: "device" joined to "details_screen" or
     * "info_screen".
     */
    public static final String DEVICE_DETAILS_SCREEN = "device_details_screen";
    public static final String DEVICE_INFO_SCREEN = "device_info_screen";
    /**
     * These private pieces are used only to assemble names. Parts are joined with
     * DEFAULT_SEPARATOR, so the prefix and postfixes carry no leading or trailing underscore of
     * their own.
     */
    private static final String ADD_DEVICE_PREFIX = "add_device";
    private static final String DEFAULT_SEPARATOR = "_";
    private static final String DEVICE_DETAILS_POSTFIX = "details_screen";
    private static final String DEVICE_INFO_POSTFIX = "info_screen";

    public static final String CREATE_SCENE_SCREEN = "create_scene_screen";
    public static final String EDIT_SCENE_SCREEN = "edit_scene_screen";
    public static final String EDIT_GLOBAL_SCENE_SCREEN = "edit_global_scene_screen";
    public static final String CREATE_RULE_SCREEN = "create_rule_screen";
    public static final String EDIT_RULE_SCREEN = "edit_rule_screen";
    public static final String CREATE_WIDGET_SCREEN = "create_widget_screen";
    public static final String EDIT_WIDGET_SCREEN = "edit_widget_screen";
    public static final String WIDGET_EDIT_TEMPERATURE_SCREEN = "widget_edit_temperature_screen";

    public static final String CAMERA_PASSWORD_SETUP_SCREEN = "camera_password_setup_screen";
    public static final String CAMERA_CHANGE_PASSWORD_SCREEN = "camera_change_password_screen";

    public static final String SCHEDULE_TEMPERATURE_SCREEN = "schedule_temperature_screen";
    public static final String THERMOSTAT_SCHEDULE_DAY_SCREEN = "thermostat_schedule_day_screen";
    public static final String SMART_PLUG_SCHEDULE_SCREEN = "smart_plug_schedule_screen";
    public static final String SMART_PLUG_SCHEDULE_DAY_SCREEN = "smart_plug_schedule_day_screen";

    public static final String EUROTRONIC_THERMOSTAT_WIDGET_DETAILS_SCREEN = "eurotronic_thermostat_widget_details_screen";
    public static final String EUROTRONIC_THERMOSTAT_WIDGET_SETTINGS_SCREEN = "eurotronic_thermostat_widget_settings_screen";
    public static final String BOOLEAN_WIDGET_DETAILS_SCREEN = "boolean_widget_details_screen";
    public static final String EUROTRONIC_WIDGET_EDIT_SCHEDULE_SCREEN = "eurotronic_widget_edit_schedule_screen";

    public static final String LANDSCAPE_MOTION_CAMERA_VIDEO_SCREEN = "landscape_motion_camera_video_screen";
    public static final String PORTRAIT_MOTION_CAMERA_VIDEO_SCREEN = "portrait_motion_camera_video_screen";
    public static final String CAMERA_LIVE_STREAM_SCREEN = "camera_live_stream_screen";
    public static final String CAMERA_IMAGE_SCREEN = "camera_image_screen";
    public static final String WEB_RTC_CALL_SCREEN = "web_rtc_call_screen";



    /**
     * Unlike the builders below, this takes the device name directly with no lookup. A null name
     * gives DEVICE_INFO_SCREEN. Any other value, even a blank one, gets the separator and
     * "info_screen" appended, so "x" becomes "x_info_screen".
     */
    public static String getDeviceInfoScreenByDeviceName(String deviceName) {
        if (deviceName == null) {
            return DEVICE_INFO_SCREEN;
        }
        return deviceName + DEFAULT_SEPARATOR + DEVICE_INFO_POSTFIX;
    }

    /**
     * Builds the details screen name from the analytics name of the given device type; when that
     * lookup returns null, the generic DEVICE_DETAILS_SCREEN is used instead. With a looked-up
     * name "plug" the result is "plug_details_screen".
     */
    public static String getDeviceDetailsScreenNameByInternalId(DeviceTypeInternalIds deviceTypeInternalIds) {
        String deviceName = AnalyticsDeviceTypesNames.getDeviceTypeByInternalId(deviceTypeInternalIds);
        if (deviceName == null) {
            return DEVICE_DETAILS_SCREEN;
        }
        return deviceName + DEFAULT_SEPARATOR + DEVICE_DETAILS_POSTFIX;
    }

    /**
     * Uses the same lookup as the details variant but ends in "info_screen". For a non-null
     * looked-up name it returns the same string that getDeviceInfoScreenByDeviceName gives for
     * that name.
     */
    public static String getDeviceInfoScreenNameByInternalId(DeviceTypeInternalIds deviceTypeInternalIds) {
        String deviceName = AnalyticsDeviceTypesNames.getDeviceTypeByInternalId(deviceTypeInternalIds);
        if (deviceName == null) {
            return DEVICE_INFO_SCREEN;
        }
        return deviceName + DEFAULT_SEPARATOR + DEVICE_INFO_POSTFIX;
    }

    /**
     * Builds the add-device wizard name as "add_device", an underscore, then the device group's
     * analytics name, with no "screen" ending, so a group name "sensors" yields
     * "add_device_sensors". A null lookup falls back to ADD_SENSORS_WIZARD_SCREEN.
     */
    public static String getWizardScreenNameByDeviceGroupType(DeviceGroupType deviceGroupType) {
        String deviceName = AnalyticsDeviceGroupsNames.getDeviceGroupTypeName(deviceGroupType);
        if (deviceName == null) {
            return ADD_SENSORS_WIZARD_SCREEN;
        }
        return ADD_DEVICE_PREFIX + DEFAULT_SEPARATOR + deviceName;
    }
}
