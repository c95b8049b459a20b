package com.garleno.cloud.db.entity.helpers

/**
 * Pairs one widget with one room; as a data class, equal id pairs compare equal.
 */
data class WidgetsRooms(

        var widgetId: String,
        var roomId: String) {
    companion object {
        const val TABLE_NAME = "WidgetsRooms"
        const val WIDGET_ID = "widget_id"
        const val ROOM_ID = "room_id"
    }
}
