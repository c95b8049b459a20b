package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garleno.cloud.consts.WeekDay

@Entity(
        tableName = ScheduleConfig.TABLE_NAME
)
open class ScheduleConfig(
        @ColumnInfo(name = COLUMN_DEVICE_ID)
        var deviceId: String? = null,

        @ColumnInfo(name = COLUMN_TEMPLATE_INTERNAL_NAME)
        var templateInternalName: String? = null,

        @ColumnInfo(name = COLUMN_ENABLED)
        var enabled: Boolean? = null,

        @ColumnInfo(name = COLUMN_ENABLED_DAYS)
        var enabledDays: MutableList<WeekDay> = mutableListOf()
) {

    /**
     * Left at 0 until the row is inserted; Room then generates the id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var id: Int = 0

    fun addEnabledWeekDay(weekDay: WeekDay){
        // Start from a fresh mutable list when no days are set yet
        if(enabledDays.isEmpty()){
            enabledDays = mutableListOf()
        }

        // The membership check keeps each day at most once, so adding MONDAY twice leaves a single
        // entry.
        if(!enabledDays.contains(weekDay)){
            enabledDays.add(weekDay)
        }
    }

    fun removeEnabledWeekDay(weekDay: WeekDay){
        // Removes only the first matching entry, so a list assigned directly with repeats would
        // keep the others.
        if(enabledDays.contains(weekDay)){
            enabledDays.remove(weekDay)
        }
    }

    companion object {

        const val TABLE_NAME = "ScheduleConfig"
        const val COLUMN_ID = "id"
        const val COLUMN_DEVICE_ID = "device_id"
        const val COLUMN_TEMPLATE_INTERNAL_NAME = "template_internal_name"
        const val COLUMN_ENABLED = "enabled"
        const val COLUMN_ENABLED_DAYS = "enabled_days"
    }

    override fun toString(): String {
        return "ScheduleConfig(deviceId=$deviceId, templateInternalName=$templateInternalName, enabled=$enabled, enabledDays=$enabledDays, id=$id)"
    }


}
