/*
 * Writes WidgetType's widgetTypename and reads the stored text back through WidgetType.getByName;
 * neither direction accepts null.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.consts.WidgetType

class WidgetTypeConverter {

    @TypeConverter
    fun toWidgetTypeTarget(value: String): WidgetType? {
        return WidgetType.getByName(value)
    }

    @TypeConverter
    fun fromWidgetTypeTarget(widgetType: WidgetType) = widgetType.widgetTypename
}
