/*
 * Wi-Fi step of the gateway troubleshooting wizard: it shows the current Wi-Fi network name and
 * asks the user to confirm it. The name is read again on every resume. Before Android O it is read
 * directly; from O on it is read only after a location permission check, with results arriving
 * through EasyPermissions. Yes runs a connection test, first a local connectivity check and then a
 * background ping, and the outcome is passed to onNextNavigation as OPERATION_SUCCESS or
 * OPERATION_FAIL. No opens the system Wi-Fi settings, and returning from them runs the same test.
 * The received bundle is kept and handed on unchanged.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.about.ContactSupportActivity;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.internet.InternetConnectionStatusUtil;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.gateway.troubleshoot.GatewayTroubleshootWizardAdapter;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class GatewayTroubleshootWifiInfoFragment extends WizardLifecycleFragment implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "GatewayTroubleshootWifiInfo";

    /**
     * Ties the EasyPermissions callbacks to the request made in requestWifiName.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 590;
    /**
     * Matched in onActivityResult to recognise the return from the Wi-Fi settings screen.
     */
    private static final int WIFI_SETTINGS_REQUEST_CODE = 1;
    private Bundle passedThroughBundle;

    @BindView(R.id.wifi_network_name)
    TextView wifiNetworkTextview;

    public static GatewayTroubleshootWifiInfoFragment getInstance(int pageNumber) {
        GatewayTroubleshootWifiInfoFragment fragmentFirst = new GatewayTroubleshootWifiInfoFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", pageNumber);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gateway_troubleshoot_wifi_info_fragment;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Rereading on each resume picks up a network the user changed in settings.
        refreshData();
    }

    @OnClick(R.id.yes_button)
    void onYesButtonClick() {
        checkConnection();
    }

    @OnClick(R.id.no_button)
    void onNoButtonClick() {
        if (getActivity() != null) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivityForResult(intent, WIFI_SETTINGS_REQUEST_CODE);
        }
    }

    @OnClick(R.id.contact_support)
    void onContactSupportClick() {
        if (getActivity() != null) {
            ContactSupportActivity.start(getActivity());
        }
    }

    private void refreshData() {
        // A failure while reading the name is reported through ErrorProcessor, and the text view
        // keeps its previous text.
        try {
            refreshWifiNameText();
        } catch (Exception exC) {
            ErrorProcessor.notifyFailure(exC, getActivity());
        }
    }

    /**
     * Strips one pair of surrounding quotes. For example, "\"Home\"" becomes "Home", while "Home"
     * or "\"Home" comes back unchanged.
     */
    private String removeDoubleQuotes(String text) {
        if (text.startsWith("\"") && text.endsWith("\"")){
            text = text.substring(1, text.length()-1);
        }
        return text;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SLog.d(TAG, "onActivityResult");
        // Only the request code is checked; resultCode and data are ignored, so the test runs
        // however the user left settings.
        if (requestCode == WIFI_SETTINGS_REQUEST_CODE){
            checkConnection();
        }
    }

    private void checkConnection() {
        // Without a local connection the result is OPERATION_FAIL at once, with no network call.
        // Otherwise the ping decides.
        boolean connectedState = InternetConnectionStatusUtil.checkInternetConnection(getActivity());
        if (connectedState) {
            pingDefaultUrl();
        } else {
            showResultTestConnectionFragment(GatewayTroubleshootWizardAdapter.OPERATION_FAIL);
        }
    }

    private void pingDefaultUrl() {
        // Both handleResult and handleException end in showResultTestConnectionFragment, so a
        // finished ping always leads to one navigation call.
        new AsyncTaskWrapper<Boolean>() {
            // true maps to OPERATION_SUCCESS and false to OPERATION_FAIL, the codes passed to
            // onNextNavigation.
            private int getResultCodeByConnectedState(Boolean connected) {
                if (connected) {
                    return GatewayTroubleshootWizardAdapter.OPERATION_SUCCESS;
                } else {
                    return GatewayTroubleshootWizardAdapter.OPERATION_FAIL;
                }
            }

            @Override
            protected Boolean operation() throws Exception {
                return new CloudRestClient(getActivity()).pingGoogle();
            }

            @Override
            protected void handleResult(Boolean connected) {
                SLog.d(TAG, "connected " + connected);
                int resultCodeByConnectedState = getResultCodeByConnectedState(connected);
                showResultTestConnectionFragment(resultCodeByConnectedState);
            }

            @Override
            protected void handleException(Exception exc, Activity activity) {
                // Any exception during the ping counts as not connected, OPERATION_FAIL.
                showResultTestConnectionFragment(GatewayTroubleshootWizardAdapter.OPERATION_FAIL);
            }
        }.execute(getActivity());
    }

    /**
     * The point where the test result leaves this page; the argument is one of the adapter's
     * OPERATION_ codes.
     */
    private void showResultTestConnectionFragment(int resultWifiFragment) {
        onNextNavigation(resultWifiFragment);
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    private void refreshWifiNameText(){
        // From Android O (API 26) the name is read only once location permission is held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestWifiName();
        }else {
            setWifiNameText();
        }
    }

    private void setWifiNameText(){
        // A null name leaves the text view as it was.
        String wifiName = InternetConnectionStatusUtil.getWifiName(requireContext());
        if (wifiName != null){
            wifiNetworkTextview.setText(removeDoubleQuotes(wifiName));
        }
    }

    private void requestWifiName(){
        // From Android 10 the name needs fine location, which Android 12 grants only when it is
        // asked for together with coarse location.
        String[] perms = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}
                : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
        // If any permission is missing, EasyPermissions asks for it, possibly showing the
        // rationale with the app name. The answer arrives in onPermissionsGranted or
        // onPermissionsDenied.
        if (EasyPermissions.hasPermissions(requireContext(), perms)) {
            setWifiNameText();
        } else {
            String appName = getString(R.string.app_name);
            EasyPermissions.requestPermissions(this,
                    getString(R.string.add_gateway_troubleshoot_permission_request_rationale, appName),
                    LOCATION_PERMISSION_REQUEST_CODE, perms);
        }
    }

    /**
     * Without this forwarding, the granted and denied callbacks below would never run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Fills in the name as soon as the grant arrives, without waiting for the next resume.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE){
            setWifiNameText();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial only a log line is written. The name stays unfilled, but the Yes and No
        // buttons still work.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE){
            SLog.d(TAG, "Location permission was denied");
        }
    }

    @Override
    public boolean validate(int resultCode) {
        return true;
    }
}
