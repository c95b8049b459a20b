/*
 * Finds the first smart-day config whose dayOfWeek matches the given day and returns it, or
 * returns null if none matches.
 */
package com.garleno.cloud.util.schedule

import com.garleno.cloud.consts.WeekDay
import com.garleno.cloud.db.entity.ScheduleSmartDay

fun List<ScheduleSmartDay>.getSmartDayConfigForWeekDay(weekDay: WeekDay): ScheduleSmartDay? {
    this.forEach {
        if (it.dayOfWeek == weekDay) return it
    }
    return null
}
