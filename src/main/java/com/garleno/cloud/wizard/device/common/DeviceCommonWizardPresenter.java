/*
 * Routes step changes for the shared device wizard. Three end-of-wizard ids close the wizard view,
 * and two of them first open another screen using values read from the presenter's data bundle.
 * Every other id goes to the base presenter's normal fragment switching.
 */
package com.garleno.cloud.wizard.device.common;

import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.util.AlertActivity;
import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.init.DeviceWizardStartActivity;

public class DeviceCommonWizardPresenter extends WizardPresenter {

    public DeviceCommonWizardPresenter(WizardContract.View view, WizardContract.Adapter adapter) {
        super(view, adapter);
    }

    /**
     * ADD_ANOTHER_DEVICE, FINISH_WIZARD_WITH_ERROR and FINISH_WIZARD end this wizard instead of
     * switching fragment, and each branch calls finalizeView. Any other id goes to the base
     * presenter.
     */
    @Override
    public void switchToFragment(int fragmentId) {
        if (fragmentId == DeviceCommonWizardAdapter.FINISH_WIZARD_WITH_ERROR) {
            // The home screen is started before the alert, so the alert is the last activity
            // launched and sits above home. The error text is read from the bundle under
            // KEY_UPDATE_DEVICE_ERROR_MESSAGE.
            HomeActivity.start(getView().getContext());
            AlertActivity.start(getView().getContext(), getDataBundle().getString("KEY_UPDATE_DEVICE_ERROR_MESSAGE"), AlertActivity.AlertType.ERROR);
            getView().finalizeView();
        } else if(fragmentId == DeviceCommonWizardAdapter.ADD_ANOTHER_DEVICE){
            // A new device wizard starts for the same location, with its id and name read from the
            // bundle, before this wizard closes.
            DeviceWizardStartActivity.start(getView().getContext(),
                    getDataBundle().getString("KEY_LOCATION_ID"),
                    getDataBundle().getString("KEY_LOCATION_NAME"));
            getView().finalizeView();
        } else if(fragmentId == DeviceCommonWizardAdapter.FINISH_WIZARD) {
            getView().finalizeView();
        } else {
            super.switchToFragment(fragmentId);
        }
    }
}
