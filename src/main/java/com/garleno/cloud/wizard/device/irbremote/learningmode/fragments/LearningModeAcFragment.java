/*
 * Runs a wizard page with four numbered key buttons, a description text that includes a localized
 * length, and a next button. Page state travels in one shared Bundle: initPassedBundle or
 * handlePassedBundle fill deviceId, irbProfile and learnedKeys, and updatePassedBundle returns
 * that same Bundle. Tapping a key stores its label under KEY_LEARNING_KEY and navigates with
 * OPERATION_SCAN, and each resume redraws red dots for the keys already learned. Moving next
 * passes validation only when learnedKeys has entries. Moving back with a profile present starts a
 * background server delete and removes the profile entries from the Bundle.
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
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.device.irbremote.learningmode.IrbLearningRemoteWizardAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class LearningModeAcFragment extends WizardLifecycleFragment implements WizardInitialFragment {

    /**
     * Length handed to UnitUtil.getLocalizedValue; the localized text it returns is inserted into
     * the description string.
     */
    private final static int VALUE_IN_CM_FOR_DESCRIPTION = 3;

    @BindView(R.id.textView)
    protected TextView descriptionTextView;

    @BindView(R.id.first_key)
    protected CircleButtonWithDot firstKey;

    @BindView(R.id.second_key)
    protected CircleButtonWithDot secondKey;

    @BindView(R.id.third_key)
    protected CircleButtonWithDot thirdKey;

    @BindView(R.id.fourth_key)
    protected CircleButtonWithDot fourthKey;

    /**
     * The wizard's shared Bundle; this page writes KEY_LEARNING_KEY into it and removes entries on
     * back navigation, so later pages see these changes through updatePassedBundle.
     */
    private Bundle passedThroughBundle;
    private String deviceId;
    private IrBlasterProfileFull irbProfile;
    /**
     * Stays null until a bundle provides keys; while null, updateUi marks nothing and validate
     * rejects next.
     */
    private ArrayList<SupportedKey> learnedKeys;

    /**
     * The page id goes into the fragment arguments under wizard_fragment_id, so it is kept when
     * Android re-creates the fragment.
     */
    public static LearningModeAcFragment getInstance(int wizardFragmentId) {
        LearningModeAcFragment fragment = new LearningModeAcFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", wizardFragmentId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes IWizardActivity::initBundle to CommonUtils.doIfIsInstance with the host activity
        // and the IWizardActivity type.
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::initBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View initializedView = super.onCreateView(inflater, container, savedInstanceState);

        // Has to run after super.onCreateView has produced the view, because initDescriptionText
        // writes into descriptionTextView.
        initDescriptionText();

        return initializedView;
    }

    /**
     * learnedKeys becomes a new list holding the profile's supported keys; when the bundle has no
     * KEY_PROFILE, learnedKeys keeps its previous value.
     */
    @Override
    public void initPassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        deviceId = passedThroughBundle.getString("KEY_DEVICE_ID");
        irbProfile = (IrBlasterProfileFull) passedThroughBundle.getSerializable("KEY_PROFILE");
        if (irbProfile != null) {
            learnedKeys = new ArrayList<>(irbProfile.getSupportedKeys());
        }
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    /**
     * Unlike initPassedBundle, learnedKeys is read straight from KEY_LEARNED_KEYS, so it turns
     * null when that entry is missing, even if a profile is present.
     */
    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        deviceId = bundle.getString("KEY_DEVICE_ID");
        irbProfile = (IrBlasterProfileFull) passedThroughBundle.getSerializable("KEY_PROFILE");
        learnedKeys = (ArrayList<SupportedKey>) passedThroughBundle.getSerializable("KEY_LEARNED_KEYS");
    }

    /**
     * Each tap overwrites the label from an earlier tap, so the bundle holds only the most recent
     * key.
     */
    private void prepareBundle(String keyName) {
        passedThroughBundle.putString("KEY_LEARNING_KEY", keyName);
    }

    @Override
    public boolean validate(int navigation) {
        // For DEFAULT_NEXT_RESULT_CODE the page passes only once at least one key has been
        // learned. Every other direction always passes.
        if (navigation == DEFAULT_NEXT_RESULT_CODE) {
            return !CollectionUtilKt.isNullOrEmpty(learnedKeys);
        }

        return true;
    }

    /**
     * Runs when validate rejects next, which means no key has been learned yet.
     */
    @Override
    public void onValidationError() {
        UiUtil.showWarningDialog(getContext(), R.string.irb_learning_mode_ac_buttons_not_learned);
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_remote_learning_ac_mode;
    }

    /**
     * updateUi runs on every resume, so learnedKeys that handlePassedBundle replaced while the
     * page was away shows up as red dots.
     */
    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        updateUi();
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        // Without a profile there is nothing to delete, and the bundle is left as it is.
        if (irbProfile != null) {
            // The task reads deviceId and irbProfile when it runs in the background, and its
            // Boolean result is not used.
            new DeleteProfile().execute(getActivity());

            // clear deleted profile from passed bundle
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

    /**
     * The four buttons map to the labels "1" to "4", the same labels updateUi matches.
     */
    @OnClick(R.id.first_key)
    protected void onFirstClick() {
        String keyName = "1";
        onKeyClick(keyName);
    }

    @OnClick(R.id.second_key)
    protected void onSecondClick() {
        String keyName = "2";
        onKeyClick(keyName);
    }

    @OnClick(R.id.third_key)
    protected void onThirdClick() {
        String keyName = "3";
        onKeyClick(keyName);
    }

    @OnClick(R.id.fourth_key)
    protected void onFourthClick() {
        String keyName = "4";
        onKeyClick(keyName);
    }

    /**
     * Clicks on all four key buttons end up here.
     */
    private void onKeyClick(String keyName) {
        prepareBundle(keyName);
        // The key name must be in the bundle before navigating with OPERATION_SCAN, because the
        // next page reads it from there.
        onNextNavigation(IrbLearningRemoteWizardAdapter.OPERATION_SCAN);
    }

    private void updateUi() {
        if (learnedKeys == null) {
            return;
        }

        // Labels other than "1" to "4" are skipped. This loop only makes dots visible and never
        // hides them, so a dot shown earlier stays visible.
        for (SupportedKey key : learnedKeys) {
            String label = key.getLabel();
            switch (label) {
                case "1":
                    firstKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "2":
                    secondKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "3":
                    thirdKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                case "4":
                    fourthKey.getRedDot().setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * The string resource is a format pattern, and the localized text for
     * VALUE_IN_CM_FOR_DESCRIPTION fills its placeholder. The system default locale decides how
     * that value is written.
     */
    private void initDescriptionText() {
        Locale systemLocale = Locale.getDefault();
        String localizedValue = UnitUtil.getLocalizedValue(getContext(), systemLocale, VALUE_IN_CM_FOR_DESCRIPTION);

        String instructionText = String.format(getResources().getString(R.string.irb_learning_ac_mode_info), localizedValue);
        descriptionTextView.setText(instructionText);
    }

    /**
     * Deletes the current profile of deviceId through CloudRestClient. The profile id is read when
     * operation runs, after back navigation has already been requested.
     */
    private class DeleteProfile extends AsyncTaskWrapper<Boolean> {

        @Override
        protected Boolean operation() throws Exception {
            return new CloudRestClient(LearningModeAcFragment.this.getContext())
                    .deleteIrbProfile(LearningModeAcFragment.this.deviceId, LearningModeAcFragment.this.irbProfile.getId());
        }

        @Override
        protected void handleResult(Boolean result) {
        }
    }
}
