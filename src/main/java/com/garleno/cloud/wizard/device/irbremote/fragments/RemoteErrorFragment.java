/*
 * Error page used at five wizard positions, one per failed step: type, region, brand, model or
 * name update. The position is chosen by the "wizard_fragment_id" argument read on resume. Each
 * position shows its own message with try-again and cancel labels. Next advances with the default
 * navigation, and cancel ends the wizard with FINISH_WIZARD.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

public class RemoteErrorFragment extends WizardLifecycleFragment {
    @BindView(R.id.image)
    protected ImageView image;
    @BindView(R.id.label_text_view)
    protected TextView descriptionLabel;
    @BindView(R.id.desc_text_view)
    protected TextView descriptionText;
    @BindView(R.id.next_button)
    protected Button nextButton;
    @BindView(R.id.text_button)
    protected TextView textButton;
    private int positionInPager;
    private Bundle passedThroughBundle;

    public static RemoteErrorFragment getInstance(int positionInPager) {
        RemoteErrorFragment fragment = new RemoteErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", positionInPager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        image.setVisibility(View.GONE);
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Read on every resume. Any position not listed below leaves the layout texts unchanged.
        positionInPager = getArguments().getInt("wizard_fragment_id");
        switch (positionInPager) {
            case IrbRemoteWizardAdapter.TYPE_ERROR:
                setUpViewForConnectionError(R.string.irb_remote_wizard_get_type_error);
                break;
            case IrbRemoteWizardAdapter.REGION_ERROR:
                setUpViewForConnectionError(R.string.irb_remote_wizard_get_region_error);
                break;
            case IrbRemoteWizardAdapter.BRAND_ERROR:
                setUpViewForConnectionError(R.string.irb_remote_wizard_get_brand_error);
                break;
            case IrbRemoteWizardAdapter.MODEL_ERROR:
                setUpViewForConnectionError(R.string.irb_remote_wizard_get_model_error);
                break;
            case IrbRemoteWizardAdapter.NAME_ERROR:
                setUpViewForConnectionError(R.string.irb_remote_wizard_update_error);
                break;
        }
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_remote_error_fragment;
    }

    @OnClick(R.id.next_button)
    protected void onNextButtonClick(View view) {
        // The listed cases and the fall-through both call onNextNavigation(), so next behaves the
        // same at every position.
        switch (positionInPager) {
            case IrbRemoteWizardAdapter.TYPE_ERROR:
            case IrbRemoteWizardAdapter.REGION_ERROR:
            case IrbRemoteWizardAdapter.BRAND_ERROR:
            case IrbRemoteWizardAdapter.MODEL_ERROR:
            case IrbRemoteWizardAdapter.NAME_ERROR:
                onNextNavigation();
                return;
        }
        onNextNavigation();
    }

    @OnClick(R.id.text_button)
    protected void onSkipButtonClick(View view) {
        // Cancel leaves with FINISH_WIZARD from every listed position; any other position does
        // nothing.
        switch (positionInPager) {
            case IrbRemoteWizardAdapter.NAME_ERROR:
            case IrbRemoteWizardAdapter.TYPE_ERROR:
            case IrbRemoteWizardAdapter.REGION_ERROR:
            case IrbRemoteWizardAdapter.BRAND_ERROR:
            case IrbRemoteWizardAdapter.MODEL_ERROR:
                onNextNavigation(IrbRemoteWizardAdapter.FINISH_WIZARD);
                break;
        }
    }

    private void setUpViewForConnectionError(int textRes) {
        // The label is hidden, and the step-specific message goes in the description line instead.
        descriptionLabel.setVisibility(View.GONE);
        descriptionText.setText(textRes);
        nextButton.setText(R.string.common_try_again_button);
        textButton.setText(R.string.common_cancel_button);
    }

    @Override
    public boolean validate(int keyId) {
        // Always true, so this page never blocks navigation.
        return true;
    }

}
