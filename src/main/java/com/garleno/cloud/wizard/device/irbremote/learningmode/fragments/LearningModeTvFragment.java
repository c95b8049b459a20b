/*
 * Wizard step for teaching a TV remote. It shows power, mute, channel and volume pairs and digits
 * 0–9, with a red dot on each key already learned. Tapping a key stores its label as
 * KEY_LEARNING_KEY and navigates with OPERATION_SCAN. A navigation with DEFAULT_NEXT_RESULT_CODE
 * passes validation only when at least one key is learned. Learned keys come from the profile's
 * supported keys in initPassedBundle, or from KEY_LEARNED_KEYS in handlePassedBundle, which
 * LearningModeSuccessFragment writes after a save. Going back deletes the profile in the cloud and
 * clears the profile-related bundle entries.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.db.entity.SupportedKey;
import com.garleno.cloud.db.relation.IrBlasterProfileFull;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.UnitUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.widget.CircleButtonWithDot;
import com.garleno.cloud.widget.RoundRectangleDoubleImageButtonWithDot;
import com.garleno.cloud.widget.RoundRectangleImageButtonWithDot;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.device.irbremote.learningmode.IrbLearningRemoteWizardAdapter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Wizard step for learning the keys of a TV remote.
 */

public class LearningModeTvFragment extends WizardLifecycleFragment implements WizardInitialFragment {

    /**
     * Passed with the default locale to UnitUtil.getLocalizedValue. The returned string fills the
     * placeholder of the description text.
     */
    private static final int VALUE_IN_CM_FOR_DESCRIPTION  = 3;

    private Bundle passedThroughBundle;
    private String deviceId;
    private IrBlasterProfileFull irbProfile;
    /**
     * Stays null until a bundle supplies keys. While null, updateUi shows no dots and validate
     * rejects the default next code.
     */
    private ArrayList<SupportedKey> learnedKeys;

    //UI
    @BindView(R.id.power_key)
    protected RoundRectangleImageButtonWithDot powerKey;
    @BindView(R.id.mute_key)
    protected RoundRectangleImageButtonWithDot muteKey;
    @BindView(R.id.channel_keys)
    protected RoundRectangleDoubleImageButtonWithDot channelKeys;
    @BindView(R.id.volume_keys)
    protected RoundRectangleDoubleImageButtonWithDot volumeKeys;
    @BindView(R.id.description_text_view)
    protected TextView descriptionTextView;
    @BindView(R.id.first_key)
    protected CircleButtonWithDot firstKey;
    @BindView(R.id.second_key)
    protected CircleButtonWithDot secondKey;
    @BindView(R.id.third_key)
    protected CircleButtonWithDot thirdKey;
    @BindView(R.id.sixth_key)
    protected CircleButtonWithDot sixthKey;
    @BindView(R.id.fifth_key)
    protected CircleButtonWithDot fifthKey;
    @BindView(R.id.fourth_key)
    protected CircleButtonWithDot fourthKey;
    @BindView(R.id.ninth_key)
    protected CircleButtonWithDot ninthKey;
    @BindView(R.id.eighth_key)
    protected CircleButtonWithDot eighthKey;
    @BindView(R.id.seventh_key)
    protected CircleButtonWithDot seventhKey;
    @BindView(R.id.zero_key)
    protected CircleButtonWithDot zeroKey;

