/*
 * Names the keys under which the wizard stores values in the presenter's shared Bundle; a value is
 * found again only under the same constant. The presenter reads DEVICE_ID, PROFILE and TYPE from
 * it.
 */
package com.garleno.cloud.wizard.device.irbremote;

public class IrbRemoteWizardBundleMeta {

  public static final String SAVE_SIGNAL_RETRY =  "KEY_SAVE_SIGNAL_RETRY";
  public static final String TEST_SIGNAL_RETRY =  "KEY_TEST_SIGNAL_RETRY";
  public static final String MODELS_LIST = "KEY_MODELS_LIST";
  public static final String ERROR_RES = "KEY_ERROR_RES";
  /**
   * Same strings as the activity's intent extra keys, which copy the location and device ids into
   * the bundle at start.
   */
  public static final String LOCATION_ID = "KEY_LOCATION_ID";
  public static final String DEVICE_ID = "KEY_DEVICE_ID";
  public static final String CODE_NUM = "KEY_CODE_NUM";
  public static final String REGION = "KEY_REGION";
  public static final String TYPE = "KEY_TYPE";
  public static final String REGION_BY_TYPE = "KEY_REGION_BY_TYPE";
  public static final String BRAND = "KEY_BRAND";
  public static final String MODEL = "KEY_MODEL";
  public static final String PROFILE = "KEY_PROFILE";
  public static final String LEARNED_KEYS = "KEY_LEARNED_KEYS";
  public static final String LEARNING_KEY = "KEY_LEARNING_KEY";
}
