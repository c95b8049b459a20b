/*
 * Keys under which the location wizard's pages share data in one Bundle. The name and image id
 * come from the earlier pages and the address fields come from the address page. LOCATION_ID is
 * written after creation and read by the presenter.
 */
package com.garleno.cloud.wizard.location;

public class LocationWizardBundleMeta {
    public static final String LOCATION_NAME = "KEY_LOCATION_NAME";
    public static final String LOCATION_IMAGE_ID = "KEY_LOCATION_IMAGE_ID";
    public static final String LOCATION_ID = "KEY_LOCATION_ID";
    public static final String LOCATION_STREET = "KEY_LOCATION_STREET";
    public static final String LOCATION_CITY_NAME = "KEY_LOCATION_CITY_NAME";
    public static final String LOCATION_COUNTRY_NAME = "KEY_LOCATION_COUNTRY_NAME";
    public static final String LOCATION_POSTAL_CODE = "KEY_LOCATION_POSTAL_CODE";
    public static final String LOCATION_STATE_NAME = "KEY_LOCATION_STATE_NAME";
    public static final String LOCATION_COUNTRY_CODE = "KEY_LOCATION_COUNTRY_CODE";
}
