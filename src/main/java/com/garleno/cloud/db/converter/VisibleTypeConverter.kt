/*
 * Writes VisibleType by enum name and reads it back through findValue; null stays null.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.network.dto.VisibleType

class VisibleTypeConverter {

    @TypeConverter
    fun toVisibleType(type: String?) = type?.let { VisibleType.findValue(it) }

    @TypeConverter
    fun fromVisibleType(type: VisibleType?) = type?.name
}
