/*
 * Shows one error screen of the wizard in one of four modes, chosen by the wizard_fragment_id
 * argument: recognition error, loading error, and two profile creation errors that share one
 * setup. onResumeFragment fills the texts for the mode and prefers an error message passed in the
 * bundle; the two buttons then route the wizard differently for each mode. For the profile
 * creation errors, cancelling also starts a cloud request that deletes the profile before the
 * wizard finishes. handlePassedBundle must run before onResumeFragment so the error resource is
 * known when the texts are set.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

public class RecognitionErrorFragment extends WizardLifecycleFragment {

    private static final String TAG = "RecognitionErrorFragment";

    @BindView(R.id.label)
    protected TextView descriptionLabel;
    @BindView(R.id.description_text_3)
    protected TextView descriptionText;
    @BindView(R.id.next_button)
    protected Button nextButton;
    @BindView(R.id.text_view_button)
    protected TextView textButton;

    private IrBlasterProfile profile;
    private String deviceId;
    private Bundle passedThroughBundle;

    /**
     * Holds -1 when the bundle has no KEY_ERROR_RES, which getMessage treats as a request for the
     * default text.
     */
    private int errorRes;
    /**
     * Read from the arguments on each resume; both click handlers route by it, so they rely on a
     * resume having run first.
     */
    private int fragmentId;

    public static RecognitionErrorFragment getInstance(int fragmentId) {
        RecognitionErrorFragment fragment = new RecognitionErrorFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // An id that matches no case leaves the layout texts as they are.
        fragmentId = getArguments().getInt("wizard_fragment_id");
        switch (fragmentId) {
            case IrbRemoteWizardAdapter.RECOGNITION_ERROR:
                descriptionLabel.setText(getMessage(R.string.irb_remote_wizard_model_not_found));
                descriptionText.setText(R.string.irb_remote_wizard_recognition_scan_failed_button_hint);
                nextButton.setText(R.string.irb_remote_wizard_recognition_scan_again);
                textButton.setText(R.string.common_next_button);
                break;
            case IrbRemoteWizardAdapter.LOADING_ERROR:
                descriptionLabel.setText(getMessage(R.string.irb_remote_wizard_model_recognition_error));
                descriptionText.setText(R.string.irb_remote_wizard_recognition_test_failed_button_hint);
                nextButton.setText(R.string.common_try_again_button);
                textButton.setText(R.string.common_cancel_button);
                break;
            case IrbRemoteWizardAdapter.PROFILE_CREATION_ERROR:
            // The profile errors set no descriptionText, so it keeps the text from the layout.
            case IrbRemoteWizardAdapter.PROFILE_CREATION_DATA_LOAD_ERROR:
                descriptionLabel.setText(getMessage(R.string.irb_remote_wizard_profile_creation_error_text));
                nextButton.setText(R.string.common_try_again_button);
                textButton.setText(R.string.common_cancel_button);
                break;
        }

    }

    @Override
    public boolean validate(int nextAction) {
        return true;
    }

    @Override
    public Bundle updatePassedBundle() {
        // KEY_ERROR_RES is removed before the bundle moves on, so a later error screen falls back
        // to its default message.
        passedThroughBundle.remove("KEY_ERROR_RES");
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle data) {
        passedThroughBundle = data;
        profile = (IrBlasterProfile) data.getSerializable("KEY_PROFILE");
        deviceId = data.getString("KEY_DEVICE_ID", null);
        // For example, a failed command step that stored an error resource makes that resource the
        // label in place of the default one.
        errorRes = data.getInt("KEY_ERROR_RES", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_recognition_error_fragment;
    }

    @OnClick(R.id.next_button)
    protected void onNextButtonClick() {
        // RECOGNITION_ERROR takes OPERATION_SCAN; every other id takes the default next step.
        if (fragmentId == IrbRemoteWizardAdapter.RECOGNITION_ERROR) {
            onNextNavigation(IrbRemoteWizardAdapter.OPERATION_SCAN);
        } else {
            onNextNavigation();
        }
    }

    @OnClick(R.id.text_view_button)
    protected void onSkipButtonClick() {
        // Text button: in RECOGNITION_ERROR it takes the default next step, and in LOADING_ERROR
        // it finishes the wizard.
        switch (fragmentId) {
            case IrbRemoteWizardAdapter.RECOGNITION_ERROR:
                onNextNavigation();
                break;
            case IrbRemoteWizardAdapter.LOADING_ERROR:
                onNextNavigation(IrbRemoteWizardAdapter.FINISH_WIZARD);
                break;
            case IrbRemoteWizardAdapter.PROFILE_CREATION_ERROR:
            case IrbRemoteWizardAdapter.PROFILE_CREATION_DATA_LOAD_ERROR:
                // The profile is deleted only when both a profile and a device id came in the
                // bundle, and the wizard finishes either way.
                if (profile != null && deviceId != null) {
                    deleteProfile();
                }
                // Navigation happens at once and does not wait for the delete task to finish.
                onNextNavigation(IrbRemoteWizardAdapter.FINISH_WIZARD);
                break;
        }
    }

    private void deleteProfile() {
        new DeleteProfileTask().execute(getActivity());
    }

    /**
     * Deletes the profile on the cloud by device id and profile id; an exception is only logged.
     */
    private class DeleteProfileTask extends AsyncTaskWrapper<Boolean> {

        @Override
        protected Boolean operation() throws Exception {
            return new CloudRestClient(getContext())
                    .deleteIrbProfile(deviceId, profile.getId());
        }

        @Override
        protected void handleResult(Boolean aBoolean) {

        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            SLog.d(TAG, "Exception: " + e.getLocalizedMessage());
        }
    }

    // Prefers the error message passed in the bundle over the default one.
    private int getMessage(int defaultMessage) {
        // errorRes -1 gives defaultMessage, and any other value, even 0, is returned as the
        // message.
        return errorRes == -1 ? defaultMessage : errorRes;
    }
}
