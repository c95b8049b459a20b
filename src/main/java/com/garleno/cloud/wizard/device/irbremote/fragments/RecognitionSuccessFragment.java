/*
 * Result page used at two wizard positions, chosen by the "wizard_fragment_id" argument.
 * RECOGNITION_FOUND reports how many models were found, and LOADING_SUCCESS asks whether the
 * device reacted. The position read on resume decides the texts, which bundle key back navigation
 * removes, and which navigation each button triggers. The bundle is taken in handlePassedBundle
 * and handed on unchanged by updatePassedBundle.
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
import com.garleno.cloud.network.dto.IrbRemoteModels;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

import java.util.ArrayList;

public class RecognitionSuccessFragment extends WizardLifecycleFragment {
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

    public static RecognitionSuccessFragment getInstance(int positionInPager) {
        RecognitionSuccessFragment fragment = new RecognitionSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", positionInPager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The image is hidden at both positions.
        image.setVisibility(View.GONE);
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Read on every resume. Any position other than RECOGNITION_FOUND or LOADING_SUCCESS leaves
        // the layout texts unchanged, and both buttons then do nothing.
        positionInPager = getArguments().getInt("wizard_fragment_id");
        switch (positionInPager) {
            case IrbRemoteWizardAdapter.RECOGNITION_FOUND:
                descriptionLabel.setText(R.string.irb_remote_wizard_recognition_successs_label);
                nextButton.setText(R.string.common_next_button);
                textButton.setText(R.string.irb_remote_wizard_recognition_scan_again);
                // This is an unchecked cast of the list stored under KEY_MODELS_LIST. If it is
                // null, only the description line is hidden.
                ArrayList<IrbRemoteModels> models =
                        (ArrayList<IrbRemoteModels>) passedThroughBundle.getSerializable("KEY_MODELS_LIST");
                if (models != null) {
                    descriptionText.setVisibility(View.VISIBLE);
                    // The plural form is chosen by count. For 3 models, "3" and the form for 3
                    // fill the success text.
                    String upperModelStr =
                            getResources().getQuantityString(R.plurals.model, models.size());
                    descriptionText.setText(String.format(getString(
                            R.string.irb_remote_wizard_recognition_successs_text),
                            String.valueOf(models.size()), upperModelStr));
                } else {
                    descriptionText.setVisibility(View.GONE);
                }
                break;
            case IrbRemoteWizardAdapter.LOADING_SUCCESS:
                descriptionLabel.setText(R.string.irb_remote_wizard_model_recognition_label);
                descriptionText.setVisibility(View.GONE);
                nextButton.setText(R.string.irb_remote_wizard_model_recognition_react_button);
                textButton.setText(R.string.irb_remote_wizard_model_recognition_no_react_button);
                break;
        }
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        // Removes the key that the current position shows, so a later visit does not reuse stale
        // data. positionInPager is set on resume, so before the first resume it is 0.
        switch (positionInPager) {
            case IrbRemoteWizardAdapter.RECOGNITION_FOUND:
                passedThroughBundle.remove("KEY_MODELS_LIST");
                break;
            case IrbRemoteWizardAdapter.LOADING_SUCCESS:
                passedThroughBundle.remove("KEY_CODE_NUM");
                break;
        }
        return super.onBackNavigation();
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
        return R.layout.irb_recognition_info_fragment;
    }

    @OnClick(R.id.next_button)
    protected void onNextButtonClick(View view) {
        switch (positionInPager) {
            case IrbRemoteWizardAdapter.RECOGNITION_FOUND:
                onNextNavigation();
                break;
            case IrbRemoteWizardAdapter.LOADING_SUCCESS:
                // At LOADING_SUCCESS, next advances with OPERATION_SUCCESS and the text button uses
                // the default navigation; RECOGNITION_FOUND is the other way round, with
                // OPERATION_SCAN.
                onNextNavigation(IrbRemoteWizardAdapter.OPERATION_SUCCESS);
                break;
        }
    }

    @OnClick(R.id.text_button)
    protected void onSkipButtonClick(View view) {
        switch (positionInPager) {
            case IrbRemoteWizardAdapter.RECOGNITION_FOUND:
                onNextNavigation(IrbRemoteWizardAdapter.OPERATION_SCAN);
                break;
            case IrbRemoteWizardAdapter.LOADING_SUCCESS:
                onNextNavigation();
                break;
        }
    }

    @Override
    public boolean validate(int keyId) {
        // Always true, so this page never blocks navigation.
        return true;
    }
}
