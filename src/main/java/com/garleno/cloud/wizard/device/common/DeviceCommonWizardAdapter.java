/*
 * Defines the pages of the device-adding wizard and how it moves between them. Ids 0–11 are pages
 * with a fragment and a title, while 12–14 are outcomes returned by navigation, not pages.
 * getNextFragmentId chooses the next id from the current page and the result code that page
 * reports, and getPreviousFragmentId gives a fixed back target for each page. The static isMatter
 * flag, set by the activity, changes only the title of the scan page. fillWizardGroupsPositions
 * splits the pages into numbered groups.
 */
package com.garleno.cloud.wizard.device.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments.ChooseWifiNetworkFragment;
import com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments.DeviceFillInManuallyFragment;
import com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments.DeviceInputPinCodeFragment;
import com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments.DeviceScanInstallCodeFragment;
import com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments.DeviceSelectMatterNetworkFragment;
import com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments.InputWifiPasswordFragment;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.device.common.fragments.ChooseDeviceRoomFragment;
import com.garleno.cloud.wizard.device.common.fragments.DeviceSearchFailedFragment;
import com.garleno.cloud.wizard.device.common.fragments.DeviceSearchFragment;
import com.garleno.cloud.wizard.device.common.fragments.DeviceStartInfoFragment;
import com.garleno.cloud.wizard.device.common.fragments.DeviceSuccessFragment;
import com.garleno.cloud.wizard.device.common.fragments.DeviceUpdateInfoScreen;

public class DeviceCommonWizardAdapter extends WizardBaseAdapter {
    /**
     * Static, so it is shared by all adapter instances and keeps its value across wizard runs
     * until it is reassigned.
     */
    public static boolean isMatter = false;

    public static final int DEVICE_START_INFO = 0;
    public static final int DEVICE_SELECT_MATTER_NETWORK = 1;
    public static final int DEVICE_CHOOSE_WIFI = 2;
    public static final int DEVICE_INPUT_WIFI_PASSWORD = 3;
    public static final int DEVICE_SCAN_QR_INSTALL_CODE = 4;
    public static final int DEVICE_FILL_IN_MANUALLY = 5;
    public static final int DEVICE_INPUT_PIN_CODE = 6;
    public static final int DEVICE_SEARCH = 7;
    public static final int DEVICE_SEARCH_FAILED = 8;
    public static final int CHOOSE_ROOM = 9;
    public static final int DEVICE_UPDATE_INFO = 10;
    public static final int DEVICE_SUCCESS = 11;

    /**
     * An outcome for the caller, not a page: getItem would map this id to the start page through
     * its default branch.
     */
    public static final int ADD_ANOTHER_DEVICE = 12;

    public static final int FINISH_WIZARD_WITH_ERROR = 13;
    public static final int FINISH_WIZARD = 14;

    /**
     * Equals the number of page ids 0–11, which leaves the outcome ids 12–14 outside the count.
     */
    public static final int STEP_COUNT = 12;

    public DeviceCommonWizardAdapter(FragmentManager fm) {
        super(fm, WizardType.WITH_GROUPS);
    }

    /**
     * Indexed by group number minus one. Entry k holds the position registered for group k+1.
     */
    private final static int[] lastPositions = new int[] {
            DEVICE_START_INFO, DEVICE_INPUT_WIFI_PASSWORD, DEVICE_SEARCH_FAILED, CHOOSE_ROOM, DEVICE_UPDATE_INFO, DEVICE_SUCCESS
    };

    @Override
    public void fillWizardGroupsPositions() {
        // For example, i = 1 pairs group 2 with 3 (DEVICE_INPUT_WIFI_PASSWORD), and i = 2 pairs
        // group 3 with 8 (DEVICE_SEARCH_FAILED).
        for (int i = 0; i < lastPositions.length; i++){
            addGroupPosition(i + 1, lastPositions[i]);
        }
    }

