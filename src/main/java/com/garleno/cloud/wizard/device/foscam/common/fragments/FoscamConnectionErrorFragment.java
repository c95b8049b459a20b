/*
 * Shows the connection error page of the Foscam wizard, with a Try again button and a Finish link
 * that both leave through onNextNavigation with different codes. The error code comes from the
 * shared Bundle in handlePassedBundle, and the texts are filled in on each resume. The error code
 * constants start at 100, which keeps them apart from the adapter's 0 to 5 operation codes.
 */
package com.garleno.cloud.wizard.device.foscam.common.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.IWizardConfirmGoBack;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

/**
 * IWizardConfirmGoBack is implemented with no methods of its own here.
 */
public class FoscamConnectionErrorFragment extends WizardLifecycleFragment implements IWizardConfirmGoBack {

    public static final int ERROR_CODE_GENERAL_ERROR = 100;
    public static final int ERROR_CODE_FAIL_CONNECTION = 101;
    public static final int ERROR_CODE_CAMERA_FAIL_CONNECTION = 102;
    public static final int ERROR_CODE_REFRESH_WIFI_LIST_ERROR = 103;
    public static final int ERROR_CODE_GET_WIFI_LIST_ERROR = 104;
    public static final int ERROR_CODE_SET_WIFI_CONFIG_ERROR = 105;

    @BindView(R.id.root_view)
    protected View rootView;

    @BindView(R.id.error_description)
    protected TextView descriptionTextView;

    @BindView(R.id.error_hint_1)
    protected TextView firstHintTextView;

    @BindView(R.id.error_hint_2)
    protected TextView secondHintTextView;

    private Bundle passedThroughBundle;
    /**
     * Defaults to 0 when the Bundle has no KEY_ERROR_CODE, which matches none of the ERROR_CODE_
     * constants.
     */
    private int errorCode;

    public static FoscamConnectionErrorFragment getInstance(final int fragmentId) {
        final FoscamConnectionErrorFragment fragment = new FoscamConnectionErrorFragment();

        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.foscam_wifi_configure_error_fragment;
    }

    @Override
    public boolean validate(int buttonId) {
        return true;
    }

    /**
     * Sends OPERATION_TRY_AGAIN so the wizard adapter can return to an earlier step instead of
     * moving forward.
     */
    @OnClick(R.id.try_again_button)
    void onTryAgainButtonClick() {
        onNextNavigation(FoscamCommonAdapter.OPERATION_TRY_AGAIN);
    }

    @OnClick(R.id.finish_text_view)
    void onFinishButtonClick() {
        onNextNavigation(7);
    }

    @Override
    public void handlePassedBundle(Bundle passedThroughBundle) {
        this.passedThroughBundle = passedThroughBundle;
        this.errorCode = passedThroughBundle.getInt("KEY_ERROR_CODE", 0);
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    /**
     * Sets the activity title, description and both hints from fixed Wi-Fi error string resources.
     */
    private void updateViewsByErrorCode(int errorCode) {
        int descriptionResId;
        int hintFirstResId;
        int hintSecondResId;
        int titleResId;

        descriptionResId = R.string.wifi_error_description;
        hintFirstResId = R.string.wifi_error_connect_to_internet;
        hintSecondResId = R.string.wifi_error_see_instructions;
        titleResId = R.string.wifi_error_title;

        // Needs an attached activity, which is why this runs from onResumeFragment and not from
        // handlePassedBundle.
        getActivity().setTitle(getActivity().getString(titleResId));
        descriptionTextView.setText(descriptionResId);
        firstHintTextView.setText(hintFirstResId);
        secondHintTextView.setText(hintSecondResId);
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        updateViewsByErrorCode(errorCode);
    }

}
