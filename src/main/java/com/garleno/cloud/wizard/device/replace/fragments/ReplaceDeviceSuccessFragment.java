/*
 * Last page of the replacement wizard: it shows a success message naming the replaced device, plus
 * a Finish button. handlePassedBundle stores the name found under "REPLACEABLE_DEVICE_NAME", and
 * onResumeFragment formats it into replace_sensor_success_text. The bundle must therefore be
 * handled before the page resumes, or the name is still null when formatted.
 */
package com.garleno.cloud.wizard.device.replace.fragments;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class ReplaceDeviceSuccessFragment extends WizardLifecycleFragment {

    @BindView(R.id.info_textview)
    protected TextView infoTextView;

    private String replaceableDeviceName;

    public static ReplaceDeviceSuccessFragment getInstance(int fragmentId) {
        ReplaceDeviceSuccessFragment fragment = new ReplaceDeviceSuccessFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        return WizardPageFragment.Navigation.CANCEL;
    }

    @OnClick(R.id.finish_button)
    void onFinishButtonClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.replace_sensor_success_fragment;
    }

    /**
     * Passes no bundle onward from this page.
     */
    @Override
    public Bundle updatePassedBundle() {
        return null;
    }

    @Override
    public void handlePassedBundle(Bundle fromBundle) {
        // A missing key leaves the name null.
        replaceableDeviceName = fromBundle.getString("REPLACEABLE_DEVICE_NAME");
    }

    @Override
    public boolean validate(int nextFragmentNumber) {
        return true;
    }


    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The device name is the only argument given to the pattern, and the text is rebuilt on
        // every resume.
        String message = String.format(getResources().getString(R.string.replace_sensor_success_text), replaceableDeviceName);
        infoTextView.setText(message);
    }

}
