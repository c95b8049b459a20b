/*
 * Defines the twelve pages of the GW350 Wi-Fi setup wizard and the moves between them. Positions 0
 * to 11 name the pages; getItem and getTitleForFragment map a position to its fragment and title,
 * and getNextFragmentId and getPreviousFragmentId pick the following page from the current
 * position and a result code. Two values just past the last page, FINISH_WIZARD and END_WIZARD,
 * are returned when the wizard should close rather than show a page.
 */
package com.garleno.cloud.wizard.gateway.gw350.wifisetup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350AwaitNetworkFragment;
import com.garleno.cloud.com.dsr.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350EnableWifiFragment;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350ResetAPFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiErrorFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiListFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiPasswordFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiSetupSuccessFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiTestFragment;
import com.garleno.cloud.wizard.gateway.gw350.wifisetup.fragments.Gw350SetupCodeScanFragment;

public class Gw350SetupWizardAdapter extends WizardBaseAdapter {

    /**
     * Must equal the number of positions below (0 to 11); getCount returns it and the two closing
     * ids are derived from it.
     */
    private static final int STEP_COUNT = 12;

    public Gw350SetupWizardAdapter(FragmentManager fm) {
        super(fm, WizardType.WITH_GROUPS);
    }

    private static final int QR_CODE_SCAN = 0;
    private static final int QR_CODE_SCAN_ERROR = 1;
    private static final int ENABLE_AP_INFO = 2;
    private static final int WIFI_ENABLE = 3;
    private static final int WIFI_LIST = 4;
    private static final int WIFI_LIST_ERROR = 5;
    private static final int WIFI_PASSWORD = 6;
    private static final int WIFI_PASSWORD_ERROR = 7;
    private static final int WIFI_AWAIT_NETWORK = 8;
    private static final int WIFI_TEST = 9;
    private static final int WIFI_TEST_ERROR = 10;
    private static final int WIFI_SETUP_FINISH = 11;

    /**
     * Result codes given to getNextFragmentId. OPERATION_RETRY is checked only on the four error
     * pages, and OPERATION_WIFI_WITHOUT_PASSWORD only on WIFI_LIST.
     */
    public static final int OPERATION_FAIL = 0;
    public static final int OPERATION_SUCCESS = 1;
    public static final int OPERATION_RETRY = 2;
    public static final int OPERATION_WIFI_WITHOUT_PASSWORD = 3;
    /**
     * These are 12 and 13, one and two past the last page, so they never match a real position;
     * the presenter treats them as close without a result and close with RESULT_OK.
     */
    public static final int FINISH_WIZARD = STEP_COUNT;
    public static final int END_WIZARD = STEP_COUNT + 1;

    @Override
    public void fillWizardGroupsPositions() {
        super.fillWizardGroupsPositions();
        // Keys 1 to 6 are appended in ascending order with positions 1, 3, 5, 7, 10 and 11; read
        // in order, each value closes a run of pages, e.g. key 5 with 10 follows 7 and so spans
        // WIFI_AWAIT_NETWORK, WIFI_TEST and WIFI_TEST_ERROR.
        wizardGroupsPositions.append(1, QR_CODE_SCAN_ERROR);
        wizardGroupsPositions.append(2, WIFI_ENABLE);
        wizardGroupsPositions.append(3, WIFI_LIST_ERROR);
        wizardGroupsPositions.append(4, WIFI_PASSWORD_ERROR);
        wizardGroupsPositions.append(5, WIFI_TEST_ERROR);
        wizardGroupsPositions.append(6, WIFI_SETUP_FINISH);
    }

    @Override
    public Fragment getItem(int position) {
        // The four error pages share Gw350WifiErrorFragment and differ only by the position they
        // are given. The default case is not reached for the positions 0 to 11 that getCount
        // allows.
        switch (position) {
            case QR_CODE_SCAN:
                return Gw350SetupCodeScanFragment.getInstance(position);
            case QR_CODE_SCAN_ERROR:
                return Gw350WifiErrorFragment.getInstance(position);
            case ENABLE_AP_INFO:
                return Gw350ResetAPFragment.getInstance(position);
            case WIFI_ENABLE:
                return Gw350EnableWifiFragment.getInstance(position);
            case WIFI_LIST:
                return Gw350WifiListFragment.getInstance(position);
            case WIFI_LIST_ERROR:
                return Gw350WifiErrorFragment.getInstance(position);
            case WIFI_PASSWORD:
                return Gw350WifiPasswordFragment.getInstance(position);
            case WIFI_PASSWORD_ERROR:
                return Gw350WifiErrorFragment.getInstance(position);
            case WIFI_AWAIT_NETWORK:
                return Gw350AwaitNetworkFragment.getInstance(position);
            case WIFI_TEST:
                return Gw350WifiTestFragment.getInstance(position);
            case WIFI_TEST_ERROR:
                return Gw350WifiErrorFragment.getInstance(position);
            case WIFI_SETUP_FINISH:
                return Gw350WifiSetupSuccessFragment.getInstance(position);
            default:
                return Gw350WifiListFragment.getInstance(WIFI_LIST);
        }
    }

    @Override
    public int getCount() {
        return STEP_COUNT;
    }

