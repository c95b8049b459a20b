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
        obj.deviceId?.let { deviceId -> db.deviceDao().insert(Device(id = deviceId)) }
    }

    @Query("Select * from power_schedule_interval where deviceId = :deviceId and templateInternalName = :templateInternalName and weekDay = :weekDay")
    abstract fun getByDeviceAndTemplateAndWeekday(deviceId: String, templateInternalName: String, weekDay: WeekDay): Flowable<List<PowerScheduleInterval>>

    @Query("Select * from power_schedule_interval where deviceId = :deviceId and templateInternalName = :templateInternalName and weekDay = :weekDay and type = :type")
    abstract fun getByDeviceAndTemplateAndWeekdayAndType (deviceId: String, templateInternalName: String, weekDay: WeekDay, type: ScheduleIntervalType): Flowable<List<PowerScheduleInterval>>

    @Query("Select * from power_schedule_interval where deviceId = :deviceId")
    abstract fun getByDevice(deviceId: String): Flowable<List<PowerScheduleInterval>>

    @Query("Select * from power_schedule_interval")
    abstract fun getAll(): Flowable<List<PowerScheduleInterval>>

    @Query("Select id, status, lastEditDate from power_schedule_interval")
    abstract fun getSyncableData(): List<SyncableData>

    @Query("Delete from power_schedule_interval where id in (:ids)")
    abstract fun delete(ids: List<String>)
}
