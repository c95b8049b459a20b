/*
 * The closing wizard step, shown after a location is added. It offers two exits: the next button
 * calls onNextNavigation with ADD_GATEWAY_RESULT_CODE, and the finish text calls it with no code.
 * It forwards no bundle, ignores any incoming one, and always validates, while back cancels the
 * wizard.
 */
package com.garleno.cloud.wizard.location.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class LocationSuccessFragment extends WizardLifecycleFragment {
    /**
     * Lets the wizard tell the next-button exit apart from the plain finish exit.
     */
    public static final int ADD_GATEWAY_RESULT_CODE = 1;

    public static LocationSuccessFragment getInstance(int id) {
        LocationSuccessFragment locationSuccessFragment = new LocationSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", id);
        locationSuccessFragment.setArguments(bundle);
        return locationSuccessFragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        // Null means this last step passes no data on.
        return null;
    }

    @Override
    public void handlePassedBundle(Bundle handledBundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.add_location_success_layout;
    }

    @OnClick(R.id.button_next)
    void onNextButtonClick() {
        onNextNavigation(ADD_GATEWAY_RESULT_CODE);
    }

    @OnClick(R.id.finish_text_view)
    void onFinishTextClick() {
        onNextNavigation();
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        return WizardPageFragment.Navigation.CANCEL;
    }

    @Override
    public boolean validate(int ignored) {
        return true;
    }

}
