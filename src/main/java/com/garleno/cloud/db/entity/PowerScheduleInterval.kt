/*
 * Stores one schedule interval as a Room row: its type, weekday, and start and end times in
 * minutes, linked to a device and a template name. The interval fields override members of
 * ScheduleIntervalGeneral, and id with lastModifiedDate also serve Syncable.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.garleno.cloud.consts.ScheduleIntervalType
import com.garleno.cloud.consts.WeekDay
import java.io.Serializable

/**
 * The device_id index speeds up lookups of all intervals for one device.
 */
@Entity(
    indices = [Index(value = [PowerScheduleInterval.COLUMN_DEVICE_ID])],
    tableName = PowerScheduleInterval.TABLE_NAME
)
/**
 * The id string is the primary key, so saving an interval with an existing id replaces or
 * conflicts with the stored one, depending on the DAO.
 */
class PowerScheduleInterval (

    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    override var id: String,
    @ColumnInfo(name = COLUMN_DEVICE_ID)
    var deviceId: String? = null,
    @ColumnInfo(name = COLUMN_TEMPLATE_INTERNAL_NAME)
    var templateInternalName: String? = null,
    @ColumnInfo(name = COLUMN_TYPE)
    override var type: ScheduleIntervalType? = null,
    @ColumnInfo(name = COLUMN_DAY_OF_WEEK)
    override var dayOfWeek: WeekDay? = null,
    @ColumnInfo(name = COLUMN_START_TIME_IN_MINUTES)
    override var startTimeInMinutes: Long? = null,
    @ColumnInfo(name = COLUMN_END_TIME_IN_MINUTES)
    override var endTimeInMinutes: Long? = null,
    @ColumnInfo(name = COLUMN_LAST_MODIFIED_DATE)
    override var lastModifiedDate: String? = null

) : ScheduleIntervalGeneral(), Syncable, Serializable {

    /**
     * Creates an interval that has only its id; every other field stays null until set.
     */
    constructor(intervalId: String) : this(id = intervalId)

    companion object {
        // The @Entity annotation reads this constant, so changing it renames the table.
        const val TABLE_NAME                     =               "PowerScheduleInterval"

        const val COLUMN_ID                      =               "id"
        const val COLUMN_DEVICE_ID               =               "device_id"
        const val COLUMN_TEMPLATE_INTERNAL_NAME  =               "template_internal_name"
        const val COLUMN_TYPE                    =               "type"
        const val COLUMN_DAY_OF_WEEK             =               "day_of_week"
        const val COLUMN_START_TIME_IN_MINUTES   =               "start_time_in_minutes"
        const val COLUMN_END_TIME_IN_MINUTES     =               "end_time_in_minutes"
        const val COLUMN_LAST_MODIFIED_DATE      =               "last_modified_date"
    }
}
