/*
 * Fetches one notification named by a server change notice and stores it with its device
 * parameters. Only notification notices are accepted, and delete operations throw, so this request
 * only inserts or updates. The fetched DTO is converted by createNotification and saved in one
 * transaction. The notice is returned unchanged.
 */
package com.garleno.cloud.network.request.changes

import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createNotification
import com.garleno.cloud.db.relation.NotificationAndDeviceParams
import com.garleno.cloud.network.dto.ChangesDto
import com.garleno.cloud.network.dto.NotificationEntryDto
import com.garleno.cloud.network.interfaces.CacheKeyCreator
import com.garleno.cloud.network.request.GetNotificationRequest
import com.garleno.cloud.network.request.syncup.BaseRequestWithContext
import com.garleno.cloud.util.SLog

import org.springframework.web.client.RestTemplate

class ChangesForNotificationRequest(private val changes: ChangesDto) :
    BaseRequestWithContext<ChangesDto>(ChangesDto::class.java), CacheKeyCreator {

    private val db
        get() = UserDatabase.getInstance()

    override fun loadDataFromNetwork(): ChangesDto {
        SLog.d(TAG, "sync START")
        if (changes.objectType != ChangesDto.ObjectType.NOTIFICATION) {
            throw IllegalArgumentException("Wrong change object type")
        }

        if (changes.operationType == ChangesDto.OperationType.DELETE) {
            // Delete notices for notifications are not handled here and fail the request with an
            // exception.
            throw IllegalArgumentException("Wrong change operation type")
        } else {
            // A null fetch result skips the save, yet the notice is still returned.
            getNotificationInfo(changes.id, restTemplate)?.also { notification ->
                saveNotification(createNotification(notification))
            }
        }
        SLog.d(TAG, "sync END")

        return changes
    }

    private fun getNotificationInfo(
        notificationId: String,
        restTemplate: RestTemplate
    ): NotificationEntryDto? {
        return GetNotificationRequest(notificationId).apply { this.restTemplate = restTemplate }
            .loadDataFromNetwork()
    }

    private fun saveNotification(notificationWithParams: NotificationAndDeviceParams) {
        // The notification and its device parameter rows commit together, so a failure in either
        // leaves neither written.
        db.runInTransaction {
            db.notificationDao().insertOrUpdate(notificationWithParams)
            db.notificationDeviceParamDao().insertOrUpdate(notificationWithParams.deviceParams)
        }
    }

    override fun createCacheKey() = "changes for notification ${changes.id}"

    companion object {
        private const val TAG = "ChangesForNotificationRequest"
    }
}
