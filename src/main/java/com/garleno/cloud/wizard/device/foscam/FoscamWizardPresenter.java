/*
 * Handles the adapter's pseudo-step ids before the base presenter treats an id as a page. The two
 * Wi-Fi ids launch external activities with values from the data bundle, and FINISH_WIZARD
 * finalizes the view. Add-another-device starts the device wizard with the stored location, then
 * finalizes the view.
 */
package com.garleno.cloud.wizard.device.foscam;

import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.init.DeviceWizardStartActivity;

public class FoscamWizardPresenter extends WizardPresenter {
    /**
     * Typed as the Foscam view so that the two Wi-Fi launch methods can be called; other calls go
     * through getView().
     */
    private final FoscamWizardContract.View view;

    public FoscamWizardPresenter(FoscamWizardContract.View view, WizardContract.Adapter adapter) {
        super(view, adapter);
        this.view = view;
    }

    @Override
    public void switchToFragment(int fragmentId) {
        switch (fragmentId) {
            case FoscamWizardAdapter.START_WIFI_CONNECTION_WIZARD:
                // KEY_CAMERA_UID has to be in the data bundle before this step is reached; a
                // missing key passes null.
                view.startWifiConnectionWizard(getDataBundle().getString("KEY_CAMERA_UID"));
                break;
            case FoscamWizardAdapter.START_WIFI_CONFIGURATION_WIZARD:
                view.startWifiConfigurationWizard(getDataBundle().getString("KEY_CAMERA_UID"),
                        getDataBundle().getString("KEY_CAMERA_LOGIN"), getDataBundle().getString("KEY_CAMERA_PASSWORD"));
                break;
            case FoscamWizardAdapter.FINISH_WIZARD:
                getView().finalizeView();
                break;
            case FoscamWizardAdapter.OPERATION_ADD_ANOTHER_DEVICE:
                // Uses the location id and name that initFromIntent stored in the bundle, then
                // closes this wizard.
                DeviceWizardStartActivity.start(getView().getContext(),
                        getDataBundle().getString("KEY_LOCATION_ID"),
                        getDataBundle().getString("KEY_LOCATION_NAME"));
                getView().finalizeView();
                break;
            // Real page ids, and any other id not handled above, go to the base presenter.
            default:
                super.switchToFragment(fragmentId);
        }
    }
}
