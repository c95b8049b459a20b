/*
 * Wizard step that asks whether the camera should be set up on Wi-Fi. The yes button moves on with
 * the Wi-Fi configuration operation, and the no button moves on with no operation. The bundle from
 * the previous step is passed on unchanged, and validation always passes.
 */
package com.garleno.cloud.wizard.device.foscam.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.foscam.FoscamWizardAdapter;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamFragment;

public class FoscamWifiSettingFragment extends FoscamFragment {

    /**
     * Held only to be returned by updatePassedBundle, so later steps see the same data.
     */
    private Bundle passedThroughBundle;

    public static FoscamWifiSettingFragment getInstance(int wizardFragmentId) {
        FoscamWifiSettingFragment fragment = new FoscamWifiSettingFragment();

        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", wizardFragmentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle passedBundle) {
        this.passedThroughBundle = passedBundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_camera_wifi_setting_fragment;
    }

    @OnClick(R.id.button_yes)
    protected void onWifiButtonClickListener(View yesButtonView) {
        // Passing OPERATION_WIFI_CONFIGURATION is what sends a yes answer down a different path
        // than no.
        onNextNavigation(FoscamWizardAdapter.OPERATION_WIFI_CONFIGURATION);
    }

    @OnClick(R.id.button_no)
    protected void onNetworkButtonClickListener(View noButtonView) {
        onNextNavigation();
    }

    @Override
    public boolean validate(int currentPosition) {
        return true;
    }

}
