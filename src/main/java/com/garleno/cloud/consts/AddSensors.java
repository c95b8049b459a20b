/*
 * Holds the string keys and event names used by the add-sensor flow, grouped by device kind.
 * Parameter keys are literal strings. Event names mark steps and outcomes, such as a search ending
 * with devices, with none, or with an error. Nothing here runs logic; the class only supplies
 * constants. Every event name is the class's canonical name plus a dot and a suffix, and it is
 * computed when the class initializes.
 */
package com.garleno.cloud.consts;

public final class AddSensors {
    /**
     * Private and empty, so the class serves only as a holder for its static fields and can't be
     * instantiated.
     */
    private AddSensors() {/* no-op */}


    // ####### PARAMETERS #######
    public static final String PARAMETER_EXCEPTION = "ADD_SENSOR_PARAM_EXCEPTION";
    /**
     * These keys are compile-time constants, so they are copied into calling classes when those
     * classes are compiled, and a changed value takes effect there only after they are rebuilt.
     * Most keys in this group share the ADD_SENSOR_PARAM_ prefix.
     */
    public static final String PARAMETER_LOCATION_NAME = "ADD_SENSOR_PARAM_LOCATION_NAME";
    public static final String PARAMETER_LOCATION_ID = "ADD_SENSOR_PARAM_LOCATION_ID";
    public static final String PARAMETER_FOR_SPECIFIC_GW = "ADD_SENSOR_PARAM_FOR_SPECIFIC_GW";
    public static final String PARAMETER_GATEWAY_SERIAL = "ADD_SENSOR_PARAM_GATEWAY_SERIAL";
    public static final String PARAMETER_GATEWAY_ID = "ADD_SENSOR_PARAM_GATEWAY_ID";
    public static final String PARAMETER_ROOM_NAME = "ADD_SENSOR_PARAM_ROOM_NAME";
    public static final String PARAMETER_ROOM_ID = "ADD_SENSOR_PARAM_ROOM_ID";
    public static final String PARAMETER_SENSOR_ID = "ADD_SENSOR_PARAM_SENSOR_ID";
    public static final String PARAMETER_SENSOR_JUST_ADDED = "ADD_SENSOR_PARAM_SENSOR_JUST_ADDED";
    public static final String PARAMETER_NEW_NAME = "ADD_SENSOR_PARAM_NEW_NAME";
    /**
     * The value ends in DEVICE_TYPE_ID rather than matching the constant name, so anything that
     * reads the raw string must use the value shown here.
     */
    public static final String DEVICE_GROUP_TYPE = "ADD_SENSOR_PARAM_DEVICE_TYPE_ID";

    /**
     * Camera keys use the longer ADD_SENSOR_PARAMETER_ prefix; keys are matched only by exact
     * text, so the two prefixes never collide.
     */
    public static final String PARAMETER_CAMERA_MANUFACTURER = "ADD_SENSOR_PARAMETER_CAMERA_MANUFACTURER";
    public static final String PARAMETER_CAMERA_MODEL = "ADD_SENSOR_PARAMETER_CAMERA_MODEL";
    public static final String PARAMETER_CAMERA_REDIRECT_ADDRESS = "ADD_SENSOR_PARAMETER_CAMERA_REDIRECT_ADDRESS";
    public static final String PARAMETER_CAMERA_LOGIN = "ADD_SENSOR_PARAMETER_CAMERA_LOGIN";
    public static final String PARAMETER_CAMERA_PASSWORD = "ADD_SENSOR_PARAMETER_CAMERA_PASSWORD";

    public static final String PARAMETER_AC_CONTROLLER_BRAND = "ADD_SENSOR_AC_CONTROLLER_BRAND";
    public static final String PARAMETER_AC_CONTROLLER_REMOTE = "ADD_SENSOR_AC_CONTROLLER_REMOTE";
    /**
     * These two keys use their own constant names as values, without the ADD_SENSOR prefix used by
     * the neighbouring AC keys.
     */
    public static final String PARAMETER_AC_CONTROLLER_CONFIGURATION_FAILED_MESSAGE =
            "PARAMETER_AC_CONTROLLER_CONFIGURATION_FAILED_MESSAGE";
    public static final String PARAMETER_AC_CONTROLLER_CONFIGURATION_FAILED_HINT =
            "PARAMETER_AC_CONTROLLER_CONFIGURATION_FAILED_HINT";
    public static final String PARAMETER_AC_CONTROLLER_RESUME_SEARCH = "ADD_SENSOR_AC_CONTROLLER_RESUME_SEARCH";

