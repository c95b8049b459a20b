/*
 * Extends the generic wizard contract so the troubleshoot view also accepts a result code through
 * sendResult.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot;

import com.garleno.cloud.wizard.WizardContract;

public interface GatewayTroubleshootWizardContract extends WizardContract {

    interface View extends WizardContract.View {
        void sendResult(int result);
    }
}
