/*
 * Intro page that only passes the shared wizard bundle along unchanged and goes forward when Next
 * is pressed. Its validate always allows navigation.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

/**
 * Intro page shown before the AC search.
 */
public class ACControllerSearchingIntroFragment extends WizardLifecycleFragment {

    private Bundle passedThroughBundle;

    public ACControllerSearchingIntroFragment() {
    }

    /**
     * Stores the page position under "wizard_fragment_id", the same key the other pages' factories
     * use.
     */
    public static ACControllerSearchingIntroFragment getInstance(int position) {
        ACControllerSearchingIntroFragment fragment = new ACControllerSearchingIntroFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_ac_controller_searching_intro_fragment;
    }

    @OnClick(R.id.button_next)
    void onNextButtonClick() {
        onNextNavigation();
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        // Kept only so updatePassedBundle can hand the same bundle to the search page.
        passedThroughBundle = bundle;
    }

    @Override
    public boolean validate(int direction) {
        return true;
    }
}
