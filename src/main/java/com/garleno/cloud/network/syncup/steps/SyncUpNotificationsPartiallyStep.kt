/*
 * Fetches notifications newer than the newest one stored, in a single request of at most LIMIT
 * entries, newest first, and upserts them before stamping the last notifications sync time. Unlike
 * the full step it does no paging, trims nothing, and writes the sync time outside any
 * transaction.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createNotification
import com.garleno.cloud.network.dto.NotificationResponseDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.GetNotificationsByLimitRequest
import com.garleno.cloud.util.SLog
import com.garleno.cloud.util.SharedPreferencesWrapper
import com.garleno.cloud.util.humanreadable.DateFormatUtil
import java.util.Date

class SyncUpNotificationsPartiallyStep : SyncUpStep<NotificationResponseDto>(NAME) {
    companion object{
        const val NAME = "Sync up notifications partially"
        const val LIMIT = 100
    }
    override fun loadDataFromNetwork(): NotificationResponseDto {
        val maxInfo = userDb.notificationDao().queryNotificationWithMaxDate().firstOrNull()
        // Start just after the newest stored notification
        val maxDate = maxInfo?.createdAtParsedDate?.apply { time += 1 }
        return GetNotificationsByLimitRequest(maxDate, null, LIMIT, 0, GetNotificationsByLimitRequest.Order.DESC).apply {
            setRestTemplate(CloudRestTemplate.getInstance())
        }.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: NotificationResponseDto) {
        // Null data becomes an empty list, so the upsert runs on nothing and the sync time is
        // still updated.
        val notifications = responseDto.data?.map { createNotification(it) } ?: emptyList()

        userDb.runInTransaction {
            userDb.notificationDao().insertOrUpdateWithParams(notifications)
        }
        updateLastSyncTime()
    }

    private fun updateLastSyncTime(){
        // A null user id throws; an empty one only logs an error and the stored sync time stays as
        // it was.
        val userId = SharedPreferencesWrapper.getUserId()!!
        if (userId.isNotEmpty()){
            val currentSyncTime = DateFormatUtil.formatCloudDate(Date())
            appDb.userDao().updateLastNotificationsSync(userId, currentSyncTime!!)
        } else {
            SLog.e(this::class.java.simpleName, "Somehow userId is empty! Could not update last notifications sync up time.")
        }
    }
}
