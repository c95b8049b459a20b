/*
 * Defines the six steps of the device replacement wizard, maps each step id to its fragment and
 * title string, and chooses the next and previous step. Ids 0 to 5 are page positions.
 * FINISH_WIZARD (6) and DEVICE_SEARCH_FINISHED (202) are never pages; they are signals that
 * ReplaceDeviceWizardPresenter turns into a real step or into closing the wizard. The group table
 * gives the base adapter a step position for each group number.
 */
package com.garleno.cloud.wizard.device.replace;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.device.common.fragments.DeviceSearchFailedFragment;
import com.garleno.cloud.wizard.device.common.fragments.DeviceSearchFragment;
import com.garleno.cloud.wizard.device.replace.fragments.ReplaceDeviceInfoFragment;
import com.garleno.cloud.wizard.device.replace.fragments.ReplaceDeviceSuccessFragment;
import com.garleno.cloud.wizard.device.replace.fragments.ReplaceDeviceUpdateInfoFragment;
import com.garleno.cloud.wizard.device.replace.fragments.ReplaceExistingDeviceFragment;

public class ReplaceDeviceWizardAdapter extends WizardBaseAdapter {
    /**
     * FINISH_WIZARD equals this count, so it can never be a valid page position.
     */
    private static final int STEP_COUNT = 6;
    private static final int START_INFO = 0;
    private static final int DEVICE_SEARCH = 1;
    private static final int DEVICE_SEARCH_FAILED = 2;
    /**
     * These ids are package-private so the presenter can compare against them and switch to them.
     */
    static final int REPLACE_EXISTING_DEVICE = 3;
    static final int REPLACE_UPDATE_INFO = 4;
    private static final int REPLACE_SUCCESS = 5;

    static final int FINISH_WIZARD = 6;
    /**
     * Lies outside 0 to 5, so it only has meaning for the presenter, which swaps it for a real
     * step.
     */
    static final int DEVICE_SEARCH_FINISHED = 202;

    public ReplaceDeviceWizardAdapter(FragmentManager fm) {
        // WITH_GROUPS makes the base adapter use the group table that fillWizardGroupsPositions
        // fills.
        super(fm, WizardType.WITH_GROUPS);
    }

    @Override
    public void fillWizardGroupsPositions() {
        super.fillWizardGroupsPositions();
        // Groups 1 to 4 map to the start, search-failed, update-info and success steps.
        // DEVICE_SEARCH and REPLACE_EXISTING_DEVICE are not listed as any group's position.
        wizardGroupsPositions.append(1, START_INFO);
        wizardGroupsPositions.append(2, DEVICE_SEARCH_FAILED);
        wizardGroupsPositions.append(3, REPLACE_UPDATE_INFO);
        wizardGroupsPositions.append(4, REPLACE_SUCCESS);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case START_INFO:
                return ReplaceDeviceInfoFragment.getInstance(START_INFO);
            case DEVICE_SEARCH:
                return DeviceSearchFragment.getInstance(DEVICE_SEARCH);
            case DEVICE_SEARCH_FAILED:
                return DeviceSearchFailedFragment.getInstance(DEVICE_SEARCH_FAILED);
            case REPLACE_EXISTING_DEVICE:
                return ReplaceExistingDeviceFragment.getInstance(REPLACE_EXISTING_DEVICE);
            case REPLACE_UPDATE_INFO:
                return ReplaceDeviceUpdateInfoFragment.getInstance(REPLACE_UPDATE_INFO);
            case REPLACE_SUCCESS:
                return ReplaceDeviceSuccessFragment.getInstance(REPLACE_SUCCESS);
        }
        // An unknown position falls back to the first step instead of returning null.
        return ReplaceDeviceInfoFragment.getInstance(START_INFO);
    }

    @Override
    public int getTitleForFragment(int position) {
        switch (position) {
            case START_INFO:
                return R.string.replace_sensor_title;
            case DEVICE_SEARCH:
                return R.string.device_wizard_search_title;
            case DEVICE_SEARCH_FAILED:
                return R.string.device_wizard_search_failed_title;
            case REPLACE_EXISTING_DEVICE:
                return R.string.replace_sensor_existing_device_title;
            case REPLACE_UPDATE_INFO:
                return R.string.replace_sensor_update_info_title;
            case REPLACE_SUCCESS:
                return R.string.replace_sensor_success_title;
        }
        // Same fallback as getItem: an unknown position gets the wizard's main title.
        return R.string.replace_sensor_title;
    }

    @Override
    public int getCount() {
        return STEP_COUNT;
    }

    /**
     * Result codes per step: from DEVICE_SEARCH, SEARCH_FAILED_RESULT_CODE means failure and any
     * other value means found. From DEVICE_SEARCH_FAILED, RETRY_SEARCH_RESULT_CODE restarts and any
     * other value finishes. From REPLACE_EXISTING_DEVICE, CANCEL_REPLACEMENT_RESULT_CODE finishes
     * and any other value continues. REPLACE_SUCCESS and unknown ids finish.
     */
    @Override
    public int getNextFragmentId(int currentFragmentId, int resultCodeFromCurrentFragment) {
        // Example: DEVICE_SEARCH with a result other than SEARCH_FAILED_RESULT_CODE returns 202.
        // The presenter then resolves that to REPLACE_UPDATE_INFO or REPLACE_EXISTING_DEVICE.
        switch (currentFragmentId) {
            case START_INFO:
                return DEVICE_SEARCH;
            case DEVICE_SEARCH:
                return resultCodeFromCurrentFragment != DeviceSearchFragment.SEARCH_FAILED_RESULT_CODE ?
                        DEVICE_SEARCH_FINISHED :
                        DEVICE_SEARCH_FAILED;
            case DEVICE_SEARCH_FAILED:
                // A retry goes back to START_INFO, not straight to DEVICE_SEARCH, so the info step
                // is shown again before searching.
                return resultCodeFromCurrentFragment == DeviceSearchFailedFragment.RETRY_SEARCH_RESULT_CODE ?
                        START_INFO :
                        FINISH_WIZARD;
            case REPLACE_EXISTING_DEVICE:
                return resultCodeFromCurrentFragment != ReplaceExistingDeviceFragment.CANCEL_REPLACEMENT_RESULT_CODE ?
                        REPLACE_UPDATE_INFO :
                        FINISH_WIZARD;
            case REPLACE_UPDATE_INFO:
                return REPLACE_SUCCESS;
        }
        return FINISH_WIZARD;
    }

    @Override
    public int getPreviousFragmentId(int currentFragmentId) {
        // Back from search, search-failed or existing-device returns to START_INFO. Every other
        // step, including START_INFO itself, returns FINISH_WIZARD.
        switch (currentFragmentId) {
            case DEVICE_SEARCH:
                return START_INFO;
            case REPLACE_EXISTING_DEVICE:
                return START_INFO;
            case DEVICE_SEARCH_FAILED:
                return START_INFO;
            default:
                return FINISH_WIZARD;
        }
    }
}
