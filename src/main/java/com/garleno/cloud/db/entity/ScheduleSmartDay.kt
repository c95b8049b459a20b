/*
 * Stores per-day settings for a device and template: an integer on value and off value, each with
 * a flag for whether it applies. The day is a WeekDay value, and each row is keyed by an integer
 * id.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garleno.cloud.consts.WeekDay

@Entity(
        tableName = ScheduleSmartDay.TABLE_NAME
)
open class ScheduleSmartDay(
        @ColumnInfo(name = COLUMN_DEVICE_ID)
        var deviceId: String? = null,

        @ColumnInfo(name = COLUMN_TEMPLATE_INTERNAL_NAME)
        var templateInternalName: String? = null,

        @ColumnInfo(name = COLUMN_DAY_OF_WEEK)
        var dayOfWeek: WeekDay? = null,

        @ColumnInfo(name = COLUMN_ON_HOURS)
        var onHours: Int? = null,

        @ColumnInfo(name = COLUMN_OFF_HOURS)
        var offHours: Int? = null,

        @ColumnInfo(name = COLUMN_ON_ENABLED)
        var onEnabled: Boolean? = null,

        @ColumnInfo(name = COLUMN_OFF_ENABLED)
        var offEnabled: Boolean? = null
) {

    companion object {

        const val TABLE_NAME = "ScheduleSmartDay"
        const val COLUMN_ID = "id"
        const val COLUMN_DEVICE_ID = "device_id"
        const val COLUMN_TEMPLATE_INTERNAL_NAME = "template_internal_name"
        const val COLUMN_DAY_OF_WEEK = "day_of_week"
        const val COLUMN_ON_HOURS = "on_hours"
        const val COLUMN_OFF_HOURS = "off_hours"
        const val COLUMN_ON_ENABLED = "on_enabled"
        const val COLUMN_OFF_ENABLED = "off_enabled"
    }

    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    var id: Int = 0

}
