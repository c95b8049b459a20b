/*
 * Shows the opening page of the sensor replacement wizard: three numbered instruction rows and a
 * Next button. ReplaceDeviceInfoFragment_ViewBinding fills the three row fields, and initViews
 * then writes text and the digits 1 to 3 into each row's children, so the binding must run before
 * initViews. The bundle handed in through initPassedBundle is kept unchanged and returned by
 * updatePassedBundle, so later pages receive whatever the wizard started with.
 */
package com.garleno.cloud.wizard.device.replace.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class ReplaceDeviceInfoFragment extends WizardLifecycleFragment implements WizardInitialFragment {

    @BindView(R.id.first_message)
    View firstMessageView;
    @BindView(R.id.second_message)
    View secondMessageView;
    @BindView(R.id.third_message)
    View thirdMessageView;

    private Bundle passedThroughBundle;

    /**
     * Stores fragmentId under "wizard_fragment_id" in the fragment arguments, which Android
     * restores when it re-creates the fragment.
     */
    public static ReplaceDeviceInfoFragment getInstance(int fragmentId) {
        ReplaceDeviceInfoFragment fragment = new ReplaceDeviceInfoFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Every row holds children with the same ids, so each lookup is scoped to its own row view
        // rather than the fragment root.
        TextView firstMessageLabel = firstMessageView.findViewById(R.id.message_text);
        TextView secondMessageLabel = secondMessageView.findViewById(R.id.message_text);
        TextView thirdMessageLabel = thirdMessageView.findViewById(R.id.message_text);
        TextView firstMessageNumCircle = firstMessageView.findViewById(R.id.message_number);
        TextView secondMessageNumCircle = secondMessageView.findViewById(R.id.message_number);
        TextView thirdMessageNumCircle = thirdMessageView.findViewById(R.id.message_number);
        firstMessageLabel.setText(R.string.replace_sensor_info_text_first);
        secondMessageLabel.setText(R.string.replace_sensor_info_text_second);
        thirdMessageLabel.setText(R.string.replace_sensor_info_text_third);
        firstMessageNumCircle.setText("1");
        secondMessageNumCircle.setText("2");
        thirdMessageNumCircle.setText("3");
    }

    @OnClick(R.id.button_next)
    void onNextButtonClick() {
        onNextNavigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.replace_sensor_info_fragment;
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        return WizardPageFragment.Navigation.CANCEL;
    }

    @Override
    public void initPassedBundle(Bundle passedBundle) {
        passedThroughBundle = passedBundle;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    /**
     * The page has no input, so every next page number is accepted.
     */
    @Override
    public boolean validate(int nextFragmentNumber) {
        return true;
    }

    /**
     * Left empty because this page reads nothing from the bundle; the bundle only passes through
     * via initPassedBundle.
     */
    @Override
    public void handlePassedBundle(Bundle fromBundle) {
    }
}
