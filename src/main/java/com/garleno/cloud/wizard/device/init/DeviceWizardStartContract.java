/*
 * Extends the wizard view contract with the request code for launched device wizards.
 */
package com.garleno.cloud.wizard.device.init;

import com.garleno.cloud.wizard.WizardContract;

public interface DeviceWizardStartContract extends WizardContract {

    interface View extends WizardContract.View {
        int getRequestCode();
    }
}
