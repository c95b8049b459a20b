/*
 * Stores a NotificationType list as comma-joined enum names. A blank column reads back as an empty
 * list, while an unknown name makes valueOf throw IllegalArgumentException during the read.
 */
package com.garleno.cloud.db.converter

import androidx.room.TypeConverter
import com.garleno.cloud.network.dto.NotificationType

class NotificationTypeListConverter {

    @TypeConverter
    fun toNotificationList(types: String): List<NotificationType> {
        return if (types.isNotBlank()) {
            types.split(",").map {
                NotificationType.valueOf(it)
            }
        } else {
            emptyList()
        }
    }

    @TypeConverter
    fun fromNotificationList(typeList: List<NotificationType>) =
        typeList.joinToString(",") { it.name }
}
