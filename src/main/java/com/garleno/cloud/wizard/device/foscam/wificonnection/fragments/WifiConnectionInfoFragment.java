/*
 * First page of the Wi-Fi connection wizard. After the activity is created, it passes the activity
 * and IWizardActivity::initBundle to CommonUtils.doIfIsInstance. It then keeps whichever bundle
 * arrives through initPassedBundle or handlePassedBundle and returns it unchanged from
 * updatePassedBundle. The next button navigates onward, and validate always passes.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class WifiConnectionInfoFragment
        extends WizardLifecycleFragment
        implements WizardInitialFragment {

    private Bundle passedThroughBundle;

    public static WifiConnectionInfoFragment getInstance(int fragmentId) {
        WifiConnectionInfoFragment fragment = new WifiConnectionInfoFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::initBundle);
    }

    /**
     * initPassedBundle and handlePassedBundle both just replace the stored bundle.
     */
    @Override
    public void initPassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.foscam_wifi_connection_info_fragment;
    }

    @OnClick(R2.id.button_next)
    void onNextButtonClick() {
        onNextNavigation();
    }

    @Override
    public boolean validate(int navigation) {
        return true;
    }
}
