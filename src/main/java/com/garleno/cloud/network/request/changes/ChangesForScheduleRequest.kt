/*
 * Applies one server change record for a device power schedule interval to the local database. A
 * delete removes the interval by id. Any other operation fetches the interval through
 * GetScheduleIntervalRequest, converts it with createScheduleInterval and saves it. Of these
 * steps, only the save is wrapped in doOrLog, with a message naming the interval id. No
 * transaction is opened here, unlike the rule and scene requests. The same ChangesDto object is
 * returned, and its id forms the cache key.
 */
package com.garleno.cloud.network.request.changes

import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createScheduleInterval
import com.garleno.cloud.network.dto.ChangesDto
import com.garleno.cloud.network.dto.ChangesDto.ObjectType.SCHEDULE
import com.garleno.cloud.network.dto.ChangesDto.OperationType.DELETE
import com.garleno.cloud.network.dto.ScheduleIntervalDto
import com.garleno.cloud.network.interfaces.CacheKeyCreator
import com.garleno.cloud.network.request.GetScheduleIntervalRequest
import com.garleno.cloud.network.request.syncup.BaseRequestWithContext
import com.garleno.cloud.util.doOrLog
import org.springframework.web.client.RestTemplate

/**
 * Получает информацию об изменённых расписаниях включения устройств
 *
 * Cache-key используется "changes for schedule intervals"
 */
internal class ChangesForScheduleRequest(private val changes: ChangesDto) :
    BaseRequestWithContext<ChangesDto>(ChangesDto::class.java), CacheKeyCreator {

    companion object {
        private const val TAG = "ChangesForScheduleRequest"
    }

    private val db: UserDatabase get() = UserDatabase.getInstance()

    override fun loadDataFromNetwork(): ChangesDto {
        // Checked first, so a change of the wrong object type throws before any fetch or delete.
        if (changes.objectType != SCHEDULE) {
            throw IllegalArgumentException("Wrong change object type")
        }

        // Only DELETE takes the local-only path. Every other operation type goes to the server for
        // the current interval.
        when (changes.operationType) {
            DELETE ->
                db.powerScheduleIntervalDao().delete(listOf(changes.id))

            else ->
                getScheduleIntervalDto(changes.id, getRestTemplate())
                    ?.let {
                        // Either a null fetch result or a null from createScheduleInterval ends
                        // the chain without touching the database.
                        createScheduleInterval(it)
                            ?.let { scheduleInterval ->
                                doOrLog(TAG, "Error saving interval ${changes.id}") {
                                    // This single insertOrUpdate call is the whole write.
                                    db.powerScheduleIntervalDao().insertOrUpdate(scheduleInterval)
                                }
                            }
                    }
        }

        return changes
    }

    /**
     * Builds a new GetScheduleIntervalRequest for the id, gives it the caller's template and runs
     * it synchronously.
     */
    private fun getScheduleIntervalDto(intervalId: String, restTemplate: RestTemplate): ScheduleIntervalDto? {
        val actualRequest = GetScheduleIntervalRequest(intervalId)
        actualRequest.setRestTemplate(restTemplate)
        return actualRequest.loadDataFromNetwork()
    }

    override fun createCacheKey(): String {
        // For id "7" the key is "changes for schedule intervals 7", with plural wording unlike the
        // other change requests.
        return "changes for schedule intervals ${changes.id}"
    }
}
