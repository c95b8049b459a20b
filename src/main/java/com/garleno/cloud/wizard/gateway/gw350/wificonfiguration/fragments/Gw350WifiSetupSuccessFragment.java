/*
 * Last page, reached after the gateway accepted the new Wi-Fi settings. It reads the chosen SSID
 * from the wizard bundle, shows it in a success message on resume and returns the bundle unchanged
 * to the wizard. The finish button uses the default navigation, and validate never blocks it.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

/**
 * Extends WizardLifecycleFragment directly, so this page has no gateway network handling.
 */
public class Gw350WifiSetupSuccessFragment extends WizardLifecycleFragment {

    @BindView(R.id.wifi_setup_finish_text)
    protected TextView descriptionTextView;

    private Bundle passedThroughBundle;
    /**
     * Starts as an empty string, but handlePassedBundle overwrites it with whatever the bundle
     * holds, including null when the key is absent.
     */
    private String selectedWifiSsid = "";

    public static Gw350WifiSetupSuccessFragment getInstance(int wizardFragmentId) {
        final Gw350WifiSetupSuccessFragment fragment = new Gw350WifiSetupSuccessFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", wizardFragmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gw350_wifi_setup_success_fragment;
    }

    @Override
    public void handlePassedBundle(Bundle passedThroughBundle) {
        this.passedThroughBundle = passedThroughBundle;
        selectedWifiSsid = passedThroughBundle.getString("KEY_SELECTED_WIFI_SSID");
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // String.format inserts the SSID into the localized success text.
        descriptionTextView.setText(String.format(getString(R.string.gw350_wifi_setup_success_description), selectedWifiSsid));
    }

    @OnClick(R.id.finish_button)
    void onFinishButtonClick() {
        onNextNavigation();
    }

    @Override
    public boolean validate(int nextFragmentID) {
        return true;
    }
}
