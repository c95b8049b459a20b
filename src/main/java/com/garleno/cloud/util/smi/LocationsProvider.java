/*
 * Supplies the current list of locations with their devices and parameters.
 */
package com.garleno.cloud.util.smi;

import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;

import java.util.List;

public interface LocationsProvider {
    List<LocationAndDeviceAndParameter> getLocations();
}
