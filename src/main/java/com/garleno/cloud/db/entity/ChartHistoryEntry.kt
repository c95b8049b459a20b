/*
 * Represents one cached chart history entry, keyed by a string id and tagged with the device and
 * parameter it belongs to. The value is kept as text, alongside optional uploaded image and video
 * fields.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Unlike the other entities here, this class is not Serializable. date keeps the raw text and
 * parsedDate holds a Date, and nothing in this class keeps the two in step.
 */
@Entity(tableName = "ChartHistoryEntry")
open class ChartHistoryEntry(
    @ColumnInfo(name = COLUMN_ID) @PrimaryKey var id: String,
    @ColumnInfo(name = COLUMN_TYPE) var type: String? = null,
    @ColumnInfo(name = COLUMN_VALUE) var value: String? = null,
    @ColumnInfo(name = COLUMN_DATE) var date: String? = null,
    @ColumnInfo(name = COLUMN_PARSED_DATE) var parsedDate: Date? = null,
    @ColumnInfo(name = COLUMN_PARAMETER_ID) var parameterId: String? = null,
    @ColumnInfo(name = COLUMN_DEVICE_ID) var deviceId: String? = null,
    @ColumnInfo(name = COLUMN_UPLOADED_IMAGE) var uploadedImage: String? = null,
    @ColumnInfo(name = COLUMN_UPLOADED_VIDEO) var uploadedVideo: String? = null
) {
    companion object {
        const val TABLE_NAME = "ChartHistoryEntry"
        const val COLUMN_ID = "id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_VALUE = "value"
        const val COLUMN_DATE = "date"
        const val COLUMN_PARSED_DATE = "parsed_date"
        const val COLUMN_PARAMETER_ID = "parameter_id"
        const val COLUMN_DEVICE_ID = "device_id"
        const val COLUMN_UPLOADED_IMAGE = "uploaded_image"
        const val COLUMN_UPLOADED_VIDEO = "uploaded_video"
    }
}
