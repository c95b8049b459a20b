/*
 * Holds at most one location with its devices and parameters, plus mutable lists of widgets, rooms
 * and scenes.
 */
package com.garleno.cloud.model

import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.Scene
import com.garleno.cloud.db.entity.Widget
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter

/**
 * Every field has a default, so the model can be built with no arguments, leaving the location
 * null and all lists empty.
 */
data class HomeFragmentModel(
    var locationAndDevices: LocationAndDeviceAndParameter? = null,
    val widgets: MutableList<Widget> = ArrayList(),
    val rooms: MutableList<Room> = ArrayList(),
    val scenes: MutableList<Scene> = ArrayList()
) {
    /**
     * Keeps only the first location of the list: an empty list leaves locationAndDevices null, and
     * any later entries are dropped.
     */
    constructor(
        locationAndDevices: List<LocationAndDeviceAndParameter>,
        widgets: MutableList<Widget> = ArrayList(),
        rooms: MutableList<Room> = ArrayList(),
        scenes: MutableList<Scene> = ArrayList()
    ) : this (locationAndDevices.firstOrNull(), widgets, rooms, scenes) {}
}
