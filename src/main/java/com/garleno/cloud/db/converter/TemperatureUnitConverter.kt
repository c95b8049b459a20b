/*
 * Stores TemperatureUnit by enum name and reads it back through TemperatureUnit.findValue; null
 * stays null both ways.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.consts.TemperatureUnit

class TemperatureUnitConverter {
    @TypeConverter
    fun toTemperatureUnit(value: String?): TemperatureUnit? {
        return value?.let { TemperatureUnit.findValue(it) }
    }

    @TypeConverter
    fun fromTemperatureUnit(unit: TemperatureUnit?): String? {
        return unit?.name
    }
}
