/*
 * Defines the step graph of the Foscam wizard. Fragment ids 0 to 10 are also the pager positions
 * for getItem and the title lookup, while larger ids are pseudo-steps that the presenter turns
 * into activity launches or wizard exit instead of pages. getNextFragmentId picks the next id from
 * the current id and the result code a step reports, and getPreviousFragmentId gives the
 * back-navigation target. fillWizardGroupsPositions supplies group positions for the WITH_GROUPS
 * wizard type set in the constructor. Result codes not declared here, such as OPERATION_ERROR and
 * OPERATION_TRY_AGAIN, come from the base adapters.
 */
package com.garleno.cloud.wizard.device.foscam;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.device.common.fragments.ChooseDeviceRoomFragment;
import com.garleno.cloud.wizard.device.common.fragments.DeviceSuccessFragment;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamChangeCredentialsFragment;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamConnectionErrorFragment;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamLoginFragment;
import com.garleno.cloud.wizard.device.foscam.fragments.FoscamCheckConnectionFragment;
import com.garleno.cloud.wizard.device.foscam.fragments.FoscamInfoFragment;
import com.garleno.cloud.wizard.device.foscam.fragments.FoscamScanCodeErrorFragment;
import com.garleno.cloud.wizard.device.foscam.fragments.FoscamUpdateInfoFragment;
import com.garleno.cloud.wizard.device.foscam.fragments.FoscamWifiSettingFragment;
import com.garleno.cloud.wizard.device.foscam.fragments.SelectConnectionTypeFragment;
import com.garleno.cloud.wizard.device.foscam.wificonnection.fragments.WifiConnectionInfoFragment;

public class FoscamWizardAdapter extends FoscamCommonAdapter {

    // Fragments ID
    private static final int INFO = 0;
    /**
     * Ids must stay within 0 to STEP_COUNT minus 1 and match the cases in getItem, because they
     * are also pager positions.
     */
    private static final int QR_CODE_ERROR = 1;
    private static final int SETUP_METHOD = 2;
    private static final int LOGIN = 3;
    private static final int SEARCH = 4;
    private static final int SEARCH_FAILED = 5;
    private static final int CHANGE_PASSWORD = 6;
    private static final int WIFI_SETUP = 7;
    private static final int ROOM = 8;
    private static final int CHANGE_CREDENTIALS = 9;
    private static final int DEVICE_SUCCESS = 10;
    // END - Fragments ID
    public static final int STEP_COUNT = 11;
    /**
     * Pseudo-step ids start at STEP_COUNT so they never collide with a page position; the activity
     * and presenter route on them instead of showing a fragment.
     */
    public static final int START_WIFI_CONNECTION_WIZARD = 11;
    public static final int START_WIFI_CONFIGURATION_WIZARD = 12;
    public static final int FINISH_WIZARD = 13;
    public static final int END_WIZARD = 14;
    /**
     * Result codes that steps report to steer getNextFragmentId; OPERATION_ADD_ANOTHER_DEVICE is
     * also returned as a next id and handled by the presenter.
     */
    public static final int OPERATION_WIFI_CONNECTION = 102;
    public static final int OPERATION_WIFI_CONFIGURATION = 103;
    public static final int OPERATION_ADD_ANOTHER_DEVICE = 104;

