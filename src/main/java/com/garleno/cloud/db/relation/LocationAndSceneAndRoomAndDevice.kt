package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.Scene

open class LocationAndSceneAndRoomAndDevice(id: String): LocationAndDeviceAndParameter(id) {
    /**
     * Redeclares rooms and scenes with their own backing fields, starting empty.
     */
    override var rooms: MutableList<Room> = mutableListOf()
    override var scenes: MutableList<Scene> = mutableListOf()
}
