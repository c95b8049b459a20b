/*
 * Base screen for multi-page wizards: a ViewPager shows the pages, a step indicator tracks
 * progress and the title follows the shown page. Subclasses supply the adapter, and the presenter
 * built around it decides page order, titles and steps, while the activity forwards page requests
 * for next, back and cancel to it. The shared wizard data bundle lives in the presenter and is
 * saved and restored with the activity state. Back presses end in a confirmation dialog or in the
 * page's own back decision.
 */
package com.garleno.cloud.wizard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.smi.Action;

public abstract class WizardActivity extends BaseActivity implements IWizardActivity, WizardContract.View {
    public static final String TAG = "WizardActivity";
    public static final String KEY_BUNDLE_TO_STORE = "WIZARD_DATA_BUNDLE";

    @BindView(R.id.actionbar_back_title_text)
    protected TextView titleTextView;

    @BindView(R.id.progress_view)
    protected FrameLayout progressView;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.pager)
    protected ViewPager viewPager;

    @BindView(R.id.indicator)
    protected IStepIndicator stepPager;

    @BindView(R.id.stepper)
    protected FrameLayout stepperView;

    private WizardBaseAdapter adapter;
    private WizardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the init steps because initToolbar and initPager use them.
        ButterKnife.bind(this);
        initToolbar();
        initComponents();
        initPager();
    }

    /**
     * Order matters: getPresenterInstance builds the presenter lazily with the current adapter, so
     * the adapter must be assigned first or the presenter would hold null.
     */
    public void initComponents() {
        adapter = getAdapterInstance();
        presenter = getPresenterInstance();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.new_common_wizard_activity;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null) {
            presenter = new WizardPresenter(this, adapter);
        }
        return presenter;
    }

    @Override
    public FragmentManager getWizardFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void setCurrentItem(int fragmentId) {
        changeTitle(fragmentId);
        viewPager.setCurrentItem(fragmentId);
        stepPager.setCurrentPage(presenter.getStepForFragment(fragmentId));
    }

    private void initPager() {
        viewPager.setAdapter(adapter);
        // Keeps every page alive off screen (5 pages gives a limit of 4), so pages keep their
        // views and state while the user moves back and forth.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        // The indicator counts groups, not pages, so a grouped wizard can show fewer dots than
        // pages.
        stepPager.setPageCount(adapter.getWizardGroupsCount());
        changeTitle(presenter.getFragmentId(viewPager.getCurrentItem()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Wizard data is held by the presenter rather than by the pages, so it is saved under its
        // own key.
        outState.putBundle(KEY_BUNDLE_TO_STORE, presenter.getDataBundle());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the saved wizard data, then switches the presenter to the page the pager
        // restored.
        presenter.setDataBundle(savedInstanceState.getBundle(KEY_BUNDLE_TO_STORE));
        presenter.switchToFragment(viewPager.getCurrentItem());
    }

    @Override
    public void initBundle() {
        presenter.initBundle();
    }

    @Override
    public void storeBundle(Bundle bundle) {
        // A null bundle leaves the stored wizard data unchanged.
        if (bundle != null) {
            presenter.setDataBundle(bundle);
        }
    }

    @Override
    public void showNextFragment(int currentFragmentId, int nextFragmentResultCode, Bundle bundle) {
        storeBundle(bundle);
        int nextWizardFragment = presenter.getNextFragmentId(currentFragmentId, nextFragmentResultCode);
        presenter.switchToFragment(nextWizardFragment);
    }

    @Override
    public void changeTitle(int fragmentId) {
        setTitle(getString(presenter.getTitleForFragment(fragmentId)));
    }

    /**
     * super.onBackPressed is never called, so Back does not close the activity by default.
     */
    @Override
    public void onBackPressed() {
        // The page is found by pager position; pages implementing IWizardConfirmGoBack get a
        // confirmation dialog, and the others decide their own back step.
        Fragment fragment = presenter.getFragmentById(viewPager.getCurrentItem());
        if (fragment instanceof IWizardConfirmGoBack) {
            IWizardConfirmGoBack handler = (IWizardConfirmGoBack) fragment;
            confirmGoBack(handler);
        } else {
            onBackPressedWithoutConfirmation(fragment);
        }
    }

    protected void onBackPressedWithoutConfirmation(Fragment fragment) {
        CommonUtils.doIfIsInstance(fragment, WizardPageFragment.class, wizardFragment ->
                onFragmentBackNavigation(wizardFragment, wizardFragment.onBackNavigation())
        );
    }

    protected void onFragmentBackNavigation(WizardPageFragment fragment, WizardPageFragment.Navigation navigation) {
        // BACK moves to the presenter's previous page; CANCEL finishes through cancelWizard and
        // then falls into TO_INIT_WIZARD, which does nothing here.
        switch (navigation) {
            case BACK:
                int backFragmentId = presenter.getPreviousFragmentId(fragment.getCurrentFragmentId());
                presenter.switchToFragment(backFragmentId);
                break;
            case CANCEL:
                cancelWizard();
            case TO_INIT_WIZARD:
                break;
        }
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * finishWizard, cancelWizard and finalizeView all just finish the activity; subclasses can
     * override them to behave differently.
     */
    @Override
    public void finishWizard() {
        finish();
    }

    @Override
    public void cancelWizard() {
        finish();
    }

    @Override
    public void finalizeView() {
        finish();
    }

    /**
     * Make action depending on current fragment in wizard. For instance you can reset data of fragment depending on changes that previous fragments have made.
     */
    public void confirmGoBack(IWizardConfirmGoBack handler) {
        new YesCancelDialogFragment.Builder(this, new YesCancelDialogFragment.YesCancelDialogHandler() {
            @Override
            public void onYesClicked(String messageCode) {
                // A handler returning true has dealt with the confirmation itself and the wizard
                // stays open; false cancels the wizard.
                if (!handler.doOnConfirmGoBack()) {
                    cancelWizard();
                }
            }

            @Override
            public void onCancelClicked(String messageCode) {

            }
        })
                .title(R.string.wizard_cancel_dialog_title)
                .message(getConfirmDialogMessageId())
                .show();
    }

    /**
     * Subclasses can override this to show a different cancel message.
     */
    protected int getConfirmDialogMessageId() {
        return R.string.wizard_cancel_dialog_message;
    }

    @Override
    public void clearToolbarAction() {
    }

    @Override
    public void registerToolbarAction(Action action) {
    }
}
