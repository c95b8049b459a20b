/*
 * Applies one server change record for a scene to the local database, with debug log lines at the
 * start and end of the work. A delete removes the scene by id without any network call. Any other
 * operation fetches the scene through GetSceneRequest, converts it with createSceneFull and writes
 * the full scene in a transaction. The same ChangesDto object is returned, and its id forms the
 * cache key.
 */
package com.garleno.cloud.network.request.changes

import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createSceneFull
import com.garleno.cloud.network.dto.ChangesDto
import com.garleno.cloud.network.dto.ChangesDto.ObjectType.SCENE
import com.garleno.cloud.network.dto.ChangesDto.OperationType.DELETE
import com.garleno.cloud.network.dto.SceneDto
import com.garleno.cloud.network.interfaces.CacheKeyCreator
import com.garleno.cloud.network.request.GetSceneRequest
import com.garleno.cloud.network.request.syncup.BaseRequestWithContext
import com.garleno.cloud.util.SLog

/**
 * Получает информацию об изменённых сценах
 *
 * Cache-key используется "changes for scene"
 */
internal class ChangesForSceneRequest(private val changes: ChangesDto) :
    BaseRequestWithContext<ChangesDto>(ChangesDto::class.java), CacheKeyCreator {

    companion object {
        private const val TAG = "ChangesForSceneRequest"
    }

    private val db: UserDatabase get() = UserDatabase.getInstance()

    override fun loadDataFromNetwork(): ChangesDto {
        // START is logged before the type check, so a rejected change logs START with no matching
        // END.
        SLog.d(TAG, "sync START")
        // A change of any other object type throws here, so no network or database work happens.
        if (changes.objectType != SCENE) {
            throw IllegalArgumentException("Wrong change object type")
        }

        // A null DTO from the fetch skips the write. The scene DAO's delete takes the bare id,
        // while the rule and schedule requests pass a list.
        when (changes.operationType) {
            DELETE ->
                db.sceneDao().delete(changes.id)

            else ->
                getSceneInfo(changes.id)?.let { sceneDto ->
                    createSceneFull(sceneDto).let { scene ->
                        db.runInTransaction {  db.sceneDao().insertOrUpdateFull(scene) }
                    }
                }
        }

        SLog.d(TAG, "sync END")
        return changes
    }

    /**
     * Uses this request's own getRestTemplate() directly instead of taking the template as a
     * parameter.
     */
    private fun getSceneInfo(sceneId: String): SceneDto? {
        val actualRequest = GetSceneRequest(sceneId)
        actualRequest.setRestTemplate(getRestTemplate())
        return actualRequest.loadDataFromNetwork()
    }

    override fun createCacheKey(): String {
        // For id "s1" the key is "changes for scene s1".
        return "changes for scene ${changes.id}"
    }
}
