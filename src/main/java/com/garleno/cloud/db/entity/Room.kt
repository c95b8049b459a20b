/*
 * Stores a room as a Room table row with a name, a description and the id of its location. The id
 * and lastModifiedDate fields serve the Syncable contract, and clone gives an independent copy.
 */
package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = Room.TABLE_NAME
)
class Room(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    override var id: String,
    @ColumnInfo(name = COLUMN_NAME)
    var name: String? = null,
    @ColumnInfo(name = COLUMN_DESCRIPTION_STRING)
    var description: String? = null,
    @ColumnInfo(name = COLUMN_LOCATION_ID)
    var locationId: String? = null,
    @ColumnInfo(name = COLUMN_LAST_MODIFIED_DATE)
    override var lastModifiedDate: String? = null
) : Syncable {

    /**
     * Copies every field into a new instance, so any field added later must be copied here as
     * well.
     */
    fun clone(): Room {
        val newRoom = Room(id)
        newRoom.name = name
        newRoom.description = description
        newRoom.locationId = locationId
        newRoom.lastModifiedDate = lastModifiedDate
        return newRoom
    }

    companion object {
        const val TABLE_NAME =                "Room"

        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        /**
         * The description property is stored under the column "description_string".
         */
        const val COLUMN_DESCRIPTION_STRING = "description_string"
        const val COLUMN_LOCATION_ID = "location_id"
        const val COLUMN_LAST_MODIFIED_DATE = "last_modified_date"
    }
}
