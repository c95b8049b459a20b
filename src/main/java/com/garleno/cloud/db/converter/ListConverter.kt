/*
 * Stores a string list as one comma-joined string; an empty list reads back as one empty string.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter

class ListConverter {

    @TypeConverter
    fun toList(value: String) = value.split(",".toRegex())

    @TypeConverter
    fun fromList(list: List<String>) = list.joinToString(",")
}
