/*
 * Catches the adapter's end statuses before normal navigation. END_WIZARD_GATEWAY_OFFLINE and
 * END_WIZARD report RESULT_OK with an intent that carries either a "gateway_offline" flag or the
 * gateway id from the data bundle, and then finalize the view. FINISH_WIZARD finalizes without
 * sending a result. Any other index goes to the base class as an ordinary step switch.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration;

import android.app.Activity;
import android.content.Intent;

import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350WizardContract;

public class Gw350WifiWizardPresenter extends WizardPresenter {

    private final Gw350WizardContract.View view;

    Gw350WifiWizardPresenter(Gw350WizardContract.View view, WizardContract.Adapter adapter) {
        super(view, adapter);
        this.view = view;
    }

    @Override
    public void switchToFragment(int index) {
        switch (index) {
            case Gw350WifiWizardAdapter.END_WIZARD_GATEWAY_OFFLINE:
                Intent intentOffline = new Intent();
                intentOffline.putExtra("gateway_offline", true);
                closeWizardWithResult(intentOffline);
                break;
            case Gw350WifiWizardAdapter.END_WIZARD:
                Intent intent = new Intent();
                // If no step stored KEY_GATEWAY_ID, the "gateway" extra is null.
                intent.putExtra("gateway", getDataBundle().getString(Gw350WifiWizardBundleMeta.KEY_GATEWAY_ID));
                closeWizardWithResult(intent);
                break;
            case Gw350WifiWizardAdapter.FINISH_WIZARD:
                view.finalizeView();
                break;
            default:
                super.switchToFragment(index);
                break;
        }
    }

    /**
     * The result is sent before the view is finalized, so it is in place when the wizard closes.
     */
    private void closeWizardWithResult(Intent result) {
        view.sendResult(Activity.RESULT_OK, result);
        view.finalizeView();
    }
}
