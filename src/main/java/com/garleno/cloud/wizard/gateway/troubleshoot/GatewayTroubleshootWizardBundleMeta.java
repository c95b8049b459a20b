/*
 * Holds the key under which the troubleshoot activity stores the gateway id in the presenter's
 * data bundle.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot;

public class GatewayTroubleshootWizardBundleMeta {

    public static final String KEY_GATEWAY_ID = "KEY_GATEWAY_ID";
}
