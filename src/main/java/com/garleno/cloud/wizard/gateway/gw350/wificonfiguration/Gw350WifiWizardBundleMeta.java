package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration;

/**
 * Class that contains all data fields which will be passed from one wizard fragment to another
 */
public class Gw350WifiWizardBundleMeta {

    /**
     *  Scanned QR code string of gateway
     */
    public static final String KEY_QR_CODE_STRING = "KEY_QR_CODE_STRING";

    /**
     *  Location id where gateway will be created
     */
    public static final String KEY_LOCATION_ID = "KEY_LOCATION_ID";

    /**
     *  Server id of gateway
     */
    public static final String KEY_GATEWAY_ID = "KEY_GATEWAY_ID";

    /**
     * Error code which will be shown on the error screen
     */
    public static final String KEY_ERROR_CODE = "KEY_ERROR_CODE";

    /**
     * Serial number of gateway
     */
    public static final String KEY_GATEWAY_SERIAL = "KEY_GATEWAY_SERIAL";

    /**
     * Parameters of gateway
     */
    public static final String KEY_GATEWAY_PARAMETERS = "KEY_GATEWAY_PARAMETERS";

    /**
     * SSID of selected wi-fi network
     */
    public static final String KEY_SELECTED_WIFI_SSID = "KEY_SELECTED_WIFI_SSID";

    /**
     * Encryption type of selected wi-fi network
     */
    public static final String KEY_SELECTED_WIFI_ENCRYPTION = "KEY_SELECTED_WIFI_ENCRYPTION";

    /**
     * Password of selected wi-fi network
     */
    public static final String KEY_SELECTED_WIFI_PASSWORD = "KEY_SELECTED_WIFI_PASSWORD";

}
