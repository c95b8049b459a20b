/*
 * Defines the pages of the troubleshoot wizard and how it branches between them. Positions 0 to 3
 * are real pages built by getItem. FINISH_WIZARD (4) and END_WIZARD (5) lie past getCount and
 * serve only as navigation results, which the presenter turns into closing the wizard. Going
 * forward runs INFO, then WIFI_INFO, then either the success page or the failed page depending on
 * the status, and the failed page loops back to WIFI_INFO on retry. Going back returns to the
 * previous page, and going back from INFO finishes the wizard.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.gateway.troubleshoot.fragments.GatewayTroubleshootInfoFragment;
import com.garleno.cloud.wizard.gateway.troubleshoot.fragments.GatewayTroubleshootWifiInfoFragment;
import com.garleno.cloud.wizard.gateway.troubleshoot.fragments.GatewayTroubleshootWifiTestFailedFragment;
import com.garleno.cloud.wizard.gateway.troubleshoot.fragments.GatewayTroubleshootWifiTestSuccessFragment;

public class GatewayTroubleshootWizardAdapter extends WizardBaseAdapter {

    /**
     * Counts only the four real pages; the two sentinel ids must stay distinct from every page
     * position, or the presenter would close the wizard instead of showing that page.
     */
    private static final int STEP_COUNT = 4;

    private static final int INFO = 0;
    private static final int WIFI_INFO = 1;
    private static final int WIFI_TEST_SUCCESS = 2;
    private static final int WIFI_TEST_FAILED = 3;

    static final int FINISH_WIZARD = 4;
    static final int END_WIZARD = 5;

    /**
     * Statuses passed to getNextFragmentId; RETRY is acted on only when leaving WIFI_TEST_FAILED.
     */
    public static final int OPERATION_FAIL = 0;
    public static final int OPERATION_SUCCESS = 1;
    public static final int OPERATION_RETRY = 2;

    public GatewayTroubleshootWizardAdapter(FragmentManager fm) {
        super(fm, WizardType.WITH_GROUPS);
    }

    @Override
    public void fillWizardGroupsPositions() {
        super.fillWizardGroupsPositions();
        // Entries are keyed 1 to 3 and hold page positions as values; WIFI_TEST_SUCCESS has no
        // entry of its own.
        wizardGroupsPositions.append(1, INFO);
        wizardGroupsPositions.append(2, WIFI_INFO);
        wizardGroupsPositions.append(3, WIFI_TEST_FAILED);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case INFO:
                return GatewayTroubleshootInfoFragment.getInstance(INFO);
            case WIFI_INFO:
                return GatewayTroubleshootWifiInfoFragment.getInstance(WIFI_INFO);
            case WIFI_TEST_SUCCESS:
                return GatewayTroubleshootWifiTestSuccessFragment.getInstance(WIFI_TEST_SUCCESS);
            case WIFI_TEST_FAILED:
                return GatewayTroubleshootWifiTestFailedFragment.getInstance(WIFI_TEST_FAILED);
            default:
                // Unknown positions fall back to a new INFO page instead of failing.
                return GatewayTroubleshootInfoFragment.getInstance(INFO);
        }
    }

    @Override
    public int getTitleForFragment(int position) {
        switch (position) {
            case INFO:
            case WIFI_INFO:
                return R.string.add_gateway_troubleshoot_title;
            case WIFI_TEST_SUCCESS:
                return R.string.add_gateway_troubleshoot_test_success_title;
            case WIFI_TEST_FAILED:
                return R.string.add_gateway_troubleshoot_test_failed_title;
            default:
                return R.string.add_gateway_troubleshoot_title;
        }
    }

    @Override
    public int getCount() {
        return STEP_COUNT;
    }

    @Override
    public int getNextFragmentId(int fragmentToLeavePosition, int operationStatus) {
        switch (fragmentToLeavePosition) {
            case INFO:
                return WIFI_INFO;
            case WIFI_INFO:
                // Any status other than SUCCESS, RETRY included, leads to the failed page; for
                // example, status 2 from WIFI_INFO gives position 3.
                return operationStatus == OPERATION_SUCCESS ? WIFI_TEST_SUCCESS : WIFI_TEST_FAILED;
            case WIFI_TEST_SUCCESS:
                // Only the success page ends with END_WIZARD, which the presenter reports as
                // RESULT_OK.
                return END_WIZARD;
            case WIFI_TEST_FAILED:
                // Example: FAIL (0) or SUCCESS (1) here give FINISH_WIZARD (4); only RETRY (2)
                // returns to position 1.
                return operationStatus == OPERATION_RETRY ? WIFI_INFO : FINISH_WIZARD;
            default:
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getPreviousFragmentId(int fragmentToLeavePosition) {
        switch (fragmentToLeavePosition) {
            case WIFI_INFO:
                return INFO;
            case WIFI_TEST_SUCCESS:
            case WIFI_TEST_FAILED:
                return WIFI_INFO;
            default:
                // Covers INFO and unknown positions, so going back from the first page closes the
                // wizard.
                return FINISH_WIZARD;
        }
    }
}
