/*
 * Holds the key strings for AC controller data in a Bundle: brand, model, the configuration
 * failure message and hint, and a flag for whether the search has started.
 */
package com.garleno.cloud.wizard.device.accontroller;

public class ACControllerWizardBundleMeta {

    public static final String KEY_AC_CONTROLLER_BRAND = "KEY_AC_CONTROLLER_BRAND";
    public static final String KEY_AC_CONTROLLER_MODEL = "KEY_AC_CONTROLLER_MODEL";
    public static final String KEY_AC_CONTROLLER_CONFIGURATION_FAILED_MESSAGE =
            "KEY_AC_CONTROLLER_CONFIGURATION_FAILED_MESSAGE";
    public static final String KEY_AC_CONTROLLER_CONFIGURATION_FAILED_HINT =
            "KEY_AC_CONTROLLER_CONFIGURATION_FAILED_HINT";
    public static final String KEY_AC_CONTROLLER_IS_SEARCH_STARTED =
            "KEY_AC_CONTROLLER_IS_SEARCH_STARTED";

}
