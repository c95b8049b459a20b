/*
 * Shows the info step before recognition, with a description that includes a distance of 3 cm
 * given in the user's locale units. Next takes the default step, while skip removes the models
 * list from the shared bundle and takes OPERATION_SKIP. The bundle otherwise passes through
 * unchanged.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.util.UnitUtil;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardAdapter;

import java.util.Locale;

public class RecognitionInfoFragment extends WizardLifecycleFragment {

    /**
     * Distance in centimetres handed to UnitUtil.getLocalizedValue; the resulting string fills the
     * placeholder in the info text.
     */
    private static final int VALUE_IN_CM_FOR_DESCRIPTION = 3;

    @BindView(R.id.description_text)
    protected TextView descriptionTextView;

    private Bundle passedThroughBundle;

    public static RecognitionInfoFragment getInstance(int fragmentId) {
        RecognitionInfoFragment fragment = new RecognitionInfoFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_recognition_info_fragment;
    }

    @Override
    public boolean validate(int nextAction) {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Writes to descriptionTextView, so it runs only after super.onCreateView has built the
        // view.
        initDescriptionText();
        return view;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle data) {
        passedThroughBundle = data;
    }

    @OnClick(R.id.next_button)
    protected void onNextButtonClick(View view) {
        onNextNavigation();
    }

    @OnClick(R.id.text_view_button)
    protected void onSkipButtonClick(View view) {
        // Skipping drops the models list so later steps do not use it, then takes OPERATION_SKIP.
        passedThroughBundle.remove("KEY_MODELS_LIST");
        onNextNavigation(IrbRemoteWizardAdapter.OPERATION_SKIP);
    }

    private void initDescriptionText() {
        Locale locale = Locale.getDefault();
        // The default locale is read each time the view is created, so the unit follows the
        // current device setting.
        String measurement = UnitUtil.getLocalizedValue(getContext(), locale, VALUE_IN_CM_FOR_DESCRIPTION);
        // The string resource must hold one format placeholder for the measurement string.
        descriptionTextView.setText(String.format(getResources().getString(R.string.irb_remote_wizard_recognition_info), measurement));
    }
}
