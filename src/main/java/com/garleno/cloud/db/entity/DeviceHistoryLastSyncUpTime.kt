package com.garleno.cloud.db.entity

/**
 * One last-sync-up time per device id. The time stays null until set.
 */
open class DeviceHistoryLastSyncUpTime(
    var deviceId: String,
    var lastSyncUpTime: String? = null
) {

    companion object {
        const val TABLE_NAME = "DeviceHistoryLastSyncUpTime"

        const val COLUMN_DEVICE_ID = "device_id"
        const val COLUMN_LAST_SYNC_UP_TIME = "last_sync_up_time"
    }
}
