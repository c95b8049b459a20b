/*
 * Manages the widget-to-device link table. Replacing a widget's links removes all of them and
 * inserts the given list inside one transaction. The reads join Device with the link table.
 */
package com.garleno.cloud.db.dao.helpers

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.dao.BaseDao
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.Widget
import com.garleno.cloud.db.entity.helpers.WidgetsDevices
import com.garleno.cloud.db.relation.DeviceAndParameter
import io.reactivex.Flowable

@Dao
abstract class WidgetsDevicesDao : BaseDao<WidgetsDevices>() {

    /**
     * Inserts a Widget and a Device built from the link's two ids.
     */
    override fun insertForeignKeys(obj: WidgetsDevices) {
        db.widgetDao().insert(Widget(obj.widgetId))
        db.deviceDao().insert(Device(obj.deviceId))
    }

    /**
     * Every device missing from the new list is unlinked; e.g. widget w linked to d1 and d2, then
     * updateWidget([w-d2, w-d3]), ends linked to d2 and d3.
     */
    @Transaction
    open fun updateWidget(widgetsDevices: List<WidgetsDevices>) {
        // distinct keeps each widget id once in the IN list when it has several links.
        deleteByWidgetIds(widgetsDevices.map { it.widgetId }.distinct())
        insertOrUpdate(widgetsDevices)
    }

    /**
     * Uses literal table and column names rather than the entity constants; returns the number of
     * links removed.
     */
    @Query("DELETE FROM WidgetsDevices WHERE WidgetsDevices.widget_id in (:widgetIds)")
    abstract fun deleteByWidgetIds(widgetIds: List<String>): Int

    /**
     * The devices linked to the widget.
     */
    @Query("SELECT * from Device LEFT JOIN WidgetsDevices on Device.id = WidgetsDevices.device_id where WidgetsDevices.widget_id = :widgetId")
    abstract fun getDevices(widgetId: String): Flowable<List<Device>>

    /**
     * The devices linked to the widget, each with all its parameters.
     */
    @Transaction
    @Query("SELECT * from Device LEFT JOIN WidgetsDevices on Device.id = WidgetsDevices.device_id where WidgetsDevices.widget_id = :widgetId")
    abstract fun getDevicesWithParameters(widgetId: String): Flowable<List<DeviceAndParameter>>
}
