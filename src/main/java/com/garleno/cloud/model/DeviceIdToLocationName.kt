package com.garleno.cloud.model

import androidx.room.ColumnInfo

/**
 * One row of DeviceDao.getDevicesLocationNames: a device id and the location name for it.
 */
class DeviceIdToLocationName {
    var id: String? = null

    @ColumnInfo(name = "device_name")
    var name: String? = null
}