    public static LearningModeTvFragment getInstance(int id) {
        LearningModeTvFragment fragment = new LearningModeTvFragment();
        Bundle args = new Bundle();

        args.putInt("wizard_fragment_id", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle is initialised only when the host activity is an IWizardActivity; any other
        // host skips the call.
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class,
                IWizardActivity::initBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View resultView = super.onCreateView(inflater, container, savedInstanceState);
        // descriptionTextView is used here without a null check, so it must already be bound when
        // super.onCreateView returns.
        initDescriptionText();
        return resultView;
    }

    @Override
    public void initPassedBundle(Bundle bundle) {
        this.passedThroughBundle = bundle;
        this.deviceId = bundle.getString("KEY_DEVICE_ID");
        this.irbProfile = (IrBlasterProfileFull) passedThroughBundle
                .getSerializable("KEY_PROFILE");
        // On first entry the bundle may have no profile, and learnedKeys then stays null. When a
        // profile exists, its keys are copied into a new list.
        if (irbProfile != null) {
            this.learnedKeys = new ArrayList<>(irbProfile.getSupportedKeys());
        }
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        this.passedThroughBundle = bundle;
        this.deviceId = bundle.getString("KEY_DEVICE_ID");
        this.irbProfile = (IrBlasterProfileFull) passedThroughBundle
                .getSerializable("KEY_PROFILE");
        // Unlike initPassedBundle, this takes keys only from KEY_LEARNED_KEYS, not from the
        // profile. It is an unchecked cast and gives null when the entry is absent.
        this.learnedKeys = (ArrayList<SupportedKey>) passedThroughBundle
                .getSerializable("KEY_LEARNED_KEYS");
    }

    private void prepareBundle(String selectedKey) {
        passedThroughBundle.putString("KEY_LEARNING_KEY", selectedKey);
    }

    @Override
    public boolean validate(int resultCode) {
        // Only when resultCode equals DEFAULT_NEXT_RESULT_CODE must at least one key be learned.
        // A null or empty list fails, and any other value passes.
        if (resultCode == DEFAULT_NEXT_RESULT_CODE) {
            return !CollectionUtilKt.isNullOrEmpty(learnedKeys);
        }
        return true;
    }

    @Override
    public void onValidationError() {
        UiUtil.showWarningDialog(getContext(), R.string.irb_learning_mode_tv_buttons_not_learned);
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_remote_learning_tv_mode;
    }

    @Override
    public void initViews() {
        super.initViews();
        setListeners();
    }

    private void setListeners() {
        // The paired buttons expose two click targets, so they get listeners here rather than
        // through @OnClick. The labels must match the case labels in updateUi for their dots to
        // appear.
        channelKeys.setFirstButtonOnClickListener(v -> onKeyClick("CH+"));
        channelKeys.setSecondButtonOnClickListener(v -> onKeyClick("CH-"));
        volumeKeys.setFirstButtonOnClickListener(v -> onKeyClick("VOL+"));
        volumeKeys.setSecondButtonOnClickListener(v -> onKeyClick("VOL-"));
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Dots are refreshed on every resume, so keys saved on the success page show up when the
        // user returns here.
        updateUi();
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        // If we go back -> delete IR Blaster Profile and remove all bundle data about it
        if (irbProfile != null) {
            // The delete runs asynchronously and its result is ignored. The bundle entries are
            // removed right away, so later steps see no profile even before the cloud call
            // finishes. When no profile is known, nothing is deleted or removed.
            new DeleteProfileTask().execute(getActivity());
            passedThroughBundle.remove("KEY_PROFILE");
            passedThroughBundle.remove("KEY_LEARNING_KEY");
            passedThroughBundle.remove("KEY_LEARNED_KEYS");
        }
        return super.onBackNavigation();
    }

    @OnClick(R.id.next_button)
    protected void onNextButtonClick() {
        onNextNavigation();
    }

    @OnClick(R.id.power_key)
    protected void onPowerClick() {
        onKeyClick("POWER");
    }

    @OnClick(R.id.mute_key)
    protected void onMuteClick() {
        onKeyClick("MUTE");
    }

    @OnClick(R.id.first_key)
    protected void onFirstClick() {
        onKeyClick("1");
    }

    @OnClick(R.id.second_key)
    protected void onSecondClick() {
        onKeyClick("2");
    }

    @OnClick(R.id.third_key)
    protected void onThirdClick() {
        onKeyClick("3");
    }

    @OnClick(R.id.fourth_key)
    protected void onFourthClick() {
        onKeyClick("4");
    }

    @OnClick(R.id.fifth_key)
    protected void onFifthClick() {
        onKeyClick("5");
    }

    @OnClick(R.id.sixth_key)
    protected void onSixthClick() {
        onKeyClick("6");
    }

    @OnClick(R.id.seventh_key)
    protected void onSeventhClick() {
        onKeyClick("7");
    }

    @OnClick(R.id.eighth_key)
    protected void onEighthClick() {
        onKeyClick("8");
    }

    @OnClick(R.id.ninth_key)
    protected void onNinthClick() {
        onKeyClick("9");
    }

    @OnClick(R.id.zero_key)
    protected void onZeroClick() {
        onKeyClick("0");
    }

    /**
     * The label is stored as KEY_LEARNING_KEY, which LearningModeSuccessFragment sends as the key
     * to save. OPERATION_SCAN is passed to onNextNavigation as the navigation code.
     */
    private void onKeyClick(String key) {
        prepareBundle(key);
        // For example, tapping the digit 5 stores "5" under KEY_LEARNING_KEY before navigating.
        onNextNavigation(IrbLearningRemoteWizardAdapter.OPERATION_SCAN);
    }

    private void updateUi() {
        // No keys yet means no dots.
        if (learnedKeys == null) {
            return;
        }

        // Dots are only ever made visible, never hidden again, so a dot stays shown for as long as
        // these views exist.
        for (SupportedKey key : learnedKeys) {
            // Labels not listed here are ignored. A null label would make this string switch throw
            // NullPointerException.
            switch (key.getLabel()) {
                case "POWER":
                    powerKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "MUTE":
                    muteKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "CH+":
                    channelKeys.getRedDotFirst().setVisibility(View.VISIBLE);
                    break;
                case "CH-":
                    channelKeys.getRedDotSecond().setVisibility(View.VISIBLE);
                    break;
                case "VOL+":
                    volumeKeys.getRedDotFirst().setVisibility(View.VISIBLE);
                    break;
                case "VOL-":
                    volumeKeys.getRedDotSecond().setVisibility(View.VISIBLE);
                    break;
                case "1":
                    firstKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "2":
                    secondKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "3":
                    thirdKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "6":
                    sixthKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case  "5":
                    fifthKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case  "4":
                    fourthKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "9":
                    ninthKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "8":
                    eighthKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "7":
                    seventhKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "0":
                    zeroKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Initialize description text view with the length localized for the current locale.
     */
    private void initDescriptionText() {
        final Locale locale = Locale.getDefault();

        String result = UnitUtil.getLocalizedValue(getContext(), locale,
                VALUE_IN_CM_FOR_DESCRIPTION);

        // String.format uses the default locale and fills the single placeholder in
        // irb_learning_mode_tv_info with the localized length.
        String descriptionText = String.format(getResources()
                        .getString(R.string.irb_learning_mode_tv_info), result);

        descriptionTextView.setText(descriptionText);
    }

    /**
     * Task for deleting IR Blaster Profile when going back to previous device step.
     */
    private class DeleteProfileTask extends AsyncTaskWrapper<Boolean> {
        @Override
        protected Boolean operation() throws Exception {
            // Uses deviceId and the profile id captured in the fragment. This relies on irbProfile
            // still being set when the task runs, since onBackNavigation only clears bundle
            // entries, not the field.
            return new CloudRestClient(LearningModeTvFragment.this.getContext())
                    .deleteIrbProfile(deviceId, irbProfile.getId());
        }

        @Override
        protected void handleResult(Boolean result) {

        }
    }
}
