/*
 * Sends the id and last-modified date of each local scene to the cloud, then applies the reply.
 * Scenes the cloud reports as deleted are removed by id, and changed scenes are rebuilt as full
 * scenes and inserted or updated, all in one user-database transaction.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createSceneFull
import com.garleno.cloud.network.dto.SceneDto
import com.garleno.cloud.network.dto.syncup.SyncResponseDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.syncup.SceneSyncRequest

/**
 * Step that sync up scenes with cloud.
 */
class SyncUpScenesStep : SyncUpStep<SyncResponseDto<SceneDto>>(SyncUpScenesStep.NAME) {


    companion object {

        const val NAME = "Sync up scenes"
    }


    override fun loadDataFromNetwork(): SyncResponseDto<SceneDto> {
        // Scenes with a null last-modified date are dropped by makeDtosForSyncRequest and never
        // reach the request.
        val syncData = userDb.sceneDao().getSyncableData()
        val request = SceneSyncRequest(makeDtosForSyncRequest(syncData))
        request.setRestTemplate(CloudRestTemplate.getInstance())
        return request.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: SyncResponseDto<SceneDto>) {
        userDb.runInTransaction {
            // Only ids are needed for deletion, so each deleted object is reduced to its id before
            // the delete runs.
            val idsToRemove = responseDto.deletedObjects.map{ it.id }
            userDb.sceneDao().delete(idsToRemove)
            val fullScenes = responseDto.changedObjects.map { createSceneFull(it) }
            userDb.sceneDao().insertOrUpdateFull(fullScenes)
        }
    }
}
