package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.garleno.cloud.db.entity.DeviceHistoryLastSyncUpTime
import io.reactivex.Flowable

/**
 * When each device's history was last synced. The row may be written before its device within one
 * transaction, since the foreign key is checked only at commit.
 */
@Dao
abstract class DeviceHistoryLastSyncUpTimeDao : BaseDao<DeviceHistoryLastSyncUpTime>() {

    /**
     * The device's last sync-up time; an empty list while its history was never synced.
     */
    @Query("SELECT last_sync_up_time FROM DeviceHistoryLastSyncUpTime WHERE device_id = :deviceId")
    abstract fun getByDevice(deviceId: String): Flowable<List<String>>
}
