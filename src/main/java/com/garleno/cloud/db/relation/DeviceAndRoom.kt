package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.Room

open class DeviceAndRoom(id: String)  : Device(id) {
    var rooms: List<Room> = listOf()

    /**
     * Only the first room counts; null when the list is empty.
     */
    val room: Room?
        get() {
            return this.rooms.firstOrNull()
        }
}
