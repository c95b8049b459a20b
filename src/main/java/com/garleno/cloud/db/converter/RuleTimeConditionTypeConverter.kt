/*
 * Stores RuleTimeConditionType by enum name and reads it back through findValue, with null staying
 * null. Room picks these methods by their parameter and return types.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.network.dto.RuleTimeConditionType

class RuleTimeConditionTypeConverter {

    @TypeConverter
    fun toTemperatureUnit(value: String?): RuleTimeConditionType? {
        return value?.let { RuleTimeConditionType.findValue(it) }
    }

    @TypeConverter
    fun fromTemperatureUnit(type: RuleTimeConditionType?): String? {
        return type?.name
    }
}
