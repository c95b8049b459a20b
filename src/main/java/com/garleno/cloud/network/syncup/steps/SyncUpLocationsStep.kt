/*
 * Sync-up step for locations that reports local syncable locations and then applies the server's
 * deletions and changes in one transaction.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createLocation
import com.garleno.cloud.network.dto.LocationDetailedDto
import com.garleno.cloud.network.dto.syncup.SyncResponseDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.syncup.LocationSyncRequest

class SyncUpLocationsStep : SyncUpStep<SyncResponseDto<LocationDetailedDto>>(NAME) {
    override fun loadDataFromNetwork(): SyncResponseDto<LocationDetailedDto> {
        // Only rows from getSyncableData are reported, so the server's lists refer to that set.
        val request = LocationSyncRequest(makeDtosForSyncRequest(userDb.locationDao().getSyncableData()))
        request.restTemplate = CloudRestTemplate.getInstance()
        return request.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: SyncResponseDto<LocationDetailedDto>) {
        userDb.runInTransaction {
            // Deletes run first, so an id in both the deleted and the changed list is inserted
            // again.
            userDb.locationDao().delete(responseDto.deletedObjects.map { it.id })
            // Changed locations use plain insertOrUpdate, not the local-data-keeping upsert used
            // for devices.
            userDb.locationDao().insertOrUpdate(responseDto.changedObjects.map { createLocation(it) })
        }
    }

    companion object {
        const val NAME = "Sync up locations"
    }
}
