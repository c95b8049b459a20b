/*
 * Room join table linking widgets to rooms. The widget_id and room_id composite key allows each
 * pairing only once.
 */
package com.garleno.cloud.db.entity.helpers

import androidx.room.Entity
import androidx.room.ColumnInfo

@Entity(tableName = "WidgetsRooms", primaryKeys = ["widget_id", "room_id"])
data class WidgetsRooms(

        @ColumnInfo(name = "widget_id") var widgetId: String,
        @ColumnInfo(name = "room_id") var roomId: String) {
    /**
     * These constants mirror the column names, so renaming a column means updating both places.
     */
    companion object {
        const val TABLE_NAME = "WidgetsRooms"
        const val WIDGET_ID = "widget_id"
        const val ROOM_ID = "room_id"
    }
}
