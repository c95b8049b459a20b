/*
 * Projection holding only the id and last-modified-date columns to satisfy Syncable. It has no
 * @Entity, so Room can fill it from any query selecting those columns.
 */
package com.garleno.cloud.db.entity.helpers

import androidx.room.ColumnInfo
import com.garleno.cloud.db.entity.Syncable

/**
 * lastModifiedDate defaults to null when the value is not supplied.
 */
class SyncableData(@ColumnInfo(name = COLUMN_ID) override var id: String,
                   @ColumnInfo(name = COLUMN_LAST_MODIFIED_DATE) override var lastModifiedDate: String? = null) : Syncable {

    companion object {
        const val COLUMN_ID = "id"
        const val COLUMN_LAST_MODIFIED_DATE = "last_modified_date"
    }
}
