/*
 * Sets the result code a device wizard reports to its caller: going back to the initial wizard
 * reports RESULT_OK, while finishing, cancelling or closing reports RESULT_CANCELED.
 */
package com.garleno.cloud.wizard.device;

import android.app.Activity;

import com.garleno.cloud.wizard.WizardActivity;
import com.garleno.cloud.wizard.WizardPageFragment;

public abstract class DeviceWizardActivity extends WizardActivity {

    @Override
    public void onFragmentBackNavigation(
            WizardPageFragment fragment, WizardPageFragment.Navigation navigationType) {
        if (navigationType == WizardPageFragment.Navigation.TO_INIT_WIZARD) {
            setResult(Activity.RESULT_OK);
            // Calls the parent's finalizeView directly, because this class's own finalizeView
            // would overwrite RESULT_OK with RESULT_CANCELED.
            super.finalizeView();
        } else {
            super.onFragmentBackNavigation(fragment, navigationType);
        }
    }

    @Override
    public void finishWizard() {
        setResult(Activity.RESULT_CANCELED);
        super.finishWizard();
    }

    @Override
    public void cancelWizard() {
        setResult(Activity.RESULT_CANCELED);
        super.cancelWizard();
    }

    @Override
    public void finalizeView() {
        setResult(Activity.RESULT_CANCELED);
        super.finalizeView();
    }
}
