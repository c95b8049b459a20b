/*
 * Writes ParameterType by enum name and reads it back through ParameterType.findValue; a null
 * column stays null.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.network.dto.ParameterType

class ParameterTypeConverter {

    @TypeConverter
    fun toParameterTypeTarget(value: String?) = value?.let { ParameterType.findValue(it) }

    @TypeConverter
    fun fromParameterTypeTarget(parameterType: ParameterType?) = parameterType?.name
}
