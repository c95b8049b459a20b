/*
 * Adds the two closing ids to the generic wizard navigation: FINISH_WIZARD closes the view,
 * END_WIZARD first sends RESULT_OK with no data and then closes it, and every other position is
 * handled by the base presenter.
 */
package com.garleno.cloud.wizard.gateway.gw350.wifisetup;

import android.app.Activity;

import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350WizardContract;

public class Gw350SetupWizardPresenter extends WizardPresenter {

    /**
     * Kept with the GW350 view type, which offers finalizeView and sendResult.
     */
    private final Gw350WizardContract.View view;

    Gw350SetupWizardPresenter(Gw350WizardContract.View view, WizardContract.Adapter adapter) {
        super(view, adapter);
        this.view = view;
    }

    @Override
    public void switchToFragment(int position) {
        if (position == Gw350SetupWizardAdapter.FINISH_WIZARD) {
            view.finalizeView();
        } else if (position == Gw350SetupWizardAdapter.END_WIZARD) {
            view.sendResult(Activity.RESULT_OK, null);
            view.finalizeView();
        } else {
            super.switchToFragment(position);
        }
    }
}
