package com.garleno.cloud.wizard;

import android.os.Bundle;

import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.util.smi.Action;

/**
 * Contract that wizard pages reach through their host activity; pages call it only after an
 * instance check, so a host that does not implement it ignores their requests.
 */
public interface IWizardActivity extends ProgressBarOwner {

    /**
     * Init wizard data bundle
     */
    void initBundle();

    /**
     * Save wizard data bundle
     */
    void storeBundle(Bundle bundle);

    /**
     * Go to next wizard page.
     *
     * @param currentFragmentId currentFragmentId
     * @param resultCode        resultCode
     * @param bundle            bundle
     */
    void showNextFragment(int currentFragmentId, int resultCode, Bundle bundle);

    /**
     * Finish the wizard.
     */
    void finishWizard();

    /**
     * Cancel wizard and go to previous activity.
     */
    void cancelWizard();

    /**
     * Register a toolbar action.
     */
    void registerToolbarAction(Action action);

    /**
     * Clear the current toolbar action.
     */
    void clearToolbarAction();

    /**
     * Setter for main Wizard fragment title
     */
    void changeTitle(int fragmentId);

    void initToolbar();
}
