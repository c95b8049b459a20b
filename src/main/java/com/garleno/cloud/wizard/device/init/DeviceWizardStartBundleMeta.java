/*
 * Key names shared by the activity and the presenter for values kept in the wizard's data bundle,
 * so each value is written and read under the same string.
 */
package com.garleno.cloud.wizard.device.init;

public class DeviceWizardStartBundleMeta {
    public static final String LOCATION_ID = "KEY_LOCATION_ID";
    public static final String LOCATION_NAME = "KEY_LOCATION_NAME";
    public static final String DEVICE_GROUP_TYPE = "KEY_DEVICE_GROUP_TYPE";
    public static final String DEVICE_TYPE_ID = "KEY_DEVICE_TYPE_ID";
    public static final String DEVICE_MANUFACTURER = "KEY_DEVICE_MANUFACTURER";
    public static final String DEVICE_GATEWAY_ID = "KEY_DEVICE_GATEWAY_ID";
    public static final String SELECTED_PROTOCOL_KEY = "SELECTED_PROTOCOL_KEY";
}
