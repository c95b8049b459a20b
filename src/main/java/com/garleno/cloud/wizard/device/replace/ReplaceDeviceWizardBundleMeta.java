/*
 * Keys for the data bundle under which the activity stores the name and id of the device being
 * replaced.
 */
package com.garleno.cloud.wizard.device.replace;

public class ReplaceDeviceWizardBundleMeta {
    public static final String KEY_REPLACEABLE_DEVICE_NAME = "REPLACEABLE_DEVICE_NAME";
    public static final String KEY_REPLACEABLE_DEVICE_ID = "REPLACEABLE_DEVICE_ID";
}
