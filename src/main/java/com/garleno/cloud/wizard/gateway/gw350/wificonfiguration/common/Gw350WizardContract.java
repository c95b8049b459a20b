/*
 * Adds the gateway SDK, the Wi-Fi connector and a way to return a result to the generic wizard
 * view; the wizard fragments reach these by casting their activity.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common;

import android.content.Intent;

import com.garleno.cloud.com.dsr.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350WifiConnector;
import com.garleno.cloud.wizard.WizardContract;
import com.garleno.gw350sdk.Gw350Sdk;

public interface Gw350WizardContract extends WizardContract {
    interface View extends WizardContract.View {
        Gw350Sdk getGw350Sdk();
        Gw350WifiConnector getWifiConnector();

        void sendResult(int resultCode, Intent intent);
    }
}