    @Override
    public Fragment getItem(int i) {
        // Each fragment receives its own page id as its index.
        switch (i) {
            case DEVICE_SELECT_MATTER_NETWORK:
                return DeviceSelectMatterNetworkFragment.getInstance(i);
            case DEVICE_CHOOSE_WIFI:
                return ChooseWifiNetworkFragment.getInstance(i);
            case DEVICE_INPUT_WIFI_PASSWORD:
                return InputWifiPasswordFragment.getInstance(i);
            case DEVICE_SCAN_QR_INSTALL_CODE:
                return DeviceScanInstallCodeFragment.getInstance(i);
            case DEVICE_FILL_IN_MANUALLY:
                return DeviceFillInManuallyFragment.getInstance(i);
            case DEVICE_INPUT_PIN_CODE:
                return DeviceInputPinCodeFragment.getInstance(i);
            case DEVICE_SEARCH:
                return DeviceSearchFragment.getInstance(i);
            case DEVICE_SEARCH_FAILED:
                return DeviceSearchFailedFragment.getInstance(i);
            case CHOOSE_ROOM:
                return ChooseDeviceRoomFragment.getInstance(i);
            case DEVICE_UPDATE_INFO:
                return DeviceUpdateInfoScreen.getInstance(i);
            case DEVICE_SUCCESS:
                return DeviceSuccessFragment.getInstance(i);
            default:
                // Any id not listed above, including 0 and outcome ids such as 12, yields the
                // start page built with id 0.
                return DeviceStartInfoFragment.getInstance(DEVICE_START_INFO);
        }
    }

    @Override
    public int getTitleForFragment(int position) {
        switch (position) {
            case DEVICE_START_INFO:
                return R.string.device_wizard_start_info_title;
            case DEVICE_SELECT_MATTER_NETWORK:
                return R.string.devices_wizard_select_matter_network_type_title;
            case DEVICE_CHOOSE_WIFI:
                return R.string.devices_wizard_select_wifi_network_title;
            case DEVICE_INPUT_WIFI_PASSWORD:
                return R.string.devices_wizard_input_wifi_password_title;
            case DEVICE_SCAN_QR_INSTALL_CODE:
                // The flag is read on each call, so the title follows the value isMatter has at
                // that moment.
                return isMatter ? R.string.devices_wizard_scan_qr_code_title
                        : R.string.devices_wizard_scan_install_code_title;
            case DEVICE_FILL_IN_MANUALLY:
                return R.string.devices_wizard_fill_in_manually_fill_in_manually_title;
            case DEVICE_INPUT_PIN_CODE:
                return R.string.devices_wizard_pin_code_title;
            case DEVICE_SEARCH:
                return R.string.device_wizard_search_title;
            case DEVICE_SEARCH_FAILED:
                return R.string.device_wizard_search_failed_title;
            case CHOOSE_ROOM:
                return R.string.device_wizard_select_room_title;
            case DEVICE_UPDATE_INFO:
                return R.string.device_wizard_update_info_title;
            case DEVICE_SUCCESS:
                return R.string.device_wizard_success_title;
            default:
                return R.string.device_wizard_title;
        }
    }

    @Override
    public int getCount() {
        return STEP_COUNT;
    }

