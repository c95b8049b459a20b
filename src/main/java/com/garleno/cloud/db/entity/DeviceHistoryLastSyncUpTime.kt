/*
 * Room table that keeps one last sync-up time string per device, keyed by the device id. The
 * foreign key to Device.id cascades deletes, so removing a device also removes its row, and being
 * deferred it is checked only at transaction commit, letting a row be written before its Device
 * within one transaction.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = DeviceHistoryLastSyncUpTime.TABLE_NAME,
    foreignKeys = [ForeignKey(
        entity = Device::class,
        parentColumns = [Device.COLUMN_ID],
        childColumns = [DeviceHistoryLastSyncUpTime.COLUMN_DEVICE_ID],
        onDelete = ForeignKey.CASCADE,
        deferred = true
    )]
)
open class DeviceHistoryLastSyncUpTime(
    @PrimaryKey @ColumnInfo(name = COLUMN_DEVICE_ID) var deviceId: String,
    @ColumnInfo(name = COLUMN_LAST_SYNC_UP_TIME) var lastSyncUpTime: String? = null
) {

    companion object {
        const val TABLE_NAME = "DeviceHistoryLastSyncUpTime"

        const val COLUMN_DEVICE_ID = "device_id"
        const val COLUMN_LAST_SYNC_UP_TIME = "last_sync_up_time"
    }
}
