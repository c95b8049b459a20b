/*
 * Asks for the camera login and password and stores them in the shared wizard Bundle before moving
 * on, or ends the wizard through the Finish link. The fields are cleared on every resume, so typed
 * credentials are only kept in the Bundle, never in the form.
 */
package com.garleno.cloud.wizard.device.foscam.common.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class FoscamLoginFragment extends WizardLifecycleFragment {

    @BindView(3640)
    protected LabeledMaterialEditText loginEditText;

    @BindView(R.id.camera_password_edittext)
    protected LabeledMaterialEditText passwordEditText;

    @BindView(R.id.ip_camera_details_info_label)
    protected TextView infoTextView;

    private Bundle passedThroughBundle;

    public static FoscamLoginFragment getInstance(final int fragmentId) {
        final FoscamLoginFragment fragment = new FoscamLoginFragment();

        final Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle passedThroughBundle) {
        this.passedThroughBundle = passedThroughBundle;
    }


    /**
     * Only the button id 1 requires a non-blank login; every other id passes. The password may be
     * empty in every case.
     */
    @Override
    public boolean validate(int buttonId) {
        if (buttonId == 1) {
            return !loginEditText.getText().toString().trim().isEmpty();
        }
        return true;
    }

    /**
     * Shows the login error warning whenever validation fails on this page.
     */
    @Override
    public void onValidationError() {
        UiUtil.showWarningDialog(getActivity(), R.string.wifi_connection_login_error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.foscam_wifi_connection_login_layout;
    }



    /**
     * The Bundle is filled before navigating, so the next step sees these credentials.
     */
    @OnClick(3779)
    protected void onNextButtonClick(View view) {
        prepareBundle();
        onNextNavigation();
    }

    @OnClick(R.id.finish_text_view)
    protected void onCancelButtonClick(View view) {
        // Sends OPERATION_FINISH so the adapter ends the flow instead of advancing.
        onNextNavigation(FoscamCommonAdapter.OPERATION_FINISH);
    }

    /**
     * The login is trimmed but the password is stored exactly as typed, including spaces.
     */
    private void prepareBundle() {
        passedThroughBundle.putSerializable("KEY_CAMERA_LOGIN", loginEditText.getText().toString().trim());
        passedThroughBundle.putSerializable("KEY_CAMERA_PASSWORD", passwordEditText.getText().toString());
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        // Clears both fields each time the page reappears, so earlier input is not shown again
        // after going back.
        loginEditText.setText("");
        passwordEditText.setText("");
    }
}
