/*
 * Stores ScheduleIntervalType by enum name. Reading matches names regardless of case, and a null
 * or unmatched value returns null instead of throwing.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.consts.ScheduleIntervalType

class ScheduleIntervalTypeConverter {

    @TypeConverter
    fun toScheduleIntervalTypeTarget(value: String?):ScheduleIntervalType?{
        return ScheduleIntervalType.values().find {
            it.name.equals(value, true)
        }
    }

    @TypeConverter
    fun fromScheduleIntervalTypeTarget(intervalType: ScheduleIntervalType?):String?{
        return intervalType?.name
    }
}
