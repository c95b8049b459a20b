package com.garleno.cloud.db.entity.helpers

import com.garleno.cloud.db.entity.Syncable

/**
 * Holds only the id and last-modified date of a Syncable; the date may be null.
 */
class SyncableData(override var id: String,
                   override var lastModifiedDate: String? = null) : Syncable {

    companion object {
        const val COLUMN_ID = "id"
        const val COLUMN_LAST_MODIFIED_DATE = "last_modified_date"
    }
}
