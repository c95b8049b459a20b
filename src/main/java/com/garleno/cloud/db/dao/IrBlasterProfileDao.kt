/*
 * Room access for IR blaster profiles and their nested data. A device refresh deletes every
 * profile of the given devices and then writes the new ones. Each profile is written with its AC
 * specification, that specification's temperatures and its supported keys, all inside
 * transactions. Single-profile reads, renames and deletes touch only the profile table.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.IrBlasterProfile
import com.garleno.cloud.db.relation.IrBlasterProfileFull

import io.reactivex.Flowable

@Dao
abstract class IrBlasterProfileDao : BaseDao<IrBlasterProfile>() {
    @Transaction
    open fun updateDevicesIrbProfile(deviceIdToNewIrbProfiles: Map<String, List<IrBlasterProfileFull>>) {
        // Delete-then-insert replaces a device's profiles outright: a device mapped to an empty
        // list ends up with none, while devices missing from the map are left alone.
        deleteByDevicesIds(deviceIdToNewIrbProfiles.keys)
        insertOrUpdateFull(deviceIdToNewIrbProfiles.flatMap { it.value })
    }

    @Transaction
    open fun insertOrUpdateFull(irBlasterProfilesFull: List<IrBlasterProfileFull>) {
        irBlasterProfilesFull.forEach { insertOrUpdateFull(it) }
    }

    @Transaction
    open fun insertOrUpdateFull(irBlasterProfileFull: IrBlasterProfileFull) {
        insertOrUpdate(irBlasterProfileFull)

        // The temperatures take the id returned for the specification so they point at that row;
        // when -1 comes back, no temperatures are written.
        irBlasterProfileFull.acSpecification?.let { acSpecificationFull ->
            val acSpecificationId = db.acSpecificationDao().insertOrUpdate(acSpecificationFull)
            if (acSpecificationId != -1L) {
                acSpecificationFull.temps.forEach {
                    it.acSpecificationId = acSpecificationId.toInt()
                }
                db.acSpecificationTempsDao().insertOrUpdate(acSpecificationFull.temps)
            }
        }

        // Supported keys are written whether or not the profile has a specification.
        db.supportedKeyDao().insertOrUpdate(irBlasterProfileFull.supportedKeys)
    }

    @Query("SELECT * FROM irblasterprofile WHERE id = :profileId")
    abstract fun get(profileId: String): Flowable<List<IrBlasterProfile>>

    @Query("SELECT * FROM irblasterprofile WHERE device_id = :deviceId")
    abstract fun getByDevice(deviceId: String): Flowable<List<IrBlasterProfile>>

    @Query("SELECT * FROM irblasterprofile WHERE id = :profileId")
    abstract fun getFull(profileId: String): Flowable<List<IrBlasterProfileFull>>

    @Query("DELETE FROM irblasterprofile WHERE device_id = :deviceId")
    abstract fun deleteByDeviceId(deviceId: String)

    @Query("DELETE FROM irblasterprofile WHERE id = :id")
    abstract fun deleteById(id: String)

    @Query("UPDATE irblasterprofile SET name = :newName WHERE id = :profileId")
    abstract fun updateProfileName(profileId: String, newName: String)

    @Query("DELETE FROM irblasterprofile WHERE device_id IN (:devicesIds)")
    abstract fun deleteByDevicesIds(devicesIds: Collection<String>)

    override fun insertForeignKeys(obj: IrBlasterProfile) {
        obj.deviceId?.let {
            db.deviceDao().insert(Device(it))
        }
    }
}
