/*
 * Defines the pages and navigation graph of the Wi-Fi configuration wizard. getItem and
 * getTitleForFragment map each page position to its fragment and title, and getNextFragmentId and
 * getPreviousFragmentId decide where forward and back lead from each page. FINISH_WIZARD and
 * END_WIZARD have no page, and the presenter treats them as exits. getNextFragmentId records the
 * page being left and whether an encrypted network was chosen. The back and step lookups read that
 * state, so their answers depend on the forward moves made so far.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamConnectionErrorFragment;
import com.garleno.cloud.wizard.device.foscam.common.fragments.WifiConnectionFailedFragment;
import com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments.WifiConfigureConnectionFragment;
import com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments.WifiConfigureListFragment;
import com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments.WifiConfigurePasswordFragment;
import com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments.WifiConfigureSetupSuccessFragment;

public class WifiConfigureAdapter extends FoscamCommonAdapter {

    /**
     * Positions 0 to 6 are the pages counted by STEP_COUNT. Values 7 and 8 are exit codes, and 10
     * and 11 are operations passed to getNextFragmentId, not positions.
     */
    public static final int WIFI_LIST = 0;
    public static final int WIFI_PASSWORD = 1;
    public static final int FIRST_STEP_ERROR = 2;
    public static final int SETUP_SUCCESS = 3;
    public static final int CHECK_CONNECTION = 4;
    public static final int CONNECTION_SUCCESS = 5;
    public static final int CONNECTION_FAIL = 6;
    public static final int FINISH_WIZARD = 7;
    public static final int END_WIZARD = 8;
    public static final int OPERATION_CHECK_CONNECTION = 10;
    public static final int ENCRYPTED_WIFI = 11;

    public static final int STEP_COUNT = 7;

    /**
     * Keeps its value until the next forward move from WIFI_LIST. A move from WIFI_PASSWORD leaves
     * it true.
     */
    private boolean encryptedWifi = false;
    /**
     * Holds the page left by the most recent forward move. Until the first move it is 0, which is
     * WIFI_LIST.
     */
    private int previousFragmentId;

    public WifiConfigureAdapter(FragmentManager fm) {
        super(fm, WizardBaseAdapter.WizardType.WITH_GROUPS);
    }

    @Override
    public void fillWizardGroupsPositions() {
        super.fillWizardGroupsPositions();
        // Adds group 1 starting at SETUP_SUCCESS and group 2 starting at CONNECTION_FAIL, after
        // whatever the base class fills in.
        wizardGroupsPositions.append(1, SETUP_SUCCESS);
        wizardGroupsPositions.append(2, CONNECTION_FAIL);
    }

    @Override
    public Fragment getItem(final int position) {
        switch (position) {
            case WIFI_LIST:
                return WifiConfigureListFragment.getInstance(WIFI_LIST);

            case WIFI_PASSWORD:
                return WifiConfigurePasswordFragment.getInstance(WIFI_PASSWORD);

            case FIRST_STEP_ERROR:
                return FoscamConnectionErrorFragment.getInstance(FIRST_STEP_ERROR);

            case SETUP_SUCCESS:
                return WifiConfigureSetupSuccessFragment.getInstance(SETUP_SUCCESS);

            case CHECK_CONNECTION:
                return WifiConfigureConnectionFragment.getInstance(CHECK_CONNECTION);

            case CONNECTION_SUCCESS:
                // Both success pages use the same fragment class, and the id passed in tells them
                // apart.
                return WifiConfigureSetupSuccessFragment.getInstance(CONNECTION_SUCCESS);

            case CONNECTION_FAIL:
                return WifiConnectionFailedFragment.getInstance(CONNECTION_FAIL);

            // Any position outside 0 to 6 falls back to the list page.
            default:
                return WifiConfigureListFragment.getInstance(WIFI_LIST);
        }
    }

    @Override
    public int getTitleForFragment(final int position) {
        switch (position) {
            case WIFI_LIST:
                return R.string.wifi_select_title;

            case WIFI_PASSWORD:
                return R.string.wifi_password_title;

            case FIRST_STEP_ERROR:
            case CONNECTION_FAIL:
                return R.string.wifi_error_title;

            case SETUP_SUCCESS:
                return R.string.wifi_success_title;

            case CONNECTION_SUCCESS:
            case CHECK_CONNECTION:
                return R.string.wifi_success_connection_title;

            default:
                return R.string.wifi_select_title;
        }
    }

    @Override
    public int getNextFragmentId(final int currentFragmentPosition, final int operation) {
        // Recorded on every forward move, including the move into FIRST_STEP_ERROR. That recorded
        // page is what the back and step lookups use on the error page.
        previousFragmentId = currentFragmentPosition;

        switch (currentFragmentPosition) {
            case WIFI_LIST:
                // From the list, OPERATION_ERROR leads to the error page. ENCRYPTED_WIFI leads to
                // password entry and is remembered so back from SETUP_SUCCESS returns there.
                // Anything else skips to SETUP_SUCCESS.
                if (operation == OPERATION_ERROR) {
                    return FIRST_STEP_ERROR;
                }

                if (operation == ENCRYPTED_WIFI) {
                    encryptedWifi = true;
                    return WIFI_PASSWORD;
                }

                encryptedWifi = false;
                return SETUP_SUCCESS;

            case WIFI_PASSWORD:
                if (operation == OPERATION_ERROR) {
                    return FIRST_STEP_ERROR;
                }

                return SETUP_SUCCESS;

            case SETUP_SUCCESS:
                // Any operation other than OPERATION_CHECK_CONNECTION ends the wizard with a
                // result.
                return operation == OPERATION_CHECK_CONNECTION ? CHECK_CONNECTION : END_WIZARD;

            case CHECK_CONNECTION:
                // Only OPERATION_SUCCESS counts as a working connection; any other value leads to
                // the failure page.
                return operation == OPERATION_SUCCESS ? CONNECTION_SUCCESS : CONNECTION_FAIL;

            case CONNECTION_SUCCESS:
                return END_WIZARD;

            case FIRST_STEP_ERROR:
                // OPERATION_TRY_AGAIN retries from the list. Otherwise an early error finishes
                // without a result, while CONNECTION_FAIL ends with RESULT_OK.
                return operation == OPERATION_TRY_AGAIN ? WIFI_LIST : FINISH_WIZARD;

            case CONNECTION_FAIL:
                return operation == OPERATION_TRY_AGAIN ? WIFI_LIST : END_WIZARD;

            default:
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getPreviousFragmentId(int currentFragmentPosition) {
        switch (currentFragmentPosition) {
            case SETUP_SUCCESS:
                return encryptedWifi ? WIFI_PASSWORD : WIFI_LIST;

            case FIRST_STEP_ERROR:
                // Back from the error page returns to the page that raised the error. For example,
                // a failure on WIFI_PASSWORD leaves previousFragmentId at 1, so back leads to the
                // password page.
                return previousFragmentId != -1 ? previousFragmentId : WIFI_LIST;

            case CHECK_CONNECTION:
            case CONNECTION_FAIL:
                return SETUP_SUCCESS;

            case CONNECTION_SUCCESS:
                // Back from CONNECTION_SUCCESS returns END_WIZARD, so the presenter closes the
                // wizard with RESULT_OK instead of reopening a page.
                return END_WIZARD;

            case WIFI_PASSWORD:
                return WIFI_LIST;

            default:
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getStepByPosition(final int position) {
        // The error page takes the step number of the page it interrupted. With previousFragmentId
        // at 1, FIRST_STEP_ERROR reports the step of WIFI_PASSWORD.
        return super.getStepByPosition(position == FIRST_STEP_ERROR ? previousFragmentId : position);
    }

    @Override
    public int getCount() {
        return STEP_COUNT;
    }
}