    public FoscamWizardAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, WizardBaseAdapter.WizardType.WITH_GROUPS);
    }

    @Override
    public void fillWizardGroupsPositions() {
        // Base entries are added first, then one per step with these values: QR_CODE_ERROR 0,
        // SETUP_METHOD 1, LOGIN 2, and through the LOGIN offsets SEARCH 6, SEARCH_FAILED 7,
        // CHANGE_PASSWORD 8, WIFI_SETUP 9 and ROOM 10; these lines produce no value 3 to 5.
        super.fillWizardGroupsPositions();
        wizardGroupsPositions.append(QR_CODE_ERROR, INFO);
        wizardGroupsPositions.append(SETUP_METHOD, INFO + 1);
        wizardGroupsPositions.append(LOGIN, INFO + 2);
        wizardGroupsPositions.append(SEARCH, LOGIN + 3);
        wizardGroupsPositions.append(SEARCH_FAILED, LOGIN + 4);
        wizardGroupsPositions.append(CHANGE_PASSWORD, LOGIN + 5);
        wizardGroupsPositions.append(WIFI_SETUP, LOGIN + 6);
        wizardGroupsPositions.append(ROOM, LOGIN + 7);

    }

    @Override
    public int getNextFragmentId(int fragmentId, int resultCode) {
        // Each case returns a page id, a pseudo-step id, or FINISH_WIZARD, and unknown ids also
        // give FINISH_WIZARD. Example: SETUP_METHOD with OPERATION_WIFI_CONNECTION gives
        // START_WIFI_CONNECTION_WIZARD (11), and that step's later OPERATION_SUCCESS gives ROOM.
        switch (fragmentId) {
            case INFO:
                if (resultCode == OPERATION_ERROR) {
                    return QR_CODE_ERROR;
                }
                return SETUP_METHOD;
            case QR_CODE_ERROR:
                if (resultCode == OPERATION_TRY_AGAIN) {
                    return INFO;
                }
                return FINISH_WIZARD;
            case SETUP_METHOD:
                // Any other result code from the method choice goes to manual login.
                if (resultCode == OPERATION_WIFI_CONNECTION) {
                    return START_WIFI_CONNECTION_WIZARD;
                }
                return LOGIN;
            // OPERATION_ERROR is the code onActivityResult sends on cancel or missing extras, so
            // the user lands back on the method choice.
            case START_WIFI_CONNECTION_WIZARD:
                if (resultCode == OPERATION_ERROR) {
                    return SETUP_METHOD;
                }
                return ROOM;
            // A configuration error goes back to the Wi-Fi setting page, the step this path
            // started from, not to the method choice.
            case START_WIFI_CONFIGURATION_WIZARD:
                if (resultCode == OPERATION_ERROR) {
                    return WIFI_SETUP;
                }
                return ROOM;
            case LOGIN:
                if (resultCode == OPERATION_FINISH) {
                    return FINISH_WIZARD;
                }
                return SEARCH;
            case SEARCH:
                // OPERATION_SUCCESS goes to Wi-Fi setup, OPERATION_LOGIN_ERROR back to login,
                // OPERATION_CHANGE_CREDENTIALS to a credentials change; any other code counts as a
                // failed search.
                if (resultCode == OPERATION_SUCCESS) {
                    return WIFI_SETUP;
                }
                if (resultCode == OPERATION_LOGIN_ERROR) {
                    return LOGIN;
                }
                if (resultCode == OPERATION_CHANGE_CREDENTIALS) {
                    return CHANGE_PASSWORD;
                }
                return SEARCH_FAILED;
            // Retry restarts from the setup method choice, not from login.
            case SEARCH_FAILED:
                if (resultCode == OPERATION_TRY_AGAIN) {
                    return SETUP_METHOD;
                }
                return FINISH_WIZARD;
            case CHANGE_PASSWORD:
                return WIFI_SETUP;
            case WIFI_SETUP:
                // Choosing Wi-Fi configuration leaves the pager for the external activity; any
                // other code goes straight to room selection.
                if (resultCode == OPERATION_WIFI_CONFIGURATION) {
                    return START_WIFI_CONFIGURATION_WIZARD;
                }
                return ROOM;
            // Room always leads to the update-info page, whatever the result code.
            case ROOM:
                return CHANGE_CREDENTIALS;
            case CHANGE_CREDENTIALS:
                if (resultCode == OPERATION_FINISH) {
                    return FINISH_WIZARD;
                }
                return DEVICE_SUCCESS;
            case DEVICE_SUCCESS:
                // ADD_ANOTHER_DEVICE_RESULT_CODE starts another device wizard; anything else ends
                // this one.
                if(resultCode == DeviceSuccessFragment.ADD_ANOTHER_DEVICE_RESULT_CODE){
                    return OPERATION_ADD_ANOTHER_DEVICE;
                }
                return END_WIZARD;
            default:
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getPreviousFragmentId(int fragmentId) {
        // Pages without a case here, such as INFO, ROOM and DEVICE_SUCCESS, and every pseudo-step,
        // map to FINISH_WIZARD.
        switch (fragmentId) {
            case QR_CODE_ERROR:
            case SETUP_METHOD:
                return INFO;
            case LOGIN:
                return SETUP_METHOD;
            case SEARCH:
                return LOGIN;
            case SEARCH_FAILED:
            case CHANGE_PASSWORD:
            // Wi-Fi setting goes back to the search step even when it was reached through
            // CHANGE_PASSWORD.
            case WIFI_SETUP:
                return SEARCH;
            case CHANGE_CREDENTIALS:
                return ROOM;
            default:
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getCount() {
        // Eleven pages, matching ids 0 to 10.
        return STEP_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment gets its own id as its argument; positions outside 0 to 10 get a
        // WifiConnectionInfoFragment with id 0.
        switch (position) {
            case INFO:
                return FoscamInfoFragment.getInstance(INFO);
            case QR_CODE_ERROR:
                return FoscamScanCodeErrorFragment.getInstance(QR_CODE_ERROR);
            case SETUP_METHOD:
                return SelectConnectionTypeFragment.getInstance(SETUP_METHOD);
            case LOGIN:
                return FoscamLoginFragment.getInstance(LOGIN);
            case SEARCH:
                return FoscamCheckConnectionFragment.getInstance(SEARCH);
            case SEARCH_FAILED:
                return FoscamConnectionErrorFragment.getInstance(SEARCH_FAILED);
            case CHANGE_PASSWORD:
                return FoscamChangeCredentialsFragment.getInstance(CHANGE_PASSWORD);
            case WIFI_SETUP:
                return FoscamWifiSettingFragment.getInstance(WIFI_SETUP);
            case ROOM:
                return ChooseDeviceRoomFragment.getInstance(ROOM);
            case CHANGE_CREDENTIALS:
                return FoscamUpdateInfoFragment.getInstance(CHANGE_CREDENTIALS);
            case DEVICE_SUCCESS:
                return DeviceSuccessFragment.getInstance(DEVICE_SUCCESS);
            default:
                return WifiConnectionInfoFragment.getInstance(0);
        }
    }

    @Override
    public int getTitleForFragment(int fragmentId) {
        // Returns string resource ids; unlisted ids, pseudo-steps included, fall back to the
        // add-sensor title.
        switch (fragmentId) {
            case INFO:
                return R.string.add_sensor_title;
            case QR_CODE_ERROR:
                return R.string.add_gateway_error_already_registered;
            case SETUP_METHOD:
                return R.string.add_foscam_select_connection_type_title;
            case LOGIN:
                return R.string.add_ip_camera_credentials_title;
            case SEARCH:
                return R.string.device_wizard_search_title;
            case SEARCH_FAILED:
                return R.string.device_wizard_search_failed_title;
            case CHANGE_PASSWORD:
                return R.string.add_ip_camera_change_credentials_title;
            case WIFI_SETUP:
                return R.string.add_foscam_wifi_setting_title;
            case ROOM:
                return R.string.device_wizard_select_room_title;
            case CHANGE_CREDENTIALS:
                return R.string.device_wizard_update_info_title;
            case DEVICE_SUCCESS:
                return R.string.device_wizard_success_title;
            default:
                return R.string.add_sensor_title;
        }
    }
}
