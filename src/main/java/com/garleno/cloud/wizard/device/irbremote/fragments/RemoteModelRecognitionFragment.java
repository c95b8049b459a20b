/*
 * Shows a two-choice information step in the remote wizard and routes on the answer. The main
 * button navigates with OPERATION_SUCCESS, and the text button takes the default next stage. The
 * image is hidden once when views are set up, while the labels are set again on every resume. The
 * wizard bundle passes through unchanged, and validate accepts every code.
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

public class RemoteModelRecognitionFragment extends WizardLifecycleFragment {

    @BindView(R.id.info_image)
    protected ImageView image;

    @BindView(R.id.info_label)
    protected TextView descriptionLabel;

    @BindView(R.id.info_description)
    protected TextView descriptionText;

    @BindView(R.id.next_button)
    protected Button nextButton;

    @BindView(R.id.text_view_button)
    protected TextView textButton;

    private Bundle passedThroughBundle;

    public static RemoteModelRecognitionFragment getInstance(final int stageId) {
        RemoteModelRecognitionFragment fragment = new RemoteModelRecognitionFragment();
        final Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", stageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Hidden once here. onResumeFragment never changes it.
        image.setVisibility(View.GONE);
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        descriptionLabel.setText(R.string.irb_remote_wizard_model_recognition_label);
        // INVISIBLE rather than GONE keeps the description's space in the layout.
        descriptionText.setVisibility(View.INVISIBLE);
        nextButton.setText(R.string.irb_remote_wizard_model_recognition_react_button);
        textButton.setText(R.string.irb_remote_wizard_model_recognition_no_react_button);
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        // Stored only so the same bundle reaches the next stage. Nothing is read from it.
        passedThroughBundle = bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_recognition_info_fragment;
    }

    // Views' actions

    @OnClick(R.id.next_button)
    protected void onReactButtonClick(final View view) {
        // "Reacts" navigates with OPERATION_SUCCESS. "No reaction" follows the default next stage.
        onNextNavigation(IrbRemoteWizardAdapter.OPERATION_SUCCESS);
    }

    @OnClick(R.id.text_view_button)
    protected void onNoReactButtonClick(final View view) {
        onNextNavigation();
    }

    @Override
    public boolean validate(int nextFragmentId) {
        // The step has no input to check, so navigation is never blocked.
        return true;
    }
}
