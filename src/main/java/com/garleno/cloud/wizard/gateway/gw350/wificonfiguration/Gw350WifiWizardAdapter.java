package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350AwaitNetworkFragment;
import com.garleno.cloud.com.dsr.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350EnableWifiFragment;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.gateway.GatewayWizardAdapter;
import com.garleno.cloud.wizard.gateway.fragments.GatewayRegisterErrorFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350ResetAPFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiErrorFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiListFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiPasswordFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiSetupSuccessFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiTestFragment;

/**
 * Defines the eleven steps of the GW350 Wi-Fi wizard and the routing between them. getItem creates
 * the fragment for a step id, getNextFragmentId picks the next step from the current step and the
 * result code that step reports, and getPreviousFragmentId gives the back target. Ids 11 to 13 lie
 * outside the step range; they are end statuses that the presenter turns into closing the wizard.
 * The only mutable state is wifiWithoutPassword: it is set when leaving the network list and read
 * when going back from the test or await-network steps.
 */
public class Gw350WifiWizardAdapter extends WizardBaseAdapter {
    /**
     * Equals the number of step ids, 0 to 10. Adding a step means updating this count, getItem,
     * both routing methods and getTitleForFragment together.
     */
    private static final int STEP_COUNT = 11;

    private static final int WIFI_AP_RESET = 0;
    private static final int WIFI_ENABLE = 1;
    private static final int WIFI_LIST = 2;
    private static final int WIFI_LIST_ERROR = 3;
    private static final int WIFI_PASSWORD = 4;
    private static final int WIFI_PASSWORD_ERROR = 5;
    private static final int WIFI_AWAIT_NETWORK = 6;
    private static final int WIFI_TEST = 7;
    private static final int WIFI_TEST_ERROR = 8;
    private static final int WIFI_REGISTER_GW_ERROR = 9;
    private static final int WIFI_SETUP_FINISH = 10;

    /**
     * Wizard end status
     */
    public static final int FINISH_WIZARD = 11;
    /**
     * Wizard end status - user comes from success screen
     */
    public static final int END_WIZARD = 12;
    /**
     * Wizard end status - gateway added as "Offline"
     */
    public static final int END_WIZARD_GATEWAY_OFFLINE = 13;

    /**
     *  Predefined operation codes
     */
    public static final int OPERATION_FAIL = 0;
    public static final int OPERATION_SUCCESS = 1;
    public static final int OPERATION_RETRY = 2;
    public static final int OPERATION_WIFI_WITHOUT_PASSWORD = 3;

    /**
     * Records whether the chosen network needed no password, so that going back skips the password
     * step.
     */
    private boolean wifiWithoutPassword = false;

