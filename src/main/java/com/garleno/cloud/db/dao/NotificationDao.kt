/*
 * Room access for notifications. Writes store the notifications and then their device parameters
 * in one transaction. Pruning finds the notification at a given position by date, newest first,
 * and deletes those dated before it. Per-location reads come as PagingSources filtered by read
 * flag or day, and counts are grouped by location under a shared column alias.
 */
package com.garleno.cloud.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.garleno.cloud.com.dsr.cloud.db.relation.NotificationWithReadFlag
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Notification
import com.garleno.cloud.db.relation.NotificationAndDeviceParams
import com.garleno.cloud.model.LocationIdToUnreadNotificationCount

import io.reactivex.Flowable

import java.util.Date

@Dao
abstract class NotificationDao : BaseDao<Notification>() {

    @Transaction
    open fun insertOrUpdateWithParams(obj: List<NotificationAndDeviceParams>) {
        insertOrUpdate(obj)
        // The parameters of all notifications are flattened into one list and written after their
        // notifications.
        db.notificationDeviceParamDao().insertOrUpdate(obj.map { it.deviceParams }.flatten())
    }

    // Drops every notification older than the one found at position [storeLimit]
    open fun deleteOldEntries(storeLimit: Long) {
        // With storeLimit 100 and 150 rows of distinct dates, this picks the 101st newest, so the
        // 49 older rows go and 101 remain; rows sharing its date stay. With fewer than 101 rows,
        // or a null date, nothing is deleted.
        val notification = queryByOffset(storeLimit).firstOrNull() ?: return
        notification.createdAtParsedDate?.let { deleteOlderDate(it) }
    }

    @Query("DELETE FROM Notification WHERE created_at_parsed_date < :limitDate")
    abstract fun deleteOlderDate(limitDate: Date)

    /**
     * Returns every row tied for the latest date, so the list can hold more than one notification.
     */
    @Query("SELECT * FROM Notification WHERE created_at_parsed_date = (SELECT MAX(created_at_parsed_date) FROM Notification)")
    abstract fun queryNotificationWithMaxDate(): List<Notification>

    @Query("SELECT * FROM Notification WHERE created_at_parsed_date = (SELECT MIN(created_at_parsed_date) FROM Notification)")
    abstract fun queryNotificationWithMinDate(): List<Notification>

    @Query("SELECT * FROM Notification WHERE created_at_parsed_date ORDER BY created_at_parsed_date DESC  LIMIT 1 OFFSET :offset")
    abstract fun queryByOffset(offset: Long): List<Notification>

    /**
     * Only unread notifications created at or after the given start of day.
     */
    @Query("SELECT * FROM Notification WHERE location_id = :locationId AND created_at_parsed_date >= :todayStartMs AND is_read = 0")
    abstract fun queryTodayNotifications(locationId: String, todayStartMs: Long): PagingSource<Int, NotificationWithReadFlag>

    @Query("SELECT * FROM Notification WHERE location_id = :locationId AND is_read = 0")
    abstract fun queryUnreadNotifications(locationId: String): PagingSource<Int, NotificationWithReadFlag>

    @Query("SELECT * FROM Notification WHERE location_id = :locationId")
    abstract fun queryAllNotifications(locationId: String): PagingSource<Int, NotificationWithReadFlag>

    @Query("SELECT * FROM Notification WHERE location_id = :locationId ORDER BY created_at_parsed_date DESC")
    abstract fun getAllNotifications(locationId: String): List<Notification>

    @Transaction
    @Query("SELECT * FROM Notification WHERE id = :id ORDER BY created_at_parsed_date DESC")
    abstract fun getById(id: String): Flowable<List<NotificationAndDeviceParams>>

    /**
     * Locations without unread rows produce no row at all rather than a zero count.
     */
    @Query("SELECT c.location_id, COUNT(*) as $UNREAD_NOTIFICATION_COUNT_ALIAS FROM Notification c WHERE c.is_read = 0 AND c.location_id IN (:locationsIds) GROUP BY c.location_id")
    abstract fun getUnreadCountByLocationsIds(locationsIds: List<String>): Flowable<List<LocationIdToUnreadNotificationCount>>

    /**
     * Counts read and unread rows alike, under the same alias as the unread count.
     */
    @Query("SELECT c.location_id, COUNT(*) as $UNREAD_NOTIFICATION_COUNT_ALIAS FROM Notification c WHERE c.location_id IN (:locationsIds) GROUP BY c.location_id")
    abstract fun getCountByLocationsIds(locationsIds: List<String>): Flowable<List<LocationIdToUnreadNotificationCount>>

    @Query("SELECT COUNT(*) FROM Notification")
    abstract fun getCount(): Long

    override fun insertForeignKeys(obj: Notification) {
        obj.locationId?.let { db.locationDao().insert(Location(it)) }
    }

    companion object {
        /**
         * Both count queries name their count column with this constant.
         */
        const val UNREAD_NOTIFICATION_COUNT_ALIAS = "count"
    }
}
