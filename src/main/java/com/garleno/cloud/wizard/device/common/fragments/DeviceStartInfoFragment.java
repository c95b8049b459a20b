/*
 * Shows the first wizard page: three numbered setup steps, or a single note instead when the
 * device is added without commissioning. The page's bundle comes from initPassedBundle rather than
 * handlePassedBundle. When the activity is created, the page calls initBundle on the host activity
 * if it is an IWizardActivity. The bundle is passed on unchanged, and Next takes the Matter route
 * when the bundle marks a Matter device.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class DeviceStartInfoFragment extends WizardLifecycleFragment implements WizardInitialFragment {
    /**
     * Result code for the Matter route, chosen in onNextButtonClick.
     */
    public static final int MATER_DEVICE_RESULT_CODE = 2;
    @BindView(R.id.first_message)
    protected View firstMessageView;

    @BindView(R.id.second_message)
    protected View secondMessageView;

    @BindView(R.id.third_message)
    protected View thirdMessageView;

    @BindView(R.id.device_without_commissioning)
    protected TextView withoutCommissioningText;

    private Bundle passedThroughBundle;
    private boolean withoutCommissioning;

    private boolean isMatter;

    public static DeviceStartInfoFragment getInstance(int pageNumber) {
        DeviceStartInfoFragment deviceStartInfoFragment = new DeviceStartInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", pageNumber);
        deviceStartInfoFragment.setArguments(bundle);

        return deviceStartInfoFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_start_info_fragment;
    }

    @Override
    public void initViews() {
        // Each message view is an included layout with its own message_text and message_number
        // children, so each lookup is done inside its own parent.
        TextView firstMessageTextView = firstMessageView.findViewById(R.id.message_text);
        TextView secondMessageTextView = secondMessageView.findViewById(R.id.message_text);
        TextView thirdMessageTextView = thirdMessageView.findViewById(R.id.message_text);

        TextView firstMessageNumberView = firstMessageView.findViewById(R.id.message_number);
        TextView secondMessageNumberView = secondMessageView.findViewById(R.id.message_number);
        TextView thirdMessageNumberView = thirdMessageView.findViewById(R.id.message_number);

        firstMessageTextView.setText(R.string.device_wizard_start_info_message_first);
        secondMessageTextView.setText(R.string.device_wizard_start_info_message_second);
        thirdMessageTextView.setText(R.string.device_wizard_start_info_message_third);

        firstMessageNumberView.setText("1");
        secondMessageNumberView.setText("2");
        thirdMessageNumberView.setText("3");
    }

    /**
     * MATTER_DEVICE from the bundle decides between the Matter result code and normal navigation.
     */
    @OnClick(R.id.next_button)
    void onNextButtonClick() {
        if (isMatter) {
            onNextNavigation(MATER_DEVICE_RESULT_CODE);
        } else {
            onNextNavigation();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::initBundle);
    }

    @Override
    public boolean validate(int resultCode) {
        return true;
    }

    /**
     * Left empty; this page reads its data in initPassedBundle instead.
     */
    @Override
    public void handlePassedBundle(Bundle passedThroughBundle) {}

    @Override
    public Bundle updatePassedBundle() {
        // Returns the same bundle untouched; it stays null until initPassedBundle has run.
        return passedThroughBundle;
    }

    @Override
    public void initPassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        // Missing keys read as false, so the steps are shown and the page does not take the Matter
        // route.
        withoutCommissioning = bundle.getBoolean("KEY_WITHOUT_COMMISSIONING");

        isMatter = passedThroughBundle.getBoolean("MATTER_DEVICE");
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        // Back leaves the device wizard for its initial screen.
        return WizardPageFragment.Navigation.TO_INIT_WIZARD;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        // All three steps are hidden and the single note shown exactly when commissioning is
        // skipped.
        firstMessageView.setVisibility(withoutCommissioning ? View.GONE : View.VISIBLE);
        secondMessageView.setVisibility(withoutCommissioning ? View.GONE : View.VISIBLE);
        thirdMessageView.setVisibility(withoutCommissioning ? View.GONE : View.VISIBLE);

        withoutCommissioningText.setVisibility(withoutCommissioning ? View.VISIBLE : View.GONE);
    }
}
