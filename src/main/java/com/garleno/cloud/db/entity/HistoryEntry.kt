package com.garleno.cloud.db.entity

import java.util.Date

/**
 * date keeps the raw string and parsedDate its parsed form. They are separate columns, and nothing
 * here keeps them in step.
 */
open class HistoryEntry(
    var id: String,
    var type: String? = null,
    var value: String? = null,
    var date: String? = null,
    var parsedDate: Date? = null,
    var parameterId: String? = null,
    var deviceId: String? = null,
    var uploadedImage: String? = null,
    var uploadedVideo: String? = null
) {

    companion object {
        const val TABLE_NAME = "HistoryEntry"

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
