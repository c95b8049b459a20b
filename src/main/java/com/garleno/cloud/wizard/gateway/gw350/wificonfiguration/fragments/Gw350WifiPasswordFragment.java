/*
 * Wizard step that sends the chosen Wi-Fi network's credentials to the gateway. handlePassedBundle
 * reads the SSID and encryption left by the list step, and the Next button checks that a password
 * was typed before starting. If the phone is not on the gateway network, a connection is started
 * first and onWifiConnected repeats the attempt; otherwise AddConnectionTask calls the SDK's
 * addConnection. Success stores the password in the shared bundle and leaves through
 * OPERATION_SUCCESS, while a false result, an exception or a failed connection store an error code
 * and leave through OPERATION_FAIL.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.Gw350WifiWizardAdapter;
import com.garleno.gw350sdk.Gw350Sdk;

public class Gw350WifiPasswordFragment extends Gw350WifiBaseFragment {

    @BindView(R.id.wifi_password_edit_text)
    protected LabeledMaterialEditText passwordEditText;
    @BindView(R.id.info_text)
    protected TextView infoTextView;

    private String selectedWifiSsid;
    private String selectedWifiEncryption;

    public static Gw350WifiPasswordFragment getInstance(int wizardFragmentId) {
        final Gw350WifiPasswordFragment fragment = new Gw350WifiPasswordFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", wizardFragmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gw350_wifi_password_fragment;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        // The two reads below use passedThroughBundle, so the base call has to come first.
        super.handlePassedBundle(bundle);
        selectedWifiSsid = passedThroughBundle.getString("KEY_SELECTED_WIFI_SSID");
        selectedWifiEncryption = passedThroughBundle.getString("KEY_SELECTED_WIFI_ENCRYPTION");
    }

    @Override
    public Bundle updatePassedBundle() {
        return super.updatePassedBundle();
    }

    @Override
    public boolean validate(int nextFragmentID) {
        // Only emptiness is checked, so a password made of spaces passes; the step id is not used.
        return !TextUtils.isEmpty(getWifiPassword());
    }

    @Override
    public void onValidationError() {
        UiUtil.createWarningDialog(getContext(), R.string.gw350_wifi_password_empty_error).show();
    }

    @OnClick(R.id.wifi_password_button_next)
    void onNextButtonClick() {
        // -1 is passed because validate ignores the step id.
        if (validate(-1)) {
            tryToUpdateConnectionSettings();
        } else {
            onValidationError();
        }
    }

    private String getWifiPassword() {
        return passwordEditText.getText().toString();
    }

    private void tryToUpdateConnectionSettings() {
        // Progress stays visible across a connection attempt; onWifiConnected calls this method
        // again and takes the else branch once the phone is on the gateway network.
        showProgress(true);
        if (!isConnectedToGatewayNetwork()) {
            tryConnectToGatewayNetwork();
        } else {
            // The constructor takes ssid, password, encryption, while addConnection takes ssid,
            // encryption, password; the task puts them in the right order. The password is read at
            // this moment.
            new AddConnectionTask(gw350Sdk, selectedWifiSsid, getWifiPassword(), selectedWifiEncryption)
                    .execute(getActivity());
        }
    }

    @Override
    public void onWifiConnected() {
        tryToUpdateConnectionSettings();
    }

    @Override
    public void onWifiConnectionError() {
        showProgress(false);
        // Progress is hidden before leaving.
        passedThroughBundle.putInt("KEY_ERROR_CODE", Gw350WifiErrorFragment.ERROR_GATEWAY_ACCESS_POINT_CONNECTION);
        onNextNavigation(Gw350WifiWizardAdapter.OPERATION_FAIL);
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The field is emptied on each resume, so returning to this step means typing the password
        // again.
        passwordEditText.setText("");
        // The SSID fills the placeholder in the hint string.
        infoTextView.setText(getString(R.string.gw350_wifi_password_hint, selectedWifiSsid));
    }

    private class AddConnectionTask extends AsyncTaskWrapper<Boolean> {

        private final String wifiSsid;
        private final String wifiPassword;
        private final String wifiEncryption;
        private final Gw350Sdk gw350Sdk;

        AddConnectionTask(Gw350Sdk gw350Sdk, String wifiSsid, String wifiPassword, String wifiEncryption) {
            super(false);
            this.gw350Sdk = gw350Sdk;
            this.wifiSsid = wifiSsid;
            this.wifiPassword = wifiPassword;
            this.wifiEncryption = wifiEncryption;
        }

        @Override
        protected Boolean operation() {
            return gw350Sdk.addConnection(wifiSsid, wifiEncryption, wifiPassword);
        }

        @Override
        protected void handleResult(Boolean result) {
            showProgress(false);
            if (result) {
                // Stored only on success, for the steps after OPERATION_SUCCESS to read.
                passedThroughBundle.putString("KEY_SELECTED_WIFI_PASSWORD", wifiPassword);
                onNextNavigation(Gw350WifiWizardAdapter.OPERATION_SUCCESS);
            } else {
                // A false result and an exception both map to ERROR_GATEWAY_COMMUNICATION.
                passedThroughBundle.putInt("KEY_ERROR_CODE", Gw350WifiErrorFragment.ERROR_GATEWAY_COMMUNICATION);
                onNextNavigation(Gw350WifiWizardAdapter.OPERATION_FAIL);
            }
        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            super.handleException(e, activity);
            // Progress is hidden on this path as well as in handleResult, so no outcome leaves the
            // spinner showing.
            showProgress(false);
            passedThroughBundle.putInt("KEY_ERROR_CODE", Gw350WifiErrorFragment.ERROR_GATEWAY_COMMUNICATION);
            onNextNavigation(Gw350WifiWizardAdapter.OPERATION_FAIL);
        }

    }
}
