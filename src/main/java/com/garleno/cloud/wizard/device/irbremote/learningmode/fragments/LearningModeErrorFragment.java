/*
 * Shows an error page of the learning wizard, with texts picked by the wizard page id from the
 * arguments, plus a try-again button and a cancel button. handlePassedBundle stores the shared
 * Bundle and an optional string id from KEY_ERROR_RES. On resume, the page id picks the heading
 * and hint, and the stored id replaces the default heading. Try again either navigates with
 * OPERATION_RETRY or sets a save or test retry flag and navigates normally, while cancel only
 * navigates normally. updatePassedBundle removes KEY_ERROR_RES before the Bundle moves on.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode.fragments;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.device.irbremote.learningmode.IrbLearningRemoteWizardAdapter;

public class LearningModeErrorFragment extends WizardLifecycleFragment {

    @BindView(R.id.label)
    protected TextView descriptionLabel;

    @BindView(R.id.description_text_3)
    protected TextView descriptionText;

    @BindView(R.id.next_button)
    protected Button nextButton;

    @BindView(R.id.text_view_button)
    protected TextView cancelButton;


    private Bundle passedThroughBundle;
    /**
     * Set from the arguments in onResumeFragment. onNextButtonClick branches on it, so the click
     * handling depends on a resume having run first.
     */
    private int fragmentId;
    /**
     * String resource id taken from KEY_ERROR_RES, or -1 when the bundle had none.
     */
    private int errorRes;

    public static LearningModeErrorFragment getInstance(int wizardFragmentId) {
        LearningModeErrorFragment fragment = new LearningModeErrorFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", wizardFragmentId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The layout is shared, so its buttons are relabeled here as try again and cancel.
     */
    @Override
    public void initViews() {
        super.initViews();
        nextButton.setText(R.string.common_try_again_button);
        cancelButton.setText(R.string.common_cancel_button);
    }

    @Override
    public Bundle updatePassedBundle() {
        // Removes the error id before the bundle moves on, so a later error page without its own
        // message shows its default heading.
        passedThroughBundle.remove("KEY_ERROR_RES");
        return passedThroughBundle;
    }

    @Override
    public boolean validate(int navigation) {
        return true;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        errorRes = bundle.getInt("KEY_ERROR_RES", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_recognition_error_fragment;
    }

    /**
     * Page ids other than LEARNING_MODE_SCAN_ERROR, LEARNING_MODE_SAVE_SIGNAL_ERROR and
     * LEARNING_MODE_TEST_SIGNAL_ERROR keep the texts from the layout, because the switch has no
     * default case.
     */
    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Ids other than LEARNING_MODE_SCAN_ERROR, LEARNING_MODE_SAVE_SIGNAL_ERROR and
        // LEARNING_MODE_TEST_SIGNAL_ERROR keep the texts from the layout.
        fragmentId = getArguments().getInt("wizard_fragment_id");
        switch (fragmentId) {
            case IrbLearningRemoteWizardAdapter.LEARNING_MODE_SCAN_ERROR:
                descriptionLabel.setText(getMessage(R.string.irb_learning_search_error));
                descriptionText.setText(R.string.irb_learning_scan_failed_button_hint);
                break;
            case IrbLearningRemoteWizardAdapter.LEARNING_MODE_SAVE_SIGNAL_ERROR:
                descriptionLabel.setText(getMessage(R.string.irb_save_signal_error));
                descriptionText.setText(R.string.irb_learning_action_failed_button_hint);
                break;
            case IrbLearningRemoteWizardAdapter.LEARNING_MODE_TEST_SIGNAL_ERROR:
                descriptionLabel.setText(getMessage(R.string.irb_test_signal_error));
                descriptionText.setText(R.string.irb_learning_action_failed_button_hint);
                break;
        }
    }

    /**
     * Scan errors retry through OPERATION_RETRY. Save and test errors set their own flag in the
     * bundle before a normal navigation, so the flag goes along with it. Any other id just
     * navigates.
     */
    @OnClick(R.id.next_button)
    protected void onNextButtonClick() {
        switch (fragmentId) {
            case IrbLearningRemoteWizardAdapter.LEARNING_MODE_SCAN_ERROR:
                onNextNavigation(IrbLearningRemoteWizardAdapter.OPERATION_RETRY);
                break;
            case IrbLearningRemoteWizardAdapter.LEARNING_MODE_SAVE_SIGNAL_ERROR:
                passedThroughBundle.putBoolean("KEY_SAVE_SIGNAL_RETRY", true);
                onNextNavigation();
                break;
            case IrbLearningRemoteWizardAdapter.LEARNING_MODE_TEST_SIGNAL_ERROR:
                passedThroughBundle.putBoolean("KEY_TEST_SIGNAL_RETRY", true);
                onNextNavigation();
                break;
            default:
                onNextNavigation();
                break;
        }
    }

    /**
     * Takes the same path as the default try-again branch and sets no retry flag.
     */
    @OnClick(R.id.text_view_button)
    protected void onCancelButtonClick() {
        onNextNavigation();
    }

    /**
     * Returns a message supplied through the bundle if there is one. For example, with errorRes
     * equal to -1, a call with R.string.irb_test_signal_error returns that default.
     */
    private int getMessage(int defaultMessage) {
        return errorRes != -1 ? errorRes : defaultMessage;
    }


}
