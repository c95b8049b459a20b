/*
 * Opening page of the AC controller wizard flow. Its next button navigates forward with the
 * default result code, and back navigation goes to TO_INIT_WIZARD. As a WizardInitialFragment, it
 * receives the starting bundle through initPassedBundle and passes it on unchanged from
 * updatePassedBundle; handlePassedBundle ignores bundles.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

/**
 * Entry point for AC controller flow in wizard. ACControllerInfoFragment is responsible to display
 * general information about AC controller configuration.
 */
public class ACControllerInfoFragment extends WizardLifecycleFragment implements WizardInitialFragment {

    /**
     * Null until initPassedBundle runs; returned as it is to the next step.
     */
    private Bundle passedThroughBundle;

    public static ACControllerInfoFragment getInstance(final int fragmentId) {
        final ACControllerInfoFragment fragment = new ACControllerInfoFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.button_next)
    void onNextButtonClick() {
        onNextNavigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_ac_controller_start_info_fragment;
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        return WizardPageFragment.Navigation.TO_INIT_WIZARD;
    }

    @Override
    public void initPassedBundle(Bundle passedThroughBundle) {
        this.passedThroughBundle = passedThroughBundle;
    }

    @Override
    public boolean validate(int resultCode) {
        // There is no input to check, so every result code passes.
        return true;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    /**
     * Incoming bundles are ignored; only the one from initPassedBundle is passed on.
     */
    @Override
    public void handlePassedBundle(Bundle passedThroughBundle) {
    }
}
