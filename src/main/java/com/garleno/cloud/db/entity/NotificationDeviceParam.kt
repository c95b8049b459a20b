/*
 * Stores one Room table row that ties a notification id to one device parameter, with its last and
 * previous checked values, last min and max, whether it suits a condition, and the notification's
 * creation time. Every column but the key is nullable, so a row can be inserted partly filled and
 * completed later. Room can store the Date and ParameterType fields only through registered type
 * converters.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import com.garleno.cloud.network.dto.ParameterType
import java.util.Date

/**
 * The table name is written here as a literal, not as TABLE_NAME, so the two must be kept equal or
 * queries built from TABLE_NAME will miss this table.
 */
@Entity(tableName = "NotificationDeviceParam")
class NotificationDeviceParam(
    @ColumnInfo(name = COLUMN_NOTIFICATION_ID)
    var notificationId: String? = null,
    @ColumnInfo(name = COLUMN_DEVICE_ID)
    var deviceId: String? = null,
    @ColumnInfo(name = COLUMN_PARAMETER_ID)
    var parameterId: Int? = null,
    @ColumnInfo(name = COLUMN_PARAMETER_TYPE)
    var parameterType: ParameterType? = null,
    @ColumnInfo(name = COLUMN_LAST_CHECKED_VALUE)
    var lastCheckedValue: String? = null,
    @ColumnInfo(name = COLUMN_PREVIOUS_CHECKED_VALUE)
    var previousCheckedValue: String? = null,
    @ColumnInfo(name = COLUMN_LAST_MIN_VALUE)
    var lastMinValue: String? = null,
    @ColumnInfo(name = COLUMN_LAST_MAX_VALUE)
    var lastMaxValue: String? = null,
    @ColumnInfo(name = COLUMN_SUITS_CONDITION)
    var suitsCondition: Boolean? = null,
    @ColumnInfo(name = COLUMN_NOTIFICATION_CREATED_AT)
    var notificationCreatedAt: Date? = null
) {
    /**
     * With autoGenerate, Room treats the default 0 as unset and assigns a fresh id on insert, so
     * new rows should be left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var id: Int = 0

    companion object {
        const val TABLE_NAME                       =                "NotificationDeviceParam"

        const val COLUMN_ID                        =                "id"
        const val COLUMN_NOTIFICATION_ID           =                "notification_id"
        const val COLUMN_DEVICE_ID                 =                "device_id"
        const val COLUMN_PARAMETER_ID              =                "parameter_id"
        const val COLUMN_PARAMETER_TYPE            =                "parameter_type"
        const val COLUMN_LAST_CHECKED_VALUE        =                "last_checked_value"
        const val COLUMN_PREVIOUS_CHECKED_VALUE    =                "previous_checked_value"
        const val COLUMN_LAST_MIN_VALUE            =                "last_min_value"
        const val COLUMN_LAST_MAX_VALUE            =                "last_max_value"
        const val COLUMN_SUITS_CONDITION           =                "suits_condition"
        const val COLUMN_NOTIFICATION_CREATED_AT   =                "notification_created_at"
    }
}
