/*
 * Tracks which notifications are read, with one NotificationRead row written per notification.
 * Marking reuses a stored row for the notification or creates a new one. Each row is stamped with
 * the notification's creation date so old read marks can be pruned by that date.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.garleno.cloud.db.entity.Notification
import com.garleno.cloud.db.entity.NotificationRead

import io.reactivex.Flowable

import java.util.Date

@Dao
abstract class NotificationReadDao : BaseDao<NotificationRead>() {

    @Query("SELECT * FROM notificationread WHERE notification_id = :notificationId")
    abstract fun queryByNotification(notificationId: String): Flowable<List<NotificationRead>>

    @Query("SELECT * FROM notificationread WHERE notification_id = :notificationId")
    abstract fun queryByNotificationSync(notificationId: String): List<NotificationRead>

    @Transaction
    open fun markAllNotificationsRead(notifications: List<Notification>) {
        notifications.forEach {
            // Only the first stored row is reused, and its fields are refreshed before it is
            // written back.
            val notificationRead = queryByNotificationSync(it.id).firstOrNull()?.apply {
                this.notificationId = it.id
                this.notificationCreatedAt = it.createdAtParsedDate
            }
                ?: NotificationRead(notificationId = it.id, notificationCreatedAt = it.createdAtParsedDate)
            insertOrUpdate(notificationRead)
        }
    }

    @Transaction
    open fun markAllInLocationRead(locationId: String) {
        // Every notification of the location is marked, including those already marked, inside one
        // transaction.
        markAllNotificationsRead(db.notificationDao().getAllNotifications(locationId))
    }

    @Query("DELETE FROM notificationread WHERE notification_created_at < :limitDate")
    abstract fun deleteOldEntries(limitDate: Date)

    override fun insertForeignKeys(obj: NotificationRead) {
        obj.notificationId?.let { db.notificationDao().insert(Notification(it)) }
    }
}
