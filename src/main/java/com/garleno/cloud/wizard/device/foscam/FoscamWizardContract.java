/*
 * Adds to the shared Foscam view contract the two calls that open the separate Wi-Fi connection
 * and Wi-Fi configuration screens.
 */
package com.garleno.cloud.wizard.device.foscam;

import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonContract;

public interface FoscamWizardContract extends WizardContract {
    interface View extends FoscamCommonContract.View {
        void startWifiConnectionWizard(String cameraUid);

        void startWifiConfigurationWizard(String cameraUid, String cameraLogin, String cameraPassword);
    }
}