    /**
     * Differs from PARAMETER_CAMERA_MANUFACTURER, so a general manufacturer and a camera
     * manufacturer are held under separate keys.
     */
    public static final String PARAMETER_MANUFACTURER = "PARAMETER_MANUFACTURER";

    /**
     * Replacement keys share the REPLACE_SENSOR_ prefix. This first value ends in WIZARD, while
     * the others end in DEVICE_ plus a field, so each key is unique.
     */
    public static final String PARAMETER_REPLACEABLE_DEVICE = "REPLACE_SENSOR_WIZARD";
    public static final String PARAMETER_REPLACEABLE_DEVICE_NAME = "REPLACE_SENSOR_DEVICE_NAME";
    public static final String PARAMETER_REPLACEABLE_DEVICE_ROOM_NAME = "REPLACE_SENSOR_DEVICE_ROOM_NAME";
    public static final String PARAMETER_REPLACEABLE_DEVICE_TYPE_ID = "REPLACE_SENSOR_DEVICE_TYPE_ID";
    public static final String PARAMETER_REPLACEABLE_DEVICE_ID = "REPLACE_SENSOR_DEVICE_ID";

    /**
     * Thermostat keys use their constant names as values and cover the widget id, the two
     * temperatures, and separate weekday and weekend intervals.
     */
    public static final String PARAMETER_EUROTRONIC_THERMOSTAT_WIDGET_ID = "PARAMETER_EUROTRONIC_THERMOSTAT_WIDGET_ID";
    public static final String PARAMETER_EUROTRONIC_THERMOSTAT_SAVING_TEMPERATURE = "PARAMETER_EUROTRONIC_THERMOSTAT_SAVING_TEMPERATURE";
    public static final String PARAMETER_EUROTRONIC_THERMOSTAT_COMFORT_TEMPERATURE = "PARAMETER_EUROTRONIC_THERMOSTAT_COMFORT_TEMPERATURE";
    public static final String PARAMETER_EUROTRONIC_THERMOSTAT_WEEKDAY_INTERVALS = "PARAMETER_EUROTRONIC_THERMOSTAT_WEEKDAY_INTERVALS";
    public static final String PARAMETER_EUROTRONIC_THERMOSTAT_WEEKEND_INTERVALS = "PARAMETER_EUROTRONIC_THERMOSTAT_WEEKEND_INTERVALS";

    // Constants
    public static final String EVENT_CANCEL_WIZARD = AddSensors.class.getCanonicalName() + ".EVENT_CANCEL_WIZARD";
    /**
     * Event names are built as AddSensors.class.getCanonicalName() plus a suffix, so this one is
     * com.garleno.cloud.consts.AddSensors.EVENT_START_AGAIN_WIZARD. The value comes from a method
     * call, so it is not a compile-time constant. It is set at class initialization, it can't be a
     * switch case label, and it changes if the class is moved or renamed.
     */
    public static final String EVENT_START_AGAIN_WIZARD = AddSensors.class.getCanonicalName() + ".EVENT_START_AGAIN_WIZARD";

    public static final String EVENT_SENSOR_TYPE_SELECTED = AddSensors.class.getCanonicalName() + ".EVENT_SENSOR_TYPE_SELECTED";
    public static final String EVENT_STARTED = AddSensors.class.getCanonicalName() + ".EVENT_STARTED";
    /**
     * The suffix here drops the EVENT_ prefix, so the value ends in .DEVICE_INFO_SHOWED.
     */
    public static final String EVENT_DEVICE_INFO_SHOWED = AddSensors.class.getCanonicalName() + ".DEVICE_INFO_SHOWED";
    public static final String EVENT_GW_SELECTED = AddSensors.class.getCanonicalName() + ".EVENT_GW_SELECTED";

