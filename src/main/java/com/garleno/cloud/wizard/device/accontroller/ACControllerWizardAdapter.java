/*
 * Defines the twelve pages of the AC controller wizard by position and the branches between them.
 * getItem and getTitleForFragment map positions 0 to 11 to a page and its title string, and fall
 * back to the info page for any other value. getNextFragmentId picks the next position from the
 * current one and the code the page reports, and getPreviousFragmentId gives the back target. Both
 * can return FINISH_WIZARD, FINISH_WIZARD_WITH_ERROR or ADD_ANOTHER_DEVICE, which are not pages;
 * ACControllerWizardPresenter handles those.
 */
package com.garleno.cloud.wizard.device.accontroller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.device.accontroller.fragments.ACControllerBrandFragment;
import com.garleno.cloud.wizard.device.accontroller.fragments.ACControllerInfoFragment;
import com.garleno.cloud.wizard.device.accontroller.fragments.ACControllerRemoteFragment;
import com.garleno.cloud.wizard.device.accontroller.fragments.ACControllerSearchingFailedFragment;
import com.garleno.cloud.wizard.device.accontroller.fragments.ACControllerSearchingFragment;
import com.garleno.cloud.wizard.device.accontroller.fragments.ACControllerSearchingIntroFragment;
import com.garleno.cloud.wizard.device.accontroller.fragments.ACControllerTestingFragment;
import com.garleno.cloud.wizard.device.common.fragments.ChooseDeviceRoomFragment;
import com.garleno.cloud.wizard.device.common.fragments.DeviceSearchFailedFragment;
import com.garleno.cloud.wizard.device.common.fragments.DeviceSearchFragment;
import com.garleno.cloud.wizard.device.common.fragments.DeviceSuccessFragment;
import com.garleno.cloud.wizard.device.common.fragments.DeviceUpdateInfoScreen;

public class ACControllerWizardAdapter extends WizardBaseAdapter {

    /**
     * Ids 12 to 14 start right after the last page position 11, so they never collide with a page.
     * They are package-private so the presenter in this package can compare ids against them.
     */
    final static int FINISH_WIZARD = 12;
    final static int FINISH_WIZARD_WITH_ERROR = 13;
    //add another device
    final static int ADD_ANOTHER_DEVICE = 14;

    /**
     * Equals the number of page positions, 0 (START_INFO) to 11 (DEVICE_SUCCESS). If it were
     * raised without a new getItem case, the extra positions would build the default info page.
     */
    private static final int STEP_COUNT = 12;

    /**
     * These positions are the page ids used everywhere: getItem, the titles, both navigation
     * methods and the tags from WizardPresenter.getFragmentTag all take them.
     */
    private static final int START_INFO = 0;
    private static final int DEVICE_SEARCH = 1;
    private static final int DEVICE_SEARCH_FAILED = 2;
    private static final int CHOOSE_ROOM = 3;
    private static final int DEVICE_UPDATE_INFO = 4;
    private static final int CHOOSE_BRAND = 5;
    private static final int CHOOSE_REMOTE = 6;
    private static final int SEARCH_INTRO = 7;
    private static final int SEARCH = 8;
    private static final int SEARCH_FAILED = 9;
    private static final int TESTING = 10;

    private static final int DEVICE_SUCCESS = 11;

    public ACControllerWizardAdapter(FragmentManager fm) {
        super(fm, WizardType.WITH_GROUPS);
    }

