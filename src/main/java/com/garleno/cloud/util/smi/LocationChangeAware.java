package com.garleno.cloud.util.smi;

import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;

/**
 * Implemented by parts that react when the current location changes.
 */
public interface LocationChangeAware {

    /**
     * Called when the location changes.
     *
     * @param newLocation - new value
     * @param isNewSelectedLocation - whether a new location was selected
     */
    void onLocationChange(LocationAndDeviceAndParameter newLocation, boolean isNewSelectedLocation);
}
