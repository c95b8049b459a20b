/*
 * First page of the gateway troubleshooting wizard. It lets the user start the checks or open
 * contact support. As the wizard's initial fragment it gets the incoming bundle through
 * initPassedBundle and returns the same object from updatePassedBundle, so data given to the
 * wizard reaches the later pages. Back navigation cancels the wizard instead of stepping back, and
 * validate accepts every result code.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.about.ContactSupportActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class GatewayTroubleshootInfoFragment extends WizardLifecycleFragment implements WizardInitialFragment {

    private Bundle passedThroughBundle;

    public static GatewayTroubleshootInfoFragment getInstance(int pageNumber) {
        GatewayTroubleshootInfoFragment fragmentFirst = new GatewayTroubleshootInfoFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", pageNumber);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gateway_troubleshoot_info_fragment;
    }

    @OnClick(R.id.start_button)
    void onStartButtonClick() {
        // Moves forward with the default navigation and passes no result code.
        onNextNavigation();
    }

    @OnClick(R.id.contact_support)
    void onContactSupportClick() {
        ContactSupportActivity.start(getActivity());
    }

    @Override
    public void initPassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        return WizardPageFragment.Navigation.CANCEL;
    }

    @Override
    public boolean validate(int resultCode) {
        return true;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {

    }
}
