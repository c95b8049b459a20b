package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.Room

/**
 * Adds to a device with parameters the Room rows referenced by its room id column.
 */
class DeviceAndParameterAndRoom(id: String) : DeviceAndParameter(id) {
    @Relation(parentColumn = Device.COLUMN_ROOM_ID, entityColumn = Room.COLUMN_ID)
    var rooms: List<Room> = listOf()

    /**
     * This returns the first matching room, or null when rooms is empty.
     */
    val room: Room?
        get() {
            return this.rooms.firstOrNull()
        }
}
