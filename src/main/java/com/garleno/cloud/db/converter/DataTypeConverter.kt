package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.util.DataType

/**
 * Stores DataType by its value property, not its enum name. Reading passes null straight to
 * findValue.
 */
class DataTypeConverter {

    @TypeConverter
    fun toDataTypeTarget(value: String?) = DataType.findValue(value)

    @TypeConverter
    fun fromDataTypeTarget(dataType: DataType?) = dataType?.value
}
