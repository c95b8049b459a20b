/*
 * Turns the adapter's two sentinel ids into closing the wizard and passes every other id to the
 * base presenter, which shows that page. Only END_WIZARD reports RESULT_OK before closing;
 * FINISH_WIZARD closes without setting any result here.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot;

import android.app.Activity;

import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;

public class GatewayTroubleshootWizardPresenter extends WizardPresenter {

    final private GatewayTroubleshootWizardContract.View view;

    public GatewayTroubleshootWizardPresenter(GatewayTroubleshootWizardContract.View view,
                                              WizardContract.Adapter adapter) {
        super(view, adapter);
        this.view = view;
    }

    @Override
    public void switchToFragment(int selectedFragment) {
        if (selectedFragment == GatewayTroubleshootWizardAdapter.FINISH_WIZARD) {
            view.finalizeView();
        } else if (selectedFragment == GatewayTroubleshootWizardAdapter.END_WIZARD){
            // The result is sent before the view is finalized, and this branch is reached only by
            // leaving the success page.
            view.sendResult(Activity.RESULT_OK);
            view.finalizeView();
        } else {
            super.switchToFragment(selectedFragment);
        }
    }
}
