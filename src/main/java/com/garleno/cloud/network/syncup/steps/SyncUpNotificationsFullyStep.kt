/*
 * Fills in notifications older than the oldest one stored, paging through the server newest-first
 * until the local store reaches its cap, then saves them. loadDataFromNetwork reads the oldest
 * local notification and the current count, and gives loadEntries an end date and the number of
 * rows still free. writeChangesToDb stores the pages and trims the table in one userDb
 * transaction, then records the sync time in a separate appDb transaction.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createNotification
import com.garleno.cloud.network.dto.NotificationEntryDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.GetNotificationsByLimitRequest
import com.garleno.cloud.util.SLog
import com.garleno.cloud.util.SharedPreferencesWrapper
import com.garleno.cloud.util.humanreadable.DateFormatUtil
import java.util.Date

class SyncUpNotificationsFullyStep : SyncUpStep<List<NotificationEntryDto>>(NAME) {
    companion object{
        const val NAME = "Sync up notifications fully"
        private const val PER_REQUEST_LIMIT = 500
        /**
         * Cap on stored notifications; the room left is this minus the current count, for example
         * 5000 - 4800 = 200.
         */
        private const val STORE_LIMIT = 5000L
    }
    override fun loadDataFromNetwork(): List<NotificationEntryDto> {
        val minInfo = userDb.notificationDao().queryNotificationWithMinDate().firstOrNull()
        val result = mutableListOf<NotificationEntryDto>()
        val currentNotificationsCount = userDb.notificationDao().getCount()
        // An empty table gives null here, so no request is made and writeChangesToDb gets an empty
        // list, which saves nothing new but still updates the sync time.
        minInfo?.let {
            // Start just before the oldest stored notification
            val endDate = it.createdAtParsedDate?.apply { time -= 1 }
            val notificationsEntries =  loadEntries(endDate, STORE_LIMIT - currentNotificationsCount)
            result.addAll(notificationsEntries)
        }
        return result
    }

    // Loads older entries page by page until the store limit is reached or the server has no more
    private fun loadEntries(endDate: Date?, leftToLimit: Long): List<NotificationEntryDto> {
        // A full or overfull table, for example 5000 stored, gives 0 or less and skips the network
        // entirely.
        if (leftToLimit <= 0) return emptyList()
        val result = mutableListOf<NotificationEntryDto>()
        var offset = 0
        // shouldStop is checked after each page, so a page already requested is always kept.
        do {
            val response = GetNotificationsByLimitRequest(
                null, endDate,
                PER_REQUEST_LIMIT, offset,
                GetNotificationsByLimitRequest.Order.DESC
            ).apply {
                setRestTemplate(CloudRestTemplate.getInstance())
            }.loadDataFromNetwork()
            // A null or empty page ends the loop even when the previous page reported more.
            if (response.data.isNullOrEmpty()) break

            result.addAll(response.data)
            // Pages are added whole before the limit check, so the result can pass leftToLimit:
            // with 200 left, one page of up to 500 is kept.
            offset += response.data.size
        } while (!shouldStop && result.size < leftToLimit && response.isHasMore)

        return result
    }

    override fun writeChangesToDb(responseDto: List<NotificationEntryDto>) {
        userDb.runInTransaction {
            convertAndSaveNotifications(responseDto)
            // Called after the insert, in the same transaction, with STORE_LIMIT, so the newly
            // stored rows are there when it runs.
            deleteOldEntries()
        }
        appDb.runInTransaction {
            updateLastSyncTime()
        }
    }

    private fun deleteOldEntries(){
        userDb.notificationDao().deleteOldEntries(STORE_LIMIT)
    }

    private fun convertAndSaveNotifications(dtos: List<NotificationEntryDto>){
        val notifications = dtos.map { createNotification(it) }
        userDb.notificationDao().insertOrUpdateWithParams(notifications)
    }

    private fun updateLastSyncTime(){
        // A null user id throws here; an empty one is only logged and leaves the sync time
        // unchanged.
        val userId = SharedPreferencesWrapper.getUserId()!!
        if (userId.isNotEmpty()){
            val currentSyncTime = DateFormatUtil.formatCloudDate(Date())
            appDb.userDao().updateLastNotificationsSync(userId, currentSyncTime!!)
        } else {
            SLog.e(this::class.java.simpleName, "Somehow userId is empty! Could not update last notifications sync up time.")
        }
    }
}
