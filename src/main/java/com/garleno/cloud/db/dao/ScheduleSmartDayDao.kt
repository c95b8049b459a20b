/*
 * Stores per-device smart-day schedule rows and returns them as RxJava Flowables, filtered by
 * device and template, with an optional week day. A bulk refresh goes through
 * updateDevicesScheduleSmartDay, which removes every row for the given devices and then writes the
 * replacements, all in one Room transaction. The table and column names in the queries come from
 * the companion constants, which copy ScheduleSmartDay's own constants.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.consts.WeekDay
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.ScheduleSmartDay
import io.reactivex.Flowable

@Dao
abstract class ScheduleSmartDayDao : BaseDao<ScheduleSmartDay>() {
    /**
     * Deleting must come before inserting, or the fresh rows would be wiped; e.g. {"a" to [x, y],
     * "b" to []} removes all rows of a and b, then inserts x and y, so b ends with none.
     */
    @Transaction
    open fun updateDevicesScheduleSmartDay(deviceIdToNewScheduleSmartDay: Map<String, List<ScheduleSmartDay>>) {
        deleteByDevicesIds(deviceIdToNewScheduleSmartDay.keys)
        insertOrUpdate(deviceIdToNewScheduleSmartDay.values.flatten())
    }

    override fun insertForeignKeys(obj: ScheduleSmartDay) {
        // Builds a Device from the id alone and inserts it; a row with a null deviceId adds no
        // Device.
        obj.deviceId?.let { db.deviceDao().insert(Device(it)) }
    }

    @Query("DELETE FROM $SCHEDULE_SMART_DAY_TABLE_NAME WHERE $DEVICE_ID in (:devicesIds)")
    abstract fun deleteByDevicesIds(devicesIds: Collection<String>)

    @Query("DELETE FROM $SCHEDULE_SMART_DAY_TABLE_NAME WHERE $DEVICE_ID = :deviceId")
    abstract fun deleteByDeviceId(deviceId: String)

    @Query("SELECT * FROM $SCHEDULE_SMART_DAY_TABLE_NAME WHERE $DEVICE_ID = :deviceId AND $TEMPLATE_INTERNAL_NAME = :templateInternalName")
    abstract fun getByDeviceAndTemplate(deviceId: String, templateInternalName: String): Flowable<List<ScheduleSmartDay>>

    @Query("SELECT * FROM $SCHEDULE_SMART_DAY_TABLE_NAME WHERE $DEVICE_ID = :deviceId AND $TEMPLATE_INTERNAL_NAME = :templateInternalName AND $WEEK_DAY = :weekDay")
    abstract fun getByDeviceAndTemplateAndWeekDay(deviceId: String, templateInternalName: String, weekDay: WeekDay): Flowable<List<ScheduleSmartDay>>

    companion object {
        const val SCHEDULE_SMART_DAY_TABLE_NAME = ScheduleSmartDay.TABLE_NAME
        const val DEVICE_ID = ScheduleSmartDay.COLUMN_DEVICE_ID
        const val TEMPLATE_INTERNAL_NAME = ScheduleSmartDay.COLUMN_TEMPLATE_INTERNAL_NAME
        const val WEEK_DAY = ScheduleSmartDay.COLUMN_DAY_OF_WEEK
    }
}