    public Gw350WifiWizardAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, WizardType.WITH_GROUPS);
    }

    @Override
    public void fillWizardGroupsPositions() {
        super.fillWizardGroupsPositions();

        // Group numbers 1 to 5 are each mapped to a step id, and both rise in the same order.
        wizardGroupsPositions.append(1, WIFI_ENABLE);
        wizardGroupsPositions.append(2, WIFI_LIST_ERROR);
        wizardGroupsPositions.append(3, WIFI_PASSWORD_ERROR);
        wizardGroupsPositions.append(4, WIFI_TEST_ERROR);
        wizardGroupsPositions.append(5, WIFI_SETUP_FINISH);
    }

    /**
     * An unknown id falls back to the list step. For example, getItem(11) returns a
     * Gw350WifiListFragment at position WIFI_LIST.
     */
    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case WIFI_AP_RESET:
                return Gw350ResetAPFragment.getInstance(WIFI_AP_RESET);
            case WIFI_ENABLE:
                return Gw350EnableWifiFragment.getInstance(WIFI_ENABLE);
            case WIFI_LIST:
                return Gw350WifiListFragment.getInstance(WIFI_LIST);
            case WIFI_LIST_ERROR:
                // One error fragment class serves three error steps; the position it receives
                // tells it which step it is.
                return Gw350WifiErrorFragment.getInstance(WIFI_LIST_ERROR);
            case WIFI_PASSWORD:
                return Gw350WifiPasswordFragment.getInstance(WIFI_PASSWORD);
            case WIFI_PASSWORD_ERROR:
                return Gw350WifiErrorFragment.getInstance(WIFI_PASSWORD_ERROR);
            case WIFI_AWAIT_NETWORK:
                return Gw350AwaitNetworkFragment.getInstance(WIFI_AWAIT_NETWORK);
            case WIFI_TEST:
                return Gw350WifiTestFragment.getInstance(WIFI_TEST);
            case WIFI_TEST_ERROR:
                return Gw350WifiErrorFragment.getInstance(WIFI_TEST_ERROR);
            case WIFI_REGISTER_GW_ERROR:
                return GatewayRegisterErrorFragment.getInstance(WIFI_REGISTER_GW_ERROR);
            case WIFI_SETUP_FINISH:
                return Gw350WifiSetupSuccessFragment.getInstance(WIFI_SETUP_FINISH);
            default:
                return Gw350WifiListFragment.getInstance(WIFI_LIST);
        }
    }

    @Override
    public int getNextFragmentId(int currentFragmentId, int operationResultCode) {
        switch (currentFragmentId) {
            case WIFI_AP_RESET:
                return WIFI_ENABLE;
            case WIFI_ENABLE:
                return WIFI_LIST;
            case WIFI_LIST:
                // Example: the list reports OPERATION_WIFI_WITHOUT_PASSWORD (3). When
                // isAtLeastAndroid10 is false this goes to WIFI_TEST (7), otherwise to
                // WIFI_AWAIT_NETWORK (6). Any code other than 0 or 3, such as OPERATION_SUCCESS,
                // clears the flag and goes to WIFI_PASSWORD.
                switch (operationResultCode) {
                    case OPERATION_FAIL:
                        return WIFI_LIST_ERROR;
                    case OPERATION_WIFI_WITHOUT_PASSWORD:
                        wifiWithoutPassword = true;
                        return !CommonUtilsKt.isAtLeastAndroid10() ? WIFI_TEST : WIFI_AWAIT_NETWORK;
                    default:
                        wifiWithoutPassword = false;
                        return WIFI_PASSWORD;
                }
            case WIFI_LIST_ERROR:
                // Only OPERATION_RETRY returns to the list; every other code ends the wizard.
                return operationResultCode == OPERATION_RETRY ? WIFI_LIST : FINISH_WIZARD;
            case WIFI_PASSWORD:
                return operationResultCode == OPERATION_SUCCESS
                        ? (!CommonUtilsKt.isAtLeastAndroid10() ? WIFI_TEST : WIFI_AWAIT_NETWORK)
                        : WIFI_PASSWORD_ERROR;
            case WIFI_PASSWORD_ERROR:
                return operationResultCode == OPERATION_RETRY ? WIFI_PASSWORD : FINISH_WIZARD;
            case WIFI_AWAIT_NETWORK:
                return WIFI_TEST;
            // Any code other than OPERATION_FAIL or OPERATION_SUCCESS, for example OPERATION_RETRY
            // (2), leads to the gateway registration error screen.
            case WIFI_TEST:
                switch (operationResultCode) {
                    case OPERATION_FAIL:
                        return WIFI_TEST_ERROR;
                    case OPERATION_SUCCESS:
                        return WIFI_SETUP_FINISH;
                    default:
                        return WIFI_REGISTER_GW_ERROR;
                }
            case WIFI_TEST_ERROR:
                // A retry after a failed test always returns to the password step, even when the
                // network was chosen without a password.
                return operationResultCode == OPERATION_RETRY ? WIFI_PASSWORD : FINISH_WIZARD;
            case WIFI_REGISTER_GW_ERROR:
                // OPERATION_RETRY_GATEWAY_OFFLINE closes the wizard with the offline flag instead
                // of a gateway id.
                if (operationResultCode == GatewayWizardAdapter.OPERATION_RETRY_GATEWAY_OFFLINE) {
                    return END_WIZARD_GATEWAY_OFFLINE;
                } else {
                    // A retry here yields END_WIZARD, which the presenter closes with a result
                    // carrying the stored gateway id.
                    return operationResultCode == OPERATION_RETRY ? END_WIZARD : FINISH_WIZARD;
                }
            case WIFI_SETUP_FINISH:
                return Gw350WifiWizardAdapter.END_WIZARD;
            default:
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getPreviousFragmentId(int currentFragmentId) {
        switch (currentFragmentId) {
            case WIFI_ENABLE:
            case WIFI_LIST:
                return WIFI_AP_RESET;
            case WIFI_PASSWORD:
            case WIFI_LIST_ERROR:
                return WIFI_LIST;
            case WIFI_PASSWORD_ERROR:
                return WIFI_PASSWORD;
            case WIFI_TEST:
            case WIFI_AWAIT_NETWORK:
                // Example: a network chosen without a password sets the flag, so going back from
                // WIFI_TEST returns WIFI_LIST (2) instead of WIFI_PASSWORD (4).
                return wifiWithoutPassword ? WIFI_LIST : WIFI_PASSWORD;
            case WIFI_TEST_ERROR:
            case WIFI_REGISTER_GW_ERROR:
                return WIFI_PASSWORD;
            case WIFI_SETUP_FINISH:
                return END_WIZARD;
            default:
                return FINISH_WIZARD;
        }
    }

    /**
     * The enable step shares the error title with the three error steps, and ids without a case
     * get the general add-gateway title.
     */
    @Override
    public int getTitleForFragment(int i) {
        switch (i) {
            case WIFI_LIST:
                return R.string.add_gateway_wifi_list_title;
            case WIFI_PASSWORD:
                return R.string.add_gateway_wifi_password_title;
            case WIFI_AWAIT_NETWORK:
            case WIFI_TEST:
                return R.string.add_gateway_wifi_test_title;
            case WIFI_SETUP_FINISH:
                return R.string.add_gateway_success_title;
            case WIFI_REGISTER_GW_ERROR:
                return R.string.common_error_title;
            case WIFI_ENABLE:
            case WIFI_LIST_ERROR:
            case WIFI_PASSWORD_ERROR:
            case WIFI_TEST_ERROR:
                return R.string.add_gateway_wifi_error_title;
            case WIFI_AP_RESET:
                return R.string.gw350_wifi_setup_title;
            default:
                return R.string.add_gateway_title;
        }
    }


    @Override
    public int getCount() {
        // Gives the fixed step count, which does not include the end-status ids.
        return STEP_COUNT;
    }
}
