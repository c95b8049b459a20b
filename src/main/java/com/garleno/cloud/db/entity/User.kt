/*
 * Defines the Room table that holds one user row per id. Every other field is optional: profile,
 * push, email, locale, temperature unit and last notifications sync. The companion constants
 * supply the column names used in the annotations, so these strings are the SQL column names.
 */
package com.garleno.cloud.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garleno.cloud.consts.Locale
import com.garleno.cloud.consts.TemperatureUnit

@Entity(tableName = User.TABLE_NAME)
open class User(
        @PrimaryKey @ColumnInfo(name = COLUMN_ID) var id: String,
        @ColumnInfo(name = COLUMN_USER_NAME) var username: String? = null,
        @ColumnInfo(name = COLUMN_PUSH_ID) var pushId: String? = null,
        @ColumnInfo(name = COLUMN_PUSH_NAME) var pushName: String? = null,
        @ColumnInfo(name = COLUMN_FIRST_NAME) var firstName: String? = null,
        @ColumnInfo(name = COLUMN_LAST_NANE) var lastName: String? = null,
        @ColumnInfo(name = COLUMN_EMAIL) var email: String? = null,
        @ColumnInfo(name = COLUMN_LOCALE) var locale: Locale? = null,
        @ColumnInfo(name = COLUMN_TEMPERATURE_UNIT) var temperatureUnit: TemperatureUnit? = null,
        @ColumnInfo(name = COLUMN_LAST_NOTIFICATIONS_SYNC) var lastNotificationsSync: String? = null
) {

    /**
     * Builds a user from its id alone. The eight nulls fill username through temperatureUnit in
     * order, and lastNotificationsSync keeps its null default.
     */
    constructor(@NonNull userId: String) : this(userId, null, null, null, null, null, null, null, null)

    companion object {
        const val TABLE_NAME = "User"
        const val COLUMN_ID = "id"
        const val COLUMN_USER_NAME = "username"
        const val COLUMN_PUSH_ID = "pushId"
        const val COLUMN_PUSH_NAME = "pushName"
        const val COLUMN_FIRST_NAME = "firstName"
        const val COLUMN_LAST_NANE = "lastName"
        const val COLUMN_EMAIL = "email"
        const val COLUMN_LOCALE = "locale"
        // This column name differs from the property name, so raw queries must use temp_unit
        // rather than temperatureUnit.
        const val COLUMN_TEMPERATURE_UNIT = "temp_unit"
        const val COLUMN_LAST_NOTIFICATIONS_SYNC = "last_time_notifications_sync_up"
    }
}
