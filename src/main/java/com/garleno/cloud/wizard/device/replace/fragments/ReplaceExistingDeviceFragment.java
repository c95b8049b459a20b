/*
 * Shows a scrollable message naming the device being replaced and the newly selected device, as
 * one step of a wizard. The wizard hands in a bundle through handlePassedBundle, which the
 * fragment keeps and returns unchanged from updatePassedBundle. The two names read from that
 * bundle are formatted into the text each time the fragment resumes. Next advances with the
 * default result, while Cancel advances with CANCEL_REPLACEMENT_RESULT_CODE as the result.
 */
package com.garleno.cloud.wizard.device.replace.fragments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class ReplaceExistingDeviceFragment extends WizardLifecycleFragment {

    /**
     * Result passed to onNextNavigation by the Cancel button, kept apart from the no-argument Next
     * path.
     */
    public static final int CANCEL_REPLACEMENT_RESULT_CODE = 0x289;

    @BindView(R.id.info_textview)
    protected TextView infoTextView;

    private String replaceableDeviceName;
    private String newDeviceName;
    private Bundle passedThroughBundle;

    public static ReplaceExistingDeviceFragment getInstance(int stepId) {
        ReplaceExistingDeviceFragment fragment = new ReplaceExistingDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", stepId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.button_next)
    void onNextButtonClick() {
        this.onNextNavigation();
    }

    @OnClick(R.id.button_cancel)
    void onCancelButtonClick() {
        this.onNextNavigation(CANCEL_REPLACEMENT_RESULT_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.replace_sensor_existing_device_fragment;
    }

    @Override
    public void initViews() {
        // Lets a long message scroll inside the TextView itself.
        infoTextView.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public Bundle updatePassedBundle() {
        // Returns the same bundle it received, so the data reaches later steps unmodified.
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        // bundle must be non-null here; a missing key leaves the matching name null.
        replaceableDeviceName = bundle.getString("REPLACEABLE_DEVICE_NAME");
        newDeviceName = passedThroughBundle.getString("KEY_SELECTED_DEVICE_NAME");
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The format string receives three arguments, with the new device name filling both the
        // second and the third.
        infoTextView.setText(String.format(
                getResources().getString(R.string.replace_sensor_existing_device_text),
                replaceableDeviceName, newDeviceName, newDeviceName));
    }

    @Override
    public boolean validate(int stepId) {
        // This step has no input to check, so it never blocks navigation.
        return true;
    }
}
