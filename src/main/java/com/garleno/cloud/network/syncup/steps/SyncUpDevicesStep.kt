/*
 * Sync-up step for devices that reports the ids and modification dates of local syncable devices
 * and then applies the server's answer. Deleted ids are removed and changed devices are converted
 * and upserted, both in one transaction.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createDevice
import com.garleno.cloud.network.dto.DeviceDetailedDto
import com.garleno.cloud.network.dto.syncup.SyncResponseDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.syncup.DeviceSyncRequest

class SyncUpDevicesStep : SyncUpStep<SyncResponseDto<DeviceDetailedDto>>(NAME) {
    override fun loadDataFromNetwork(): SyncResponseDto<DeviceDetailedDto> {
        // Only rows from getSyncableData are reported, so the server's deleted and changed lists
        // refer to that set.
        val request = DeviceSyncRequest(makeDtosForSyncRequest(userDb.deviceDao().getSyncableData()))
        request.restTemplate = CloudRestTemplate.getInstance()
        return request.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: SyncResponseDto<DeviceDetailedDto>) {
        userDb.runInTransaction {
            // Deletes run before upserts, so an id that appears in both lists ends up present
            // locally.
            userDb.deviceDao().delete(responseDto.deletedObjects.map { it.id })
            userDb.deviceDao().insertOrUpdateFullKeepingLocalData(responseDto.changedObjects.map { createDevice(it) })
        }
    }

    companion object {
        const val NAME = "Sync up devices"
    }
}
