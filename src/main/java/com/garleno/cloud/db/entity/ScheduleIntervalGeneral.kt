/*
 * Holds a schedule interval as a week day, start and end times counted in minutes, and a type that
 * defaults to USER, with open properties that subclasses override.
 */
package com.garleno.cloud.db.entity

import com.garleno.cloud.consts.ScheduleIntervalType
import com.garleno.cloud.consts.WeekDay
import com.garleno.cloud.util.makeTimeString

import java.io.Serializable

open class ScheduleIntervalGeneral(
        open var dayOfWeek: WeekDay? = null,
        open var startTimeInMinutes: Long? = null,
        open var endTimeInMinutes: Long? = null,
        open var type: ScheduleIntervalType? = ScheduleIntervalType.USER
) : Serializable{

    /**
     * Each getter returns null when its time is unset; otherwise it passes the minute count to
     * makeTimeString, with true from the plain getters and false from the Short ones.
     */
    fun getStartTime(): String?{
        return startTimeInMinutes?.let {
            makeTimeString(it, true)
        }
    }
    fun getStartShortTime(): String?{
        return startTimeInMinutes?.let {
            makeTimeString(it, false)
        }
    }

    fun getEndTime(): String?{
        return endTimeInMinutes?.let {
            makeTimeString(it, true)
        }
    }

    fun getEndShortTime(): String?{
        return endTimeInMinutes?.let {
            makeTimeString(it, false)
        }
    }
}
