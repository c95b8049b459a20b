/*
 * Wizard step shown when a device search fails. Try again advances with RETRY_SEARCH_RESULT_CODE,
 * and finish ends the wizard through finish(). Whenever the bundle is passed on,
 * KEY_DEVICE_SEARCH_FINISHED is set to false in it.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class DeviceSearchFailedFragment extends WizardLifecycleFragment {

    /**
     * Indicate, that search for devices should be rerun
     */
    public static final int RETRY_SEARCH_RESULT_CODE = 1;

    /**
     * Received in handlePassedBundle and returned by updatePassedBundle, so it must be set before
     * updatePassedBundle runs.
     */
    private Bundle passedThroughData;

    public static DeviceSearchFailedFragment getInstance(int fragmentId) {
        DeviceSearchFailedFragment fragment = new DeviceSearchFailedFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        // The search is marked as not finished in the shared bundle given to the next step.
        passedThroughData.putBoolean("KEY_DEVICE_SEARCH_FINISHED", false);

        return passedThroughData;
    }

    @Override
    public void handlePassedBundle(Bundle passedBundle) {
        passedThroughData = passedBundle;
    }

    @OnClick(R.id.add_try_again_button)
    public void onTrySearchAgainButtonClick() {
        // Passes the retry code to next-step navigation instead of calling plain
        // onNextNavigation().
        onNextNavigation(RETRY_SEARCH_RESULT_CODE);
    }

    @OnClick(R.id.finish_text_view)
    public void onFinishButtonClick() {
        finish();
    }

    @Override
    public boolean validate(int wizardChecksGroup) {
        // There is nothing to validate, since this step has only buttons.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_search_failed_fragment;
    }

}
