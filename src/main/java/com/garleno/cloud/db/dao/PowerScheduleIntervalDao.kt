/*
 * Reads and deletes power schedule intervals, filtered by device, template internal name, weekday
 * and interval type. The Flowable reads emit again whenever the table changes. getSyncableData
 * returns the id and last-modified date of every interval as one synchronous list, with no
 * observation, and delete removes rows by id in bulk.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.garleno.cloud.consts.ScheduleIntervalType
import com.garleno.cloud.consts.WeekDay
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.PowerScheduleInterval
import com.garleno.cloud.db.entity.helpers.SyncableData

import io.reactivex.Flowable

@Dao
abstract class PowerScheduleIntervalDao : BaseDao<PowerScheduleInterval>() {

    override fun insertForeignKeys(obj: PowerScheduleInterval) {
        // An interval without a device id gets no Device row; otherwise a Device carrying only
        // that id is inserted.
        obj.deviceId?.let { deviceId -> db.deviceDao().insert(Device(id = deviceId)) }
    }

    @Query("Select * from PowerScheduleInterval where device_id = :deviceId and template_internal_name = :templateInternalName and day_of_week = :weekDay")
    abstract fun getByDeviceAndTemplateAndWeekday(deviceId: String, templateInternalName: String, weekDay: WeekDay): Flowable<List<PowerScheduleInterval>>

    @Query("Select * from PowerScheduleInterval where device_id = :deviceId and template_internal_name = :templateInternalName and day_of_week = :weekDay and type = :type")
    abstract fun getByDeviceAndTemplateAndWeekdayAndType (deviceId: String, templateInternalName: String, weekDay: WeekDay, type: ScheduleIntervalType): Flowable<List<PowerScheduleInterval>>

    @Query("Select * from PowerScheduleInterval where device_id = :deviceId")
    abstract fun getByDevice(deviceId: String): Flowable<List<PowerScheduleInterval>>

    @Query("Select * from PowerScheduleInterval")
    abstract fun getAll(): Flowable<List<PowerScheduleInterval>>

    @Query("Select id, last_modified_date from PowerScheduleInterval")
    abstract fun getSyncableData(): List<SyncableData>

    /**
     * An empty id list matches no row.
     */
    @Query("Delete from PowerScheduleInterval where id in (:ids)")
    abstract fun delete(ids: List<String>)
}