    @Override
    public void fillWizardGroupsPositions() {
        super.fillWizardGroupsPositions();

        // Maps keys 1 to 8 to page positions. Positions 1, 5, 7 and 8 are not used as values.
        wizardGroupsPositions.append(1, START_INFO);
        wizardGroupsPositions.append(2, DEVICE_SEARCH_FAILED);
        wizardGroupsPositions.append(3, CHOOSE_ROOM);
        wizardGroupsPositions.append(4, DEVICE_UPDATE_INFO);
        wizardGroupsPositions.append(5, CHOOSE_REMOTE);
        wizardGroupsPositions.append(6, SEARCH_FAILED);
        wizardGroupsPositions.append(7, TESTING);
        wizardGroupsPositions.append(8, DEVICE_SUCCESS);


    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case START_INFO:
                // Each page is created with its own position as argument.
                return ACControllerInfoFragment.getInstance(START_INFO);
            case DEVICE_SEARCH:
                return DeviceSearchFragment.getInstance(DEVICE_SEARCH);
            case DEVICE_SEARCH_FAILED:
                return DeviceSearchFailedFragment.getInstance(DEVICE_SEARCH_FAILED);
            case CHOOSE_ROOM:
                return ChooseDeviceRoomFragment.getInstance(CHOOSE_ROOM);
            case DEVICE_UPDATE_INFO:
                return DeviceUpdateInfoScreen.getInstance(DEVICE_UPDATE_INFO);
            case CHOOSE_BRAND:
                return ACControllerBrandFragment.getInstance(CHOOSE_BRAND);
            case CHOOSE_REMOTE:
                return ACControllerRemoteFragment.getInstance(CHOOSE_REMOTE);
            case SEARCH_INTRO:
                return ACControllerSearchingIntroFragment.getInstance(SEARCH_INTRO);
            case SEARCH:
                return ACControllerSearchingFragment.getInstance(SEARCH);
            case SEARCH_FAILED:
                return ACControllerSearchingFailedFragment.getInstance(SEARCH_FAILED);
            case TESTING:
                return ACControllerTestingFragment.getInstance(TESTING);
            case DEVICE_SUCCESS:
                return DeviceSuccessFragment.getInstance(DEVICE_SUCCESS);
            default:
                // Positions outside 0 to 11 build the info page, which matches the default title
                // below.
                return ACControllerInfoFragment.getInstance(START_INFO);

        }
    }

    @Override
    public int getTitleForFragment(int position) {
        // Positions 0, 4 and 7 share the start info title with the default case.
        switch (position) {
            case START_INFO:
                return R.string.device_wizard_start_info_title;
            case DEVICE_SEARCH:
                return R.string.device_wizard_search_title;
            case DEVICE_SEARCH_FAILED:
                return R.string.device_wizard_search_failed_title;
            case CHOOSE_ROOM:
                return R.string.device_wizard_select_room_title;
            case DEVICE_UPDATE_INFO:
                return R.string.device_wizard_start_info_title;
            case CHOOSE_BRAND:
                return R.string.add_ir_ac_controller_brand_title;
            case CHOOSE_REMOTE:
                return R.string.add_ir_ac_controller_remote_title;
            case SEARCH_INTRO:
                return R.string.device_wizard_start_info_title;
            case SEARCH:
                return R.string.add_ir_ac_controller_searching_title;
            case SEARCH_FAILED:
                return R.string.add_ir_ac_controller_searching_failure_title;
            case TESTING:
                return R.string.add_ir_ac_controller_testing_title;
            case DEVICE_SUCCESS:
                return R.string.device_wizard_success_title;
            default:
                return R.string.device_wizard_start_info_title;
        }
    }

    @Override
    public int getCount() {
        return STEP_COUNT;
    }

    // result codes are the ones reported by the page fragments
    @Override
    public int getNextFragmentId(int currentId, int nextFragmentResultCode) {
        // nextFragmentResultCode is a code reported by the current page and is compared only for
        // equality. A code not listed for a page always takes that page's last branch.
        switch (currentId) {
            // Path with no failures: 0 START_INFO, 1 DEVICE_SEARCH, 3 CHOOSE_ROOM, 4
            // DEVICE_UPDATE_INFO, 5 CHOOSE_BRAND, 6 CHOOSE_REMOTE, 10 TESTING, then 11
            // DEVICE_SUCCESS, whose default code gives FINISH_WIZARD.
            case START_INFO:
                return DEVICE_SEARCH;
            case DEVICE_SEARCH:
                // A failed device search (1) goes to its failure page (2); any other code moves on
                // to room choice (3).
                if (nextFragmentResultCode == DeviceSearchFragment.SEARCH_FAILED_RESULT_CODE) {
                    return DEVICE_SEARCH_FAILED;
                } else {
                    return CHOOSE_ROOM;
                }
            case DEVICE_SEARCH_FAILED:
                if (nextFragmentResultCode == DeviceSearchFailedFragment.RETRY_SEARCH_RESULT_CODE) {
                    // RETRY_SEARCH_RESULT_CODE restarts from the first page. Any other code ends
                    // the wizard.
                    return START_INFO;
                } else {
                    return FINISH_WIZARD;
                }
            case CHOOSE_ROOM:
                return DEVICE_UPDATE_INFO;
            case DEVICE_UPDATE_INFO:
                // UPDATE_FAILED_RESULT_CODE leaves through FINISH_WIZARD_WITH_ERROR, which the
                // presenter turns into an error alert.
                if (nextFragmentResultCode == DeviceUpdateInfoScreen.UPDATE_FAILED_RESULT_CODE) {
                    return FINISH_WIZARD_WITH_ERROR;
                } else {
                    return CHOOSE_BRAND;
                }
            case CHOOSE_BRAND:
                // The brand page either starts the search path (7 SEARCH_INTRO, then 8 SEARCH) or,
                // for any other code, goes to manual remote choice (6).
                if (nextFragmentResultCode == ACControllerBrandFragment.START_SEARCH_RESULT_CODE) {
                    return SEARCH_INTRO;
                } else {
                    return CHOOSE_REMOTE;
                }
            case CHOOSE_REMOTE:
                // SEARCH_FAILED_RESULT_CODE is checked before START_SEARCH_RESULT_CODE; any other
                // code goes to testing (10).
                if (nextFragmentResultCode == ACControllerRemoteFragment.SEARCH_FAILED_RESULT_CODE) {
                    return SEARCH_FAILED;
                } else if (nextFragmentResultCode == ACControllerRemoteFragment.START_SEARCH_RESULT_CODE) {
                    return SEARCH_INTRO;
                } else {
                    return TESTING;
                }
            case SEARCH_INTRO:
                return SEARCH;
            case SEARCH:
                if (nextFragmentResultCode == ACControllerSearchingFragment.SEARCH_FAILED_RESULT_CODE) {
                    return SEARCH_FAILED;
                } else {
                    return TESTING;
                }
            case SEARCH_FAILED:
                // Example: CHOOSE_BRAND with START_SEARCH_RESULT_CODE gives 7, then 8.
                // SEARCH_FAILED_RESULT_CODE from 8 gives 9. From 9,
                // RESTART_CONFIGURATION_RESULT_CODE goes back to 5, and any other code ends with
                // FINISH_WIZARD.
                if (nextFragmentResultCode == ACControllerSearchingFailedFragment.RESTART_CONFIGURATION_RESULT_CODE) {
                    return CHOOSE_BRAND;
                }
                return FINISH_WIZARD;
            case TESTING:
                if (nextFragmentResultCode == ACControllerTestingFragment.CHOOSE_REMOTE_RESULT_CODE) {
                    return CHOOSE_REMOTE;
                } else if (nextFragmentResultCode == ACControllerTestingFragment.RESUME_SEARCH_RESULT_CODE) {
                    return SEARCH_INTRO;
                }

                // Any TESTING code other than CHOOSE_REMOTE_RESULT_CODE or
                // RESUME_SEARCH_RESULT_CODE counts as success.
                return DEVICE_SUCCESS;
            case DEVICE_SUCCESS:
                if (nextFragmentResultCode == DeviceSuccessFragment.ADD_ANOTHER_DEVICE_RESULT_CODE) {
                    // ADD_ANOTHER_DEVICE makes the presenter open the device wizard start screen
                    // for the same location.
                    return ADD_ANOTHER_DEVICE;
                } else {
                    return FINISH_WIZARD;
                }
        }

        // Reached only when currentId is not a page position, such as one of the ids 12 to 14,
        // since every listed case returns inside the switch.
        return FINISH_WIZARD;
    }

    @Override
    public int getPreviousFragmentId(int currentId) {
        // Back targets skip the pages that only report results. TESTING goes to CHOOSE_BRAND
        // rather than to the remote or search pages that led to it, and SEARCH_FAILED goes to
        // SEARCH_INTRO.
        switch (currentId) {
            case DEVICE_SEARCH:
            case DEVICE_SEARCH_FAILED:
                return START_INFO;
            case DEVICE_UPDATE_INFO:
                return CHOOSE_ROOM;
            case CHOOSE_BRAND:
                return DEVICE_UPDATE_INFO;
            case CHOOSE_REMOTE:
            case SEARCH_INTRO:
                return CHOOSE_BRAND;
            case SEARCH:
            case SEARCH_FAILED:
                return SEARCH_INTRO;
            case TESTING:
                return CHOOSE_BRAND;
        }
        // START_INFO, CHOOSE_ROOM, DEVICE_SUCCESS and any unknown id have no back target and get
        // FINISH_WIZARD, which ACControllerWizardPresenter.switchToFragment turns into closing the
        // wizard.
        return FINISH_WIZARD;
    }
}
