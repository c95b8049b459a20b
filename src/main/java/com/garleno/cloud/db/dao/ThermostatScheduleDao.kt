/*
 * Keeps each device's thermostat schedule and its intervals in step.
 * updateDevicesThermostatSchedule clears the schedules of every device key and inserts the
 * non-null new ones. It then passes every key's intervals to ThermostatScheduleIntervalDao, which
 * runs its own delete-then-insert, all inside this transaction. Reads return schedules alone or
 * joined with their intervals.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.ThermostatSchedule
import com.garleno.cloud.db.relation.ThermostatScheduleWithIntervals
import io.reactivex.Flowable

@Dao
abstract class ThermostatScheduleDao : BaseDao<ThermostatSchedule>() {

    override fun insertForeignKeys(obj: ThermostatSchedule) {
        db.deviceDao().insert(Device(obj.deviceId))
    }

    @Transaction
    open fun updateDevicesThermostatSchedule(deviceIdToNewThermostatSchedule: Map<String, ThermostatScheduleWithIntervals?>) {
        deleteByDevicesIds(deviceIdToNewThermostatSchedule.keys)
        // A null value leaves that device with no schedule, because its old row was already
        // deleted.
        insertOrUpdate(deviceIdToNewThermostatSchedule.values.filterNotNull())

        // Every key is passed on, even one with a null schedule, so its old intervals are cleared
        // too; e.g. {"d1" to null} deletes d1's intervals and inserts none.
        db.thermostatScheduleIntervalDao().updateDevicesScheduleIntervals(deviceIdToNewThermostatSchedule.map { it.key to (it.value?.thermostatScheduleIntervals ?: emptyList()) }.toMap())
    }

    @Query("DELETE FROM $THERMOSTAT_SCHEDULE_TABLE_NAME WHERE $DEVICE_ID IN (:devicesIds)")
    abstract fun deleteByDevicesIds(devicesIds: Collection<String>)

    @Query("DELETE FROM $THERMOSTAT_SCHEDULE_TABLE_NAME WHERE $DEVICE_ID = :deviceId")
    abstract fun deleteByDeviceId(deviceId: String)

    @Transaction
    @Query("SELECT * FROM $THERMOSTAT_SCHEDULE_TABLE_NAME WHERE $DEVICE_ID = :deviceId")
    abstract fun getThermostatScheduleWithIntervals(deviceId: String): Flowable<List<ThermostatScheduleWithIntervals>>

    @Query("SELECT * FROM $THERMOSTAT_SCHEDULE_TABLE_NAME WHERE $DEVICE_ID = :deviceId")
    abstract fun getByDevice(deviceId: String): Flowable<List<ThermostatSchedule>>

    companion object {
        const val THERMOSTAT_SCHEDULE_TABLE_NAME = ThermostatSchedule.TABLE_NAME
        const val DEVICE_ID = ThermostatSchedule.COLUMN_DEVICE_ID
    }
}
