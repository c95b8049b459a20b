/*
 * Room access for device parameters attached to notifications: deletes by notification or by age,
 * a blocking read by notification, and placeholder device and notification rows for references on
 * insert.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.Notification
import com.garleno.cloud.db.entity.NotificationDeviceParam

import java.util.Date

@Dao
abstract class NotificationDeviceParamDao : BaseDao<NotificationDeviceParam>() {

    @Query("DELETE FROM NotificationDeviceParam WHERE notification_id = :notificationId")
    abstract fun deleteByNotification(notificationId: String)

    /**
     * The age filter reads Notification, so it only finds parameters whose notifications still
     * exist; with the same date it has to run before those notifications are deleted.
     */
    @Query("DELETE FROM NotificationDeviceParam WHERE notification_id IN (SELECT id FROM Notification WHERE created_at_parsed_date < :limitDate)")
    abstract fun deleteOldEntries(limitDate: Date)

    @Query("SELECT * FROM NotificationDeviceParam WHERE notification_id = :notificationId")
    abstract fun queryByNotification(notificationId: String): List<NotificationDeviceParam>

    override fun insertForeignKeys(obj: NotificationDeviceParam) {
        obj.deviceId?.let { db.deviceDao().insert(Device(it)) }
        obj.notificationId?.let { db.notificationDao().insert(Notification(it)) }
    }

}
