/*
 * Stores per-device schedule configs and toggles their enabled flag. updateDevicesScheduleConfig
 * replaces every config of each given device. It then passes the smart days of those configs to
 * ScheduleSmartDayDao, keyed by the same device ids, all inside one transaction.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.ScheduleConfig
import com.garleno.cloud.db.relation.ScheduleConfigWithParams

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
abstract class ScheduleConfigDao: BaseDao<ScheduleConfig>() {

    override fun insertForeignKeys(obj: ScheduleConfig) {
        obj.deviceId?.let { deviceId ->  db.deviceDao().insert(Device(id = deviceId)) }
    }

    @Transaction
    open fun updateDevicesScheduleConfig(deviceIdToNewScheduleConfigs: Map<String, List<ScheduleConfigWithParams>>) {
        // Deleting by device first means configs no longer sent for a device do not survive the
        // update.
        deleteByDevicesIds(deviceIdToNewScheduleConfigs.keys)
        insertOrUpdate(deviceIdToNewScheduleConfigs.values.flatten())
        // Example: {d1: [c1 with days x and y, c2 with day z]} becomes {d1: [x, y, z]}, and a
        // device with no configs maps to an empty list.
        db.scheduleSmartDayDao().updateDevicesScheduleSmartDay(deviceIdToNewScheduleConfigs.mapValues{
            it.value.map { scheduleConfig -> scheduleConfig.scheduleSmartDays }.flatten()
        })
    }

    /**
     * Changes every config of the device that has this template name; Room runs it when the
     * Completable is subscribed.
     */
    @Query("Update ScheduleConfig Set enabled = :enabled where device_id = :deviceId and template_internal_name = :templateInternalName")
    abstract fun updateEnablesState(deviceId: String, templateInternalName: String, enabled: Boolean): Completable

    @Query("select * from ScheduleConfig where device_id = :deviceId")
    abstract fun getScheduleConfig(deviceId: String): Flowable<List<ScheduleConfig>>

    @Query("select * from ScheduleConfig where device_id = :deviceId")
    @Transaction
    abstract fun getScheduleConfigWithParams(deviceId: String): List<ScheduleConfigWithParams>

    @Query("Delete from ScheduleConfig where device_id in (:devicesIds)")
    abstract fun deleteByDevicesIds(devicesIds: Collection<String>)
}
