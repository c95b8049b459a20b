/*
 * Manages the widget-to-room link table the same way. updateWidget drops all links of the listed
 * widgets and inserts the new ones in one transaction, and getRooms returns the rooms linked to a
 * widget.
 */
package com.garleno.cloud.db.dao.helpers

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.garleno.cloud.db.dao.BaseDao
import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.Widget
import com.garleno.cloud.db.entity.helpers.WidgetsRooms
import io.reactivex.Flowable
import com.garleno.cloud.db.entity.helpers.WidgetsRooms.Companion.ROOM_ID
import com.garleno.cloud.db.entity.helpers.WidgetsRooms.Companion.WIDGET_ID

@Dao
abstract class WidgetsRoomsDao : BaseDao<WidgetsRooms>() {

    /**
     * Inserts a Widget and a Room built from the link's two ids.
     */
    override fun insertForeignKeys(obj: WidgetsRooms) {
        db.widgetDao().insert(Widget(obj.widgetId))
        db.roomDao().insert(Room(obj.roomId))
    }

    @Transaction
    open fun updateWidget(widgetsRooms: List<WidgetsRooms>) {
        // Links of rooms absent from the list are removed; a widget id repeated across links is
        // deleted once thanks to distinct.
        deleteByWidgetIds(widgetsRooms.map { it.widgetId }.distinct())
        insertOrUpdate(widgetsRooms)
    }

    @Query("DELETE FROM $WIDGETS_ROOMS_TABLE_NAME WHERE $WIDGET_ID IN (:widgetIds)")
    abstract fun deleteByWidgetIds(widgetIds: List<String>)

    /**
     * The widget's linked rooms, each with all its columns.
     */
    @Query("SELECT * from Room LEFT JOIN $WIDGETS_ROOMS_TABLE_NAME on Room.id = $WIDGETS_ROOMS_TABLE_NAME.$ROOM_ID where $WIDGETS_ROOMS_TABLE_NAME.$WIDGET_ID = :widgetId")
    abstract fun getRooms(widgetId: String): Flowable<List<Room>>

    companion object {
        const val WIDGETS_ROOMS_TABLE_NAME = WidgetsRooms.TABLE_NAME
    }
}
