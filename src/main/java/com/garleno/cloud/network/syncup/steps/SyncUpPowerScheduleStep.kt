/*
 * Syncs power schedule intervals with the server: the local rows from getSyncableData are turned
 * into DTOs and sent in one ScheduleSyncRequest, and the reply's deleted and changed intervals are
 * applied to userDb in writeChangesToDb.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createScheduleInterval
import com.garleno.cloud.network.dto.ScheduleIntervalDto
import com.garleno.cloud.network.dto.syncup.SyncResponseDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.syncup.ScheduleSyncRequest

class SyncUpPowerScheduleStep : SyncUpStep<SyncResponseDto<ScheduleIntervalDto>>(NAME) {
    companion object{
        const val NAME = "Sync up power schedule"
    }

    override fun loadDataFromNetwork(): SyncResponseDto<ScheduleIntervalDto> {
        val syncData = userDb.powerScheduleIntervalDao().getSyncableData()
        val syncDtos = makeDtosForSyncRequest(syncData)

        return ScheduleSyncRequest(syncDtos).apply {
            setRestTemplate(CloudRestTemplate.getInstance())
        }.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: SyncResponseDto<ScheduleIntervalDto>) {
        userDb.runInTransaction {
            // Deletions run before upserts in one transaction, so an id listed in both
            // deletedObjects and changedObjects ends up stored with the changed values.
            val deleteIds = responseDto.deletedObjects.map { it.id }
            userDb.powerScheduleIntervalDao().delete(deleteIds)

            val entries = responseDto.changedObjects.map { createScheduleInterval(it) }
            userDb.powerScheduleIntervalDao().insertOrUpdate(entries)
        }
    }
}
