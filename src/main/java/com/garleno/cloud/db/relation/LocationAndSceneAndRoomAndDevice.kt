/*
 * Location result variant that redeclares the rooms and scenes relations, both still joined on the
 * location id column. It keeps the inherited devices, widgets, rules, ignored map and clone
 * unchanged.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.Scene

open class LocationAndSceneAndRoomAndDevice(id: String): LocationAndDeviceAndParameter(id) {
    @Relation(parentColumn = Location.COLUMN_ID, entityColumn = Room.COLUMN_LOCATION_ID)
    override var rooms: MutableList<Room> = mutableListOf()
    @Relation(parentColumn = Location.COLUMN_ID, entityColumn = Scene.COLUMN_LOCATION_ID)
    override var scenes: MutableList<Scene> = mutableListOf()
}
