/*
 * Shows the key being learned together with a localized hint, and starts learning on the device
 * each time the page resumes. handlePassedBundle reads deviceId and the key label KEY_LEARNING_KEY
 * from the shared Bundle. onResumeFragment builds a button view for that label, sizes it by its
 * type, puts it in the placeholder and runs LearnKeyTask. On success the task navigates with
 * OPERATION_SUCCESS. On failure it hides progress, stores any error string id under KEY_ERROR_RES
 * and navigates normally. Both outcomes are skipped when isAddedFragment returns false.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.StringUtil;
import com.garleno.cloud.util.UnitUtil;
import com.garleno.cloud.widget.CircleButton;
import com.garleno.cloud.widget.RoundRectangleImageButton;
import com.garleno.cloud.wizard.device.irbremote.CloudCommandTaskWithError;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.device.irbremote.learningmode.IrbLearningRemoteWizardAdapter;

import java.util.Locale;

public class LearningModeSearchFragment extends WizardLifecycleFragment {

    /**
     * Handed to UnitUtil.getLocalizedValue, and the result fills the placeholder in the search
     * hint.
     */
    private final static int VALUE_IN_CM_FOR_DESCRIPTION = 3;

    @BindView(R.id.hint)
    protected TextView hintView;

    @BindView(R.id.target_key_placeholder)
    protected ViewGroup targetKeyPlaceholder;

    private String deviceId;
    /**
     * The label written by the key page under KEY_LEARNING_KEY, which decides which button is
     * drawn.
     */
    private String selectedKey;
    private Bundle passedThroughBundle;

    public static LearningModeSearchFragment getInstance(int wizardFragmentId) {
        LearningModeSearchFragment fragment = new LearningModeSearchFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", wizardFragmentId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View initializedView = super.onCreateView(inflater, container, savedInstanceState);
        initDescriptionText();
        return initializedView;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        deviceId = bundle.getString("KEY_DEVICE_ID");
        selectedKey = passedThroughBundle.getString("KEY_LEARNING_KEY");
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_remote_learning_mode_search;
    }

    /**
     * A new LearnKeyTask starts on every resume, so coming back to this page, for example after a
     * retry, sends the learn command again.
     */
    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        setSelectedKeyView(selectedKey);
        new LearnKeyTask().execute(getActivity());
    }

    /**
     * The hint resource is a format pattern, and the localized value for
     * VALUE_IN_CM_FOR_DESCRIPTION fills it in the system default locale.
     */
    private void initDescriptionText() {
        Locale systemLocale = Locale.getDefault();
        String localizedValue = UnitUtil.getLocalizedValue(getContext(), systemLocale, VALUE_IN_CM_FOR_DESCRIPTION);

        String instructionText = String.format(getResources().getString(R.string.irb_learning_search_hint), localizedValue);
        hintView.setText(instructionText);
    }

    /**
     * The placeholder is cleared first, so repeated resumes still show a single button.
     */
    private void setSelectedKeyView(String selectedKey) {
        View view = createSelectedKeyView(selectedKey);
        prepareSelectedKeyViewLayout(view);
        targetKeyPlaceholder.removeAllViews();
        targetKeyPlaceholder.addView(view);
    }

    /**
     * Example: a CircleButton gets irb_circle_button_size for both width and height, a
     * RoundRectangleImageButton gets irb_round_button_width by irb_round_button_height, and any
     * other view keeps 0 by 0.
     */
    private void prepareSelectedKeyViewLayout(View view) {
        int width = 0;
        int height = 0;

        if (view instanceof RoundRectangleImageButton) {
            width = getContext().getResources().getDimensionPixelSize(R.dimen.irb_round_button_width);
            height = getContext().getResources().getDimensionPixelSize(R.dimen.irb_round_button_height);
        } else if (view instanceof CircleButton) {
            width = getContext().getResources().getDimensionPixelSize(R.dimen.irb_circle_button_size);
            height = width;
        }
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
    }

    /**
     * The digits "0" to "9" become circle buttons with text. POWER and MUTE use ALL_ROUNDED_MASK,
     * VOL+ and CH+ use UPPER_HALF_ROUNDED_MASK, and VOL- and CH- use LOWER_HALF_ROUNDED_MASK. Any
     * other label gives null.
     */
    private View createSelectedKeyView(String selectedKey) {
        switch (selectedKey) {
            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
                return createCircleButton(selectedKey);
            case "POWER":
            case "MUTE":
                return createRoundRectangleImageButton(selectedKey, RoundRectangleImageButton.ALL_ROUNDED_MASK);
            case "VOL+":
            case "CH+":
                return createRoundRectangleImageButton(selectedKey, RoundRectangleImageButton.UPPER_HALF_ROUNDED_MASK);
            case "VOL-":
            case "CH-":
                return createRoundRectangleImageButton(selectedKey, RoundRectangleImageButton.LOWER_HALF_ROUNDED_MASK);
        }
        return null;
    }

    private View createRoundRectangleImageButton(String selectedKey, int roundedCornerPlacesMask) {
        // layout parameters will be updated later
        RoundRectangleImageButton targetKeyButton = new RoundRectangleImageButton(getContext(),
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.learning_target_button_color)),
                0, 0, roundedCornerPlacesMask);
        // The icon comes from the label through IconResourcesUtil and is tinted with
        // learning_target_button_icon_color.
        targetKeyButton.setImageResource(IconResourcesUtil.getIrbRemoteButtonIcon(selectedKey));
        ImageViewCompat.setImageTintList(targetKeyButton, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.learning_target_button_icon_color)));

        return targetKeyButton;
    }

    private View createCircleButton(String selectedKey) {
        // layout parameters will be updated later
        CircleButton targetKeyButton = new CircleButton(getContext(),
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.learning_target_button_color)),
                0,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.learning_target_button_icon_color)));
        // The text shown is what StringUtil returns for the label, not necessarily the raw label.
        targetKeyButton.setText(StringUtil.getIrbCircleButtonText(getContext(), selectedKey));

        return targetKeyButton;
    }

    @Override
    public boolean validate(int navigation) {
        return true;
    }

    /**
     * Sends irbLearnKeyCommand for deviceId with null as its second argument. The
     * CloudCommandTaskWithError base decides whether handleSuccess or handleFail runs.
     */
    private class LearnKeyTask extends CloudCommandTaskWithError {

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            return new CloudRestClient(LearningModeSearchFragment.this.getContext())
                    .irbLearnKeyCommand(LearningModeSearchFragment.this.deviceId, null);
        }

        /**
         * No extra work is done here after a successful command.
         */
        @Override
        protected void operationAfterSuccess() {
        }

        @Override
        protected void handleSuccess() {
            // Navigation happens only while isAddedFragment reports the page as added.
            if (LearningModeSearchFragment.this.isAddedFragment()) {
                LearningModeSearchFragment.this.onNextNavigation(IrbLearningRemoteWizardAdapter.OPERATION_SUCCESS);
            }
        }

        @Override
        protected void handleFail(CommandStatusResponseDto responseDto) {
            if (LearningModeSearchFragment.this.isAddedFragment()) {
                LearningModeSearchFragment.this.showProgress(false);
                // errorRes and hasError come from the base task. When no error id is set, the
                // error page falls back to its default heading.
                if (hasError()) {
                    LearningModeSearchFragment.this.passedThroughBundle.putInt("KEY_ERROR_RES", errorRes);
                }
                LearningModeSearchFragment.this.onNextNavigation();
            }
        }
    }

}
