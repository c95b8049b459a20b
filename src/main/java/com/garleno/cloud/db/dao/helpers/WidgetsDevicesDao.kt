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

    override fun insertForeignKeys(obj: WidgetsDevices) {
        db.widgetDao().insert(Widget(obj.widgetId))
        db.deviceDao().insert(Device(obj.deviceId))
    }

    @Transaction
    open fun updateWidget(widgetsDevices: List<WidgetsDevices>) {
        // Only the widgets present in the list get their links replaced, so an empty list deletes
        // nothing. distinct keeps the IN list free of repeats.
        deleteByWidgetIds(widgetsDevices.map { it.widgetId }.distinct())
        insertOrUpdate(widgetsDevices)
    }

    @Query("DELETE FROM $WIDGETS_DEVICES_TABLE_NAME WHERE $WIDGET_ID IN (:widgetIds)")
    abstract fun deleteByWidgetIds(widgetIds: List<String>): Int

    /**
     * Only the device id column is selected and mapped onto Device.
     */
    @Query("SELECT $DEVICE_ID FROM $WIDGETS_DEVICES_TABLE_NAME WHERE $WIDGET_ID = :widgetId")
    abstract fun getDevices(widgetId: String): Flowable<List<Device>>

    /**
     * LEFT JOIN keeps a link even if its device or parameter row is missing. Only parameters at
     * position 0 are joined.
     */
    @Transaction
    @Query("SELECT * FROM $WIDGETS_DEVICES_TABLE_NAME " +
            "LEFT JOIN $DEVICE_TABLE_NAME ON $DEVICE_ID = $DEV_DEVICE_ID " +
            "LEFT JOIN $PARAMETER_TABLE_NAME ON $PARAM_DEVICE_ID = $DEVICE_ID AND $POSITION = 0 " +
            "WHERE $WIDGET_ID = :widgetId")
    abstract fun getDevicesWithParameters(widgetId: String): Flowable<List<DeviceAndParameter>>
}
