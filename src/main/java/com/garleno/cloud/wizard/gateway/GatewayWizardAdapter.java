/*
 * Defines the add-gateway wizard's steps as integer ids, builds the fragment for each id, and
 * chooses forward and backward moves from the current id and a step's result code.
 * getNextFragmentId records whether the Wi-Fi branch was taken at the power-on step, and
 * getPreviousFragmentId reads that flag to return from the Ethernet step to the right place. Ids
 * 12 (FINISH_WIZARD) and 13 (START_WIFI_CONFIGURE_WIZARD) lie outside the 12 counted positions
 * 0–11, and the presenter intercepts both.
 */
package com.garleno.cloud.wizard.gateway;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.gateway.fragments.GatewayCodeScanResultFragment;
import com.garleno.cloud.wizard.gateway.fragments.GatewayConnectEthernetFragment;
import com.garleno.cloud.wizard.gateway.fragments.GatewayConnectGatewayFragment;
import com.garleno.cloud.wizard.gateway.fragments.GatewayConnectionFailedFragment;
import com.garleno.cloud.wizard.gateway.fragments.GatewayConnectionResultFragment;
import com.garleno.cloud.wizard.gateway.fragments.GatewayConnectionTestFragment;
import com.garleno.cloud.wizard.gateway.fragments.GatewayFinishFragment;
import com.garleno.cloud.wizard.gateway.fragments.GatewayInitCodeScanFragment;
import com.garleno.cloud.wizard.gateway.fragments.GatewayPowerOnGatewayFragment;
import com.garleno.cloud.wizard.gateway.fragments.GatewayRegisterErrorFragment;
import com.garleno.cloud.wizard.gateway.fragments.GatewayWifiConfigureFragment;

public class GatewayWizardAdapter extends WizardBaseAdapter {
    static final int SCAN_CODE_INIT = 0;
    private static final int RESULT_QR_CODE_SCAN_FRAGMENT = 1;
    private static final int ERROR_QR_CODE_SCAN_FRAGMENT = 2;
    static final int POWER_ON = 3;
    private static final int WIFI_CONFIGURE = 4;
    private static final int CONNECT_ETHERNET = 5;
    private static final int CONNECT_GATEWAY = 6;
    private static final int ERROR_REGISTER_GATEWAY_FRAGMENT = 7;
    static final int TESTING_GATEWAY = 8;
    private static final int RESULT_GATEWAY_CONNECTION = 9;
    private static final int FAILED_GATEWAY_CONNECTION = 10;
    private static final int FINISH_GATEWAY_CONNECTION = 11;
    /**
     * Not a page; the presenter launches a separate Wi-Fi configuration activity when asked to
     * switch to it.
     */
    static final int START_WIFI_CONFIGURE_WIZARD = 13;
    public static final int FINISH_WIZARD = 12;

    public static final int OPERATION_FAIL = 0;
    public static final int OPERATION_SUCCESS = 1;
    public static final int OPERATION_RETRY = 2;
    /**
     * Kept apart from the small codes 0–3 so the register-error step can tell this retry from
     * OPERATION_RETRY.
     */
    public static final int OPERATION_RETRY_GATEWAY_OFFLINE = 269;
    public static final int OPERATION_WIFI_CONFIGURE = 3;
    /**
     * Same value as OPERATION_SUCCESS, so getNextFragmentId cannot tell the two apart.
     */
    public static final int OPERATION_ALREADY_CONFIGURED = OPERATION_SUCCESS;

    /**
     * Gives 12 positions, ids 0–11; FINISH_WIZARD works as the count because it is the first id
     * past the last page.
     */
    private static final int STEP_COUNT = FINISH_WIZARD;

    /**
     * Set only when leaving POWER_ON; it records which branch led to CONNECT_ETHERNET so back
     * navigation can retrace it.
     */
    private boolean canConfigureWifi = false;

