/*
 * Reads and prunes chart history per device and parameter, always ordered by parsed_date, oldest
 * first. The Flowable queries emit again whenever Room sees the table change. The Sync query
 * blocks and is used to find the newest entry to delete. Inserts first create the device row and
 * the parameter value row through the insertForeignKeys hook.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.ChartHistoryEntry
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.ParameterValue

import io.reactivex.Flowable

import java.util.Date

@Dao
abstract class ChartHistoryEntryDao : BaseDao<ChartHistoryEntry>() {

    @Transaction
    @Query(
            "SELECT * FROM charthistoryentry " +
                    "WHERE device_id = :deviceId AND parameter_id = :parameterId " +
                    "ORDER BY parsed_date ASC"
    )
    abstract fun getParameterHistoryEntries(deviceId: String, parameterId: String): Flowable<List<ChartHistoryEntry>>

    @Query(
            "SELECT * FROM charthistoryentry " +
                    "WHERE device_id = :deviceId AND parameter_id = :parameterId " +
                    "ORDER BY parsed_date ASC"
    )
    abstract fun getParameterHistoryEntriesSync(deviceId: String, parameterId: String): List<ChartHistoryEntry>

    @Transaction
    @Query(
            "SELECT * FROM charthistoryentry " +
                    "WHERE device_id = :deviceId AND parameter_id = :parameterId AND parsed_date >= :startDate " +
                    "ORDER BY parsed_date ASC"
    )
    /**
     * startDate is inclusive, so an entry dated exactly startDate is returned.
     */
    abstract fun getParameterHistoryEntriesFromDate(deviceId: String, parameterId: String, startDate: Date): Flowable<List<ChartHistoryEntry>>

    @Transaction
    @Query("DELETE FROM charthistoryentry WHERE device_id = :deviceId AND parameter_id = :parameterId")
    abstract fun deleteParameterHistory(deviceId: String, parameterId: String)

    /**
     * limitDate is inclusive too, so an entry dated exactly limitDate is removed.
     */
    @Transaction
    @Query("DELETE FROM charthistoryentry WHERE device_id = :deviceId AND parameter_id = :parameterId AND parsed_date <= :limitDate")
    abstract fun deleteOldParameterHistory(deviceId: String, parameterId: String, limitDate: Date)

    /**
     * Loads the whole ascending history and deletes its last element, the one with the latest
     * parsed_date; an empty history deletes nothing.
     */
    open fun deleteNewestEntry(deviceId:String, parameterId: String) {
        getParameterHistoryEntriesSync(deviceId, parameterId).lastOrNull()?.let(::delete)
    }

    override fun insertForeignKeys(obj: ChartHistoryEntry) {
        obj.deviceId?.let {
            db.deviceDao().insert(Device(it))
        }
        // A parameter value row is written only when both ids are set, and only after the device
        // row.
        obj.let {
            val deviceId = it.deviceId
            val parameterId = it.parameterId
            if (deviceId != null && parameterId != null) {
                db.parameterValueDao().insert(ParameterValue(parameterId, deviceId))
            }
        }
    }
}
