/*
 * Extends the shared wizard presenter to intercept two step ids that the adapter returns but does
 * not count as pages. START_WIFI_CONFIGURE_WIZARD launches the Wi-Fi configuration activity with
 * the stored QR code and location id, and the gateway activity's onActivityResult handles that
 * request code. FINISH_WIZARD finalizes the view, and every other id goes to the base
 * implementation.
 */
package com.garleno.cloud.wizard.gateway;

import android.app.Activity;

import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.Gw350WifiWizardActivity;

public class GatewayWizardPresenter extends WizardPresenter {

    public GatewayWizardPresenter(WizardContract.View wizardView, WizardContract.Adapter wizardAdapter) {
        super(wizardView, wizardAdapter);
    }

    @Override
    public void switchToFragment(int fragmentId) {
        if (fragmentId == GatewayWizardAdapter.START_WIFI_CONFIGURE_WIZARD) {
            String qrCode = getDataBundle().getString(GatewayWizardBundleMeta.KEY_QR_CODE_STRING);
            String locationId = getDataBundle().getString(GatewayWizardBundleMeta.KEY_LOCATION_ID);
            // The cast requires the view's context to be an Activity.
            Gw350WifiWizardActivity.startForResult((Activity) getView().getContext(),
                    Gw350WifiWizardActivity.GW350_WIFI_CONFIG_REQUEST_CODE, qrCode, locationId);
            // Returning here keeps id 13 from reaching the base switch.
            return;
        } else if (fragmentId == GatewayWizardAdapter.FINISH_WIZARD) {
            getView().finalizeView();
            return;
        }
        super.switchToFragment(fragmentId);
    }
}
