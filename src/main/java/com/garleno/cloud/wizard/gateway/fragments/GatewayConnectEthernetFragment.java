/*
 * Wizard step that tells the user to connect the gateway by Ethernet, with an image chosen by
 * gateway model. handlePassedBundle reads KEY_IS_GATEWAY_350 and keeps the bundle to hand back
 * unchanged. onResumeFragment then uses that flag to pick the drawable, and the next button just
 * advances the wizard.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class GatewayConnectEthernetFragment extends WizardLifecycleFragment {

    private boolean isGateway350;
    private Bundle passedThroughBundle;

    @BindView(R.id.add_gateway_connect_ethernet_image) protected ImageView gatewayImage;

    public static GatewayConnectEthernetFragment getInstance(int fragmentId) {
        GatewayConnectEthernetFragment fragment = new GatewayConnectEthernetFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gateway_connect_ethernet_fragment;
    }

    @OnClick(R.id.add_gateway_button_start)
    void onNextButtonClick() {
        onNextNavigation();
    }

    @Override
    public void handlePassedBundle(Bundle passedBundle) {
        this.passedThroughBundle = passedBundle;
        // getBoolean gives false for a missing key, which selects the non-350 image; the flag also
        // stays false if this method has not run yet.
        isGateway350 = passedThroughBundle.getBoolean("KEY_IS_GATEWAY_350");
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Set on each resume rather than at view creation, so the image follows the flag from the
        // latest bundle.
        gatewayImage.setImageResource(isGateway350 ? R.drawable.add_sgw_connect_ethernet : R.drawable.add_lcgw_connect_ethernet);
    }

    @Override
    public boolean validate(int nextButtonId) {
        return true;
    }
}
