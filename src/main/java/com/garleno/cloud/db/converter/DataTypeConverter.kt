package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.util.DataType

/**
 * Stores DataType by its value property, not its enum name. A null column reads back as null.
 */
class DataTypeConverter {

    @TypeConverter
    fun toDataTypeTarget(value: String?) = value?.let { DataType.findValue(it) }

    @TypeConverter
    fun fromDataTypeTarget(dataType: DataType?) = dataType?.value
}