    /**
     * A search has a start event and four separate end events: cancelled, finished with devices,
     * finished with none, or finished with an error. This gives each outcome its own name.
     */
    public static final String EVENT_SEARCH_STARTED = AddSensors.class.getCanonicalName() + ".EVENT_SEARCH_STARTED";
    public static final String EVENT_SEARCH_CANCELLED = AddSensors.class.getCanonicalName() + ".EVENT_SEARCH_CANCELLED";
    public static final String EVENT_SEARCH_FINISHED_WITH_SUCCESS = AddSensors.class.getCanonicalName() + ".EVENT_SEARCH_FINISHED_WITH_SUCCESS";
    public static final String EVENT_SEARCH_FINISHED_WITH_NO_DEVS = AddSensors.class.getCanonicalName() + ".EVENT_SEARCH_FINISHED_WITH_NO_DEVS";
    public static final String EVENT_SEARCH_FINISHED_WITH_ERROR = AddSensors.class.getCanonicalName() + ".EVENT_SEARCH_FINISHED_WITH_ERROR";

    public static final String EVENT_SENSOR_SELECTED = AddSensors.class.getCanonicalName() + ".EVENT_SENSOR_SELECTED";
    public static final String EVENT_ROOM_SELECTED = AddSensors.class.getCanonicalName() + ".EVENT_ROOM_SELECTED";

    /**
     * A request-info update has one start event and two end events, one for success and one for
     * error.
     */
    public static final String EVENT_REQ_INFO_UPDATE_STARTED = AddSensors.class.getCanonicalName() + ".EVENT_REQ_INFO_UPDATE_STARTED";
    public static final String EVENT_REQ_INFO_UPDATE_FINISHED_WITH_SUCCESS = AddSensors.class.getCanonicalName() + ".EVENT_REQ_INFO_UPDATE_FINISHED_WITH_SUCCESS";
    public static final String EVENT_REQ_INFO_UPDATE_FINISHED_WITH_ERROR = AddSensors.class.getCanonicalName() + ".EVENT_REQ_INFO_UPDATE_FINISHED_WITH_ERROR";

    public static final String EVENT_SENSOR_INFO_NAME_CHANGED = AddSensors.class.getCanonicalName() + ".EVENT_SENSOR_INFO_NAME_CHANGED";

    public static final String EVENT_MANUFACTURER_SELECTED = AddSensors.class.getCanonicalName() + ".EVENT_MANUFACTURER_SELECTED";

    /**
     * General navigation events: retry a search, step back, and block or unblock the screen.
     */
    public static final String EVENT_RETRY_SEARCH = AddSensors.class.getCanonicalName() + ".EVENT_RETRY_SEARCH";
    public static final String EVENT_MOVE_BACK = AddSensors.class.getCanonicalName() + ".EVENT_MOVE_BACK";
    public static final String EVENT_BLOCK_SCREEN = AddSensors.class.getCanonicalName() + ".EVENT_BLOCK_SCREEN";
    public static final String EVENT_UNBLOCK_SCREEN = AddSensors.class.getCanonicalName() + ".EVENT_UNBLOCK_SCREEN";

    /**
     * Camera events cover restarting, scanning a code and a scan error, entering or changing
     * credentials, and connection success or failure.
     */
    public static final String EVENT_CAMERA_RESTART_WIZARD = AddSensors.class.getCanonicalName() + ".EVENT_CAMERA_RESTART_WIZARD";
    public static final String EVENT_CAMERA_START_SCAN = AddSensors.class.getCanonicalName() + ".EVENT_CAMERA_START_SCAN";
    public static final String EVENT_CAMERA_SCAN_CODE_ERROR = AddSensors.class.getCanonicalName() + ".EVENT_CAMERA_SCAN_CODE_ERROR";
    public static final String EVENT_CAMERA_CREDENTIALS_ENTERED = AddSensors.class.getCanonicalName() + ".EVENT_CAMERA_CREDENTIALS_ENTERED";
    public static final String EVENT_CAMERA_CREDENTIALS_CHANGED = AddSensors.class.getCanonicalName() + ".EVENT_CAMERA_CREDENTIALS_CHANGED";
    public static final String EVENT_CAMERA_CONNECT_SUCCESS = AddSensors.class.getCanonicalName() + ".EVENT_CAMERA_CONNECT_SUCCESS";
    public static final String EVENT_CAMERA_CONNECT_FAIL = AddSensors.class.getCanonicalName() + ".EVENT_CAMERA_CONNECT_FAIL";
    public static final String EVENT_MOTION_CAMERA_CHANGE_CREDENTIALS = AddSensors.class.getCanonicalName() + ".EVENT_MOTION_CAMERA_CHANGE_CREDENTIALS";
    /**
     * The suffix begins with a space after the dot, giving AddSensors.
     * EVENT_MOTION_CAMERA_CREDENTIALS_CHANGED, so code that matches the literal text must include
     * that space.
     */
    public static final String EVENT_MOTION_CAMERA_CREDENTIALS_CHANGED = AddSensors.class.getCanonicalName() + ". EVENT_MOTION_CAMERA_CREDENTIALS_CHANGED";