    /**
     * From each page, one result code picks a branch and any other value takes the default path.
     * For example, a search page given SEARCH_FAILED_RESULT_CODE goes to the failed page, and
     * anything else goes to choosing a room.
     */
    @Override
    public int getNextFragmentId(int currentFragmentId, int navigationButtonType) {
        switch (currentFragmentId) {
            case DEVICE_START_INFO:
                // A Matter result goes to network-type selection. Any other value skips straight
                // to scanning.
                if (navigationButtonType == DeviceStartInfoFragment.MATER_DEVICE_RESULT_CODE) {
                    return DEVICE_SELECT_MATTER_NETWORK;
                } else {
                    return DEVICE_SCAN_QR_INSTALL_CODE;
                }
            case DEVICE_SELECT_MATTER_NETWORK:
                // Only the Wi-Fi result leads to choosing a network. Every other network type goes
                // directly to scanning.
                if (navigationButtonType == DeviceSelectMatterNetworkFragment.NETWORK_TYPE_WIFI_RESULT_CODE) {
                    return DEVICE_CHOOSE_WIFI;
                } else {
                    return DEVICE_SCAN_QR_INSTALL_CODE;
                }
            case DEVICE_CHOOSE_WIFI:
                // A result of 2 skips the password page and goes to scanning. Any other value goes
                // on to password entry.
                if (navigationButtonType == 2) {
                    return DEVICE_SCAN_QR_INSTALL_CODE;
                } else {
                    return DEVICE_INPUT_WIFI_PASSWORD;
                }
            case DEVICE_INPUT_WIFI_PASSWORD:
                // Password entry always continues to scanning, whatever the result code.
                return DEVICE_SCAN_QR_INSTALL_CODE;
            case DEVICE_SCAN_QR_INSTALL_CODE:
                // Here the test is !=, so every value other than SKIP_INSTALL_CODES_RESULT_CODE
                // leads to manual entry, unlike the == tests elsewhere.
                if (navigationButtonType != DeviceScanInstallCodeFragment.SKIP_INSTALL_CODES_RESULT_CODE) {
                    return DEVICE_FILL_IN_MANUALLY;
                } else {
                    return DEVICE_SEARCH;
                }
            case DEVICE_FILL_IN_MANUALLY:
                // For example, MATTER_INPUT_PIN_CODE_RESULT_CODE goes to the pin page (6), and any
                // other value goes to the search page (7).
                if (navigationButtonType == DeviceFillInManuallyFragment.MATTER_INPUT_PIN_CODE_RESULT_CODE) {
                    return DEVICE_INPUT_PIN_CODE;
                }
                return DEVICE_SEARCH;
            case DEVICE_INPUT_PIN_CODE:
                return DEVICE_SEARCH;
            case DEVICE_SEARCH:
                if (navigationButtonType == DeviceSearchFragment.SEARCH_FAILED_RESULT_CODE) {
                    return DEVICE_SEARCH_FAILED;
                }
                return CHOOSE_ROOM;
            case DEVICE_SEARCH_FAILED:
                if (navigationButtonType == DeviceSearchFailedFragment.RETRY_SEARCH_RESULT_CODE) {
                    // RETRY_SEARCH_RESULT_CODE restarts the flow at the start page. Anything else
                    // ends the wizard.
                    return DEVICE_START_INFO;
                }
                return FINISH_WIZARD;
            case CHOOSE_ROOM:
                // Choosing a room is always followed by the update page.
                return DEVICE_UPDATE_INFO;
            case DEVICE_UPDATE_INFO:
                // A failed update ends the wizard with outcome 13. Any other result shows the
                // success page.
                if (navigationButtonType == DeviceUpdateInfoScreen.UPDATE_FAILED_RESULT_CODE) {
                    return FINISH_WIZARD_WITH_ERROR;
                }
                return DEVICE_SUCCESS;
            case DEVICE_SUCCESS:
                // ADD_ANOTHER_DEVICE (12) is handed back to the caller instead of opening a page.
                if (navigationButtonType == DeviceSuccessFragment.ADD_ANOTHER_DEVICE_RESULT_CODE) {
                    return ADD_ANOTHER_DEVICE;
                }
                return FINISH_WIZARD;

            default:
                // Reached for outcome ids 12–14 and any other id that is not a page.
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getPreviousFragmentId(int currentFragmentId) {
        // Back targets are fixed for each page and do not follow the path actually taken. For
        // example, DEVICE_SEARCH returns to manual entry even when it was reached by skipping from
        // the scan page.
        switch (currentFragmentId) {
            case DEVICE_SELECT_MATTER_NETWORK:
            case DEVICE_SCAN_QR_INSTALL_CODE:
            case DEVICE_SEARCH_FAILED:
                return DEVICE_START_INFO;
            case DEVICE_CHOOSE_WIFI:
                return DEVICE_SELECT_MATTER_NETWORK;
            case DEVICE_INPUT_WIFI_PASSWORD:
                return DEVICE_CHOOSE_WIFI;
            case DEVICE_FILL_IN_MANUALLY:
                return DEVICE_SCAN_QR_INSTALL_CODE;
            case DEVICE_INPUT_PIN_CODE:
            case DEVICE_SEARCH:
                return DEVICE_FILL_IN_MANUALLY;
            case DEVICE_UPDATE_INFO:
                return CHOOSE_ROOM;
            default:
                // The start page, room choice, success page and any unknown id all finish the
                // wizard when back is pressed.
                return FINISH_WIZARD;
        }
    }
}
