package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.Location

class DeviceAndParameterAndLocation(id: String) : DeviceAndParameter(id) {
    /**
     * Null until a location is attached.
     */
    var location: Location? = null
}
