/*
 * Reads and changes widgets by id or location and looks up the device ids linked to a widget
 * through the WidgetsDevices table. Most reads come as Flowables, while the Sync and plain-List
 * variants return at once. Several deletes return the count of removed rows, and
 * updateLastModifiedDate reads, edits and writes back a single widget.
 */
package com.garleno.cloud.db.dao

import com.garleno.cloud.db.entity.helpers.WidgetsDevices
import androidx.room.Dao
import com.garleno.cloud.db.entity.Widget.Companion.TABLE_NAME as WIDGET_TABLE_NAME
import com.garleno.cloud.db.entity.Widget.Companion.COLUMN_ID as ID
import com.garleno.cloud.db.entity.Widget.Companion.COLUMN_LOCATION as LOCATION_ID
import com.garleno.cloud.db.entity.Widget.Companion.COLUMN_TYPE as TYPE
import com.garleno.cloud.db.entity.Widget.Companion.COLUMN_LAST_MODIFIED_DATE as LAST_MODIFIED_DATE
import androidx.room.Query
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Widget
import com.garleno.cloud.db.entity.helpers.SyncableData
import io.reactivex.Flowable
import io.reactivex.Single

/** "order" is an SQL keyword, so the column is quoted. */
private const val ORDER_ID = "`${Widget.COLUMN_ORDER}`"

/**
 * Groups the WidgetsDevices names used by getDevicesId; it is private, so only this file sees
 * them.
 */
private object WidgetsDevicesTable {
    const val WIDGETS_DEVICES_TABLE_NAME = WidgetsDevices.TABLE_NAME
    const val WIDGET_ID = WidgetsDevices.WIDGET_ID
    const val DEVICE_ID = WidgetsDevices.DEVICE_ID
}

@Dao
abstract class WidgetDao : BaseDao<Widget>() {

    /**
     * Inserts a Location built from the widget's locationId when it is non-null.
     */
    override fun insertForeignKeys(obj: Widget) {
        obj.locationId?.let { db.locationDao().insert(Location(it)) }
    }

    @Query("SELECT * FROM $WIDGET_TABLE_NAME WHERE $ID = :id")
    abstract fun getById(id: String): Flowable<List<Widget>>

    @Query("SELECT * FROM $WIDGET_TABLE_NAME WHERE $ID = :id")
    abstract fun getByIdSync(id: String): List<Widget>

    @Query("SELECT * FROM $WIDGET_TABLE_NAME WHERE $LOCATION_ID = :locationId")
    abstract fun getByLocation(locationId: String): Flowable<List<Widget>>

    @Query("SELECT * FROM $WIDGET_TABLE_NAME")
    abstract fun getAll(): List<Widget>

    @Query("DELETE FROM $WIDGET_TABLE_NAME WHERE $ID IN (:ids)")
    abstract fun delete(ids: List<String>)

    @Query("SELECT $ID FROM $WIDGET_TABLE_NAME WHERE $LOCATION_ID = :locationId")
    abstract fun getIdsByLocation(locationId: String): List<String>

    @Query("SELECT $TYPE FROM $WIDGET_TABLE_NAME WHERE $ID = :widgetId")
    abstract fun getType(widgetId: String): Flowable<List<String>>

    @Query("SELECT ${WidgetsDevicesTable.DEVICE_ID} FROM ${WidgetsDevicesTable.WIDGETS_DEVICES_TABLE_NAME} WHERE ${WidgetsDevicesTable.WIDGET_ID} = :widgetId")
    abstract fun getDevicesId(widgetId: String): Flowable<List<String>>

    /**
     * Selects only the two columns SyncableData needs, so syncing can compare dates without
     * loading whole widgets.
     */
    @Query("SELECT $ID,$LAST_MODIFIED_DATE FROM $WIDGET_TABLE_NAME")
    abstract fun getSyncableData(): List<SyncableData>

    /**
     * Gives the highest order value among the location's widgets; SQL MAX over no rows yields
     * NULL, not zero.
     */
    @Query("SELECT MAX($ORDER_ID) FROM $WIDGET_TABLE_NAME WHERE $LOCATION_ID = :locationId")
    abstract fun getLastWidgetOrderId(locationId: String): Flowable<List<Int>>

    /**
     * Returns how many rows were deleted, 0 for an unknown id.
     */
    @Query("DELETE FROM $WIDGET_TABLE_NAME WHERE $ID = :id")
    abstract fun delete(id: String): Int

    /**
     * Takes the first widget with this id, sets its date and returns update's result; it returns
     * null when no widget matches.
     */
    open fun updateLastModifiedDate(id: String, date: String): Int? {
        return getByIdSync(id).firstOrNull()?.let {
            it.lastModifiedDate = date
            update(it)
        }
        }

    /**
     * Emits 1 when the id exists; with no row, Room's Single signals an error instead of a value.
     */
    @Query("SELECT 1 FROM $WIDGET_TABLE_NAME WHERE $ID = :widgetId")
    abstract fun checkIfIdExists(widgetId: String): Single<Int>

    /**
     * Returns the number of widgets removed from the location.
     */
    @Query("DELETE FROM $WIDGET_TABLE_NAME WHERE $LOCATION_ID = :locationId")
    abstract fun deleteByLocation(locationId: String): Int
}
