/*
 * Stores one WeekDay by enum name; valueOf throws on an unknown stored name, and null stays null.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.consts.WeekDay

class WeekDayConverter {

    @TypeConverter
    fun toWeekDay(weekDay: String?) = weekDay?.let { WeekDay.valueOf(it) }

    @TypeConverter
    fun fromWeekDay(weekDay: WeekDay?) = weekDay?.name
}
