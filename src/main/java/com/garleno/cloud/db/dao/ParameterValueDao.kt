/*
 * Keeps each device's parameter values in the ParameterValue table and reads them back by device
 * and id. The id column holds the parameter name, so lookups pair it with deviceId.
 * updateDevicesParameters is the write path: for each device in the map it reads the stored rows,
 * deletes those missing from the new list and upserts the new list, all in one transaction.
 * Flowable reads emit again whenever the table changes, while plain List reads answer once, on the
 * calling thread.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.ParameterValue

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
abstract class ParameterValueDao: BaseDao<ParameterValue>() {

    override fun insertForeignKeys(obj: ParameterValue) {
        // Builds a Device carrying only deviceId, the row this value's deviceId refers to.
        db.deviceDao().insert(Device(id = obj.deviceId))
    }

    @Transaction
    open fun updateDevicesParameters(deviceIdToNewParameters: Map<String, List<ParameterValue>>) {
        val valuesToDelete = ArrayList<ParameterValue>()
        val valuesToInsert = ArrayList<ParameterValue>()
        // Example: stored {a, b, c} and new {b, c, d} for one device put a on the delete list and
        // b, c, d on the upsert list. A device mapped to an empty list loses all its values, and
        // devices missing from the map are not touched.
        deviceIdToNewParameters.forEach {
            // subtract compares rows with ParameterValue's equals, so which stored rows count as
            // stale depends on how that class compares.
            valuesToDelete += db.parameterValueDao().getIdsByDevice(it.key) subtract it.value // stored values missing from the device's new values
            valuesToInsert.addAll(it.value)
        }
        db.parameterValueDao().delete(valuesToDelete)
        db.parameterValueDao().insertOrUpdate(valuesToInsert)
    }

    @Query("Select * from ParameterValue where id IN (:parametersNames) and deviceId = :deviceId")
    abstract fun getByParametersNamesAndDevice(parametersNames: Array<String>, deviceId: String): Flowable<List<ParameterValue>>

    @Query("Select * from ParameterValue where id = :parameterName and deviceId = :deviceId")
    abstract fun getByParameterNameAndDevice(parameterName: String, deviceId: String): Flowable<List<ParameterValue>>

    @Query("Select * from ParameterValue where id = :paramValueId and deviceId = :deviceId")
    abstract fun getByParameterValueAndDevice(paramValueId: String, deviceId: String): Flowable<List<ParameterValue>>

    @Query("Select * from ParameterValue where id = :paramValueId")
    abstract fun getByParameterValueId(paramValueId: String): Flowable<List<ParameterValue>>

    @Query("Select * from ParameterValue where deviceId = :deviceId")
    abstract fun getIdsByDevice(deviceId: String): List<ParameterValue>

    @Query("Select * from ParameterValue where deviceId IN (:devicesIds)")
    abstract fun getByDevices(devicesIds: List<String>): List<ParameterValue>


    @Query("Update ParameterValue Set value = :newValue where id = :parameterId and deviceId = :deviceId")
    abstract fun updateValueByParameterIdAndDeviceId(parameterId: String, deviceId: String, newValue: String): Completable

    @Delete
    abstract fun delete(parameterValues: List<ParameterValue>)
}
