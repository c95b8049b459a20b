/*
 * Shows the code-verified screen of the gateway wizard and moves on when its next button is
 * tapped. The bundle received in handlePassedBundle is returned as is from updatePassedBundle, so
 * data passes through this step unchanged, and validate never blocks moving on.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.IWizardConfirmGoBack;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class GatewayCodeScanResultFragment extends WizardLifecycleFragment
        implements IWizardConfirmGoBack {

    private Bundle passedThroughBundle;

    /**
     * Stores the step id under "wizard_fragment_id" in the fragment arguments, which Android keeps
     * across fragment recreation, unlike constructor parameters.
     */
    public static GatewayCodeScanResultFragment getInstance(int fragmentId) {
        GatewayCodeScanResultFragment fragment = new GatewayCodeScanResultFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gateway_code_verified_fragment;
    }

    @OnClick(R.id.success_qrcode_scan_next_button)
    void onNextButtonClick() {
        onNextNavigation();
    }

    @Override
    public void handlePassedBundle(Bundle passedBundle) {
        passedThroughBundle = passedBundle;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public boolean validate(int nextButtonId) {
        return true;
    }
}
