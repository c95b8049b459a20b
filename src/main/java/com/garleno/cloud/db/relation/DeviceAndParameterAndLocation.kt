package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.Location

/**
 * Adds the Location whose id matches the device's location id column, or null when none matches.
 */
class DeviceAndParameterAndLocation(id: String) : DeviceAndParameter(id) {
    @Relation(parentColumn = Device.COLUMN_LOCATION_ID, entityColumn = Location.COLUMN_ID)
    var location: Location? = null
}
