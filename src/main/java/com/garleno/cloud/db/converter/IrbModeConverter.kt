/*
 * Stores IrbModes by enum name. An unknown stored name reads back as null instead of throwing, and
 * null writes null.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.db.entity.IrbModes

class IrbModeConverter {

    @TypeConverter
    fun toIrbModeTarget(value: String): IrbModes? {
        return IrbModes.values().find { irbMode ->
            irbMode.name == value
        }
    }

    @TypeConverter
    fun fromIrbModeTarget(irbMode: IrbModes?) = irbMode?.name
}
