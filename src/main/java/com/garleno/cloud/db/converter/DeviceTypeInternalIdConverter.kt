/*
 * Stores DeviceTypeInternalIds as its Int code and reads it back through getByCode; neither
 * direction accepts null.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.consts.DeviceTypeInternalIds

class DeviceTypeInternalIdConverter {

    @TypeConverter
    fun toDeviceTypeInternalIdTarget(value: Int) = DeviceTypeInternalIds.getByCode(value)

    @TypeConverter
    fun fromDeviceTypeInternalIdTarget(internalId: DeviceTypeInternalIds) = internalId.code
}
