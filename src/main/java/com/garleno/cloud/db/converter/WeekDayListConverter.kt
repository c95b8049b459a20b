/*
 * Stores a WeekDay list as comma-joined enum names. A blank column reads back as an empty list,
 * and an unknown name makes valueOf throw during the read.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.consts.WeekDay

class WeekDayListConverter {

    @TypeConverter
    fun toWeekDayList(weekDays: String): List<WeekDay> {
        return if (weekDays.isNotBlank()) {
            weekDays.split(",").map {
                WeekDay.valueOf(it)
            }
        } else {
            emptyList()
        }
    }

    @TypeConverter
    fun fromWeekDayList(weekDays: List<WeekDay>) = weekDays.joinToString(",") { it.name }
}