    public GatewayWizardAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, WizardType.WITH_GROUPS);
    }

    @Override
    public void fillWizardGroupsPositions() {
        super.fillWizardGroupsPositions();

        // Maps group numbers to step ids: ERROR_QR_CODE_SCAN_FRAGMENT is 2, so the offsets give 3
        // (POWER_ON), 5 (CONNECT_ETHERNET), 7 (ERROR_REGISTER_GATEWAY_FRAGMENT), 8
        // (TESTING_GATEWAY), 10 (FAILED_GATEWAY_CONNECTION) and 11 (FINISH_GATEWAY_CONNECTION).
        wizardGroupsPositions.append(1, SCAN_CODE_INIT);
        wizardGroupsPositions.append(2, ERROR_QR_CODE_SCAN_FRAGMENT);
        wizardGroupsPositions.append(3, ERROR_QR_CODE_SCAN_FRAGMENT + 1);
        wizardGroupsPositions.append(4, ERROR_QR_CODE_SCAN_FRAGMENT + 3);
        wizardGroupsPositions.append(5, ERROR_QR_CODE_SCAN_FRAGMENT + 5);
        wizardGroupsPositions.append(6, ERROR_QR_CODE_SCAN_FRAGMENT + 6);
        wizardGroupsPositions.append(7, ERROR_QR_CODE_SCAN_FRAGMENT + 8);
        wizardGroupsPositions.append(8, ERROR_QR_CODE_SCAN_FRAGMENT + 9);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case SCAN_CODE_INIT:
                return GatewayInitCodeScanFragment.getInstance(SCAN_CODE_INIT);
            case RESULT_QR_CODE_SCAN_FRAGMENT:
                return GatewayCodeScanResultFragment.getInstance(RESULT_QR_CODE_SCAN_FRAGMENT);
            case ERROR_QR_CODE_SCAN_FRAGMENT:
                // Both error ids build the same register-error fragment, differing only in the
                // step id passed in.
                return GatewayRegisterErrorFragment.getInstance(ERROR_QR_CODE_SCAN_FRAGMENT);
            case POWER_ON:
                return GatewayPowerOnGatewayFragment.getInstance(POWER_ON);
            case WIFI_CONFIGURE:
                return GatewayWifiConfigureFragment.getInstance(WIFI_CONFIGURE);
            case CONNECT_ETHERNET:
                return GatewayConnectEthernetFragment.getInstance(CONNECT_ETHERNET);
            case CONNECT_GATEWAY:
                return GatewayConnectGatewayFragment.getInstance(CONNECT_GATEWAY);
            case ERROR_REGISTER_GATEWAY_FRAGMENT:
                return GatewayRegisterErrorFragment.getInstance(ERROR_REGISTER_GATEWAY_FRAGMENT);
            case TESTING_GATEWAY:
                return GatewayConnectionTestFragment.getInstance(TESTING_GATEWAY);
            case RESULT_GATEWAY_CONNECTION:
                return GatewayConnectionResultFragment.getInstance(RESULT_GATEWAY_CONNECTION);
            case FAILED_GATEWAY_CONNECTION:
                return GatewayConnectionFailedFragment.getInstance(FAILED_GATEWAY_CONNECTION);
            case FINISH_GATEWAY_CONNECTION:
                return GatewayFinishFragment.getInstance(FINISH_GATEWAY_CONNECTION);
            default:
                // Unknown positions fall back to the scan step instead of failing.
                return GatewayInitCodeScanFragment.getInstance(SCAN_CODE_INIT);
        }
    }

    @Override
    public int getNextFragmentId(int currentStepId, int result) {
        // Example: from POWER_ON with result 3, the next id is WIFI_CONFIGURE and canConfigureWifi
        // becomes true. If that step then returns OPERATION_FAIL (0), the next id is
        // CONNECT_ETHERNET, and going back from there returns to WIFI_CONFIGURE.
        switch (currentStepId) {
            case SCAN_CODE_INIT:
                return OPERATION_SUCCESS == result
                        ? RESULT_QR_CODE_SCAN_FRAGMENT
                        : ERROR_QR_CODE_SCAN_FRAGMENT;
            case RESULT_QR_CODE_SCAN_FRAGMENT:
                return POWER_ON;
            case ERROR_QR_CODE_SCAN_FRAGMENT:
                // Any result other than OPERATION_RETRY ends the wizard.
                return OPERATION_RETRY == result ? SCAN_CODE_INIT : FINISH_WIZARD;
            case POWER_ON:
                if (result == OPERATION_WIFI_CONFIGURE) {
                    canConfigureWifi = true;
                    return WIFI_CONFIGURE;
                } else {
                    canConfigureWifi = false;
                    return CONNECT_ETHERNET;
                }
            case CONNECT_ETHERNET:
                return CONNECT_GATEWAY;
            case WIFI_CONFIGURE:
                // Result 3 here hands off to the separate Wi-Fi wizard; success skips Ethernet and
                // goes to testing; anything else falls back to Ethernet.
                if (result == OPERATION_WIFI_CONFIGURE) {
                    return START_WIFI_CONFIGURE_WIZARD;
                } else if (result == OPERATION_SUCCESS) {
                    return TESTING_GATEWAY;
                } else {
                    return CONNECT_ETHERNET;
                }
            case CONNECT_GATEWAY:
                return OPERATION_SUCCESS == result ? TESTING_GATEWAY : ERROR_REGISTER_GATEWAY_FRAGMENT;
            case ERROR_REGISTER_GATEWAY_FRAGMENT:
                // Checked before OPERATION_RETRY, so an offline gateway goes back to powering on
                // instead of rescanning.
                if (result == OPERATION_RETRY_GATEWAY_OFFLINE) {
                    return POWER_ON;
                } else if (result == OPERATION_RETRY) {
                    return SCAN_CODE_INIT;
                } else {
                    return FINISH_WIZARD;
                }
            case TESTING_GATEWAY:
                return OPERATION_SUCCESS == result ? RESULT_GATEWAY_CONNECTION : FAILED_GATEWAY_CONNECTION;
            case RESULT_GATEWAY_CONNECTION:
                return FINISH_GATEWAY_CONNECTION;
            // Covers FAILED_GATEWAY_CONNECTION and FINISH_GATEWAY_CONNECTION, so both end the
            // wizard.
            default:
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getPreviousFragmentId(int currentStepId) {
        // Steps without a listed predecessor, such as SCAN_CODE_INIT and
        // RESULT_GATEWAY_CONNECTION, yield FINISH_WIZARD.
        switch (currentStepId) {
            case WIFI_CONFIGURE:
                return POWER_ON;
            case CONNECT_ETHERNET:
                return canConfigureWifi ? WIFI_CONFIGURE : POWER_ON;
            case CONNECT_GATEWAY:
                return CONNECT_ETHERNET;
            case ERROR_REGISTER_GATEWAY_FRAGMENT:
            // The register-error and testing steps both lead back to the connect step, even when
            // testing was reached from Wi-Fi configuration.
            case TESTING_GATEWAY:
                return CONNECT_GATEWAY;
            case FAILED_GATEWAY_CONNECTION:
                return TESTING_GATEWAY;
            case ERROR_QR_CODE_SCAN_FRAGMENT:
                return SCAN_CODE_INIT;
            case POWER_ON:
                return RESULT_QR_CODE_SCAN_FRAGMENT;
            default:
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getTitleForFragment(int fragmentId) {
        switch (fragmentId) {
            case SCAN_CODE_INIT:
                return R.string.add_gateway_title;
            case RESULT_QR_CODE_SCAN_FRAGMENT:
                return R.string.add_gateway_scan_code_verified_title;
            case POWER_ON:
                return R.string.add_gateway_power_on_gateway_title;
            case WIFI_CONFIGURE:
                return R.string.add_gateway_wifi_configure_title;
            case CONNECT_ETHERNET:
                return R.string.add_gateway_connect_ethernet_title;
            case CONNECT_GATEWAY:
                return R.string.add_gateway_connect_gateway_title;
            case ERROR_REGISTER_GATEWAY_FRAGMENT:
            case ERROR_QR_CODE_SCAN_FRAGMENT:
                return R.string.common_error_title;
            case TESTING_GATEWAY:
                return R.string.add_gateway_testing_connection_title;
            case RESULT_GATEWAY_CONNECTION:
                return R.string.add_gateway_connection_gw_info_title;
            case FAILED_GATEWAY_CONNECTION:
                return R.string.add_gateway_error_connection_failed_title;
            case FINISH_GATEWAY_CONNECTION:
                return R.string.add_gateway_success_title;
            default:
                return R.string.add_gateway_title;
        }
    }

    @Override
    public int getCount() {
        return STEP_COUNT;
    }
}
