/*
 * Stores this app's Locale by enum name and reads it back through Locale.findValue; null stays
 * null both ways.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.consts.Locale

class LocaleConverter {
    @TypeConverter
    fun toLocale(value: String?): Locale? {
        return value?.let { Locale.findValue(value) }
    }

    @TypeConverter
    fun fromLocale(locale: Locale?): String? {
        return locale?.name
    }
}
