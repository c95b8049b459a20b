/*
 * Intercepts the three navigation-only ids of LocationWizardAdapter and passes every other id to
 * the base presenter to switch pages. ADD_GATEWAY starts the gateway wizard with the new
 * location's id and name from the shared data bundle and then closes this view. FINISH_WIZARD only
 * closes the view. END_WIZARD starts the home screen without calling finalizeView.
 */
package com.garleno.cloud.wizard.location;

import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.gateway.GatewayWizardActivity;

public class LocationWizardPresenter extends WizardPresenter {

    public LocationWizardPresenter(WizardContract.View view, WizardContract.Adapter wizardAdapter) {
        super(view, wizardAdapter);
    }

    @Override
    public void switchToFragment(int fragmentId) {
        if (fragmentId == LocationWizardAdapter.ADD_GATEWAY) {
            // LOCATION_ID is in the bundle only once the address page's create call has succeeded
            // and stored it there.
            GatewayWizardActivity.start(getView().getContext(), getDataBundle().getString(LocationWizardBundleMeta.LOCATION_ID),
                    getDataBundle().getString(LocationWizardBundleMeta.LOCATION_NAME));
            getView().finalizeView();
        } else if (fragmentId == LocationWizardAdapter.FINISH_WIZARD) {
            getView().finalizeView();
        } else if (fragmentId == LocationWizardAdapter.END_WIZARD) {
            HomeActivity.startHome(getView().getContext());
        } else
            super.switchToFragment(fragmentId);
    }
}
