/*
 * Persists schedule intervals for a device by subclassing ScheduleIntervalGeneral and overriding
 * its day and time properties with Room column annotations. Because the base class getters read
 * these overrides, getStartTime on a stored interval with startTimeInMinutes 90 formats that 90.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garleno.cloud.consts.WeekDay

@Entity(
        tableName = ThermostatScheduleInterval.TABLE_NAME
)
class ThermostatScheduleInterval(
        @ColumnInfo(name = COLUMN_DEVICE_ID)
        var deviceId: String? = null,

        @ColumnInfo(name = COLUMN_DAY_OF_WEEK)
        override var dayOfWeek: WeekDay? = null,

        @ColumnInfo(name = COLUMN_START_TIME_IN_MINUTES)
        override var startTimeInMinutes: Long? = null,

        @ColumnInfo(name = COLUMN_END_TIME_IN_MINUTES)
        override var endTimeInMinutes: Long? = null
): ScheduleIntervalGeneral() {

    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    var id: Int = 0

    companion object {

        const val TABLE_NAME = "ThermostatScheduleInterval"
        const val COLUMN_ID = "id"
        const val COLUMN_DEVICE_ID = "device_id"
        const val COLUMN_DAY_OF_WEEK = "day_of_week"
        const val COLUMN_START_TIME_IN_MINUTES = "start_time_in_minutes"
        const val COLUMN_END_TIME_IN_MINUTES = "end_time_in_minutes"
    }
}
