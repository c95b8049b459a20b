/*
 * Extends the wizard presenter so that the adapter's three non-page ids close the wizard instead
 * of moving the pager. Every other id goes to the base switchToFragment.
 */
package com.garleno.cloud.wizard.device.accontroller;

import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.activity.util.AlertActivity;
import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.init.DeviceWizardStartActivity;

public class ACControllerWizardPresenter extends WizardPresenter {
    public ACControllerWizardPresenter(WizardContract.View view, WizardContract.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void switchToFragment(int id) {
        // On an update failure, opens HomeActivity and shows an error alert with the message
        // stored under KEY_UPDATE_DEVICE_ERROR_MESSAGE, then closes this wizard.
        if (id == ACControllerWizardAdapter.FINISH_WIZARD_WITH_ERROR) {
            HomeActivity.start(getView().getContext());
            AlertActivity.start(getView().getContext(),
                    getDataBundle().getString("KEY_UPDATE_DEVICE_ERROR_MESSAGE"),
                    AlertActivity.AlertType.ERROR);
            getView().finalizeView();
        } else if (id == ACControllerWizardAdapter.ADD_ANOTHER_DEVICE){
            DeviceWizardStartActivity.start(
                    getView().getContext(),
                    getDataBundle().getString("KEY_LOCATION_ID"),
                    getDataBundle().getString("KEY_LOCATION_NAME")
            );
            getView().finalizeView();
        } else if (id == ACControllerWizardAdapter.FINISH_WIZARD){
            getView().finalizeView();
        } else {
            super.switchToFragment(id);
        }
    }
}
