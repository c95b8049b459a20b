package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.Room

open class LocationAndRoomsAndDevices(id: String): LocationAndDeviceAndParameter(id) {

    /**
     * Redeclares rooms with its own backing field, starting empty.
     */
    override var rooms: MutableList<Room> = mutableListOf()
}
