package com.garleno.cloud.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A user's location (home, office ...). Only id is required; the address fields, icon and
 * occupants come from the server and may be missing.
 */
@Entity(tableName = Location.TABLE_NAME)
open class Location(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) override var id: String,
    @ColumnInfo(name = COLUMN_ICON_ID) override var iconId: Int? = null,
    @ColumnInfo(name = COLUMN_NUMBER_OF_OCCUPANTS) override var numberOfOccupants: Int? = null,
    @ColumnInfo(name = COLUMN_NAME) override var name: String? = null,
    @ColumnInfo(name = COLUMN_STATE) override var state: String? = null,
    @ColumnInfo(name = COLUMN_TIMEZONE) override var timezone: String? = null,
    @ColumnInfo(name = COLUMN_ADDRESS) override var address: String? = null,
    @ColumnInfo(name = COLUMN_CITY) override var city: String? = null,
    @ColumnInfo(name = COLUMN_COUNTRY) override var country: String? = null,
    @ColumnInfo(name = COLUMN_ZIP) override var zip: String? = null,
    @ColumnInfo(name = COLUMN_LAST_MODIFIED_DATE) override var lastModifiedDate: String? = null,
    @ColumnInfo(name = COLUMN_ROLE) override var role: String? = null,
    @ColumnInfo(name = COLUMN_OWNER_USERNAME) override var ownerUsername: String? = null
) : ILocation, Serializable {

    open fun clone(): Location = clone(Location(id))

    /**
     * Copies every column except the id into the given instance, so subclasses get a typed copy.
     */
    open fun <T : Location> clone(location: T): T {
        location.iconId = iconId
        location.numberOfOccupants = numberOfOccupants
        location.name = name
        location.state = state
        location.timezone = timezone
        location.address = address
        location.city = city
        location.country = country
        location.zip = zip
        location.lastModifiedDate = lastModifiedDate
        location.role = role
        location.ownerUsername = ownerUsername
        return location
    }

    companion object {
        const val TABLE_NAME = "Location"

        const val COLUMN_ID = "id"
        const val COLUMN_ICON_ID = "icon_id"
        const val COLUMN_NUMBER_OF_OCCUPANTS = "number_of_occupants"
        const val COLUMN_NAME = "name"
        const val COLUMN_STATE = "state"
        const val COLUMN_TIMEZONE = "timezone"
        const val COLUMN_ADDRESS = "address"
        const val COLUMN_CITY = "city"
        const val COLUMN_COUNTRY = "country"
        const val COLUMN_ZIP = "zip"
        const val COLUMN_LAST_MODIFIED_DATE = "last_modified_date"
        const val COLUMN_ROLE = "role"
        const val COLUMN_OWNER_USERNAME = "owner_username"

        /**
         * A blank location for the creation wizard; its id stays empty until the server assigns one.
         */
        fun getEmptyLocation(): Location = Location("")
    }
}