    public static final String EVENT_AC_CONTROLLER_SELECT_BRAND = AddSensors.class.getCanonicalName() + ".EVENT_AC_CONTROLLER_SELECT_BRAND";
    /**
     * Like the motion-camera event above, this value has a space after the dot, before
     * EVENT_AC_CONTROLLER_SELECT_REMOTE.
     */
    public static final String EVENT_AC_CONTROLLER_SELECT_REMOTE = AddSensors.class.getCanonicalName() + ". EVENT_AC_CONTROLLER_SELECT_REMOTE";
    public static final String EVENT_AC_CONTROLLER_SCAN = AddSensors.class.getCanonicalName() + ".EVENT_AC_CONTROLLER_SCAN";
    public static final String EVENT_AC_CONTROLLER_INIT_SCAN = AddSensors.class.getCanonicalName() + ".EVENT_AC_CONTROLLER_INIT_SCAN";
    public static final String EVENT_AC_CONTROLLER_SCAN_FINISHED = AddSensors.class.getCanonicalName() + ".EVENT_AC_CONTROLLER_SCAN_FINISHED";
    public static final String EVENT_AC_CONTROLLER_TESTING = AddSensors.class.getCanonicalName() + ".EVENT_AC_CONTROLLER_TESTING";
    public static final String EVENT_AC_CONTROLLER_RESTART_CONFIGURATION = AddSensors.class.getCanonicalName() + ".EVENT_AC_CONTROLLER_RESTART_CONFIGURATION";

    /**
     * Device replacement has two events here: one to start and one for a successful request.
     */
    public static final String EVENT_REPLACE_DEVICES = AddSensors.class.getCanonicalName() + ".EVENT_REPLACE_DEVICES";
    public static final String EVENT_REPLACE_DEVICE_REQ_FINISHED_WITH_SUCCESS = AddSensors.class.getCanonicalName() + ".EVENT_REPLACE_DEVICE_REQ_FINISHED_WITH_SUCCESS";

    /**
     * Thermostat setup events mark the child lock and each of the two temperatures being set.
     */
    public static final String EVENT_EUROTRONIC_THERMOSTAT_CHILDLOCK_SET = AddSensors.class.getCanonicalName() + ".EVENT_EUROTRONIC_THERMOSTAT_CHILDLOCK_SET";
    public static final String EVENT_EUROTRONIC_THERMOSTAT_COMFORT_TEMPERATURE_SET = AddSensors.class.getCanonicalName() + ".EVENT_EUROTRONIC_THERMOSTAT_COMFORT_TEMPERATURE_SET";
    public static final String EVENT_EUROTRONIC_THERMOSTAT_SAVING_TEMPERATURE_SET = AddSensors.class.getCanonicalName() + ".EVENT_EUROTRONIC_THERMOSTAT_SAVING_TEMPERATURE_SET";

    /**
     * Schedule events carry a weekday in the suffix, MON here and SUN below, spelled exactly as in
     * the constant name.
     */
    public static final String EVENT_EUROTRONIC_THERMOSTAT_SCHELDULE_DETAILS_MON_SET =
            AddSensors.class.getCanonicalName() + ".EVENT_EUROTRONIC_THERMOSTAT_SCHELDULE_DETAILS_MON_SET";

    public static final String EVENT_EUROTRONIC_THERMOSTAT_SCHELDULE_DETAILS_SUN_SET =
            AddSensors.class.getCanonicalName() + ".EVENT_EUROTRONIC_THERMOSTAT_SCHELDULE_DETAILS_SUN_SET";

}
