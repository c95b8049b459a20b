/*
 * Stores thermostat schedule intervals keyed by device and week day. The aliased imports bring the
 * entity's constants in under the short names used in the query strings.
 * updateDevicesScheduleIntervals replaces all rows of the given devices in one transaction, and
 * the other methods delete or read one device, optionally narrowed to a single day.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import com.garleno.cloud.db.entity.ThermostatScheduleInterval.Companion.TABLE_NAME as THERMOSTAT_SCHEDULE_INTERVAL_TABLE_NAME
import com.garleno.cloud.db.entity.ThermostatScheduleInterval.Companion.COLUMN_DEVICE_ID as DEVICE_ID
import com.garleno.cloud.db.entity.ThermostatScheduleInterval.Companion.COLUMN_DAY_OF_WEEK as WEEK_DAY
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.consts.WeekDay
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.ThermostatScheduleInterval
import io.reactivex.Flowable

@Dao
abstract class ThermostatScheduleIntervalDao : BaseDao<ThermostatScheduleInterval>() {

    override fun insertForeignKeys(obj: ThermostatScheduleInterval) {
        // Inserts a Device built from the interval's deviceId; nothing is inserted when it is
        // null.
        obj.deviceId?.let { db.deviceDao().insert(Device(it)) }
    }

    @Transaction
    open fun updateDevicesScheduleIntervals(deviceIdToNewIntervals: Map<String, List<ThermostatScheduleInterval>>) {
        deleteByDevicesIds(deviceIdToNewIntervals.keys)
        // Empty lists add no rows, so a device mapped to an empty list keeps none; e.g. {"a" to
        // [], "b" to [i1]} leaves only i1.
        insertOrUpdate(deviceIdToNewIntervals.values.filter { it.isNotEmpty() }.flatten())
    }

    @Query("DELETE FROM $THERMOSTAT_SCHEDULE_INTERVAL_TABLE_NAME WHERE $DEVICE_ID IN (:devicesIds)")
    abstract fun deleteByDevicesIds(devicesIds: Collection<String>)

    @Query("DELETE FROM $THERMOSTAT_SCHEDULE_INTERVAL_TABLE_NAME WHERE $DEVICE_ID = :deviceId")
    abstract fun deleteByDeviceId(deviceId: String)

    /**
     * Removes one day's intervals and leaves the device's other days untouched.
     */
    @Query("DELETE FROM $THERMOSTAT_SCHEDULE_INTERVAL_TABLE_NAME WHERE $DEVICE_ID = :deviceId AND $WEEK_DAY = :weekDay")
    abstract fun deleteByDeviceAndWeekday(deviceId: String, weekDay: WeekDay)

    @Query("SELECT * FROM $THERMOSTAT_SCHEDULE_INTERVAL_TABLE_NAME WHERE $DEVICE_ID = :deviceId AND $WEEK_DAY = :weekDay")
    abstract fun getByDeviceAndWeekday(deviceId: String, weekDay: WeekDay): Flowable<List<ThermostatScheduleInterval>>
}
