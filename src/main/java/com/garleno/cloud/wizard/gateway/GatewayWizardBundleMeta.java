/*
 * Holds the keys for values that wizard steps share through the presenter's data bundle. The
 * activity writes the location id, location name and gateway id under these keys, and the
 * presenter reads the QR code and location id when it starts Wi-Fi configuration.
 */
package com.garleno.cloud.wizard.gateway;

public class GatewayWizardBundleMeta {
    public static final String KEY_QR_CODE_STRING = "KEY_QR_CODE_STRING";
    public static final String KEY_GATEWAY_SERIAL = "KEY_GATEWAY_SERIAL";
    public static final String KEY_GATEWAY_ID = "KEY_GATEWAY_ID";
    public static final String KEY_ERROR_CODE = "KEY_ERROR_CODE";
    public static final String KEY_LOCATION_ID = "KEY_LOCATION_ID";
    public static final String KEY_LOCATION_NAME = "KEY_LOCATION_NAME";
    public static final String KEY_REGISTER_GATEWAY_SERIAL = "KEY_REGISTER_GATEWAY_SERIAL";
    public static final String KEY_REGISTER_GATEWAY_LOCATION = "KEY_REGISTER_GATEWAY_LOCATION";
    public static final String KEY_IS_GATEWAY_350 = "KEY_IS_GATEWAY_350";
}
