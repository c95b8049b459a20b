/*
 * Callback for a clicked location in the drawer, with whether it differs from the prior selection.
 */
package com.garleno.cloud.widget.drawer;

import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;

public interface OnLocationSelect {
    void onClick(LocationAndDeviceAndParameter location, boolean isNewLocation);
}
