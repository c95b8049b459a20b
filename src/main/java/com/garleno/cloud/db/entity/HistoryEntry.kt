/*
 * Room table of history records, each holding a type, a value and its date both as the received
 * string and as a parsed Date, tied to a parameter and a device by id columns. No foreign key is
 * declared, so rows stay when a Device is deleted unless other code removes them.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import java.util.Date

@Entity(tableName = "HistoryEntry")
open class HistoryEntry(
    @PrimaryKey @ColumnInfo(name = "id") var id: String,
    @ColumnInfo(name = "type") var type: String? = null,
    @ColumnInfo(name = "value") var value: String? = null,
    @ColumnInfo(name = "date") var date: String? = null,
    @ColumnInfo(name = "parsed_date") var parsedDate: Date? = null,
    @ColumnInfo(name = "parameter_id") var parameterId: String? = null,
    @ColumnInfo(name = "device_id") var deviceId: String? = null,
    @ColumnInfo(name = "uploaded_image") var uploadedImage: String? = null,
    @ColumnInfo(name = "uploaded_video") var uploadedVideo: String? = null
) {

    /**
     * Column names repeated as constants; they must match the literal names in the annotations
     * above.
     */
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
