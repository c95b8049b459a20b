/*
 * Records which notifications have been read, one row per notification id, together with that
 * notification's creation time.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "NotificationRead")
class NotificationRead(
    @ColumnInfo(name = COLUMN_NOTIFICATION_ID)
    var notificationId: String? = null,
    @ColumnInfo(name = COLUMN_NOTIFICATION_CREATED_AT)
    var notificationCreatedAt: Date? = null
) {

    /**
     * Left at 0, Room generates the key on insert, so one notification id can appear in several
     * rows.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var id: Int = 0

    companion object {
        const val TABLE_NAME                     =                  "NotificationRead"

        const val COLUMN_ID                      =                  "id"
        const val COLUMN_NOTIFICATION_ID         =                  "notification_id"
        const val COLUMN_NOTIFICATION_CREATED_AT =                  "notification_created_at"
    }
}
