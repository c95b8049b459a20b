package com.garleno.cloud.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.util.CommonUtils;

/**
 * Base for wizard pages; calls to the host go through IWizardActivity and are skipped when the
 * activity does not implement it.
 */
public abstract class WizardPageFragment extends BaseFragment {

    public static final String WIZARD_FRAGMENT_ID = "wizard_fragment_id";
    /**
     * Result code used when a page has only one next step.
     */
    public static final int DEFAULT_NEXT_RESULT_CODE = -1;

    private int fragmentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must carry WIZARD_FRAGMENT_ID; a missing key reads as 0.
        fragmentId = getArguments().getInt(WIZARD_FRAGMENT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base view is created, so subclasses can look up their views.
        initViews();
        return baseView;
    }

    public abstract int getLayoutId();

    /**
     * @return {@link WizardPageFragment.Navigation} to navigate before or on the same page in Wizard
     */
    public Navigation onBackNavigation() {
        // The page's data goes to the host before navigating back.
        Bundle bundle = updatePassedBundle();
        storeBundleToActivity(bundle);
        return WizardPageFragment.Navigation.BACK;
    }

    public void initViews() {

    }

    /**
     * @return data bundle to pass to the activity
     */
    public abstract Bundle updatePassedBundle();

    /**
     * {@link WizardActivity} provides data bundle from previous fragment
     *
     * @param passedBundle data to initialize fragment
     */
    public abstract void handlePassedBundle(Bundle passedBundle);

    /**
     * Validation data and proceed only if validation passed
     *
     * @return true if data is valid and false otherwise
     */
    public abstract boolean validate(int nextFragmentResultCode);

    public void onValidationError() {

    }

    public void onNextNavigation(int nextFragmentResultCode) {
        // Only valid data leaves the page; otherwise onValidationError runs.
        if (this.validate(nextFragmentResultCode)) {
            proceedNext(nextFragmentResultCode);
        } else {
            onValidationError();
        }
    }

    public void onNextNavigation() {
        onNextNavigation(DEFAULT_NEXT_RESULT_CODE);
    }

    public void storeBundleToActivity(Bundle bundle) {
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, activity -> activity.storeBundle(bundle));
    }

    private void proceedNext(int nextFragmentResultCode) {
        // updatePassedBundle is read again here, at the moment of leaving the page.
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, activity -> activity.showNextFragment(getCurrentFragmentId(), nextFragmentResultCode, updatePassedBundle()));
    }

    /**
     * Finish {@link WizardActivity} and return to previous Activity or Fragment.
     */
    public void cancel() {
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::cancelWizard);
    }

    /**
     * Finish {@link WizardActivity} and return to previous Activity or Fragment.
     */
    public void finish() {
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::finishWizard);
    }

    public void showProgress(boolean showProgress) {
        CommonUtils.doIfIsInstance(getActivity(), ProgressBarOwner.class, progressBarOwner -> progressBarOwner.showProgress(showProgress));
    }

    public int getCurrentFragmentId() {
        return fragmentId;
    }

    public enum Navigation {
        BACK, CANCEL, TO_INIT_WIZARD;
    }
}
