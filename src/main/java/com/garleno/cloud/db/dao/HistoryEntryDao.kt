/*
 * Room access for history entries of devices: newest-first reads and the latest date per device,
 * deletes by device, by video or of everything, and placeholder parent rows for device and
 * parameter references on insert.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.HistoryEntry
import com.garleno.cloud.db.entity.ParameterValue

import io.reactivex.Flowable

import java.util.Date

@Dao
abstract class HistoryEntryDao : BaseDao<HistoryEntry>() {
    @Query("SELECT * FROM HistoryEntry where device_id = :deviceId ORDER BY parsed_date DESC")
    abstract fun getHistoryEntries(deviceId: String): Flowable<List<HistoryEntry>>

    /**
     * The aggregate gives one row per call, the latest parsed_date for that device.
     */
    @Query("SELECT MAX(parsed_date) FROM HistoryEntry WHERE device_id = :deviceId")
    abstract fun getMaxDateByDevice(deviceId: String): List<Date>

    override fun insertForeignKeys(obj: HistoryEntry) {
        // The parameter value placeholder needs the device id, so it is made only when deviceId is
        // set, and only after the device placeholder.
        obj.deviceId?.let { deviceId ->
            db.deviceDao().insert(Device(deviceId))
            obj.parameterId?.let { db.parameterValueDao().insert(ParameterValue(it, deviceId)) }
        }
    }

    @Query("DELETE FROM HistoryEntry WHERE device_id = :deviceId")
    abstract fun deleteByDeviceId(deviceId: String)

    /**
     * The video name is matched against the uploaded video column.
     */
    @Query("DELETE FROM HistoryEntry WHERE uploaded_video = :videoName AND device_id = :deviceId")
    abstract fun deleteVideoForDevice(deviceId: String, videoName: String)

    @Query("DELETE FROM HistoryEntry")
    abstract fun deleteAll()
}
