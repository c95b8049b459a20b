/*
 * Location result variant that redeclares the rooms relation with the same location-id join. All
 * other relations and clone are inherited unchanged.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Room

open class LocationAndRoomsAndDevices(id: String): LocationAndDeviceAndParameter(id) {

    @Relation(parentColumn = Location.COLUMN_ID, entityColumn = Room.COLUMN_LOCATION_ID)
    override var rooms: MutableList<Room> = mutableListOf()
}
