/*
 * Packs a list of WeekDay values into one Int bit field and unpacks it on read. Bit n, counted
 * from the least significant end, stands for the day that WeekDay.getByCalendarDayOfWeek returns
 * for n + 1. For example, days 1 and 3 give the string "0000101", which is the value 5.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.consts.WeekDay
import com.garleno.cloud.util.SLog
import java.util.LinkedList

class EnableDaysConverter {

    @TypeConverter
    fun toList(enabledDaysBitField: Int): List<WeekDay> {
        return makeEnabledDays(enabledDaysBitField).toMutableList()
    }

    @TypeConverter
    fun fromList(enabledDays: List<WeekDay>): Int {
        return makeEnabledDaysBitField(enabledDays)
    }

    private fun makeEnabledDays(enabledDaysBitField: Int): List<WeekDay> {
        val result = LinkedList<WeekDay>()
        // Zero or a negative value yields an empty list. For 5, the string "101" is walked from
        // its last character, so index 2 gives day 1 and index 0 gives day 3.
        if (enabledDaysBitField > 0) {
            val bitString = Integer.toString(enabledDaysBitField, 2)
            for (i in bitString.length - 1 downTo 0) {
                if (bitString[i] == ENABLED_WEEK_DAY) {
                    val weekDay = WeekDay.getByCalendarDayOfWeek(bitString.length - i)
                    weekDay?.let {
                        result.add(it)
                    }
                }
            }
        }
        return result
    }

    private fun makeEnabledDaysBitField(weekDays: List<WeekDay?>): Int {
        val bitString = CharArray(WEEK_DAYS_COUNT)
        for (i in 0 until WEEK_DAYS_COUNT) {
            val weekDay = WeekDay.getByCalendarDayOfWeek(i + 1)
            // Only day numbers 1 to 7 are checked, so a day listed twice still sets a single bit.
            val isEnabled = weekDays.contains(weekDay)
            bitString[WEEK_DAYS_COUNT - 1 - i] =
                if (isEnabled) ENABLED_WEEK_DAY else DISABLED_WEEK_DAY
        }
        var result = 0
        try {
            // If parsing fails, the method returns 0, which reads back as no days.
            result = String(bitString).toInt(2)
        } catch (e: NumberFormatException) {
            SLog.w(TAG, "Cannot parse bitString of enabled days")
        }
        return result
    }

    companion object {
        private const val TAG = "EnableDaysConverter"
        private const val WEEK_DAYS_COUNT = 7
        private const val ENABLED_WEEK_DAY = '1'
        private const val DISABLED_WEEK_DAY = '0'
    }
}
