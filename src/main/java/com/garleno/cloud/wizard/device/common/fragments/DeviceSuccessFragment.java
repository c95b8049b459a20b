/*
 * Final wizard screen after a device is added. A button restarts the add flow by navigating with
 * ADD_ANOTHER_DEVICE_RESULT_CODE, and a text closes the wizard through finish(). Validation always
 * passes, and the screen neither reads nor passes on bundle data.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class DeviceSuccessFragment extends WizardLifecycleFragment {
    /**
     * Result code given to onNextNavigation when the user chooses to add another device.
     */
    public static final int ADD_ANOTHER_DEVICE_RESULT_CODE = 1;

    public static DeviceSuccessFragment getInstance(int fragmentId) {
        DeviceSuccessFragment fragment = new DeviceSuccessFragment();
        Bundle bundle = new Bundle();
        // The wizard id travels in the fragment arguments, which Android keeps when it recreates
        // the fragment.
        bundle.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.add_new_button)
    void onAddDeviceButtonClick() {
        onNextNavigation(ADD_ANOTHER_DEVICE_RESULT_CODE);
    }

    @OnClick(R.id.finish_text_view)
    void onFinishTextClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_success_fragment;
    }

    @Override
    public boolean validate(int nextStepId) {
        return true;
    }

    @Override
    public Bundle updatePassedBundle() {
        // Null: no data is handed to a following step.
        return null;
    }

    @Override
    public void handlePassedBundle(Bundle passedBundle) {

    }
}
