/*
 * Room join table linking widgets to devices. The composite primary key stops a duplicate
 * widget–device pair, and the data class compares rows by both ids.
 */
package com.garleno.cloud.db.entity.helpers

import androidx.room.Entity
import androidx.room.ColumnInfo

@Entity(tableName = "WidgetsDevices", primaryKeys = ["widget_id", "device_id"])
data class WidgetsDevices(
        @ColumnInfo(name = "widget_id") var widgetId: String,
        @ColumnInfo(name = "device_id") var deviceId: String) {
    /**
     * Keep these constants equal to the annotated names, because queries built from them otherwise
     * miss the columns.
     */
    companion object {
        const val TABLE_NAME = "WidgetsDevices"
        const val WIDGET_ID = "widget_id"
        const val DEVICE_ID = "device_id"
    }
}
