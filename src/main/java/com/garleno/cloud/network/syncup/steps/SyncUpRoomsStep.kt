/*
 * Syncs rooms in the same two steps: syncable local rooms are sent in a RoomSyncRequest, and the
 * reply's deleted ids and changed rooms are applied in one userDb transaction.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createRoom
import com.garleno.cloud.network.dto.RoomDto
import com.garleno.cloud.network.dto.syncup.SyncResponseDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.syncup.RoomSyncRequest

class SyncUpRoomsStep : SyncUpStep<SyncResponseDto<RoomDto>>(NAME) {
    companion object{
        const val NAME = "Sync up rooms"
    }

    override fun loadDataFromNetwork(): SyncResponseDto<RoomDto> {
        val syncData = userDb.roomDao().getSyncableData()
        val syncDtos = makeDtosForSyncRequest(syncData)

        return RoomSyncRequest(syncDtos).apply {
            setRestTemplate(CloudRestTemplate.getInstance())
        }.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: SyncResponseDto<RoomDto>) {
        userDb.runInTransaction {
            // Deletes first, then upserts, so a room id present in both lists is left stored.
            val deleteIds = responseDto.deletedObjects.map { it.id }
            userDb.roomDao().delete(deleteIds)

            val entries = responseDto.changedObjects.map { createRoom(it) }
            userDb.roomDao().insertOrUpdate(entries)
        }
    }
}
