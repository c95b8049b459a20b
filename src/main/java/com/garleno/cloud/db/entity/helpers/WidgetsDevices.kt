package com.garleno.cloud.db.entity.helpers

/**
 * Pairs one widget with one device; as a data class, equal id pairs compare equal.
 */
data class WidgetsDevices(
        var widgetId: String,
        var deviceId: String) {
    companion object {
        const val TABLE_NAME = "WidgetsDevices"
        const val WIDGET_ID = "widget_id"
        const val DEVICE_ID = "device_id"
    }
}