    @Override
    public int getTitleForFragment(int position) {
        // WIFI_AWAIT_NETWORK shares the test title with WIFI_TEST; unknown positions get the
        // wizard title.
        switch (position) {
            case QR_CODE_SCAN:
                return R.string.gw350_wifi_setup_title;
            case QR_CODE_SCAN_ERROR:
                return R.string.add_gateway_wifi_error_title;
            case ENABLE_AP_INFO:
                return R.string.gw350_wifi_setup_title;
            case WIFI_ENABLE:
                return R.string.add_gateway_wifi_error_title;
            case WIFI_LIST:
                return R.string.add_gateway_wifi_list_title;
            case WIFI_LIST_ERROR:
                return R.string.add_gateway_wifi_error_title;
            case WIFI_PASSWORD:
                return R.string.add_gateway_wifi_password_title;
            case WIFI_PASSWORD_ERROR:
                return R.string.add_gateway_wifi_error_title;
            case WIFI_AWAIT_NETWORK:
                return R.string.add_gateway_wifi_test_title;
            case WIFI_TEST:
                return R.string.add_gateway_wifi_test_title;
            case WIFI_TEST_ERROR:
                return R.string.add_gateway_wifi_error_title;
            case WIFI_SETUP_FINISH:
                return R.string.add_gateway_success_title;
            default:
                return R.string.gw350_wifi_setup_title;
        }
    }

    @Override
    public int getNextFragmentId(int pos, int resultCode) {
        // Worked example on Android 10 or later: WIFI_LIST with OPERATION_WIFI_WITHOUT_PASSWORD
        // goes to WIFI_AWAIT_NETWORK, then WIFI_TEST; below Android 10 the waiting page is
        // skipped. Error pages continue only on OPERATION_RETRY and otherwise close the wizard.
        switch (pos) {
            case QR_CODE_SCAN:
                return resultCode == OPERATION_SUCCESS ? ENABLE_AP_INFO : QR_CODE_SCAN_ERROR;
            case QR_CODE_SCAN_ERROR:
                return resultCode == OPERATION_RETRY ? QR_CODE_SCAN : FINISH_WIZARD;
            case ENABLE_AP_INFO:
                return WIFI_ENABLE;
            case WIFI_ENABLE:
                return WIFI_LIST;
            case WIFI_LIST:
                if (resultCode == OPERATION_FAIL) {
                    return WIFI_LIST_ERROR;
                } else if (resultCode == OPERATION_WIFI_WITHOUT_PASSWORD) {
                    if (!CommonUtilsKt.isAtLeastAndroid10()) {
                        return WIFI_TEST;
                    } else {
                        return WIFI_AWAIT_NETWORK;
                    }
                }
                // Any result other than OPERATION_FAIL and OPERATION_WIFI_WITHOUT_PASSWORD,
                // including OPERATION_SUCCESS, leads to the password page.
                return WIFI_PASSWORD;
            case WIFI_LIST_ERROR:
                return resultCode == OPERATION_RETRY ? WIFI_LIST : FINISH_WIZARD;
            case WIFI_PASSWORD:
                if (resultCode == OPERATION_SUCCESS) {
                    if (!CommonUtilsKt.isAtLeastAndroid10()) {
                        return WIFI_TEST;
                    } else {
                        return WIFI_AWAIT_NETWORK;
                    }
                }
                return WIFI_PASSWORD_ERROR;
            case WIFI_PASSWORD_ERROR:
                return resultCode == OPERATION_RETRY ? WIFI_PASSWORD : FINISH_WIZARD;
            case WIFI_AWAIT_NETWORK:
                return WIFI_TEST;
            case WIFI_TEST:
                // Any non-success code, including a raw error code passed as the result, leads to
                // WIFI_TEST_ERROR.
                return resultCode == OPERATION_SUCCESS ? WIFI_SETUP_FINISH : WIFI_TEST_ERROR;
            case WIFI_TEST_ERROR:
                // A retry from the test error goes back to the password page, not to the network
                // list.
                return resultCode == OPERATION_RETRY ? WIFI_PASSWORD : FINISH_WIZARD;
            case WIFI_SETUP_FINISH:
                // Leaving the success page ends the wizard with a result via END_WIZARD.
                return END_WIZARD;
            default:
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getPreviousFragmentId(int pos) {
        // Back from any page after password entry, including the test and its error, returns to
        // WIFI_PASSWORD. Back from the success page returns END_WIZARD, so it closes the wizard as
        // finishing does; position 0 falls to the default and closes it without a result.
        switch (pos) {
            case QR_CODE_SCAN_ERROR:
            case ENABLE_AP_INFO:
                return QR_CODE_SCAN;
            case WIFI_ENABLE:
            case WIFI_LIST:
                return ENABLE_AP_INFO;
            case WIFI_LIST_ERROR:
            case WIFI_PASSWORD:
                return WIFI_LIST;
            case WIFI_PASSWORD_ERROR:
            case WIFI_AWAIT_NETWORK:
            case WIFI_TEST:
            case WIFI_TEST_ERROR:
                return WIFI_PASSWORD;
            case WIFI_SETUP_FINISH:
                return END_WIZARD;
            default:
                return FINISH_WIZARD;
        }
    }
}
